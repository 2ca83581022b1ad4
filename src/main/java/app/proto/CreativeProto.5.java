/*
 * Defines a protocol buffer message for one ad creative and an enum of publisher creative types;
 * the message holds URLs, markup, sizing, nested sub-messages, a string list and numeric timing
 * and score fields. Bytes come in through PARSER, which runs the stream constructor to fill the
 * fields tag by tag. getSerializedSize counts only fields that differ from their defaults, while
 * hashCode always includes scalars and includes messages only when present. String fields hold
 * either a String or a ByteString, and their accessors convert lazily and cache the converted form
 * back into the field. Size and hash are memoized on first call, so both assume the fields no
 * longer change after construction.
 */
package app.proto;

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
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.ProtocolStringList;
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public abstract class CreativeProto {
    /**
     * Resolved at class initialization from the first message type that getDescriptor() lists.
     */
    private static final Descriptors.Descriptor creativeDescriptor2 = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable CREATIVE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor DIMENSIONS_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable DIMENSIONS_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor TRACKING_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable ATTRIBUTE_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor TIMING_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable METADATA_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor LINK_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable LINK_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor ASSET_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable ASSET_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor LAYOUT_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_1;

    private static final Descriptors.Descriptor ATTRIBUTE_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable TIMING_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor timingDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_5;

    private static final Descriptors.Descriptor ATTRIBUTE_DESCRIPTOR_2;

    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_8;

    private static final Descriptors.Descriptor videoDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable markupFieldAccessorTable;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_1;

    private static final GeneratedMessageV3.FieldAccessorTable timingFieldAccessorTable;

    private static final Descriptors.Descriptor NESTED_2_DESCRIPTOR;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_2;

    private static final Descriptors.Descriptor clickDescriptor;

    private static final Descriptors.Descriptor NESTED_4_DESCRIPTOR;

    private static final GeneratedMessageV3.FieldAccessorTable NESTED_4_FIELD_ACCESSORS;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_5;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_7;

    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_7;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_10;

    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_13;

    /**
     * Wire numbers for the publisher creative type; UNRECOGNIZED (-1) stands for any number that
     * matches no other constant and has no usable number of its own.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        HTML(1),
        HTML_VIDEO(2),
        VAST_VIDEO(3),
        NATIVE(4),
        UNRECOGNIZED(-1);

        private final int number;
        /**
         * Maps a wire number to a constant by a linear scan over values() that skips UNRECOGNIZED,
         * so a number such as 7 yields null rather than UNRECOGNIZED.
         */
        private static final Internal.EnumLiteMap<CreativeType> internalValueMap = new Internal.EnumLiteMap<CreativeType>() {
            @Override
            public CreativeType findValueByNumber(int value) {
                for (CreativeType type : CreativeType.values()) {
                    if (type != UNRECOGNIZED && type.number == value) {
                        return type;
                    }
                }
                return null;
            }
        };
        private static final CreativeType[] VALUES = values();

        CreativeType(int value) {
            this.number = value;
        }

        @Override
        public final int getNumber() {
            // The -1 given to UNRECOGNIZED is only a marker, so asking for its number is refused
            // instead of handing -1 to a caller.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    /**
     * Message for one creative: wire fields 1 to 4 and 6 to 17, with fields 8, 9 and 14 sharing
     * one markup slot. Instances come from the stream constructor or a builder, and they cache
     * size, hash and initialization state after first use.
     */
    public static final class Creative extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final Creative DEFAULT_INSTANCE = new Creative();
        /**
         * Builds a Creative straight from the stream constructor; whatever was read before a
         * failure travels with the thrown exception.
         */
        private static final Parser PARSER = new AbstractParser() {
            @Override
            public Creative parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Creative(input, extensionRegistry);
            }
        };

        /**
         * Tells which member of the markup one-of is set, numbered by the wire field that carries
         * it, with 0 meaning none.
         */
        public enum MarkupCase implements Internal.EnumLite {
            HTML(8),
            VAST(9),
            NATIVE(14),
            MARKUP_NOT_SET(0);

            private final int number;

            MarkupCase(int value) {
                this.number = value;
            }

            /**
             * Returns null for any number other than 0, 8, 9 and 14; for example, forNumber(10) is
             * null even though 10 is a field of this message.
             */
            public static MarkupCase forNumber(int value) {
                if (value == 0) {
                    return MARKUP_NOT_SET;
                }
                if (value == 8) {
                    return HTML;
                }
                if (value == 9) {
                    return VAST;
                }
                if (value != 14) {
                    return null;
                }
                return NATIVE;
            }

            @Override
            public int getNumber() {
                return this.number;
            }
        }

        /**
         * Field number of the active markup member, which decides the type of creativeId: a String
         * for 8, a VastMarkup for 9, a NativeMarkup for 14; creativeId is not read while this is
         * 0.
         */
        private int markupCase = 0;
        private Object creativeId;
        /**
         * String fields are declared Object so each can hold either a String or a ByteString, and
         * the accessors swap in whichever form they produce.
         */
        private volatile Object clickUrl;
        private volatile Object html;
        /**
         * Kept as a raw enum number, not a CreativeType, so numbers unknown to the enum survive
         * parsing and reserialization.
         */
        private int publisherCreativeType;
        /**
         * Despite its name, holds the logical-size enum number; getSerializedSize compares it with
         * SizeProto.LogicalSize.UNKNOWN_LOGICAL_SIZE.
         */
        private int height;
        private volatile Object advertiserDomain;
        private NativeAd htmlAsset;
        private Asset nativeInfo;
        /**
         * Points to the shared LazyStringArrayList.EMPTY until the parser adds a first element; it
         * is then replaced by a new list that is frozen when parsing ends.
         */
        private LazyStringList header;
        private Placement.AdDetails nativeAd;
        private double score;
        private long timestamp;
        private long duration;
        private volatile Object clickUrl2;
        /**
         * -1 means not yet computed; isInitialized stores 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns the raw number without mapping it to an enum constant.
         */
        public int getLogicalSizeValue() {
            return this.height;
        }

        /**
         * Starting state for DEFAULT_INSTANCE and for parsing: empty strings, enum numbers 0 and a
         * null for every sub-message, which the getters turn into default instances.
         */
        private Creative() {
            this.clickUrl = "";
            this.html = "";
            this.publisherCreativeType = 0;
            this.height = 0;
            this.advertiserDomain = "";
            this.header = LazyStringArrayList.EMPTY;
            this.clickUrl2 = "";
        }

        /**
         * Used by builders; the field initializers still set markupCase to 0 and the
         * initialization cache to -1.
         */
        private Creative(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1, so any other value is a result from an earlier call.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            // A field is counted only when it differs from its default: an empty string, enum
            // number 0, a null message or a zero number.
            boolean empty = getPrimaryClickUrlBytes().isEmpty();
            int index = 0;
            int total;
            if (!empty) {
                // computeStringSize accepts the field whether it holds a String or a ByteString;
                // for example, a URL "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
                // all.
                total = GeneratedMessageV3.computeStringSize(1, this.clickUrl) + 0;
            } else {
                total = 0;
            }
            if (!getHtmlBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(2, this.html);
            }
            if (this.publisherCreativeType != CreativeType.UNKNOWN_PUBLISHER_CREATIVE_TYPE.getNumber()) {
                total += CodedOutputStream.k(3, this.publisherCreativeType);
            }
            if (this.height != SizeProto.LogicalSize.UNKNOWN_LOGICAL_SIZE.getNumber()) {
                total += CodedOutputStream.k(4, this.height);
            }
            if (!getAdDomainBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(6, this.advertiserDomain);
            }
            if (this.htmlAsset != null) {
                total += CodedOutputStream.C(7, getSizeInfo());
            }
            // Only the active markup member is counted, and its field number doubles as the case
            // value, so 8, 9 and 14 are both tags and cases.
            if (this.markupCase == 8) {
                total += GeneratedMessageV3.computeStringSize(8, this.creativeId);
            }
            if (this.markupCase == 9) {
                // The cast holds because the parser sets case 9 only together with a VastMarkup in
                // creativeId.
                total += CodedOutputStream.C(9, (VastMarkup) this.creativeId);
            }
            if (!getClickUrlBytes().isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(10, this.clickUrl2);
            }
            if (this.nativeAd != null) {
                total += CodedOutputStream.C(11, getPlacement());
            }
            if (this.nativeInfo != null) {
                total += CodedOutputStream.C(12, getNativeInfo());
            }
            int tagSize = 0;
            // Sums only the length-prefixed bodies of the field 13 strings, and the tag bytes are
            // added below; for ["a", "bc"] this gives 2 + 3 = 5.
            for (; index < this.header.size(); index++) {
                tagSize += GeneratedMessageV3.computeStringSizeNoTag(this.header.getRaw(index));
            }
            // Each element of field 13 needs a one-byte tag, since field numbers up to 15 fit in
            // one tag byte, so the example list totals 5 + 2 = 7 bytes.
            int withTags = total + tagSize + getTagList().size() * 1;
            if (this.markupCase == 14) {
                withTags += CodedOutputStream.C(14, (NativeMarkup) this.creativeId);
            }
            // Fields 15 and 17 are counted only when non-zero.
            long timestamp = this.timestamp;
            if (timestamp != 0L) {
                withTags += CodedOutputStream.v(15, timestamp);
            }
            double score = this.score;
            // A negative zero compares equal to 0.0 and is left out like zero; a set score costs
            // 10 bytes, two for the tag of field 16 plus eight for the double.
            if (score != 0.0) {
                withTags += CodedOutputStream.computeDoubleSize(16, score);
            }
            long duration = this.duration;
            // Unknown fields kept from parsing are added last, and the total is cached in
            // memoizedSize.
            return memoizedSize = (duration != 0L ? withTags + CodedOutputStream.v(17, duration) : withTags)
                    + unknownFields.getSerializedSize();
        }

        @Override
        public int hashCode() {
            // A cached 0 looks the same as not computed, so a message whose hash really is 0
            // recomputes it on every call.
            int cached = memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            // Each field mixes in its field number times 37 and then its value times 53; the
            // scalar and string fields always contribute, default or not, while the list and
            // message fields below contribute only when present.
            int hash = ((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getPrimaryClickUrl().hashCode()) * 37 + 2)
                    * 53 + getHtml().hashCode()) * 37 + 3) * 53 + this.publisherCreativeType) * 37 + 4) * 53 + this.height)
                    * 37 + 6) * 53 + getAdDomain().hashCode();
            // An empty list adds nothing, so it hashes the same as an absent one.
            if (getTagCount() > 0) {
                hash = (hash * 37 + 13) * 53 + getTagList().hashCode();
            }
            if (hasPlacement()) {
                hash = (hash * 37 + 11) * 53 + getPlacement().hashCode();
            }
            if (hasNativeInfo()) {
                hash = (hash * 37 + 12) * 53 + getNativeInfo().hashCode();
            }
            // The order here does not follow field numbers (13, 11, 12 and 7 come before 10, 16,
            // 15, 17), and reordering would change every hash value; the score is hashed by its
            // bit pattern, so 0.0 and -0.0 hash differently.
            int combined = ((((((((hasSizeInfo() ? (hash * 37 + 7) * 53 + getSizeInfo().hashCode() : hash) * 37 + 10) * 53
                    + getClickUrl().hashCode()) * 37 + 16) * 53 + Internal.hashLong(Double.doubleToLongBits(getScore()))) * 37
                    + 15) * 53 + Internal.hashLong(getTimestamp())) * 37 + 17) * 53 + Internal.hashLong(getDuration());
            // Only the markup variant that is currently set contributes to the hash.
            if (this.markupCase == 8) {
                combined = (combined * 37 + 8) * 53 + getHtmlMarkup().hashCode();
            } else if (this.markupCase == 9) {
                combined = (combined * 37 + 9) * 53 + getVast().hashCode();
            } else if (this.markupCase == 14) {
                combined = (combined * 37 + 14) * 53 + getNativeAd().hashCode();
            }
            // Unknown fields are folded in last with multiplier 29 before the result is cached.
            return memoizedHashCode = combined * 29 + unknownFields.hashCode();
        }

        @Override
        public final boolean isInitialized() {
            // No required fields are checked, so the first call stores 1 and later calls return
            // true from the cache.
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

        public MarkupCase getMarkupCase() {
            // markupCase is set only to 0, 8, 9 or 14 in this class, so the result is not null.
            return MarkupCase.forNumber(this.markupCase);
        }

        public double getScore() {
            return this.score;
        }

        public boolean hasNativeInfo() {
            // True when field 12 was present; getNativeInfo still returns a default instance when
            // it was not.
            return (this.nativeInfo == null ? 0 : 1) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public int getPublisherCreativeTypeValue() {
            return this.publisherCreativeType;
        }

        /**
         * Decodes field 10 from UTF-8 on first use and writes the String back into clickUrl2, so
         * later calls skip the decoding; getClickUrlBytes converts the other way.
         */
        public String getClickUrl() {
            String refStr;
            Object ref = this.clickUrl2;
            if (ref instanceof String) {
                refStr = (String) ref;
                return refStr;
            }
            ByteString bs = (ByteString) ref;
            refStr = bs.toStringUtf8();
            this.clickUrl2 = refStr;
            return refStr;
        }

        /**
         * Never returns null: an absent field 7 yields NativeAd's default instance.
         */
        public NativeAd getSizeInfo() {
            NativeAd nativeAd = this.htmlAsset;
            return nativeAd == null ? NativeAd.getDefaultInstance() : nativeAd;
        }

        public int getTagCount() {
            return this.header.size();
        }

        public boolean hasSizeInfo() {
            return (this.htmlAsset == null ? 0 : 1) != 0;
        }

        public boolean hasPlacement() {
            return (this.nativeAd == null ? 0 : 1) != 0;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Same lazy decode-and-cache as getClickUrl, applied to field 2.
         */
        public String getHtml() {
            String refStr;
            Object ref = this.html;
            if (ref instanceof String) {
                refStr = (String) ref;
                return refStr;
            }
            ByteString bs = (ByteString) ref;
            refStr = bs.toStringUtf8();
            this.html = refStr;
            return refStr;
        }

        /**
         * Encodes a String form to UTF-8 once and caches the ByteString, which getSerializedSize
         * uses to test for emptiness.
         */
        public ByteString getHtmlBytes() {
            Object ref = this.html;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.html = b;
                return b;
            }
            return (ByteString) ref;
        }

        public long getDuration() {
            return this.duration;
        }

        /**
         * Counterpart of getClickUrl: replaces a stored String with its UTF-8 bytes so the
         * encoding happens once.
         */
        public ByteString getClickUrlBytes() {
            Object ref = this.clickUrl2;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clickUrl2 = b;
                return b;
            }
            return (ByteString) ref;
        }

        // Reads fields from the stream until end of input or a tag that cannot be kept as an unknown field.
        private Creative(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the default field values so that fields absent from the stream keep
            // them.
            this();
            // Calling getClass on a null registry throws NullPointerException, so a null registry
            // is refused before any reading.
            if (extensionRegistry == null) {
                extensionRegistry.getClass();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 1 records that field 13 has its own mutable list, so the shared empty list is
            // never appended to and only a list built here gets frozen.
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.C();
                    Asset.Builder subBuilder;
                    String s;
                    NativeMarkup.Builder subBuilder3;
                    VastMarkup.Builder subBuilder4;
                    Placement.AdDetails.Builder subBuilder5;
                    NativeAd.Builder subBuilder6;
                    // Case labels are full tags, field number times 8 plus wire type: 10 is field
                    // 1 length-delimited, 24 is field 3 varint, 120 is field 15 varint, 129 is
                    // field 16 as a 64-bit value.
                    switch (tag) {
                        // A tag of 0 ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            s = input.B();
                            this.clickUrl = s;
                            break;
                        default:
                            // Any tag not listed goes to Q along with the unknown-field builder,
                            // and a false result ends the loop.
                            if (!Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 18:
                            s = input.B();
                            this.html = s;
                            break;
                        case 24:
                            this.publisherCreativeType = input.m();
                            break;
                        case 32:
                            this.height = input.m();
                            break;
                        case 50:
                            s = input.B();
                            this.advertiserDomain = s;
                            break;
                        case 58:
                            // A repeated field 7 is merged into the value already read instead of
                            // replacing it: the old value's builder absorbs the new one.
                            if (this.htmlAsset != null) {
                                subBuilder6 = this.htmlAsset.toBuilder();
                            } else {
                                subBuilder6 = null;
                            }
                            this.htmlAsset = (NativeAd) input.readMessage(NativeAd.parser(), extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(this.htmlAsset);
                                this.htmlAsset = subBuilder6.buildPartial();
                                break;
                            } else {
                                break;
                            }
                        // A string markup replaces whatever markup member was set before,
                        // including a VAST or native one.
                        case 66:
                            s = input.B();
                            this.markupCase = 8;
                            this.creativeId = s;
                            break;
                        case 74:
                            // Merging happens only when VAST is already the active member; if HTML
                            // or native markup was set, the new VastMarkup simply replaces it.
                            if (this.markupCase == 9) {
                                subBuilder4 = ((VastMarkup) this.creativeId).toBuilder();
                            } else {
                                subBuilder4 = null;
                            }
                            Object tmp = input.readMessage(VastMarkup.parser(), extensionRegistry);
                            this.creativeId = tmp;
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom((VastMarkup) tmp);
                                this.creativeId = subBuilder4.buildPartial();
                            }
                            // The case is switched only after readMessage returns, so a failure
                            // inside it leaves both creativeId and the case unchanged.
                            this.markupCase = 9;
                            break;
                        case 82:
                            s = input.B();
                            this.clickUrl2 = s;
                            break;
                        case 90:
                            if (this.nativeAd != null) {
                                subBuilder5 = this.nativeAd.toBuilder();
                            } else {
                                subBuilder5 = null;
                            }
                            // Same merge rule as field 7: a second field 11 folds into the first.
                            this.nativeAd = (Placement.AdDetails) input.readMessage(Placement.AdDetails.parser(), extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom(this.nativeAd);
                                this.nativeAd = subBuilder5.buildPartial();
                                break;
                            } else {
                                break;
                            }
                        case 98:
                            if (this.nativeInfo != null) {
                                subBuilder = this.nativeInfo.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.nativeInfo = (Asset) input.readMessage(Asset.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.nativeInfo);
                                this.nativeInfo = subBuilder.buildPartial();
                                break;
                            } else {
                                break;
                            }
                        case 106:
                            s = input.B();
                            // Each element arrives under its own tag 106 and is appended in stream
                            // order.
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.header = new LazyStringArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.header.add(s);
                            break;
                        case 114:
                            // Native markup follows the VAST rule: merge when case 14 is already
                            // active, else replace.
                            if (this.markupCase == 14) {
                                subBuilder3 = ((NativeMarkup) this.creativeId).toBuilder();
                            } else {
                                subBuilder3 = null;
                            }
                            Object tmp2 = input.readMessage(NativeMarkup.parser(), extensionRegistry);
                            this.creativeId = tmp2;
                            if (subBuilder3 != null) {
                                subBuilder3.mergeCreative((NativeMarkup) tmp2);
                                this.creativeId = subBuilder3.buildPartial();
                            }
                            this.markupCase = 14;
                            break;
                        case 120:
                            this.timestamp = input.s();
                            break;
                        // 129 is field 16 with the 64-bit wire type, read as a double.
                        case 129:
                            this.score = input.readDouble();
                            break;
                        case 136:
                            this.duration = input.s();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, and the finally block
                // below still freezes its list and stores its unknown fields.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Other I/O failures are wrapped, so callers see InvalidProtocolBufferException
                // for them too.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the list is frozen even in a partly parsed
                // message.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.header = this.header.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                M();
            }
        }

        public static Builder newBuilder() {
            // Every new builder starts from the shared default instance.
            Builder builder = DEFAULT_INSTANCE.toBuilder();
            return builder;
        }

        public static Creative getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Returns LINK_DESCRIPTOR, which also feeds into hashCode.
            return CreativeProto.LINK_DESCRIPTOR;
        }

        /**
         * An absent field 12 yields Asset's default instance, never null.
         */
        public Asset getNativeInfo() {
            Asset asset = this.nativeInfo;
            return asset == null ? Asset.getDefaultInstance() : asset;
        }

        /**
         * An absent field 11 yields the AdDetails default instance, never null.
         */
        public Placement.AdDetails getPlacement() {
            Placement.AdDetails adDetails = this.nativeAd;
            return adDetails == null ? Placement.AdDetails.getDefaultInstance() : adDetails;
        }

        /**
         * Returns the stored list itself; for a parsed message it is an unmodifiable view or the
         * shared empty list.
         */
        public ProtocolStringList getTagList() {
            return this.header;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Holds the fields with unlisted tags collected during parsing; they count toward both
            // size and hash.
            return this.unknownFields;
        }

        @Override
        public Parser getParserForType() {
            // One parser instance shared by every Creative.
            return PARSER;
        }

        @Override
        public Creative getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
