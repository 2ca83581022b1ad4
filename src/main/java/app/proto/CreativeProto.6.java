/*
 * Defines the Creative protocol-buffer message, its Builder, and two enums, all backed by static
 * descriptors and field accessor tables. A Builder collects field values through setters and merge
 * methods. buildPartial copies those values into a new Creative, and build does the same but also
 * rejects an uninitialized result. Reading from a stream goes through Creative.PARSER, and the
 * parsed message is then merged into the builder; if parsing fails, whatever was read is merged
 * before the error is rethrown. The markup fields form a one-of group: markupCase_ records which
 * of HTML (8), VAST (9) or NATIVE (14) markup_ currently holds, and 0 means none.
 */
package app.proto;

import io.liftoff.google.protobuf.AbstractMessage;
import io.liftoff.google.protobuf.AbstractParser;
import io.liftoff.google.protobuf.CodedInputStream;
import io.liftoff.google.protobuf.Descriptors;
import io.liftoff.google.protobuf.ExtensionRegistryLite;
import io.liftoff.google.protobuf.GeneratedMessageV3;
import io.liftoff.google.protobuf.Internal;
import io.liftoff.google.protobuf.InvalidProtocolBufferException;
import io.liftoff.google.protobuf.LazyStringArrayList;
import io.liftoff.google.protobuf.LazyStringList;
import io.liftoff.google.protobuf.Message;
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.SingleFieldBuilderV3;
import io.liftoff.google.protobuf.UnknownFieldSet;

public abstract class CreativeProto {
    // Message descriptors and their field accessor tables.
    private static final GeneratedMessageV3.FieldAccessorTable leadingAccessorTable;
    private static final Descriptors.Descriptor firstDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
    private static final Descriptors.Descriptor secondDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
    private static final Descriptors.Descriptor thirdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;
    /**
     * Creative.Builder uses this descriptor and accessor table pair for getDescriptorForType and
     * for reflective field access through internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor creativeDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable creativeAccessorTable;
    private static final Descriptors.Descriptor fifthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fifthAccessorTable;
    private static final Descriptors.Descriptor sixthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sixthAccessorTable;
    private static final Descriptors.Descriptor seventhDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable seventhAccessorTable;
    private static final Descriptors.Descriptor eighthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable eighthAccessorTable;
    private static final Descriptors.Descriptor ninthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ninthAccessorTable;
    private static final Descriptors.Descriptor tenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable tenthAccessorTable;
    private static final Descriptors.Descriptor eleventhDescriptor;
    private static final Descriptors.Descriptor twelfthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable twelfthAccessorTable;
    private static final Descriptors.Descriptor thirteenthDescriptor;
    private static final Descriptors.Descriptor fourteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fourteenthAccessorTable;
    private static final Descriptors.Descriptor fifteenthDescriptor;
    private static final Descriptors.Descriptor sixteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sixteenthAccessorTable;
    private static final Descriptors.Descriptor seventeenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable seventeenthAccessorTable;
    private static final Descriptors.Descriptor eighteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable eighteenthAccessorTable;
    private static final Descriptors.Descriptor nineteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable nineteenthAccessorTable;
    private static final Descriptors.Descriptor twentiethDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable twentiethAccessorTable;
    private static final Descriptors.Descriptor twentyFirstDescriptor;
    private static final Descriptors.Descriptor twentySecondDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable twentySecondAccessorTable;
    private static final Descriptors.Descriptor twentyThirdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable twentyThirdAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable trailingAccessorTable;

    /**
     * Each constant carries its wire number 0 to 4. UNRECOGNIZED (-1) is the constant reserved for
     * numbers that none of the others carry.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        HTML(1),
        HTML_VIDEO(2),
        VAST_VIDEO(3),
        NATIVE(4),
        UNRECOGNIZED(-1);

        /**
         * Maps a wire number back to its constant. Any number outside 0 to 4, such as 7, yields
         * null rather than UNRECOGNIZED, so callers must handle null themselves.
         */
        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public CreativeType findValueByNumber(int number) {
                switch (number) {
                    case 0:
                        return UNKNOWN_PUBLISHER_CREATIVE_TYPE;
                    case 1:
                        return HTML;
                    case 2:
                        return HTML_VIDEO;
                    case 3:
                        return VAST_VIDEO;
                    case 4:
                        return NATIVE;
                    default:
                        return null;
                }
            }
        };
        /**
         * Caches the values() array so that repeated lookups by index do not allocate a fresh copy
         * each time.
         */
        private static final CreativeType[] VALUES = values();
        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for its number is an error instead
            // of quietly returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * String fields are held as Object in volatile fields, in the same way the protobuf runtime
     * stores string fields. Nested message fields are null when unset.
     */
    public static final class Creative extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * Parsing builds a Creative directly through its stream constructor and skips the
         * initialization check that build performs.
         */
        private static final Parser PARSER = new AbstractParser() {
            @Override
            public Creative parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Creative(input, extensionRegistry);
            }
        };
        /**
         * 0 means no markup is set. Otherwise 8, 9 or 14 tells which kind of object markup_ holds,
         * so markup_ must only be cast after checking this value.
         */
        private int markupCase_ = 0;
        /**
         * Follows the protobuf memo convention: -1 means not yet computed, 0 means not initialized
         * and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        private volatile Object creativeId_;
        private volatile Object adDomain_;
        private int publisherCreativeType_;
        private int logicalSize_;
        private volatile Object advertiserDomain_;
        private LazyStringList headers_;
        private volatile Object clickUrl_;
        private long duration_;
        private double score_;
        private long timestamp_;
        private Object markup_;
        private Creative.SizeInfo sizeInfo_;
        private AdDetailsProto.AdDetails placement_;
        private Asset nativeInfo_;

        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private Object markup_;
            /**
             * Bit 1 is set only while headers_ is a private mutable copy owned by this builder.
             * When it is clear, the list may be shared and must be copied before it is changed.
             */
            private int bitField0_;
            /**
             * Each nested-field builder is created only on demand. While one is null, the plain
             * field beside it, or markup_, holds the value.
             */
            private SingleFieldBuilderV3 vastBuilder_;
            private SingleFieldBuilderV3 nativeAdBuilder_;
            private AdDetailsProto.AdDetails placement_;
            private SingleFieldBuilderV3 placementBuilder_;
            private Creative.SizeInfo sizeInfo_;
            private SingleFieldBuilderV3 sizeInfoBuilder_;
            private Asset nativeInfo_;
            private SingleFieldBuilderV3 nativeInfoBuilder_;
            private double score_;
            private long timestamp_;
            private long duration_;
            private int markupCase_ = 0;
            private Object creativeId_ = "";
            private Object adDomain_ = "";
            private int publisherCreativeType_ = 0;
            private int logicalSize_ = 0;
            private Object advertiserDomain_ = "";
            /**
             * Starts as the shared empty list. ensureHeadersIsMutable replaces it with a private
             * copy before the first write.
             */
            private LazyStringList headers_ = LazyStringArrayList.EMPTY;
            private Object clickUrl_ = "";

            /**
             * Copy-on-write guard. The first call copies the current list and sets bit 1, and
             * later calls reuse that copy. Without it, addAll could write into a list shared with
             * the empty constant or with another message.
             */
            private void ensureHeadersIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    headers_ = new LazyStringArrayList(headers_);
                    bitField0_ |= 1;
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the reflective accessors to the Creative and Builder classes, so
                // reflective get and set calls reach the fields declared here.
                return CreativeProto.creativeAccessorTable.ensureFieldAccessorsInitialized(Creative.class, Builder.class);
            }

            @Override
            public Creative build() {
                // buildPartial does all the copying. This method only adds the isInitialized check
                // and throws instead of returning an incomplete message.
                Creative result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Creative buildPartial() {
                Creative result = new Creative(this);
                result.creativeId_ = creativeId_;
                result.adDomain_ = adDomain_;
                result.publisherCreativeType_ = publisherCreativeType_;
                result.logicalSize_ = logicalSize_;
                // HTML markup is stored directly. VAST and NATIVE markup are taken from their
                // nested builder when one exists, because that builder then holds the current
                // value, and from markup_ otherwise. Markup of any case other than the active one
                // is not copied.
                if (markupCase_ == 8) {
                    result.markup_ = markup_;
                }
                if (markupCase_ == 9) {
                    SingleFieldBuilderV3 vastBuilder = this.vastBuilder_;
                    if (vastBuilder == null) {
                        result.markup_ = markup_;
                    } else {
                        result.markup_ = vastBuilder.build();
                    }
                }
                if (markupCase_ == 14) {
                    SingleFieldBuilderV3 nativeAdBuilder = this.nativeAdBuilder_;
                    if (nativeAdBuilder == null) {
                        result.markup_ = markup_;
                    } else {
                        result.markup_ = nativeAdBuilder.build();
                    }
                }
                result.advertiserDomain_ = advertiserDomain_;
                // Freezes the header list before handing it to the message. Clearing bit 1 makes
                // the next builder write copy the list again, so later edits cannot change a
                // Creative that was already built.
                if ((bitField0_ & 1) != 0) {
                    this.headers_ = this.headers_.getUnmodifiableView();
                    bitField0_ &= ~1;
                }
                result.headers_ = this.headers_;
                // A nested builder, when present, takes precedence over the plain field, because
                // edits made through it are not written back into placement_.
                SingleFieldBuilderV3 placementBuilder = this.placementBuilder_;
                if (placementBuilder == null) {
                    result.placement_ = placement_;
                } else {
                    result.placement_ = (AdDetailsProto.AdDetails) placementBuilder.build();
                }
                SingleFieldBuilderV3 sizeInfoBuilder = this.sizeInfoBuilder_;
                if (sizeInfoBuilder == null) {
                    result.sizeInfo_ = sizeInfo_;
                } else {
                    result.sizeInfo_ = (Creative.SizeInfo) sizeInfoBuilder.build();
                }
                SingleFieldBuilderV3 nativeInfoBuilder = nativeInfoBuilder_;
                if (nativeInfoBuilder == null) {
                    result.nativeInfo_ = nativeInfo_;
                } else {
                    result.nativeInfo_ = (Asset) nativeInfoBuilder.build();
                }
                result.clickUrl_ = clickUrl_;
                result.score_ = score_;
                result.timestamp_ = timestamp_;
                result.duration_ = duration_;
                result.markupCase_ = markupCase_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Creative other) {
                // Merging the default instance would change nothing, so it returns early and skips
                // the change notifications.
                if (other == Creative.getDefaultInstance()) {
                    return this;
                }
                // Scalar and string fields follow proto3 rules: only non-empty or non-zero values
                // overwrite. For example, merging a message whose score is 0.0 leaves this
                // builder's score of 2.5 unchanged, so merging can never reset a field to its
                // default.
                if (!other.getCreativeId().isEmpty()) {
                    creativeId_ = other.creativeId_;
                    onChanged();
                }
                if (!other.getAdDomain().isEmpty()) {
                    adDomain_ = other.adDomain_;
                    onChanged();
                }
                if (other.publisherCreativeType_ != 0) {
                    setPublisherCreativeTypeValue(other.getPublisherCreativeTypeValue());
                }
                if (other.logicalSize_ != 0) {
                    setLogicalSizeValue(other.getLogicalSizeValue());
                }
                if (!other.getAdvertiserDomain().isEmpty()) {
                    advertiserDomain_ = other.advertiserDomain_;
                    onChanged();
                }
                // Repeated headers are appended, not replaced. If this list is empty, the builder
                // shares the other list and clears bit 1 so that a later write copies it first;
                // otherwise it copies and appends. For example, [a] merged with [b, c] gives [a,
                // b, c].
                if (!other.headers_.isEmpty()) {
                    if (headers_.isEmpty()) {
                        headers_ = other.headers_;
                        bitField0_ &= ~1;
                    } else {
                        ensureHeadersIsMutable();
                        headers_.addAll(other.headers_);
                    }
                    onChanged();
                }
                // Nested messages are merged field by field through the merge methods below,
                // rather than replaced outright.
                if (other.hasPlacement()) {
                    mergePlacement(other.getPlacement());
                }
                if (other.hasSizeInfo()) {
                    mergeSizeInfo(other.getSizeInfo());
                }
                if (other.hasNativeInfo()) {
                    mergeNativeInfo(other.getNativeInfo());
                }
                if (!other.getClickUrl().isEmpty()) {
                    clickUrl_ = other.clickUrl_;
                    onChanged();
                }
                if (other.getScore() != 0.0) {
                    setScore(other.getScore());
                }
                if (other.getTimestamp() != 0L) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.getDuration() != 0L) {
                    setDuration(other.getDuration());
                }
                // HTML markup replaces whatever markup was held before. VAST and NATIVE markup
                // merge into the existing value only when the same case is already active, and
                // otherwise replace it. MARKUP_NOT_SET in the other message leaves this builder's
                // markup untouched.
                switch (other.getMarkupCase()) {
                    case HTML:
                        markupCase_ = 8;
                        markup_ = other.markup_;
                        onChanged();
                        break;
                    case VAST:
                        {
                            mergeVast(other.getVast());
                            break;
                        }
                    case NATIVE:
                        {
                            mergeNativeAd(other.getNativeAd());
                            break;
                        }
                    default:
                        break;
                }
                // Unknown fields are carried over as well, so data this schema cannot read
                // survives a merge.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    Creative partial = null;
                    Creative parsed;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            parsed = (Creative) Creative.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseError) {
                            // getUnfinishedMessage holds the fields read before the error.
                            // unwrapIOException turns the error back into the underlying
                            // IOException when one caused it.
                            partial = (Creative) parseError.getUnfinishedMessage();
                            throw parseError.unwrapIOException();
                        }
                    } catch (Throwable error) {
                        // Keep whatever was read before the failure.
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        // Rethrows after the partial merge, so the caller still sees the failure
                        // while the builder keeps the fields that were read.
                        throw error;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Lets the checked exception escape even though this override declares none.
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A Creative is merged field by field here. Any other message type falls back to
                // the generic reflective merge in the superclass.
                if (other instanceof Creative) {
                    return mergeFrom((Creative) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Without a nested builder, merges into the current NativeAd when NATIVE markup is
             * already active and is not the default instance. Otherwise it replaces markup_, which
             * drops any HTML or VAST markup held before. With a nested builder, it merges or
             * replaces in the same way. In every path the active case becomes 14.
             */
            public Builder mergeNativeAd(NativeAd value) {
                SingleFieldBuilderV3 nativeAdBuilder = this.nativeAdBuilder_;
                if (nativeAdBuilder == null) {
                    if (markupCase_ == 14 && markup_ != NativeAd.getDefaultInstance()) {
                        markup_ = NativeAd.newBuilder((NativeAd) markup_).mergeFrom(value).buildPartial();
                    } else {
                        markup_ = value;
                    }
                    onChanged();
                } else {
                    if (markupCase_ == 14) {
                        nativeAdBuilder.mergeFrom(value);
                    } else {
                        this.nativeAdBuilder_.setMessage(value);
                    }
                }
                markupCase_ = 14;
                return this;
            }

            /**
             * A null sizeInfo_ means the field is unset, so the value is adopted as it is.
             * Otherwise the two values are combined through a temporary builder.
             */
            public Builder mergeSizeInfo(Creative.SizeInfo value) {
                SingleFieldBuilderV3 sizeInfoBuilder = this.sizeInfoBuilder_;
                if (sizeInfoBuilder == null) {
                    Creative.SizeInfo current = this.sizeInfo_;
                    if (current != null) {
                        this.sizeInfo_ = Creative.SizeInfo.newBuilder(current).mergeFrom(value).buildPartial();
                    } else {
                        this.sizeInfo_ = value;
                    }
                    onChanged();
                } else {
                    sizeInfoBuilder.mergeFrom(value);
                }
                return this;
            }

            /**
             * Follows the same rule as mergeSizeInfo: an unset field adopts the value, and a set
             * one is merged field by field, either directly or through the nested builder.
             */
            public Builder mergeNativeInfo(Asset value) {
                SingleFieldBuilderV3 nativeInfoBuilder = nativeInfoBuilder_;
                if (nativeInfoBuilder == null) {
                    Asset current = this.nativeInfo_;
                    if (current != null) {
                        this.nativeInfo_ = Asset.newBuilder(current).mergeFrom(value).buildPartial();
                    } else {
                        this.nativeInfo_ = value;
                    }
                    onChanged();
                } else {
                    nativeInfoBuilder.mergeFrom(value);
                }
                return this;
            }

            /**
             * An unset placement adopts the value, while a set one is merged field by field. When
             * placementBuilder_ exists, edits go through it so that buildPartial sees them.
             */
            public Builder mergePlacement(AdDetailsProto.AdDetails value) {
                SingleFieldBuilderV3 placementBuilder = this.placementBuilder_;
                if (placementBuilder == null) {
                    AdDetailsProto.AdDetails current = this.placement_;
                    if (current != null) {
                        this.placement_ = AdDetailsProto.AdDetails.newBuilder(current).mergeFrom(value).buildPartial();
                    } else {
                        this.placement_ = value;
                    }
                    onChanged();
                } else {
                    placementBuilder.mergeFrom(value);
                }
                return this;
            }

            /**
             * Mirrors mergeNativeAd for case 9. Merging happens only when VAST markup is already
             * active and is not the default; otherwise the value replaces the markup, and the case
             * always becomes 9.
             */
            public Builder mergeVast(Vast value) {
                SingleFieldBuilderV3 vastBuilder = this.vastBuilder_;
                if (vastBuilder == null) {
                    if (markupCase_ == 9 && markup_ != Vast.getDefaultInstance()) {
                        markup_ = Vast.newBuilder((Vast) markup_).mergeFrom(value).buildPartial();
                    } else {
                        markup_ = value;
                    }
                    onChanged();
                } else {
                    if (markupCase_ == 9) {
                        vastBuilder.mergeFrom(value);
                    } else {
                        this.vastBuilder_.setMessage(value);
                    }
                }
                markupCase_ = 9;
                return this;
            }

            /**
             * The setters store the value as given, with no range check, and call onChanged so
             * that any parent builder is notified.
             */
            public Builder setDuration(long value) {
                this.duration_ = value;
                onChanged();
                return this;
            }

            /**
             * Takes the raw wire number, so numbers outside any known enum range are stored
             * unchanged.
             */
            public Builder setLogicalSizeValue(int value) {
                logicalSize_ = value;
                onChanged();
                return this;
            }

            public Builder setScore(double value) {
                score_ = value;
                onChanged();
                return this;
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * Any int is accepted, including numbers that CreativeType's map resolves to null.
             */
            public Builder setPublisherCreativeTypeValue(int value) {
                this.publisherCreativeType_ = value;
                onChanged();
                return this;
            }

            /**
             * Used for a standalone builder. The constructor below attaches the builder to a
             * parent so that changes propagate upward.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // No nested field builders are created eagerly.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder b(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.I(field, value);
            }

            /**
             * Narrows the return type of the superclass clone to Builder, so chained calls keep
             * the Builder type.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Creative getDefaultInstanceForType() {
                return Creative.getDefaultInstance();
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder t(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.V(field, value);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CreativeProto.creativeDescriptor;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Because of erasure the cast is unchecked and does nothing at run time, so the
                // original exception is thrown unchanged. The RuntimeException return type lets
                // callers write throw sneakyThrow(e).
                throw (T) thrown;
            }
        }

        /**
         * Each case's number is the field number of its markup field, and MARKUP_NOT_SET uses 0,
         * matching the values stored in markupCase_.
         */
        public enum MarkupCase implements Internal.EnumLite {
            HTML(8),
            VAST(9),
            NATIVE(14),
            MARKUP_NOT_SET(0);

            private final int value;

            MarkupCase(int value) {
                this.value = value;
            }

            /**
             * Resolves a number to its case through nested checks. For example, 9 passes the
             * checks against 0, 14 and 8 and returns VAST, 0 returns MARKUP_NOT_SET, and an
             * unlisted number such as 5 returns null.
             */
            public static MarkupCase forNumber(int number) {
                if (number != 0) {
                    if (number != 14) {
                        if (number != 8) {
                            if (number != 9) {
                                return null;
                            }
                            return VAST;
                        }
                        return HTML;
                    }
                    return NATIVE;
                }
                return MARKUP_NOT_SET;
            }

            @Override
            public int getNumber() {
                return value;
            }
        }
    }
}
