/*
 * Defines serializable message types for ad creatives. There are two enums, a nested Creative3 /
 * CreativeMetadata / TrackingEvent hierarchy and a NativeAd message. Every message method shown
 * follows one pattern: string fields hold either a String or a g_2 byte form and switch lazily,
 * and serialization skips default values. Serialized size and hash code are cached on the
 * instance. TrackingEvent shows the full life cycle: PARSER calls a private constructor that reads
 * tagged input; a builder gathers values and copies them into a new instance in buildPartial;
 * mergeFrom copies only non-default fields from another message. Descriptors and accessor tables
 * on the outer class are read by each message's getDescriptor, J() and builder O().
 */
package app.proto;

import io.liftoff.google.protobuf.b0_2;
import io.liftoff.google.protobuf.e0_2;
import io.liftoff.google.protobuf.f0_2;
import io.liftoff.google.protobuf.h0_2;
import io.liftoff.google.protobuf.j0_2;
import io.liftoff.google.protobuf.k0_2;
import io.liftoff.google.protobuf.k_2;
import io.liftoff.google.protobuf.q_2;
import io.liftoff.google.protobuf.u0_2;
import io.liftoff.google.protobuf.u_2;
import io.liftoff.google.protobuf.w_2;
import io.liftoff.google.protobuf.x_2;

import java.io.IOException;
import java.util.List;

/**
 * Holds the shared static descriptor and accessor-table fields that the nested message classes
 * read when they report their descriptor or field accessors.
 */
public abstract class CreativeProto {
  /**
   * Takes the first entry of getDescriptor().j() at class initialisation, so getDescriptor() must
   * be usable before any nested message touches this class.
   */
  private static final k_2.b_2 creativeDescriptor2 = (k_2.b_2) getDescriptor().j().get(0);
  private static final u_2.f_2 CREATIVE_FIELD_ACCESSORS;
  private static final k_2.b_2 DIMENSIONS_DESCRIPTOR;
  private static final u_2.f_2 DIMENSIONS_FIELD_ACCESSORS;
  private static final k_2.b_2 TRACKING_DESCRIPTOR;
  private static final u_2.f_2 TRACKING_FIELD_ACCESSORS;
  private static final k_2.b_2 TIMING_DESCRIPTOR;
  private static final u_2.f_2 TIMING_FIELD_ACCESSORS;
  private static final k_2.b_2 LINK_DESCRIPTOR;
  private static final u_2.f_2 LINK_FIELD_ACCESSORS;
  private static final k_2.b_2 ASSET_DESCRIPTOR;
  private static final u_2.f_2 ASSET_FIELD_ACCESSORS;
  private static final k_2.b_2 LAYOUT_DESCRIPTOR;
  private static final k_2.b_2 ATTRIBUTE_DESCRIPTOR;
  private static final u_2.f_2 markupFieldAccessorTable;
  private static final k_2.b_2 ATTRIBUTE_DESCRIPTOR_2;
  private static final u_2.f_2 ATTRIBUTE_FIELD_ACCESSORS;
  private static final u_2.f_2 METADATA_FIELD_ACCESSORS;
  private static final k_2.b_2 METADATA_DESCRIPTOR;
  private static final k_2.b_2 NESTED_DESCRIPTOR_1;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_1;
  private static final k_2.b_2 NESTED_DESCRIPTOR_2;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_2;
  private static final k_2.b_2 NESTED_DESCRIPTOR_3;
  private static final k_2.b_2 NESTED_DESCRIPTOR_4;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_3;
  private static final k_2.b_2 NESTED_DESCRIPTOR_5;
  private static final k_2.b_2 clickDescriptor;
  private static final k_2.b_2 NESTED_DESCRIPTOR_7;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_4;
  private static final k_2.b_2 NESTED_DESCRIPTOR_8;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_5;
  private static final k_2.b_2 NESTED_DESCRIPTOR_9;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_6;
  private static final k_2.b_2 NESTED_DESCRIPTOR_10;
  private static final u_2.f_2 creativeFieldTable;
  private static final u_2.f_2 assetTable;
  /**
   * TrackingEvent.getDescriptor() and its builder's s() both return this descriptor. The next
   * field backs TrackingEvent's J() and its builder's O().
   */
  private static final k_2.b_2 NESTED_DESCRIPTOR_12;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_7;
  private static final k_2.b_2 NESTED_DESCRIPTOR_13;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_8;
  private static final k_2.b_2 NESTED_DESCRIPTOR_14;
  private static final u_2.f_2 NESTED_FIELD_ACCESSORS_10;

  /**
   * getNumber gives the numeric value of a constant: 0 through 4 for the named types.
   */
  public static enum CreativeType
      implements k0_2
  {
    UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),

    HTML(1),

    HTML_VIDEO(2),

    VAST_VIDEO(3),

    NATIVE(4),

    /**
     * Stands for a number not matched by any named constant; it has no number of its own, so
     * getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    private final int number;
    private static final w_2.b_2 internalValueMap = new w_2.b_2() {};
    private static final CreativeType[] VALUES = values();

    private CreativeType(int value)
    {
      this.number = value;
    }

    /**
     * Throws for UNRECOGNIZED, because its -1 is only a marker and must never be written as a real
     * value.
     */
    @Override
    public final int getNumber()
    {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.number;
    }

  }

  /**
   * Owns the nested CreativeMetadata message; memoizedIsInitialized uses -1 as "not yet checked".
   */
  public static final class Creative3
      extends u_2
      implements h0_2
  {
    private byte memoizedIsInitialized = -1;
    private b0_2 entries;
    private b0_2 extraEntries;
    private CreativeProto.Creative3.Details details;
    private CreativeProto.Creative3.CreativeMetadata metadata;

    public static final class CreativeMetadata
        extends u_2
        implements h0_2
    {
      /**
       * Each call to a() parses a new CreativeMetadata from the given input and extension registry
       * through its parsing constructor.
       */
      private static final j0_2 PARSER = new io.liftoff.google.protobuf.c_2() {
        @Override
        public CreativeProto.Creative3.CreativeMetadata a(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry) {
          return new CreativeProto.Creative3.CreativeMetadata(input, extensionRegistry);
        }
      };
      /**
       * The string fields name and text are volatile Objects so they can hold either a String or
       * its byte form and be swapped in place by their accessors.
       */
      private byte memoizedIsInitialized = -1;
      private volatile Object name;
      private b0_2 entries;
      private volatile Object text;
      private boolean enabled;
      private double primaryScore;
      private double secondaryScore;
      private long startTime;
      private long endTime;

      public static final class TrackingEvent
          extends u_2
          implements h0_2
      {
        /**
         * Shared empty instance; toBuilder and newBuilder compare against it to skip a pointless
         * merge.
         */
        private static final CreativeProto.Creative3.CreativeMetadata.TrackingEvent DEFAULT_INSTANCE = new CreativeProto.Creative3.CreativeMetadata.TrackingEvent();
        private static final j0_2 PARSER = new io.liftoff.google.protobuf.c_2() {
          @Override
          public CreativeProto.Creative3.CreativeMetadata.TrackingEvent a(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry) {
            return new CreativeProto.Creative3.CreativeMetadata.TrackingEvent(input, extensionRegistry);
          }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Raw enum number, kept as an int so values outside EventType survive parsing and
         * re-serialisation unchanged.
         */
        private int event;
        /**
         * Holds either a String or a g_2; getLabel and getLabelBytes replace it with whichever
         * form was last asked for.
         */
        private volatile Object label;

        /**
         * Binds the shared accessor table to this message class and its builder so reflective
         * field access resolves to TrackingEvent.
         */
        @Override
        protected u_2.f_2 J()
        {
          return CreativeProto.NESTED_FIELD_ACCESSORS_7.d(CreativeProto.Creative3.CreativeMetadata.TrackingEvent.class, CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder.class);
        }

        /**
         * Writes fields in number order and skips defaults: an event of 0 or an empty label emits
         * nothing, so a default message writes only what c holds.
         */
        @Override
        public void c(io.liftoff.google.protobuf.i_2 output) throws io.liftoff.google.protobuf.i_2.c_2
        {
          if (this.event != EventType.UNKNOWN_TYPE.getNumber()) {
            output.g0(1, this.event);
          }
          // Goes through getLabelBytes so the emptiness test works whichever form label holds, and
          // leaves label in byte form for u_2.R.
          if (!getLabelBytes().isEmpty()) {
            u_2.R(output, 2, this.label);
          }
          // Appends c, which the parsing constructor fills from the unknownFields builder, so
          // unrecognised input fields are written back out.
          this.c.c(output);
        }

        /**
         * Maps the stored number through EventType; a number with no constant, such as 12, gives
         * null from valueOf and is reported as UNRECOGNIZED, while getEventValue still returns 12.
         */
        public CreativeProto.Creative3.CreativeMetadata.TrackingEvent.EventType getEventType() {
          CreativeProto.Creative3.CreativeMetadata.TrackingEvent.EventType result = CreativeProto.Creative3.CreativeMetadata.TrackingEvent.EventType.valueOf(this.event);

          return ((result == null) ? CreativeProto.Creative3.CreativeMetadata.TrackingEvent.EventType.UNRECOGNIZED : result);
        }

        /**
         * If label is still bytes, it decodes them once with v() and stores the String, so later
         * calls return it without decoding again.
         */
        public String getLabel() {
          Object ref = this.label;
          if (ref instanceof String) {
            return ((String)ref);
          }
          String s = ((io.liftoff.google.protobuf.g_2)ref).v();
          this.label = s;
          return s;
        }

        /**
         * Compares the raw event number rather than the enum, so two messages with different
         * unknown numbers such as 12 and 13 are unequal. It also compares label text and c;
         * objects of another type fall back to super.equals.
         */
        @Override
        public boolean equals(Object o)
        {
          if (o == this) {
            return true;
          }
          if (!(o instanceof CreativeProto.Creative3.CreativeMetadata.TrackingEvent)) {
            return super.equals(o);
          }
          CreativeProto.Creative3.CreativeMetadata.TrackingEvent other = (CreativeProto.Creative3.CreativeMetadata.TrackingEvent)o;
          if (this.event != other.event) {
            return false;
          }
          if (!getLabel().equals(other.getLabel())) {
            return false;
          }
          if (!this.c.equals(other.c)) {
            return false;
          }
          return true;
        }

        /**
         * Mirror of getLabel: a String is converted once with g_2.h and the bytes replace it, so
         * repeated writes and size checks reuse the same bytes.
         */
        public io.liftoff.google.protobuf.g_2 getLabelBytes()
        {
          Object ref = this.label;
          if (ref instanceof String) {
            io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
            this.label = b;
            return b;
          }
          return ((io.liftoff.google.protobuf.g_2)ref);
        }

        /**
         * Must add exactly the same fields under the same conditions as c(output); otherwise the
         * cached size disagrees with the bytes written.
         */
        @Override
        public int getSerializedSize()
        {
          // Any value other than -1 in b is treated as an already computed size and returned at
          // once.
          int size = this.b;
          if (size != -1) {
            return size;
          }
          size = 0;
          if (this.event != EventType.UNKNOWN_TYPE.getNumber()) {
            size += io.liftoff.google.protobuf.i_2.k(1, this.event);
          }
          if (!getLabelBytes().isEmpty()) {
            size += u_2.A(2, this.label);
          }
          // Adds the size of c, which c(output) also writes after the known fields.
          size += this.c.getSerializedSize();
          this.b = size;
          return size;
        }

        /**
         * Mixes each field by multiplying by 37 and adding its field number, then multiplying by
         * 53 and adding its value; the unknown part c is folded in last with 29. For example,
         * event 2 adds (… * 37 + 1) * 53 + 2.
         */
        @Override
        public int hashCode()
        {
          // a_5 caches the result, and 0 means not computed, so a hash that really is 0 is
          // recomputed on every call.
          int hash = this.a_5;
          if (hash != 0) {
            return hash;
          }
          return this.a_5 = (((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + this.event) * 37 + 2) * 53 + getLabel().hashCode())
              * 29 + this.c.hashCode();
        }

        /**
         * No check here can fail, so the first call records 1 and every later call returns true
         * from the cache.
         */
        @Override
        public final boolean isInitialized()
        {
          byte isInitialized = this.memoizedIsInitialized;
          if (isInitialized == 1) {
            return true;
          }
          if (isInitialized == 0) {
            return false;
          }
          this.memoizedIsInitialized = 1;
          return true;
        }

        /**
         * The shared default instance gets a fresh builder directly; any other instance is copied
         * in through mergeFrom, which keeps only non-default fields.
         */
        @Override
        public CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder toBuilder()
        {
          return ((this == DEFAULT_INSTANCE) ? new TrackingEventBuilder() : new TrackingEventBuilder().mergeFrom(this));
        }

        private TrackingEvent(u_2.b_2 builder) {
          super(builder);
        }

        /**
         * Sets proto defaults, event 0 and an empty label, which the parsing constructor relies on
         * by calling this() first.
         */
        private TrackingEvent()
        {
          this.event = 0;
          this.label = "";
        }

        /**
         * Reads the input until the value from input.C() is 0 or Q reports that it cannot handle a
         * tag. Fields not matched by a case are handed to Q along with unknownFields. A repeated
         * tag overwrites the earlier value, so the last one in the input wins.
         */
        private TrackingEvent(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry)
        {
          this();
          try {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) throw new NullPointerException();

            u0_2.b_2 unknownFields = u0_2.m();
            boolean done = false;
            try {
              while (!(done)) {
                int tag = input.C();
                switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is (1 << 3) | 0 in protobuf tag layout, field 1 as a varint, matching the
                // number 1 used when writing event.
                case 8:
                  this.event = input.m();
                  break;
                // Tag 18 is (2 << 3) | 2, field 2 length-delimited; the label is stored in byte
                // form and decoded only when getLabel is called.
                case 18:
                  this.label = input.B();
                  break;
                // Any other tag goes to Q, which may record it in unknownFields; a false result
                // ends the loop.
                default:
                  if (!Q(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                }
              }
            }
            catch (x_2 e)
            {
              // Before rethrowing, it passes this partly filled message to e.i so callers can
              // still reach the fields read so far.
              throw e.i(this);
            } catch (IOException e) {
              throw new x_2(e).i(this);
            } finally {
              // Runs on success and on failure, so even a partial message has c set and M()
              // called.
              this.c = unknownFields.build();
              M();
            }
          } catch (Throwable undeclared) {
            // Lets the checked exceptions raised above leave a constructor that declares none.
            throw sneakyThrow(undeclared);
          }
        }

        public static CreativeProto.Creative3.CreativeMetadata.TrackingEvent getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static final k_2.b_2 getDescriptor() {
          return CreativeProto.NESTED_DESCRIPTOR_12;
        }

        public static CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }

        public static j0_2 parser() {
          return PARSER;
        }

        @Override
        public CreativeProto.Creative3.CreativeMetadata.TrackingEvent getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        public int getEventValue()
        {
          return this.event;
        }

        @Override
        public final u0_2 f() {
          return this.c;
        }

        @Override
        public j0_2 getParserForType() {
          return PARSER;
        }

        @Override
        public CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder newBuilderForType() {
          return newBuilder();
        }

        @Override
        protected CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder O(u_2.c_2 parent) {
          return new CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder(parent);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          // The cast to T is erased at run time and T is inferred as an unchecked type at the call
          // site, so the original throwable propagates unchanged.
          throw (T) thrown;
        }

        /**
         * Gathers event and label before buildPartial copies them into a new TrackingEvent; the
         * builder's defaults match the message defaults.
         */
        public static final class TrackingEventBuilder
            extends u_2.b_2
            implements h0_2
        {
          private int event = 0;
          private Object label = "";

          @Override
          protected u_2.f_2 O()
          {
            return CreativeProto.NESTED_FIELD_ACCESSORS_7.d(CreativeProto.Creative3.CreativeMetadata.TrackingEvent.class, CreativeProto.Creative3.CreativeMetadata.TrackingEvent.TrackingEventBuilder.class);
          }

          private TrackingEventBuilder()
          {
            maybeForceBuilderInitialization();
          }

          private TrackingEventBuilder(u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }

          private void maybeForceBuilderInitialization()
          {
            if (u_2.d);
          }

          @Override
          public k_2.b_2 s()
          {
            return CreativeProto.NESTED_DESCRIPTOR_12;
          }

          @Override
          public CreativeProto.Creative3.CreativeMetadata.TrackingEvent getDefaultInstanceForType() {
            return CreativeProto.Creative3.CreativeMetadata.TrackingEvent.getDefaultInstance();
          }

          /**
           * Builds the message, then throws whatever a_2.a_3.G returns if isInitialized fails; for
           * this message that check always passes.
           */
          @Override
          public CreativeProto.Creative3.CreativeMetadata.TrackingEvent build() {
            CreativeProto.Creative3.CreativeMetadata.TrackingEvent result = buildPartial();
            if (!(result.isInitialized())) {
              throw io.liftoff.google.protobuf.a_2.a_3.G(result);
            }
            return result;
          }

          /**
           * Copies label by reference, so the message starts with whichever String or byte form
           * the builder held. T() is called after copying.
           */
          @Override
          public CreativeProto.Creative3.CreativeMetadata.TrackingEvent buildPartial() {
            CreativeProto.Creative3.CreativeMetadata.TrackingEvent result = new CreativeProto.Creative3.CreativeMetadata.TrackingEvent(this);
            result.event = this.event;
            result.label = this.label;
            T();
            return result;
          }

          @Override
          public TrackingEventBuilder clone()
          {
            return ((TrackingEventBuilder)super.J());
          }

          @Override
          public final TrackingEventBuilder W(u0_2 unknownFields)
          {
            return ((TrackingEventBuilder)super.W(unknownFields));
          }

          @Override
          public final TrackingEventBuilder F(u0_2 unknownFields)
          {
            return ((TrackingEventBuilder)super.S(unknownFields));
          }

          @Override
          public TrackingEventBuilder b(k_2.g_2 field, Object value) {
            return ((TrackingEventBuilder)super.I(field, value));
          }
          @Override
          public TrackingEventBuilder t(k_2.g_2 field, Object value) {
            return ((TrackingEventBuilder)super.V(field, value));
          }

          /**
           * Takes the typed merge path for another TrackingEvent and leaves any other message type
           * to super.A.
           */
          @Override
          public TrackingEventBuilder A(e0_2 other) {
            if (other instanceof CreativeProto.Creative3.CreativeMetadata.TrackingEvent) {
              return mergeFrom((CreativeProto.Creative3.CreativeMetadata.TrackingEvent)other);
            }
            super.A(other);
            return this;
          }

          /**
           * Merges field by field, so a non-default value in other overwrites this builder's value
           * and a default value leaves it untouched.
           */
          public TrackingEventBuilder mergeFrom(CreativeProto.Creative3.CreativeMetadata.TrackingEvent other)
          {
            // Merging the shared default instance would change nothing, so it returns at once.
            if (other == CreativeProto.Creative3.CreativeMetadata.TrackingEvent.getDefaultInstance()) return this;
            // Only a non-zero event is copied, so merging can never reset a set event back to 0.
            if (other.event != 0) {
              setEventValue(other.getEventValue());
            }

            // The raw reference is copied, so the builder may end up holding bytes that getLabel
            // already decoded in other.
            if (!other.getLabel().isEmpty()) {
              this.label = other.label;
              U();
            }
            // Merges other's c into the builder through F, which forwards to super.S.
            F(other.c);
            U();
            return this;
          }

          /**
           * Parses a whole TrackingEvent and merges it. If parsing fails, e.a() supplies the
           * partial message and the finally block merges it before e.k() is thrown, so fields read
           * before the error still land in the builder.
           */
          @Override
          public TrackingEventBuilder h(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry)
          {
            try {
              CreativeProto.Creative3.CreativeMetadata.TrackingEvent parsedMessage = null;
              try {
                parsedMessage = (CreativeProto.Creative3.CreativeMetadata.TrackingEvent)CreativeProto.Creative3.CreativeMetadata.TrackingEvent.PARSER.a(input, extensionRegistry);
              } catch (x_2 e) {
                parsedMessage = (CreativeProto.Creative3.CreativeMetadata.TrackingEvent)e.a();
                throw e.k();
              } finally {
                if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
                }
              }
              return this;
            } catch (Throwable undeclared) {
              throw sneakyThrow(undeclared);
            }
          }

          /**
           * Stores any int, including numbers with no EventType constant, and calls U() after the
           * change.
           */
          public TrackingEventBuilder setEventValue(int value)
          {
            this.event = value;
            U();
            return this;
          }

          @Override
          public io.liftoff.google.protobuf.b_2.a_2 l(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry) {
            return h(input, extensionRegistry);
          }

          @Override
          public e0_2.a_2 v(u0_2 unknownFields) {
            return W(unknownFields);
          }

          @Override
          public e0_2.a_2 w(e0_2 other) {
            return A(other);
          }

          // Rethrows a checked exception without declaring it.
          private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
          }
        }

        /**
         * Event numbers run from 0 to 11; UNRECOGNIZED is returned by getEventType for any other
         * stored number.
         */
        public static enum EventType
            implements k0_2
        {
          UNKNOWN_TYPE(0),

          CREATIVE_VIEW(1),

          START(2),

          FIRST_QUARTILE(3),

          MIDPOINT(4),

          THIRD_QUARTILE(5),

          COMPLETE(6),

          PAUSE(7),

          REPLAY(8),

          RESUME(9),

          CLOSE(10),

          SKIP(11),

          UNRECOGNIZED(-1);

          private final int number;
          private static final w_2.b_2 internalValueMap = new w_2.b_2() {};
          private static final EventType[] VALUES = values();

          private EventType(int value)
          {
            this.number = value;
          }

          /**
           * Maps 0 to 11 onto the constants and returns null for any other value, including -1, so
           * callers must handle null.
           */
          public static EventType forNumber(int value)
          {
            switch (value) {
            case 0:
              return UNKNOWN_TYPE;
            case 1:
              return CREATIVE_VIEW;
            case 2:
              return START;
            case 3:
              return FIRST_QUARTILE;
            case 4:
              return MIDPOINT;
            case 5:
              return THIRD_QUARTILE;
            case 6:
              return COMPLETE;
            case 7:
              return PAUSE;
            case 8:
              return REPLAY;
            case 9:
              return RESUME;
            case 10:
              return CLOSE;
            case 11:
              return SKIP;
            default:
              return null;
            }
          }

          /**
           * UNRECOGNIZED has no number to write, so asking for one throws instead of returning -1.
           */
          @Override
          public final int getNumber()
          {
            if (this == UNRECOGNIZED) {
              throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
          }

          public static EventType valueOf(int value)
          {
            return forNumber(value);
          }

        }
      }
    }
  }

  /**
   * Mirrors TrackingEvent's layout with nine string fields and a repeated items_ list, and uses
   * the same lazy String / byte switching and cached size.
   */
  public static final class NativeAd extends u_2
    implements h0_2
  {
    /**
     * Shared empty instance; toBuilder gives a fresh Builder when called on it instead of merging.
     */
    private static final NativeAd DEFAULT_INSTANCE = new NativeAd();
    private static final j0_2 PARSER = new io.liftoff.google.protobuf.c_2() {
      @Override
      public NativeAd a(io.liftoff.google.protobuf.h_2 input, q_2 extensionRegistry) {
        return new NativeAd(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    /**
     * Each string field is volatile and holds a String or a g_2; its getter and its Bytes getter
     * swap it to the form last requested.
     */
    private volatile Object label_;
    private volatile Object description_;
    private volatile Object host_;
    private volatile Object path_;
    private volatile Object query_;
    /**
     * Each element is cast to f0_2 when written and when sized, so every element must be of that
     * type.
     */
    private List items_;
    private volatile Object method_;
    private volatile Object version_;
    private volatile Object scheme_;

    /**
     * Converts a String method_ to bytes once with g_2.h and keeps the bytes for later writes.
     */
    public io.liftoff.google.protobuf.g_2 getMethodBytes()
    {
      Object ref = this.method_;
      if (ref instanceof String) {
        io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
        this.method_ = b;
        return b;
      }
      return ((io.liftoff.google.protobuf.g_2)ref);
    }

    /**
     * Decodes bytes with v() on first use and keeps the String, so the decoding cost is paid once
     * per field.
     */
    public String getScheme()
    {
      Object ref = this.scheme_;
      if (ref instanceof String) {
        return ((String)ref);
      }
      String s = ((io.liftoff.google.protobuf.g_2)ref).v();
      this.scheme_ = s;
      return s;
    }

    public io.liftoff.google.protobuf.g_2 getSchemeBytes()
    {
      Object ref = this.scheme_;
      if (ref instanceof String) {
        io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
        this.scheme_ = b;
        return b;
      }
      return ((io.liftoff.google.protobuf.g_2)ref);
    }

    public String getPath()
    {
      Object ref = this.path_;
      if (ref instanceof String) {
        return ((String)ref);
      }
      String s = ((io.liftoff.google.protobuf.g_2)ref).v();
      this.path_ = s;
      return s;
    }

    public io.liftoff.google.protobuf.g_2 getPathBytes()
    {
      Object ref = this.path_;
      if (ref instanceof String) {
        io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
        this.path_ = b;
        return b;
      }
      return ((io.liftoff.google.protobuf.g_2)ref);
    }

    public String getVersion()
    {
      Object ref = this.version_;
      if (ref instanceof String) {
        return ((String)ref);
      }
      String s = ((io.liftoff.google.protobuf.g_2)ref).v();
      this.version_ = s;
      return s;
    }

    public io.liftoff.google.protobuf.g_2 getVersionBytes()
    {
      Object ref = this.version_;
      if (ref instanceof String) {
        io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
        this.version_ = b;
        return b;
      }
      return ((io.liftoff.google.protobuf.g_2)ref);
    }

    public String getLabel()
    {
      Object ref = this.label_;
      if (ref instanceof String) {
        return ((String)ref);
      }
      String s = ((io.liftoff.google.protobuf.g_2)ref).v();
      this.label_ = s;
      return s;
    }

    public io.liftoff.google.protobuf.g_2 getLabelBytes()
    {
      Object ref = this.label_;
      if (ref instanceof String) {
        io.liftoff.google.protobuf.g_2 b = io.liftoff.google.protobuf.g_2.h((String)ref);
        this.label_ = b;
        return b;
      }
      return ((io.liftoff.google.protobuf.g_2)ref);
    }

    /**
     * Binds NESTED_FIELD_ACCESSORS_6 to NativeAd and its Builder for reflective field access.
     */
    @Override
    protected u_2.f_2 J()
    {
      return CreativeProto.NESTED_FIELD_ACCESSORS_6.d(CreativeProto.NativeAd.class, CreativeProto.NativeAd.Builder.class);
    }

    @Override
    public CreativeProto.NativeAd.Builder toBuilder()
    {
      return ((this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this));
    }

    /**
     * Writes non-empty strings in field-number order 1, 2, 4 to 8, then each item as field 9, then
     * description as field 10, and finally c; getSerializedSize must follow the same rules.
     */
    @Override
    public void c(io.liftoff.google.protobuf.i_2 output) throws io.liftoff.google.protobuf.i_2.c_2
    {
      if (!getLabelBytes().isEmpty()) {
        u_2.R(output, 1, this.label_);
      }
      if (!getHostBytes().isEmpty()) {
        u_2.R(output, 2, this.host_);
      }
      if (!getMethodBytes().isEmpty()) {
        u_2.R(output, 4, this.method_);
      }
      if (!getVersionBytes().isEmpty()) {
        u_2.R(output, 5, this.version_);
      }
      if (!getSchemeBytes().isEmpty()) {
        u_2.R(output, 6, this.scheme_);
      }
      if (!getPathBytes().isEmpty()) {
        u_2.R(output, 7, this.path_);
      }
      if (!getQueryBytes().isEmpty()) {
        u_2.R(output, 8, this.query_);
      }
      // Every element of items_ is written under the same field number 9, one after another, in
      // list order.
      for (int i = 0; i < this.items_.size(); i++) {
        output.t0(9, (f0_2)this.items_.get(i));
      }
      if (!getDescriptionBytes().isEmpty()) {
        u_2.R(output, 10, this.description_);
      }
      this.c.c(output);
    }

    /**
     * Compares all nine string fields as text, the items list with List.equals, and then c;
     * objects of any other type go to super.equals.
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof CreativeProto.NativeAd)) {
        return super.equals(o);
      }
      CreativeProto.NativeAd other = (CreativeProto.NativeAd)o;
      if (!getLabel().equals(other.getLabel())) {
        return false;
      }
      if (!getDescription().equals(other.getDescription())) {
        return false;
      }
      if (!getHost().equals(other.getHost())) {
        return false;
      }
      if (!getPath().equals(other.getPath())) {
        return false;
      }
      if (!getQuery().equals(other.getQuery())) {
        return false;
      }
      if (!getItemsList().equals(other.getItemsList())) {
        return false;
      }
      if (!getMethod().equals(other.getMethod())) {
        return false;
      }
      if (!getVersion().equals(other.getVersion())) {
        return false;
      }
      if (!getScheme().equals(other.getScheme())) {
        return false;
      }
      if (!this.c.equals(other.c)) {
        return false;
      }
      return true;
    }

    /**
     * Follows the same conditions and field numbers as c(output) and caches the total in b, so a
     * value other than -1 in b is returned without recomputing.
     */
    @Override
    public int getSerializedSize()
    {
      int size = this.b;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (!getLabelBytes().isEmpty()) {
        size += u_2.A(1, this.label_);
      }
      if (!getHostBytes().isEmpty()) {
        size += u_2.A(2, this.host_);
      }
      if (!getMethodBytes().isEmpty()) {
        size += u_2.A(4, this.method_);
      }
      if (!getVersionBytes().isEmpty()) {
        size += u_2.A(5, this.version_);
      }
      if (!getSchemeBytes().isEmpty()) {
        size += u_2.A(6, this.scheme_);
      }
      if (!getPathBytes().isEmpty()) {
        size += u_2.A(7, this.path_);
      }
      if (!getQueryBytes().isEmpty()) {
        size += u_2.A(8, this.query_);
      }
      // Adds the size of each item under field 9, matching the loop in c(output) element for
      // element.
      for (int i = 0; i < this.items_.size(); i++) {
        size += io.liftoff.google.protobuf.i_2.C(9, (f0_2)this.items_.get(i));
      }
      if (!getDescriptionBytes().isEmpty()) {
        size += u_2.A(10, this.description_);
      }
      size += this.c.getSerializedSize();
      this.b = size;
      return size;
    }
  }
}
