/*
 * Defines protocol-buffer message types: an enum of creative kinds, a Creative message whose
 * markup is a one-of choice named by MarkupCase, and a nested Asset message with four string
 * fields and one double. An Asset is made in one of two ways: PARSER runs its private stream
 * constructor, or a Builder collects values and copies them into a new Asset in buildPartial. Once
 * made, an Asset is read through getters, written by c(output) and measured by getSerializedSize,
 * and both of those skip fields that hold their default value. Each Asset string field holds
 * either a String or a ByteString, and each getter converts and caches the form it is asked for.
 * Descriptors, accessor tables, DEFAULT_INSTANCE and PARSER are static and shared by all
 * instances.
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
import io.liftoff.google.protobuf.Message;
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.UnknownFieldSet;
import io.liftoff.google.protobuf.b0_2;

import java.io.IOException;

public abstract class CreativeProto {
    /**
     * Takes element 0 of the list that getDescriptor().j() returns, once at class load; Asset
     * reads only ASSET_DESCRIPTOR and ASSET_FIELD_ACCESSORS among these static fields.
     */
    private static final Descriptors.Descriptor FIRST_MESSAGE_DESCRIPTOR = (Descriptors.Descriptor) getDescriptor().j().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable FIRST_MESSAGE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor DIMENSIONS_DESCRIPTOR;
    private static final GeneratedMessageV3.FieldAccessorTable DIMENSIONS_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor TRACKING_DESCRIPTOR;
    private static final GeneratedMessageV3.FieldAccessorTable TRACKING_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor TIMING_DESCRIPTOR;
    private static final GeneratedMessageV3.FieldAccessorTable TIMING_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor LINK_DESCRIPTOR;
    private static final GeneratedMessageV3.FieldAccessorTable LINK_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor ASSET_DESCRIPTOR;
    private static final GeneratedMessageV3.FieldAccessorTable ASSET_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor LAYOUT_DESCRIPTOR;
    private static final Descriptors.Descriptor ATTRIBUTE_DESCRIPTOR;
    private static final Descriptors.Descriptor ATTRIBUTE_DESCRIPTOR_2;
    private static final GeneratedMessageV3.FieldAccessorTable ATTRIBUTE_FIELD_ACCESSORS;
    private static final GeneratedMessageV3.FieldAccessorTable METADATA_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor METADATA_DESCRIPTOR;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_1;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_1;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_2;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_2;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_3;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_4;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_3;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_5;
    private static final Descriptors.Descriptor clickDescriptor;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_7;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_4;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_8;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_5;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_9;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_6;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_10;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_7;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_13;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_14;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_9;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_15;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_10;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_16;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_11;
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_17;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_12;
    /**
     * Numbers 0 to 4 name the known kinds; UNRECOGNIZED stores -1 only as a marker and has no
     * usable number.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        HTML(1),
        HTML_VIDEO(2),
        VAST_VIDEO(3),
        NATIVE(4),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap internalValueMap;
        private static final CreativeType[] VALUES;
        private final int number;

        static {
            internalValueMap = new Internal.EnumLiteMap(){};
            // values() builds a new array on each call, so one copy is kept for the life of the
            // class.
            VALUES = values();
        }
        CreativeType(int value) {
            this.number = value;
        }
        @Override
        public final int getNumber() {
            // For UNRECOGNIZED this throws IllegalArgumentException rather than returning -1, so
            // the marker value never comes out as a number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }
    /**
     * Message whose markup is a one-of choice; markupCase records which MarkupCase is active.
     */
    public static final class Creative extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * 0 maps to MARKUP_NOT_SET through MarkupCase.forNumber, so a new Creative starts with no
         * markup chosen.
         */
        private int markupCase = 0;
        /**
         * -1 means the initialization check has not run yet; 1 and 0 are its cached results, as in
         * Asset.isInitialized.
         */
        private byte memoizedIsInitialized = -1;
        private NativeAd htmlAsset_;
        private Placement.AdDetails nativeAd_;
        private long creativeId_;
        private volatile Object html_;
        private volatile Object clickUrl_;
        private Object markup_;

        private volatile Object advertiserDomain_;
        private b0_2 header_;
        private int height_;
        private int width_;

        public enum MarkupCase implements Internal.EnumLite {
            HTML(8),
            VAST(9),
            NATIVE(14),
            MARKUP_NOT_SET(0);

            private final int number;

            MarkupCase(int n2) {
                this.number = n2;
            }

            /**
             * Maps a stored case number back to its constant: forNumber(0) gives MARKUP_NOT_SET,
             * forNumber(8) gives HTML, forNumber(14) gives NATIVE, and a number such as 5 gives
             * null, so callers must handle null for numbers not listed.
             */
            public static MarkupCase forNumber(int n2) {
                if (n2 != 0) {
                    //noinspection SwitchIntDef
                    switch (n2) {
                        default: {
                            return null;
                        }
                        case 14:
                            return NATIVE;
                        case 9:
                            return VAST;
                        // Case 8 has no return of its own; it leaves the switch and reaches the
                        // HTML return below, while 14 and 9 return earlier and every other nonzero
                        // number returns null.
                        case 8:
                    }
                    return HTML;
                }
                return MARKUP_NOT_SET;
            }

            @Override
            public int getNumber() {
                return this.number;
            }
        }

        /**
         * Message with adId, mimeType, clickUrl and imageUrl strings (fields 1 to 4) and a
         * duration double (field 5); it is built once and then only read.
         */
        public static final class Asset extends GeneratedMessageV3 implements MessageOrBuilder {
            private static final Asset DEFAULT_INSTANCE;
            private static final Parser PARSER;
            private byte memoizedIsInitialized = -1;
            private volatile Object adId_;
            private volatile Object mimeType_;
            private volatile Object clickUrl_;
            private volatile Object imageUrl_;
            private double duration_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable J() {
                // The message side here and the Builder's O() pass the same two classes to
                // ASSET_FIELD_ACCESSORS.d, so both work from one shared table.
                return CreativeProto.ASSET_FIELD_ACCESSORS.d(Asset.class, Builder.class);
            }

            @Override
            public void c(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
                if (!this.getAdIdBytes().isEmpty()) {
                    GeneratedMessageV3.R(output, 1, this.adId_);
                }
                if (!this.getMimeTypeBytes().isEmpty()) {
                    GeneratedMessageV3.R(output, 2, this.mimeType_);
                }
                if (!this.getClickUrlBytes().isEmpty()) {
                    GeneratedMessageV3.R(output, 3, this.clickUrl_);
                }
                if (!this.getImageUrlBytes().isEmpty()) {
                    GeneratedMessageV3.R(output, 4, this.imageUrl_);
                }
                // -0.0 == 0.0 is true in Java, so a duration of -0.0 is left out as if it were
                // unset, while NaN != 0.0 is true and NaN is written.
                if (this.duration_ != 0.0) {
                    output.e0(5, this.duration_);
                }
                // The UnknownFieldSet kept in c is written last, so tags the parser did not
                // recognize survive a parse and re-write.
                c.c(output);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Asset)) {
                    // An object of any other type falls through to the superclass comparison.
                    return super.equals(o);
                }
                Asset other = (Asset)o;
                if (!this.getAdId().equals(other.getAdId())) {
                    return false;
                }
                if (!this.getMimeType().equals(other.getMimeType())) {
                    return false;
                }
                if (!this.getClickUrl().equals(other.getClickUrl())) {
                    return false;
                }
                if (!this.getImageUrl().equals(other.getImageUrl())) {
                    return false;
                }
                // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0,
                // which == would treat the other way.
                if (Double.doubleToLongBits(this.getDuration()) != Double.doubleToLongBits(other.getDuration())) {
                    return false;
                }
                if (!this.c.equals(other.c)) {
                    return false;
                }
                return true;
            }

            @Override
            public int getSerializedSize() {
                // b caches the serialized size; -1 means it has not been computed, so the sum
                // below runs at most once for each message while b holds a result.
                int size = this.b;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (!this.getAdIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.A(1, this.adId_);
                }
                if (!this.getMimeTypeBytes().isEmpty()) {
                    size += GeneratedMessageV3.A(2, this.mimeType_);
                }
                if (!this.getClickUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.A(3, this.clickUrl_);
                }
                if (!this.getImageUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.A(4, this.imageUrl_);
                }
                if (this.duration_ != 0.0) {
                    size += CodedOutputStream.i(5, this.duration_);
                }
                // The size is stored in b only after the unknown fields are added, so the cached
                // value covers everything c(output) writes.
                b = size += c.getSerializedSize();
                return size;
            }

            @Override
            public int hashCode() {
                // a_5 caches the hash, with 0 meaning not computed; a message whose hash works out
                // to exactly 0 is recomputed on every call.
                int n = this.a_5;
                if (n != 0) {
                    return n;
                }
                // Starts at 779 plus the descriptor hash; then, for each field number k from 1 to
                // 5, multiplies by 37 and adds k, then multiplies by 53 and adds that field's
                // hash. For k = 1 that step is (start * 37 + 1) * 53 + adId hash. The duration
                // hash uses its bit pattern, in line with equals.
                n = ((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + this.getAdId().hashCode()) * 37 + 2) * 53 + this.getMimeType().hashCode()) * 37 + 3) * 53 + this.getClickUrl().hashCode()) * 37 + 4) * 53 + this.getImageUrl().hashCode()) * 37 + 5) * 53 + Internal.g(Double.doubleToLongBits(this.getDuration()));
                n = 29 * n + this.c.hashCode();
                this.a_5 = n;
                return n;
            }

            /**
             * Starts from a builder for the default instance and merges the prototype, so only the
             * prototype's non-default fields are carried over.
             */
            public static Builder newBuilder(final Asset prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CreativeProto.ASSET_DESCRIPTOR;
            }

            /**
             * The field holds a String or a ByteString; a ByteString is turned into the String
             * that bs.v() returns and stored back, so later calls take the quick String branch.
             */
            public String getClickUrl() {
                final Object ref = this.clickUrl_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                final ByteString bs = (ByteString)ref;
                final String s = bs.v();
                this.clickUrl_ = s;
                return s;
            }

            /**
             * The reverse of getClickUrl: a String is turned into a ByteString with ByteString.h
             * and cached, so serialization does not convert it again. The other three string
             * fields use the same pair of getters.
             */
            public ByteString getClickUrlBytes() {
                final Object ref = this.clickUrl_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.h((String)ref);
                    this.clickUrl_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public static Asset getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public Builder toBuilder() {
                // The default instance has nothing to copy, so it gets a plain new Builder and
                // skips the merge.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * Parsing constructor used only by PARSER; it reads tags until the input ends or a tag
             * tells the loop to stop.
             */
            private Asset(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
                // Runs the no-argument constructor first, so any field missing from the input
                // keeps its "" default.
                this();
                try {
                    // Calling getClass on a null registry throws NullPointerException here, before
                    // any input is read.
                    extensionRegistryLite.getClass();
                    final UnknownFieldSet.Builder unknownFieldSet = UnknownFieldSet.m();
                    boolean done = false;
                    try {
                        while (!done) {
                            final int n = codedInputStream.C();
                            // A value of 0 ends the loop, which is how the end of the input shows
                            // up.
                            if (n == 0) {
                                done = true;
                            }
                            else if (n == 10) {
                                this.adId_ = codedInputStream.B();
                            }
                            else if (n == 18) {
                                this.mimeType_ = codedInputStream.B();
                            }
                            else if (n == 26) {
                                this.clickUrl_ = codedInputStream.B();
                            }
                            else if (n == 34) {
                                this.imageUrl_ = codedInputStream.B();
                            }
                            else if (n == 41) {
                                this.duration_ = codedInputStream.l();
                            }
                            else if (!this.Q(codedInputStream, unknownFieldSet, extensionRegistryLite, n)) {
                                done = true;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        throw e.i(this);
                    }
                    catch (IOException e2) {
                        // A plain IOException is wrapped in InvalidProtocolBufferException, so
                        // callers only have to handle one kind of parse failure.
                        throw new InvalidProtocolBufferException(e2).i(this);
                    }
                    finally {
                        // The finally block runs even when parsing fails, so the unknown fields
                        // read before the error are stored on the object that was passed to the
                        // exception.
                        this.c = unknownFieldSet.build();
                        this.M();
                    }
                }
                catch (Throwable undeclared) {
                    // The try/catch for Throwable exists so the constructor can throw the checked
                    // exception without declaring it.
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public final UnknownFieldSet f() {
                return c;
            }

            public double getDuration() {
                return this.duration_;
            }

            public String getImageUrl() {
                final Object ref = this.imageUrl_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                final ByteString bs = (ByteString)ref;
                final String s = bs.v();
                this.imageUrl_ = s;
                return s;
            }

            public ByteString getImageUrlBytes() {
                final Object ref = this.imageUrl_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.h((String)ref);
                    this.imageUrl_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public String getMimeType() {
                final Object ref = this.mimeType_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                final ByteString bs = (ByteString)ref;
                final String s = bs.v();
                this.mimeType_ = s;
                return s;
            }

            public ByteString getMimeTypeBytes() {
                final Object ref = this.mimeType_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.h((String)ref);
                    this.mimeType_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public String getAdId() {
                final Object ref = this.adId_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                final ByteString bs = (ByteString)ref;
                final String s = bs.v();
                this.adId_ = s;
                return s;
            }

            public ByteString getAdIdBytes() {
                final Object ref = this.adId_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.h((String)ref);
                    this.adId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            @Override
            public final boolean isInitialized() {
                final byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte)1;
                return true;
            }

            @Override
            public Parser getParserForType() {
                return PARSER;
            }

            public static Parser parser() {
                return PARSER;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Asset getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected Builder O(final GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            private Asset(final GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            /**
             * Sets the string fields to "" so that they are never null; the getters would fail
             * with a cast exception or NullPointerException on null.
             */
            private Asset() {
                this.adId_ = "";
                this.mimeType_ = "";
                this.clickUrl_ = "";
                this.imageUrl_ = "";
            }

            /**
             * Erasure turns the cast to T into a no-op, so this throws a checked Throwable
             * unchanged while the compiler treats it as unchecked.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            static {
                // DEFAULT_INSTANCE is set first; toBuilder and mergeFrom compare against it by
                // identity, so it must exist before any builder or parse.
                DEFAULT_INSTANCE = new Asset();
                PARSER = new AbstractParser() {
                    @Override
                    public Asset a(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
                        return new Asset(input, extensionRegistry);
                    }
                };
            }

            /**
             * Mutable counterpart of Asset with its own copies of the five fields; buildPartial
             * copies them into a new Asset.
             */
            public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
                private Object adId_;
                private Object mimeType_;
                private Object clickUrl_;
                private Object imageUrl_;
                private double duration_;

                @Override
                protected GeneratedMessageV3.FieldAccessorTable O() {
                    return CreativeProto.ASSET_FIELD_ACCESSORS.d(Asset.class, Builder.class);
                }

                /**
                 * Stores any value, including 0.0, -0.0 and NaN; the omission rules apply only
                 * when the message is written.
                 */
                public Builder setDuration(final double duration) {
                    this.duration_ = duration;
                    this.U();
                    return this;
                }

                /**
                 * The isInitialized check always passes for Asset, so build gives the same result
                 * as buildPartial.
                 */
                @Override
                public Asset build() {
                    final Asset result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.G(result);
                    }
                    return result;
                }

                @Override
                public Builder A(final Message other) {
                    if (other instanceof Asset) {
                        return this.mergeFrom((Asset)other);
                    }
                    super.A(other);
                    return this;
                }

                /**
                 * Merging the default instance returns at once, since every field it has is a
                 * default.
                 */
                public Builder mergeFrom(final Asset other) {
                    if (other == Asset.getDefaultInstance()) {
                        return this;
                    }
                    // An empty string in other never overwrites: if this builder has adId "a" and
                    // other has "", the result keeps "a". Merging can't reset a field to "".
                    if (!other.getAdId().isEmpty()) {
                        // Copies other's raw field, which holds a String after the getAdId call
                        // above.
                        this.adId_ = other.adId_;
                        this.U();
                    }
                    if (!other.getMimeType().isEmpty()) {
                        this.mimeType_ = other.mimeType_;
                        this.U();
                    }
                    if (!other.getClickUrl().isEmpty()) {
                        this.clickUrl_ = other.clickUrl_;
                        this.U();
                    }
                    if (!other.getImageUrl().isEmpty()) {
                        this.imageUrl_ = other.imageUrl_;
                        this.U();
                    }
                    // A duration of 0.0 or -0.0 in other is skipped, so the builder keeps its own
                    // duration; NaN is copied.
                    if (other.getDuration() != 0.0) {
                        this.setDuration(other.getDuration());
                    }
                    // Unknown fields from other are handed to F, which passes them to the
                    // superclass through S.
                    this.F(other.c);
                    this.U();
                    return this;
                }

                @Override
                public final Builder F(final UnknownFieldSet unknownFields) {
                    return (Builder)super.S(unknownFields);
                }

                @Override
                public Builder t(final Descriptors.FieldDescriptor field, final Object value) {
                    return (Builder)super.V(field, value);
                }

                @Override
                public final Builder W(final UnknownFieldSet unknownFields) {
                    return (Builder)super.W(unknownFields);
                }

                @Override
                public Descriptors.Descriptor s() {
                    return CreativeProto.ASSET_DESCRIPTOR;
                }

                /**
                 * Starts the strings at "" to match the default instance, so a builder that gets
                 * no calls builds an Asset equal to the default instance.
                 */
                private Builder() {
                    this.adId_ = "";
                    this.mimeType_ = "";
                    this.clickUrl_ = "";
                    this.imageUrl_ = "";
                    this.maybeForceBuilderInitialization();
                }

                @Override
                public Builder b(final Descriptors.FieldDescriptor field, final Object value) {
                    return (Builder)super.I(field, value);
                }

                @Override
                public Builder clone() {
                    return (Builder)super.J();
                }

                private Builder(final GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.adId_ = "";
                    this.mimeType_ = "";
                    this.clickUrl_ = "";
                    this.imageUrl_ = "";
                    this.maybeForceBuilderInitialization();
                }

                @Override
                public Message.Builder v(final UnknownFieldSet unknownFields) {
                    return this.W(unknownFields);
                }

                @Override
                public Message.Builder w(final Message other) {
                    return this.A(other);
                }

                @Override
                public AbstractMessageLite.Builder l(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
                    return this.h(codedInputStream, extensionRegistryLite);
                }

                @Override
                public Asset buildPartial() {
                    final Asset result = new Asset(this);
                    result.adId_ = this.adId_;
                    result.mimeType_ = this.mimeType_;
                    result.clickUrl_ = this.clickUrl_;
                    result.imageUrl_ = this.imageUrl_;
                    result.duration_ = this.duration_;
                    this.T();
                    return result;
                }

                @Override
                public Asset getDefaultInstanceForType() {
                    return Asset.getDefaultInstance();
                }

                /**
                 * Parses one complete Asset from the stream through PARSER and merges it field by
                 * field, with the same rules as mergeFrom(Asset).
                 */
                @Override
                public Builder h(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
                    try {
                        Asset unfinished = null;
                        try {
                            final Asset parsed = (Asset)Asset.PARSER.a(codedInputStream, extensionRegistryLite);
                            if (parsed != null) {
                                this.mergeFrom(parsed);
                            }
                            return this;
                        }
                        catch (InvalidProtocolBufferException e) {
                            // Keeps the Asset that the exception carries, so the finally block can
                            // merge the fields read before the failure.
                            unfinished = (Asset)e.a();
                            throw e.k();
                        }
                        finally {
                            // Runs before the exception leaves this method, so on a failed parse
                            // the builder still holds the fields that were read before the error.
                            if (unfinished != null) {
                                this.mergeFrom(unfinished);
                            }
                        }
                    }
                    catch (Throwable undeclared) {
                        throw rethrow$(undeclared);
                    }
                }

                private void maybeForceBuilderInitialization() {
                    boolean alwaysUseFieldBuilders = GeneratedMessageV3.d;
                }

                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
        }
    }
}
