/*
 * Defines an ad-markup message schema on top of the io.liftoff protobuf runtime: a creative-type
 * enum, a VastAd message and its nested Tracking message with a builder. Values reach a Tracking
 * either from an input stream, through the parser's constructor, or through the builder's setters
 * and mergeFrom, after which buildPartial copies every builder field into a new Tracking. The
 * builder shares repeated lists with other messages and copies them only before its own first
 * write, recording ownership in bitField0. The builder's s() and O() link it to the static
 * NESTED_DESCRIPTOR_11 and priceAccessors tables declared at the end.
 */
package proto;

import io.liftoff.google.protobuf.a0_2;
import io.liftoff.google.protobuf.b0_2;
import io.liftoff.google.protobuf.e0_2;
import io.liftoff.google.protobuf.h0_2;
import io.liftoff.google.protobuf.j0_2;
import io.liftoff.google.protobuf.k0_2;
import io.liftoff.google.protobuf.k_2;
import io.liftoff.google.protobuf.m0_2;
import io.liftoff.google.protobuf.q_2;
import io.liftoff.google.protobuf.u0_2;
import io.liftoff.google.protobuf.u_2;
import io.liftoff.google.protobuf.w_2;
import io.liftoff.google.protobuf.x_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Being abstract, this outer class cannot be instantiated; it only groups the nested types and the
 * static descriptor and accessor tables.
 */
public abstract class AdMarkupProto {
  /**
   * Each constant carries its wire number in value; UNRECOGNIZED uses -1, which no other constant
   * uses.
   */
  public enum CreativeType
      implements k0_2 {
    UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
    HTML(1),
    HTML_VIDEO(2),
    VAST_VIDEO(3),
    NATIVE(4),
    UNRECOGNIZED(-1),
    ;

    private static final w_2.b_2 internalValueMap = new w_2.b_2() {};

    /**
     * Cached once, because values() returns a new array on every call.
     */
    private static final CreativeType[] VALUES = values();

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no real wire number, so asking for its number fails instead of returning
      // -1; for example HTML returns 1, while UNRECOGNIZED throws.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    
    private final int value;

    private CreativeType(int value) {
      this.value = value;
    }

    
  }


  public static final class VastAd extends
      u_2 implements
      h0_2 {

    /**
     * Each parse creates a fresh VastAd through the stream constructor, which reads the fields
     * directly from the input.
     */
    private static final j0_2 PARSER =
        new io.liftoff.google.protobuf.c_2() {
          @Override
          public VastAd a(
              io.liftoff.google.protobuf.h_2 input,
              q_2 extensionRegistry) {
            return new VastAd(input, extensionRegistry);
          }
        };

    private byte memoizedIsInitialized = -1;

    private b0_2 impressionUrls;

    private Tracking creativeMetadata;

    private b0_2 clickUrls;

    private VastMarkupCase companion;

    /**
     * Holds scalar settings, a list of labels and a list of companions.
     */
    public static final class Tracking extends
        u_2 implements
        h0_2 {

      /**
       * Used by the builder's h method, so parsing into a builder first builds a complete Tracking
       * and then merges it.
       */
      private static final j0_2 parser =
          new io.liftoff.google.protobuf.c_2() {
            @Override
            public Tracking a(
                io.liftoff.google.protobuf.h_2 input,
                q_2 extensionRegistry) {
              return new Tracking(input, extensionRegistry);
            }
          };

      private volatile Object title;

      private long durationMs;

      private long bitrate;

      private double aspectRatio;

      private double ratio;

      private volatile Object title2;

      private b0_2 labels;

      private volatile Object clickUrl;

      private boolean enabled;

      private List companions;

      private byte memoizedIsInitialized = -1;

      /**
       * Mutable counterpart of Tracking; its fields map onto the message's fields in buildPartial,
       * for example width into bitrate and score into ratio.
       */
      public static final class CreativeMetadataBuilder
          extends u_2.b_2
          implements h0_2 {
        private Object title = "";

        private long duration;

        private long width;

        private double ratio;

        private double score;

        private Object url = "";

        private b0_2 tags =
            a0_2.d;

        private Object template = "";

        private boolean enabled;

        private List items =
              Collections.emptyList();

        /**
         * Bit 0x1 is set while tags is a private copy that this builder may change, and bit 0x2
         * means the same for items; a cleared bit means the list may be shared with a message.
         */
        private int bitField0;

        /**
         * Once this exists, items is null and the companions live only here, so every list
         * operation checks for it first.
         */
        private m0_2 itemsBuilder;

        private void ensureTagsMutable() {
          // Copy-on-write: a tags list taken from another message is copied before the first add,
          // so that message never changes.
          if ((bitField0 & 0x00000001) == 0) {
            tags = new a0_2(tags);
            bitField0 |= 0x00000001;
          }
        }

        private void ensureItemsMutable() {
          // Example: items shared from a merged message as [a]; the first write copies it into a
          // new ArrayList [a] and sets 0x2, so later adds reach only the copy.
          if ((bitField0 & 0x00000002) == 0) {
            items = new ArrayList<>(items);
            bitField0 |= 0x00000002;
          }
        }

        private m0_2 getCompanionsFieldBuilder() {
          if (itemsBuilder == null) {
            // The second argument tells m0_2 whether it was handed a list this builder owns, and
            // so may change in place.
            itemsBuilder = new m0_2(
                items,
                (bitField0 & 0x00000002) != 0,
                M(),
                R());
            // Clearing items keeps a single holder of the companions, so later code cannot read a
            // stale list.
            items = null;
          }
          return itemsBuilder;
        }

        @Override
        public k_2.b_2
            s() {
          return AdMarkupProto.NESTED_DESCRIPTOR_11;
        }

        @Override
        protected u_2.f_2 O() {
          return AdMarkupProto.priceAccessors.d(Tracking
                  .class, CreativeMetadataBuilder.class);
        }

        private CreativeMetadataBuilder() {
          maybeForceBuilderInitialization();
        }

        private CreativeMetadataBuilder(
            u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // When alwaysUseFieldBuilders() holds, the companions builder is created at once and not
          // on first use.
          if (Tracking.alwaysUseFieldBuilders()) {
            getCompanionsFieldBuilder();
          }
        }

        @Override
        public Tracking build() {
          Tracking result = buildPartial();
          // Validation happens only here; buildPartial returns a message even when isInitialized()
          // is false, and build instead throws the value that G returns.
          if (!result.isInitialized()) {
            throw io.liftoff.google.protobuf.a_2.a_3.G(result);
          }
          return result;
        }

        @Override
        public Tracking buildPartial() {
          Tracking result = new Tracking(this);
          result.title = title;
          result.durationMs = duration;
          result.bitrate = width;
          result.aspectRatio = ratio;
          result.ratio = score;
          result.title2 = url;
          // The built message keeps the list itself, so the builder gives up its write bit; a
          // later change then copies first and leaves result untouched.
          if ((bitField0 & 0x00000001) != 0) {
            tags = tags.getUnmodifiableView();
            bitField0 = (bitField0 & ~0x00000001);
          }
          result.labels = tags;
          result.clickUrl = template;
          result.enabled = enabled;
          if (itemsBuilder == null) {
            // Shares the list in a read-only wrapper and clears 0x2, so the next
            // ensureItemsMutable makes a fresh copy.
            if ((bitField0 & 0x00000002) != 0) {
              items = Collections.unmodifiableList(items);
              bitField0 = (bitField0 & ~0x00000002);
            }
            result.companions = items;
          } else {
            result.companions = itemsBuilder.d();
          }
          T();
          return result;
        }

        @Override
        public CreativeMetadataBuilder clone() {
          return (CreativeMetadataBuilder) super.J();
        }

        @Override
        public Tracking getDefaultInstanceForType() {
          return Tracking.getDefaultInstance();
        }

        @Override
        public CreativeMetadataBuilder b(
            final k_2.g_2 field,
            final Object value) {
          return (CreativeMetadataBuilder) super.I(field, value);
        }

        @Override
        public CreativeMetadataBuilder
            t(
            final k_2.g_2 field,
            final Object value) {
          return (CreativeMetadataBuilder) super.V(field, value);
        }

        @Override
        public CreativeMetadataBuilder A(e0_2 other) {
          if (other instanceof Tracking) {
            return mergeFrom((Tracking)other);
          } else {
            super.A(other);
            return this;
          }
        }

        @Override
        public e0_2.a_2 w(e0_2 other) {
          return A(other);
        }

        public CreativeMetadataBuilder mergeFrom(Tracking other) {
          // Merging the default instance is a no-op and skips every field check below.
          if (other == Tracking.getDefaultInstance()) return this;
          if (!other.getUrl().isEmpty()) {
            title = other.title;
            U();
          }
          // Scalar fields are copied only when the other message holds a non-zero or true value,
          // so its zero, 0.0 or false never overwrites a value already set here.
          if (other.getDurationMs() != 0) {
            setDuration(other.getDurationMs());
          }
          if (other.getBitrate() != 0) {
            setWidth(other.getBitrate());
          }
          if (other.getAspectRatio() != 0D) {
            setRatio(other.getAspectRatio());
          }
          if (other.getScale() != 0D) {
            setScore(other.getScale());
          }
          if (!other.getTitle().isEmpty()) {
            url = other.title2;
            U();
          }
          if (!other.labels.isEmpty()) {
            // If this builder has no tags, the other list is shared without copying and the write
            // bit is cleared; otherwise tags are copied, then appended, so ours [x] plus other
            // [y,z] gives [x,y,z].
            if (tags.isEmpty()) {
              tags = other.labels;
              bitField0 =
                bitField0 & ~0x00000001;
            } else {
              ensureTagsMutable();
              tags.addAll(other.labels);
            }
            U();
          }
          if (!other.getClickUrl().isEmpty()) {
            template = other.clickUrl;
            U();
          }
          if (other.isSkippable() != false) {
            setEnabled(other.isSkippable());
          }
          // The companions merge follows one of two paths depending on whether the field builder
          // exists, because only one of items and itemsBuilder holds the list.
          if (itemsBuilder == null) {
            if (!other.companions.isEmpty()) {
              if (items.isEmpty()) {
                items = other.companions;
                bitField0 = (bitField0 & ~0x00000002);
              } else {
                ensureItemsMutable();
                items.addAll(other.companions);
              }
              U();
            }
          } else {
            if (!other.companions.isEmpty()) {
              // When itemsBuilder.i() holds, the builder is released through e() and replaced by
              // the other message's list; a new field builder is made only when
              // alwaysUseFieldBuildersForMerge() holds.
              if (itemsBuilder.i()) {
                itemsBuilder.e();
                itemsBuilder = null;
                items = other.companions;
                bitField0 = (bitField0 & ~0x00000002);
                itemsBuilder =
                  Tracking.alwaysUseFieldBuildersForMerge() ?
                     getCompanionsFieldBuilder() : null;
              } else {
                itemsBuilder.b(other.companions);
              }
            }
          }
          // The other message's unknown fields are merged last, after every known field.
          F(other.c);
          U();
          return this;
        }

        // Whatever was parsed is merged, also when parsing stops part-way.
        @Override
        public CreativeMetadataBuilder h(
            io.liftoff.google.protobuf.h_2 input,
            q_2 extensionRegistry) {
          try {
            Tracking parsedMessage = null;
            try {
              if (false) {
                throw (x_2) null;
              }
              // On a failed parse the partial message comes from the exception's a(), and the
              // finally block still merges it before the exception from e.k() propagates.
              parsedMessage = (Tracking) parser.a(input, extensionRegistry);
            } catch (x_2 e) {
              parsedMessage = (Tracking) e.a();
              throw e.k();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so the method needs
            // no throws clause.
            throw rethrow(undeclared);
          }
        }

        @Override
        public io.liftoff.google.protobuf.b_2.a_2 l(
            io.liftoff.google.protobuf.h_2 input,
            q_2 extensionRegistry) {
          return h(input, extensionRegistry);
        }

        /**
         * Each setter stores the value as given, with no range check, and then calls U(); a 0 or
         * 0.0 is stored like any other value.
         */
        public CreativeMetadataBuilder setRatio(double value) {
          
          ratio = value;
          U();
          return this;
        }

        public CreativeMetadataBuilder setWidth(long value) {
          
          width = value;
          U();
          return this;
        }

        public CreativeMetadataBuilder setScore(double value) {
          
          score = value;
          U();
          return this;
        }

        public CreativeMetadataBuilder setEnabled(boolean value) {
          
          enabled = value;
          U();
          return this;
        }

        public CreativeMetadataBuilder setDuration(long value) {
          
          duration = value;
          U();
          return this;
        }

        @Override
        public final CreativeMetadataBuilder F(
            final u0_2 unknownFields) {
          return (CreativeMetadataBuilder) super.S(unknownFields);
        }

        @Override
        public final CreativeMetadataBuilder W(
            final u0_2 unknownFields) {
          return (CreativeMetadataBuilder) super.W(unknownFields);
        }

        @Override
        public e0_2.a_2 v(u0_2 unknownFields) {
          return W(unknownFields);
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
        }

      }

    }
  }

  /**
   * Static descriptor and accessor tables for the nested message types; the Tracking builder uses
   * only NESTED_DESCRIPTOR_11 and priceAccessors, through s() and O().
   */
  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_1;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_1;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_2;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_2;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_3;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_3;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_4;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_4;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_5;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_5;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_6;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_6;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_7;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_7;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_8;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_8;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_9;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_10;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_9;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_10;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_11;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_12;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_13;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_12;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_14;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_15;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_13;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_16;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_14;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_17;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_15;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_18;

  /**
   * Returned by the Tracking builder's s().
   */
  private static final k_2.b_2
    NESTED_DESCRIPTOR_11;

  /**
   * Passed Tracking.class and CreativeMetadataBuilder.class by the builder's O(), which returns
   * the resulting table.
   */
  private static final u_2.f_2
      priceAccessors;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_19;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_16;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_17;

  private static final k_2.b_2
    NESTED_DESCRIPTOR_20;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_18;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_19;

  private static final u_2.f_2
      NESTED_FIELD_ACCESSORS_20;

}
