/*
 * Defines protobuf message types for a creative: the Creative3 message with repeated string lists
 * impressionUrls_ and clickUrls_ plus two optional sub-messages, its Builder, the nested Companion
 * message, the CreativeType enum and the static descriptors they rely on. Builders gather fields
 * and share repeated lists copy-on-write, tracked by bits in bitField0_; buildPartial hands those
 * lists to the message as read-only views. Companion instances come either from a builder or from
 * the parsing constructor that PARSER runs, which reads tagged fields until the input ends and
 * freezes its lists before it returns or throws. writeTo and getSerializedSize apply the same
 * default-skipping rules, so the memoized size matches the bytes written.
 */
package app.proto;

import io.liftoff.google.protobuf.AbstractMessage;
import io.liftoff.google.protobuf.AbstractMessageLite;
import io.liftoff.google.protobuf.AbstractParser;
import io.liftoff.google.protobuf.ByteString;
import io.liftoff.google.protobuf.CodedInputStream;
import io.liftoff.google.protobuf.CodedOutputStream;
import io.liftoff.google.protobuf.Descriptors;
import io.liftoff.google.protobuf.ExtensionRegistryLite;
import io.liftoff.google.protobuf.GeneratedMessageV3;
import io.liftoff.google.protobuf.Internal;
import io.liftoff.google.protobuf.InvalidProtocolBufferException;
import io.liftoff.google.protobuf.LazyStringArrayList;
import io.liftoff.google.protobuf.LazyStringList;
import io.liftoff.google.protobuf.Message;
import io.liftoff.google.protobuf.MessageLite;
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.ProtocolStringList;
import io.liftoff.google.protobuf.SingleFieldBuilderV3;
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract, so it is never instantiated; it groups the static descriptors with the message and
 * enum types nested below.
 */
public abstract class CreativeProto {
    // Descriptors and field accessor tables of the message types in this file.
    private static final Descriptors.Descriptor descriptor1 = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable1;
    private static final Descriptors.Descriptor descriptor2;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable2;
    private static final Descriptors.Descriptor descriptor3;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable3;
    private static final Descriptors.Descriptor descriptor4;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable4;
    private static final Descriptors.Descriptor descriptor5;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable5;
    private static final Descriptors.Descriptor descriptor6;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable6;
    private static final Descriptors.Descriptor descriptor7;
    private static final Descriptors.Descriptor descriptor8;
    private static final Descriptors.Descriptor descriptor9;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable7;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable8;
    private static final Descriptors.Descriptor descriptor10;
    private static final Descriptors.Descriptor descriptor11;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable9;
    private static final Descriptors.Descriptor descriptor12;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable10;
    private static final Descriptors.Descriptor descriptor13;
    private static final Descriptors.Descriptor descriptor14;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable11;
    private static final Descriptors.Descriptor descriptor15;
    private static final Descriptors.Descriptor descriptor16;
    private static final Descriptors.Descriptor descriptor17;
    private static final Descriptors.Descriptor descriptor18;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable12;
    private static final Descriptors.Descriptor descriptor19;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable13;
    private static final Descriptors.Descriptor descriptor20;
    /**
     * Descriptor for Creative3, returned by Builder.getDescriptorForType.
     */
    private static final Descriptors.Descriptor creativeDescriptor;
    /**
     * Accessor table for Creative3, which the Builder binds to Creative3.class and Builder.class
     * on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CreativeV2_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable14;
    private static final Descriptors.Descriptor descriptor21;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable15;
    /**
     * Descriptor for Companion, returned by Companion.getDescriptor and therefore mixed into
     * Companion.hashCode.
     */
    private static final Descriptors.Descriptor companionDescriptor;
    /**
     * Accessor table for Companion, which internalGetFieldAccessorTable binds to Companion.class
     * and CompanionBuilder.class on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CreativeV2_Companion_fieldAccessorTable;
    private static final Descriptors.Descriptor descriptor22;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable16;
    private static final Descriptors.Descriptor descriptor23;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable17;
    private static final Descriptors.Descriptor descriptor24;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable18;
    private static final Descriptors.Descriptor descriptor25;

    /**
     * Wire numbers for the kind of creative; UNRECOGNIZED holds -1 and has no wire number, as
     * getNumber enforces.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        HTML(1),
        HTML_VIDEO(2),
        VAST_VIDEO(3),
        NATIVE(4),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {};
        /**
         * values() returns a new array on each call, so the constants are cached here once.
         */
        private static final CreativeType[] VALUES = values();
        private final int number;

        /**
         * Returns the wire number, for example 1 for HTML; UNRECOGNIZED throws
         * IllegalArgumentException rather than expose its -1.
         */
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private CreativeType(int i) {
            this.number = i;
        }
    }

    /**
     * Immutable message produced by Builder.buildPartial, which assigns its fields directly, or by
     * PARSER.
     */
    public static final class Creative3 extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * Shared default instance; Builder.mergeFrom compares against it by identity to skip
         * merging a message that holds only defaults.
         */
        private static final Creative3 DEFAULT_INSTANCE = new Creative3();
        /**
         * Parser whose a method runs the parsing constructor; Builder.h uses it to merge from a
         * stream.
         */
        private static final Parser PARSER = new AbstractParser() {
            @Override
            public Creative3 a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new Creative3(input, extensionRegistry);
            }
        };
        private LazyStringList clickUrls_;
        /**
         * Starts at -1 for not yet computed, the same sentinel that Companion.isInitialized
         * checks.
         */
        private byte memoizedIsInitialized = -1;
        private LazyStringList impressionUrls_;
        /**
         * Copied from the builder's htmlPayload_ or built from htmlPayloadBuilder_, so it is null
         * when the builder never set a value.
         */
        private Companion companion_;
        private CreativeMetadata creativeMetadata_;

        /**
         * Mutable builder for Creative3; when a single-field builder exists for the metadata or
         * the payload, buildPartial and the merge methods use it instead of the plain field.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            /**
             * Bit value 1 means impressionUrls_ is a private mutable copy, and bit value 2 means
             * the same for clickUrls_; a clear bit means the list may be shared with a message or
             * another builder and must be copied before it is written.
             */
            private int bitField0_;
            /**
             * Starts as the shared empty list, which ensureExtrasMutable copies before any add.
             */
            private LazyStringList clickUrls_ = LazyStringArrayList.EMPTY;
            private SingleFieldBuilderV3 creativeMetadataBuilder_;
            private CreativeMetadata creativeMetadata_;
            private SingleFieldBuilderV3 htmlPayloadBuilder_;
            private LazyStringList impressionUrls_ = LazyStringArrayList.EMPTY;
            private Companion htmlPayload_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CreativeProto.internal_static_CreativeV2_fieldAccessorTable.ensureFieldAccessorsInitialized(Creative3.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Creative3.alwaysUseFieldBuilders;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CreativeProto.creativeDescriptor;
            }

            @Override
            public Creative3 getDefaultInstanceForType() {
                return Creative3.getDefaultInstance();
            }

            @Override
            public Creative3 build() {
                Creative3 buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public Creative3 buildPartial() {
                Creative3 creative3 = new Creative3(this);
                // Freezes the list and clears bit value 1, so the message and the builder share
                // one read-only list and the builder's next write copies it first through
                // ensureCompanionsMutable; for example, bitField0_ of 3 becomes 2 after &= -2.
                if ((this.bitField0_ & 1) != 0) {
                    this.impressionUrls_ = this.impressionUrls_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                creative3.impressionUrls_ = this.impressionUrls_;
                // Same freeze for clickUrls_, clearing bit value 2; for example, 2 & -3 gives 0.
                if ((this.bitField0_ & 2) != 0) {
                    this.clickUrls_ = this.clickUrls_.getUnmodifiableView();
                    this.bitField0_ &= -3;
                }
                creative3.clickUrls_ = this.clickUrls_;
                // A nested builder, if present, takes precedence over the plain field, and its
                // build result becomes the message's value.
                SingleFieldBuilderV3 metadataBuilder = this.creativeMetadataBuilder_;
                if (metadataBuilder == null) {
                    creative3.creativeMetadata_ = this.creativeMetadata_;
                } else {
                    creative3.creativeMetadata_ = (CreativeMetadata) metadataBuilder.build();
                }
                SingleFieldBuilderV3 payloadBuilder = this.htmlPayloadBuilder_;
                if (payloadBuilder == null) {
                    creative3.companion_ = this.htmlPayload_;
                } else {
                    creative3.companion_ = (Companion) payloadBuilder.build();
                }
                onBuilt();
                return creative3;
            }

            @Override
            public Builder clone() {
                return (Builder) super.J();
            }

            @Override
            public Builder b(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.I(field, value);
            }

            @Override
            public Builder t(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.V(field, value);
            }

            @Override
            public Builder A(Message other) {
                // Takes the typed merge when other is a Creative3; any other message goes to the
                // superclass A.
                if (other instanceof Creative3) {
                    return mergeFrom((Creative3) other);
                }
                super.A(other);
                return this;
            }

            public Builder mergeFrom(Creative3 creative3) {
                // Identity check against the default instance, since merging it would change
                // nothing.
                if (creative3 == Creative3.getDefaultInstance()) {
                    return this;
                }
                // An empty local list is replaced by the other message's list without copying, and
                // the bit is cleared so that list counts as shared; otherwise the local list is
                // made private before appending. For example, local [] and other [u1, u2] leave
                // this builder holding the other's list itself.
                if (!creative3.impressionUrls_.isEmpty()) {
                    if (this.impressionUrls_.isEmpty()) {
                        this.impressionUrls_ = creative3.impressionUrls_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureCompanionsMutable();
                        this.impressionUrls_.addAll(creative3.impressionUrls_);
                    }
                    onChanged();
                }
                // Same sharing rule for clickUrls_, using bit value 2 and ensureExtrasMutable.
                if (!creative3.clickUrls_.isEmpty()) {
                    if (this.clickUrls_.isEmpty()) {
                        this.clickUrls_ = creative3.clickUrls_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureExtrasMutable();
                        this.clickUrls_.addAll(creative3.clickUrls_);
                    }
                    onChanged();
                }
                // Sub-messages are merged field by field into any value already present rather
                // than replacing it.
                if (creative3.hasCreativeMetadata()) {
                    mergePayload(creative3.getCreativeMetadata());
                }
                if (creative3.hasHtmlPayload()) {
                    mergeCompanion(creative3.getHtmlPayload());
                }
                // F, shown below, passes the other message's unknown fields to the superclass S.
                F(creative3.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder h(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Parses a whole Creative3 from the stream and merges it into this builder; if
                // parsing fails, the fields read before the failure are merged first and then the
                // error propagates.
                try {
                    Creative3 partial = null;
                    Creative3 parsed;
                    try {
                        try {
                            // Lets the checked parse exception be caught below.
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            parsed = (Creative3) Creative3.PARSER.a(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // The exception carries the partly parsed message; unwrapIOException
                            // gives the underlying IOException when there is one, and that is
                            // thrown instead.
                            partial = (Creative3) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // Merges what was read so far before rethrowing, so the builder keeps
                        // those fields.
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Checked exceptions pass through rethrow, so this method does not have to
                    // declare them.
                    throw rethrow(thrown);
                }
            }

            @Override
            public AbstractMessageLite.Builder l(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Generic overload routed to h, so both entry points share one parse path.
                return h(input, extensionRegistry);
            }

            @Override
            public final Builder F(UnknownFieldSet unknownFields) {
                return (Builder) super.S(unknownFields);
            }

            @Override
            public final Builder W(UnknownFieldSet unknownFields) {
                return (Builder) super.W(unknownFields);
            }

            @Override
            public Message.Builder v(UnknownFieldSet unknownFields) {
                // Forwards the generic overload to W.
                return W(unknownFields);
            }

            @Override
            public Message.Builder w(Message other) {
                // Forwards the generic overload to the typed-dispatch A.
                return A(other);
            }

            private void ensureCompanionsMutable() {
                // On the first write, copies impressionUrls_ into a new LazyStringArrayList and
                // sets bit value 1, so a list shared with a built message or taken from another
                // message is never changed in place; later calls find the bit set and skip the
                // copy.
                if ((this.bitField0_ & 1) == 0) {
                    this.impressionUrls_ = new LazyStringArrayList(this.impressionUrls_);
                    this.bitField0_ |= 1;
                }
            }

            private void ensureExtrasMutable() {
                // Same copy-on-first-write rule for clickUrls_, using bit value 2.
                if ((this.bitField0_ & 2) == 0) {
                    this.clickUrls_ = new LazyStringArrayList(this.clickUrls_);
                    this.bitField0_ |= 2;
                }
            }

            public Builder mergeCompanion(Companion companion) {
                // With no nested builder, an existing value is combined with companion into a new
                // Companion through a builder, and a missing value just takes companion; with a
                // nested builder, the merge is handed to it.
                SingleFieldBuilderV3 payloadBuilder = this.htmlPayloadBuilder_;
                if (payloadBuilder == null) {
                    Companion current = this.htmlPayload_;
                    if (current != null) {
                        this.htmlPayload_ = Companion.newBuilder(current).mergeFrom(companion).buildPartial();
                    } else {
                        this.htmlPayload_ = companion;
                    }
                    onChanged();
                } else {
                    payloadBuilder.mergeFrom(companion);
                }
                return this;
            }

            public Builder mergePayload(CreativeMetadata creativeMetadata) {
                // Same pattern for creativeMetadata_, merging through CreativeMetadata's
                // mergeFromDetails.
                SingleFieldBuilderV3 metadataBuilder = this.creativeMetadataBuilder_;
                if (metadataBuilder == null) {
                    CreativeMetadata current = this.creativeMetadata_;
                    if (current != null) {
                        this.creativeMetadata_ = CreativeMetadata.newBuilder(current).mergeFromDetails(creativeMetadata).buildPartial();
                    } else {
                        this.creativeMetadata_ = creativeMetadata;
                    }
                    onChanged();
                } else {
                    metadataBuilder.mergeFrom(creativeMetadata);
                }
                return this;
            }

            // Throws any throwable without the compiler requiring it to be declared.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The RuntimeException return type exists only so call sites can write throw
                // rethrow(t) and the compiler sees the branch end; the method never returns.
                throw (T) thrown;
            }
        }

        /**
         * Immutable nested message with fields numbered 1 to 7: creativeId_, width_, height_,
         * resourceUrl_, the repeated trackers_, companionType_ and the repeated events_ of
         * CompanionTracking messages.
         */
        public static final class Companion extends GeneratedMessageV3 implements MessageOrBuilder {
            private static final Companion DEFAULT_INSTANCE = new Companion();
            private static final Parser PARSER = new AbstractParser() {
                @Override
                public Companion a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    return new Companion(input, extensionRegistry);
                }
            };
            /**
             * Raw enum number as read from the wire, so a number with no CompanionType constant is
             * kept and written back unchanged.
             */
            private int companionType_;
            /**
             * Holds either a String or a ByteString; the getters convert and cache on demand, and
             * volatile makes the cached form visible to other threads.
             */
            private volatile Object creativeId_;
            private List events_;
            private long height_;
            /**
             * Three-state memo for isInitialized: -1 not computed, 0 false, 1 true.
             */
            private byte memoizedIsInitialized;
            private volatile Object resourceUrl_;
            private LazyStringList trackers_;
            private long width_;

            private Companion(GeneratedMessageV3.Builder builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            private Companion() {
                // Default field values are empty strings, the shared empty lists and type 0, while
                // width and height stay at Java's zero.
                this.memoizedIsInitialized = -1;
                this.creativeId_ = "";
                this.resourceUrl_ = "";
                this.trackers_ = LazyStringArrayList.EMPTY;
                this.companionType_ = 0;
                this.events_ = Collections.emptyList();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            private Companion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Starts from the defaults, so any field missing from the input keeps its default
                // value.
                this();
                try {
                    // Dereferences the registry so that a null one fails at once with
                    // NullPointerException.
                    extensionRegistry.getClass();
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    // Bit value 1 records that trackers_ was replaced by a new mutable list, and
                    // bit value 2 the same for events_; the first element of each replaces the
                    // shared empty default, which must not be added to.
                    int mutableBits = 0;
                    while (!done) {
                        try {
                            try {
                                // A tag is the field number shifted left three bits plus the wire
                                // type, so 10 is field 1 length-delimited, 16 is field 2 varint
                                // and 58 is field 7 length-delimited; 0 means the input has ended.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        this.creativeId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    if (tag == 16) {
                                        this.width_ = input.s();
                                        continue;
                                    }
                                    if (tag == 24) {
                                        this.height_ = input.s();
                                        continue;
                                    }
                                    if (tag == 34) {
                                        this.resourceUrl_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    if (tag == 42) {
                                        // Each tag 42 adds one tracker, so three such tags give a
                                        // list of three in wire order.
                                        String tracker = input.readStringRequireUtf8();
                                        if ((mutableBits & 1) == 0) {
                                            this.trackers_ = new LazyStringArrayList();
                                            mutableBits |= 1;
                                        }
                                        this.trackers_.add(tracker);
                                        continue;
                                    }
                                    if (tag == 48) {
                                        // Stored as the raw number, without checking it against
                                        // the constants.
                                        this.companionType_ = input.readEnum();
                                        continue;
                                    }
                                    if (tag == 58) {
                                        if ((mutableBits & 2) == 0) {
                                            this.events_ = new ArrayList<>();
                                            mutableBits |= 2;
                                        }
                                        // Each tag 58 parses one embedded CompanionTracking with
                                        // the same registry and appends it.
                                        this.events_.add(input.readMessage(CompanionTracking.parser(), extensionRegistry));
                                        continue;
                                    }
                                    // Any other tag goes to Q; the loop continues when Q returns
                                    // true, and otherwise stops as if the input had ended.
                                    if (Q(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Attaches the fields read so far, so a caller such as a builder's
                                // merge can recover them.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e2) {
                                // Any other I/O failure is wrapped in the parse exception type,
                                // with the same partial message attached.
                                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                            }
                        } catch (Throwable th) {
                            // Even on failure the lists are frozen and the unknown fields built,
                            // so the partial message attached to the exception is complete and
                            // read-only.
                            if ((mutableBits & 1) != 0) {
                                this.trackers_ = this.trackers_.getUnmodifiableView();
                            }
                            if ((mutableBits & 2) != 0) {
                                this.events_ = Collections.unmodifiableList(this.events_);
                            }
                            this.unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    // Normal completion freezes the lists the same way; a list still at its shared
                    // empty default needs no wrapping.
                    if ((mutableBits & 1) != 0) {
                        this.trackers_ = this.trackers_.getUnmodifiableView();
                    }
                    if ((mutableBits & 2) != 0) {
                        this.events_ = Collections.unmodifiableList(this.events_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CreativeProto.companionDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CreativeProto.internal_static_CreativeV2_Companion_fieldAccessorTable.ensureFieldAccessorsInitialized(Companion.class, CompanionBuilder.class);
            }

            public String getCreativeId() {
                // Returns the String form, decoding a ByteString from the wire as UTF-8 on first
                // use and caching the result in creativeId_.
                Object obj = this.creativeId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString bytes = (ByteString) obj;
                String value = bytes.toStringUtf8();
                this.creativeId_ = value;
                return value;
            }

            public ByteString getCreativeIdBytes() {
                // Inverse of getCreativeId: encodes the String as UTF-8 once and caches the
                // ByteString, so writeTo and getSerializedSize reuse those bytes.
                Object obj = this.creativeId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.creativeId_ = bytes;
                return bytes;
            }

            public long getWidth() {
                return this.width_;
            }

            public long getHeight() {
                return this.height_;
            }

            public String getResourceUrl() {
                // Same String and ByteString caching as for creativeId_.
                Object obj = this.resourceUrl_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString bytes = (ByteString) obj;
                String value = bytes.toStringUtf8();
                this.resourceUrl_ = value;
                return value;
            }

            public ByteString getResourceUrlBytes() {
                // Same byte caching as getCreativeIdBytes, used by the serializers to test for an
                // empty value.
                Object obj = this.resourceUrl_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.resourceUrl_ = bytes;
                return bytes;
            }

            public ProtocolStringList getTrackerList() {
                // Returns the stored list itself; after parsing it is a read-only view, and in the
                // default instance it is the shared empty list.
                return this.trackers_;
            }

            public int getTrackerCount() {
                return this.trackers_.size();
            }

            public int getCompanionTypeValue() {
                return this.companionType_;
            }

            public CompanionType getCompanionType() {
                // A number with no matching constant makes valueOf return null and is reported as
                // UNRECOGNIZED, while getCompanionTypeValue still returns the raw number.
                CompanionType type = CompanionType.valueOf(this.companionType_);
                return type == null ? CompanionType.UNRECOGNIZED : type;
            }

            public List getEventList() {
                return this.events_;
            }

            public int getEventCount() {
                return this.events_.size();
            }

            @Override
            public final boolean isInitialized() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                // No field is checked, so the first call always stores 1 and returns true.
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
                // Fields are written in number order and default values are skipped: empty
                // strings, zero width or height, and a type equal to UNKNOWN_COMPANION_TYPE;
                // getSerializedSize must apply the same rules.
                if (!getCreativeIdBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 1, this.creativeId_);
                }
                long width = this.width_;
                if (width != 0) {
                    output.r0(2, width);
                }
                long height = this.height_;
                if (height != 0) {
                    output.r0(3, height);
                }
                if (!getResourceUrlBytes().isEmpty()) {
                    GeneratedMessageV3.writeString(output, 4, this.resourceUrl_);
                }
                for (int i = 0; i < this.trackers_.size(); i++) {
                    // Each tracker is written with its own field 5 tag, using the raw element,
                    // whether String or ByteString.
                    GeneratedMessageV3.writeString(output, 5, this.trackers_.getRaw(i));
                }
                if (this.companionType_ != CompanionType.UNKNOWN_COMPANION_TYPE.getNumber()) {
                    output.writeEnum(6, this.companionType_);
                }
                for (int i2 = 0; i2 < this.events_.size(); i2++) {
                    output.writeMessage(7, (MessageLite) this.events_.get(i2));
                }
                // Unknown fields kept from parsing are written last, unchanged.
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // -1 means not yet computed; the message is immutable, so the first result is
                // stored and reused.
                int memoized = this.memoizedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int total = 0;
                if (!getCreativeIdBytes().isEmpty()) {
                    total = 0 + GeneratedMessageV3.computeStringSize(1, this.creativeId_);
                }
                long width = this.width_;
                if (width != 0) {
                    total += CodedOutputStream.v(2, width);
                }
                long height = this.height_;
                if (height != 0) {
                    total += CodedOutputStream.v(3, height);
                }
                if (!getResourceUrlBytes().isEmpty()) {
                    total += GeneratedMessageV3.computeStringSize(4, this.resourceUrl_);
                }
                // Tracker sizes are summed without tags, and then one byte per element is added
                // because tag 42 fits in a single byte; for example, trackers "ab" and "c" give 3
                // + 2 + 2 = 7 bytes.
                int trackersSize = 0;
                for (int i4 = 0; i4 < this.trackers_.size(); i4++) {
                    trackersSize += GeneratedMessageV3.computeStringSizeNoTag(this.trackers_.getRaw(i4));
                }
                int size = total + trackersSize + (getTrackerList().size() * 1);
                if (this.companionType_ != CompanionType.UNKNOWN_COMPANION_TYPE.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(6, this.companionType_);
                }
                for (int i5 = 0; i5 < this.events_.size(); i5++) {
                    size += CodedOutputStream.computeMessageSize(7, (MessageLite) this.events_.get(i5));
                }
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Companion)) {
                    // Objects that are not a Companion fall back to the superclass comparison.
                    return super.equals(obj);
                }
                Companion companion = (Companion) obj;
                // Compares every field, including the raw type number and the unknown fields;
                // strings are compared in String form, which may decode cached bytes.
                if (!getCreativeId().equals(companion.getCreativeId()) || getWidth() != companion.getWidth() || getHeight() != companion.getHeight() || !getResourceUrl().equals(companion.getResourceUrl()) || !getTrackerList().equals(companion.getTrackerList()) || this.companionType_ != companion.companionType_ || !getEventList().equals(companion.getEventList()) || !this.unknownFields.equals(companion.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // 0 means not yet computed, so a hash that happens to equal 0 is recomputed on
                // each call.
                int memoized = this.memoizedHashCode;
                if (memoized != 0) {
                    return memoized;
                }
                // Each field is mixed in as (h * 37 + field number) * 53 + value hash, starting
                // from 779 plus the descriptor hash; singular fields always contribute, even at
                // their defaults.
                int hashCode = ((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getCreativeId().hashCode()) * 37 + 2) * 53
                        + Internal.hashLong(getWidth())) * 37 + 3) * 53 + Internal.hashLong(getHeight())) * 37 + 4) * 53
                        + getResourceUrl().hashCode();
                // Repeated fields contribute only when non-empty, so an empty list hashes the same
                // as a list that was never set.
                if (getTrackerCount() > 0) {
                    hashCode = (((hashCode * 37) + 5) * 53) + getTrackerList().hashCode();
                }
                hashCode = (((hashCode * 37) + 6) * 53) + this.companionType_;
                if (getEventCount() > 0) {
                    hashCode = (((hashCode * 37) + 7) * 53) + getEventList().hashCode();
                }
                // Unknown fields are mixed in last, with multiplier 29.
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            public static Parser parser() {
                return PARSER;
            }

            public static Companion getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Parser getParserForType() {
                return PARSER;
            }

            @Override
            public Companion getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public CompanionBuilder newBuilderForType() {
                return newBuilder();
            }

            public static CompanionBuilder newBuilder() {
                // Starts from the default instance, whose toBuilder returns a new empty builder.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static CompanionBuilder newBuilder(Companion companion) {
                // Copies the fields of companion into a new builder through mergeFrom.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(companion);
            }

            @Override
            public CompanionBuilder toBuilder() {
                // The default instance has nothing to merge, so it gets an empty builder directly.
                if (this == DEFAULT_INSTANCE) {
                    return new CompanionBuilder();
                }
                return new CompanionBuilder().mergeFrom(this);
            }

            @Override
            protected CompanionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // Builder tied to a parent, used when this message is edited inside an enclosing
                // builder.
                return new CompanionBuilder(parent);
            }

            // Throws any throwable without the compiler requiring it to be declared.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Call sites write throw rethrow(thrown) so the compiler sees the branch end; the
                // unchecked cast means the original throwable is thrown unchanged.
                throw (T) thrown;
            }
        }
    }
}
