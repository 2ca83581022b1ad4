/*
 * Protobuf message classes for ad markup: a creative-type enum, an ad message with impression and
 * click URL lists, a companion message, and a companion tracking message with its own event-type
 * enum. Bytes enter through each class's PARSER, which calls a private constructor that reads tag
 * by tag. Builders collect field values, and buildPartial moves them into a new message. mergeFrom
 * copies only the non-default fields of another message and appends its lists. Strings are held as
 * either String or ByteString and converted on first access, with the converted form stored back.
 * Lists are shared between builder and message until a write forces a private copy, so the
 * builder's bit flags must be kept in step with that sharing.
 */
package proto;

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
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.RepeatedFieldBuilderV3;
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract holder with no instance members of its own; it carries the static descriptor and
 * accessor-table fields and nests the message and enum types.
 */
public abstract class AdMarkupProto {
    /**
     * Computed when the class initializes, as element 0 of what getDescriptor().j() returns, so
     * getDescriptor() must already be usable at that point.
     */
    private static final Descriptors.Descriptor FirstDescriptor =
            (Descriptors.Descriptor) getDescriptor().j().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable FirstFieldAccessors;
    private static final Descriptors.Descriptor SecondDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SecondFieldAccessors;
    private static final Descriptors.Descriptor ThirdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ThirdFieldAccessors;
    private static final Descriptors.Descriptor FourthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable FourthFieldAccessors;
    private static final Descriptors.Descriptor FifthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable FifthFieldAccessors;
    private static final Descriptors.Descriptor SixthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SixthFieldAccessors;
    private static final Descriptors.Descriptor SeventhDescriptor;
    private static final Descriptors.Descriptor EighthDescriptor;
    private static final Descriptors.Descriptor NinthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SeventhFieldAccessors;
    private static final GeneratedMessageV3.FieldAccessorTable EighthFieldAccessors;
    private static final Descriptors.Descriptor TenthDescriptor;
    private static final Descriptors.Descriptor EleventhDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable NinthFieldAccessors;
    private static final Descriptors.Descriptor TwelfthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable TenthFieldAccessors;
    private static final Descriptors.Descriptor ThirteenthDescriptor;
    private static final Descriptors.Descriptor FourteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable EleventhFieldAccessors;
    private static final Descriptors.Descriptor FifteenthDescriptor;
    private static final Descriptors.Descriptor SixteenthDescriptor;
    private static final Descriptors.Descriptor SeventeenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable TwelfthFieldAccessors;
    private static final Descriptors.Descriptor EighteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ThirteenthFieldAccessors;
    private static final Descriptors.Descriptor NineteenthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable FourteenthFieldAccessors;
    private static final Descriptors.Descriptor TwentiethDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable FifteenthFieldAccessors;
    private static final GeneratedMessageV3.FieldAccessorTable SixteenthFieldAccessors;
    private static final Descriptors.Descriptor TwentyFirstDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SeventeenthFieldAccessors;
    /**
     * Despite its name, this is the descriptor that CompanionBuilder.s() reports for the companion
     * message; VastMarkupCaseFieldAccessors is the table that CompanionBuilder.O() initializes.
     */
    private static final Descriptors.Descriptor VastMarkupCaseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VastMarkupCaseFieldAccessors;
    /**
     * Returned by CompanionTracking.getDescriptor() and by its Builder.s(), and used as the first
     * term of CompanionTracking.hashCode, so the message type itself takes part in the hash.
     */
    private static final Descriptors.Descriptor EventDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable EventFieldAccessors;
    private static final GeneratedMessageV3.FieldAccessorTable TwentiethFieldAccessors;
    private static final Descriptors.Descriptor TwentyFourthDescriptor;
    private static final Descriptors.Descriptor TwentyFifthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable TwentyFirstFieldAccessors;

    /**
     * Wire numbers 0 to 4 map to named constants, and UNRECOGNIZED (-1) marks a number with no
     * constant, so it never matches a lookup and has no number that may be written.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        HTML(1),
        HTML_VIDEO(2),
        VAST_VIDEO(3),
        NATIVE(4),
        UNRECOGNIZED(-1);

        /**
         * Linear search over VALUES that skips UNRECOGNIZED; for example 3 yields VAST_VIDEO,
         * while 7 or -1 yield null rather than UNRECOGNIZED, so callers must handle null.
         */
        private static final Internal.EnumLiteMap
                internalValueMap =
            new Internal.EnumLiteMap() {
                @Override
                public CreativeType findValueByNumber(int number) {
                    // VALUES is declared further down, but it is read only when findValueByNumber
                    // runs, after the enum has finished initializing, so the order of declarations
                    // does no harm here.
                    for (CreativeType type : VALUES) {
                        if (type != UNRECOGNIZED && type.value == number) {
                            return type;
                        }
                    }
                    return null;
                }
            };

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for one throws instead of returning
            // -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Holds one copy of values() so that each lookup does not allocate a fresh array.
         */
        private static final CreativeType[] VALUES = values();

        private final int value;

        private CreativeType(int value) {
            this.value = value;
        }
    }

    /**
     * Top-level ad message; its PARSER builds instances straight from coded input through the
     * constructor that takes a CodedInputStream and an ExtensionRegistryLite.
     */
    public static final class VastAd extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        private static final Parser
                PARSER = new AbstractParser() {
            @Override
            public VastAd a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new VastAd(input, extensionRegistry);
            }
        };
        /**
         * Uses -1 for not yet computed, with 1 and 0 caching true and false, as
         * CompanionTracking.isInitialized reads the same kind of field.
         */
        private byte memoizedIsInitialized = -1;
        private LazyStringList impressionUrls;
        private LazyStringList clickUrls;
        /**
         * Holds a nested companion message of the VastMarkupCase type defined below.
         */
        private VastMarkupCase companion_;
        private VastAd.CreativeMetadata creativeMetadata_;

        /**
         * Companion message with a creative id and title held as lazily converted strings, 64-bit
         * height and width, a URL list, a companion type kept as its raw number, and a list of
         * tracker messages.
         */
        public static final class VastMarkupCase extends
                GeneratedMessageV3 implements
                MessageOrBuilder {
            /**
             * Each parse creates a new message through the parsing constructor; the builders' h
             * methods call this parser and then merge the result.
             */
            private static final Parser
                    PARSER = new AbstractParser() {
                @Override
                public VastMarkupCase a(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    return new VastMarkupCase(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Holds either a String or a ByteString, as url does in CompanionTracking; volatile
             * makes a reference that is replaced during conversion visible to other threads.
             */
            private volatile Object creativeId;
            private volatile Object title;
            private LazyStringList urls;
            /**
             * Held as an int, so a number with no matching enum constant is kept unchanged.
             */
            private int companionType;
            private List trackers;
            private long height;
            private long width;

            /**
             * Mutable builder for the companion message. Its two lists start as shared immutable
             * values and are copied only on the first write; bitField0 records which lists are
             * already private copies, and buildPartial hands the lists to the message and clears
             * those bits again.
             */
            public static final class CompanionBuilder extends
                    GeneratedMessageV3.Builder implements
                    MessageOrBuilder {
                /**
                 * Bit 1 means urls is this builder's own mutable copy, and bit 2 means the same
                 * for trackers; for example it becomes 3 after mergeFrom appends to both lists,
                 * and buildPartial brings it back to 0.
                 */
                private int bitField0;
                private long width;
                private long height;
                /**
                 * Stays null until getTrackersFieldBuilder runs; once it is set it owns the
                 * tracker list and trackers is null, so code must test trackersBuilder_ before it
                 * uses trackers.
                 */
                private RepeatedFieldBuilderV3
                        trackersBuilder_;
                private Object creativeId = "";
                private Object title = "";
                /**
                 * Starts as the shared value LazyStringArrayList.d with bit 1 clear, so it is not
                 * written to until ensureUrlsIsMutable replaces it with a copy.
                 */
                private LazyStringList urls = LazyStringArrayList.d;
                private int companionType = 0;
                /**
                 * Starts as the immutable empty list; any write must go through
                 * ensureTrackersIsMutable first.
                 */
                private List trackers = Collections.emptyList();

                /**
                 * Copy-on-write: while bit 1 is clear the list may be shared with a built message
                 * or with the message it was merged from, so it is copied into a new
                 * LazyStringArrayList and bit 1 is set; later calls do nothing.
                 */
                private void ensureUrlsIsMutable() {
                    if (!((bitField0 & 1) != 0)) {
                        urls = new LazyStringArrayList(urls);
                        bitField0 |= 1;
                    }
                }

                /**
                 * Same copy-on-write step as ensureUrlsIsMutable, applied to trackers and bit 2.
                 */
                private void ensureTrackersIsMutable() {
                    if (!((bitField0 & 2) != 0)) {
                        trackers = new ArrayList<>(trackers);
                        bitField0 |= 2;
                    }
                }

                /**
                 * Moves trackers into a RepeatedFieldBuilderV3 on first call, passing whether bit
                 * 2 is set (whether the list is already a private copy) together with M() and R().
                 */
                private RepeatedFieldBuilderV3
                        getTrackersFieldBuilder() {
                    if (trackersBuilder_ == null) {
                        trackersBuilder_ = new RepeatedFieldBuilderV3(
                                    trackers,
                                    ((bitField0 & 2) != 0),
                                    M(),
                                    R());
                        // The field builder now holds the elements, and nulling trackers leaves
                        // only one place where they can change.
                        trackers = null;
                    }
                    return trackersBuilder_;
                }

                /**
                 * Creates the trackers field builder eagerly only when GeneratedMessageV3.d is
                 * set; otherwise it stays null until it is needed.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.d) {
                        getTrackersFieldBuilder();
                    }
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                        O() {
                    // Initializes the table for VastMarkupCase and CompanionBuilder on first use,
                    // so reflective field access works on this builder.
                    return VastMarkupCaseFieldAccessors.ensureFieldAccessorsInitialized(
                            VastMarkupCase.class, CompanionBuilder.class);
                }

                @Override
                public VastMarkupCase build() {
                    // Builds with buildPartial and then throws if the result does not report
                    // itself initialized.
                    VastMarkupCase result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public VastMarkupCase buildPartial() {
                    // Copies the scalar and string fields as they are, so a ByteString id or title
                    // stays a ByteString in the message.
                    VastMarkupCase result = new VastMarkupCase(this);
                    result.creativeId = creativeId;
                    result.width = width;
                    result.height = height;
                    result.title = title;
                    // Freezing urls and clearing bit 1 leaves the message and the builder sharing
                    // one unmodifiable list; the next builder write copies it through
                    // ensureUrlsIsMutable and does not change the built message.
                    if (((bitField0 & 1) != 0)) {
                        urls = urls.getUnmodifiableView();
                        bitField0 = (bitField0 & ~1);
                    }
                    result.urls = urls;
                    result.companionType = companionType;
                    // With no field builder, trackers is frozen and shared in the same way as
                    // urls; otherwise the message's list comes from trackersBuilder_.d().
                    if (trackersBuilder_ == null) {
                        if (((bitField0 & 2) != 0)) {
                            trackers = Collections.unmodifiableList(trackers);
                            bitField0 = (bitField0 & ~2);
                        }
                        result.trackers = trackers;
                    } else {
                        result.trackers = trackersBuilder_.d();
                    }
                    T();
                    return result;
                }

                /**
                 * Scalars and strings are overwritten only when other holds a non-zero or
                 * non-empty value, and lists are appended. For example, merging a message with
                 * width 300 and height 0 into a builder with height 250 sets width to 300 and
                 * keeps height 250.
                 */
                public CompanionBuilder mergeFrom(VastMarkupCase other) {
                    // The default instance has no values to copy, so the method returns early.
                    if (other == VastMarkupCase.getDefaultInstance()) {
                        return this;
                    }
                    if (!other.getCreativeId().isEmpty()) {
                        // Copies the raw field, which may be a String or a ByteString, so no
                        // conversion happens here.
                        creativeId = other.creativeId;
                        U();
                    }
                    if (other.getWidth() != 0L) {
                        setWidth(other.getWidth());
                    }
                    if (other.getHeight() != 0L) {
                        setHeight(other.getHeight());
                    }
                    if (!other.getTitle().isEmpty()) {
                        title = other.title;
                        U();
                    }
                    // If this builder's list is empty it shares other's list and clears bit 1, so
                    // that a later write copies it; otherwise it copies its own list if needed and
                    // appends.
                    if (!other.urls.isEmpty()) {
                        if (urls.isEmpty()) {
                            urls = other.urls;
                            bitField0 = (bitField0 & ~1);
                        } else {
                            ensureUrlsIsMutable();
                            urls.addAll(other.urls);
                        }
                        U();
                    }
                    // Compares the raw number, so a companion type that has no enum constant still
                    // merges.
                    if (other.companionType != 0) {
                        setCompanionTypeValue(other.getCompanionTypeValue());
                    }
                    if (trackersBuilder_ == null) {
                        if (!other.trackers.isEmpty()) {
                            if (trackers.isEmpty()) {
                                trackers = other.trackers;
                                bitField0 = (bitField0 & ~2);
                            } else {
                                ensureTrackersIsMutable();
                                trackers.addAll(other.trackers);
                            }
                            U();
                        }
                    } else if (!other.trackers.isEmpty()) {
                        if (trackersBuilder_.i()) {
                            trackersBuilder_.e();
                            trackersBuilder_ = null;
                            trackers = other.trackers;
                            bitField0 = (bitField0 & ~2);
                            trackersBuilder_ = GeneratedMessageV3.d ? getTrackersFieldBuilder() : null;
                        } else {
                            trackersBuilder_.addAllMessages(other.trackers);
                        }
                    }
                    // Passes other.c through F, which delegates to super.S, and then calls U()
                    // once more for the whole merge.
                    F(other.c);
                    U();
                    return this;
                }

                /**
                 * Parses a complete message with PARSER and merges it in. If parsing fails, the
                 * finally block still merges whatever e.a() returned before the exception
                 * propagates, so a failed read can leave this builder partly updated.
                 */
                @Override
                public CompanionBuilder h(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    try {
                        VastMarkupCase parsedMessage = null;
                        try {
                            parsedMessage = (VastMarkupCase) PARSER.a(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // The value from e.a() is cast and kept for the finally block, and the
                            // exception from e.k() is what propagates.
                            parsedMessage = (VastMarkupCase) e.a();
                            throw e.k();
                        } finally {
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                        }
                        return this;
                    } catch (Throwable thrown) {
                        // sneakyThrow lets checked exceptions such as IOException leave h even
                        // though h declares no throws clause.
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public CompanionBuilder A(Message other) {
                    // Uses the typed merge for a companion message; any other Message is passed to
                    // super.A.
                    if (other instanceof VastMarkupCase) {
                        return mergeFrom((VastMarkupCase) other);
                    }
                    super.A(other);
                    return this;
                }

                /**
                 * Each setter stores the value, calls U(), and returns this so that calls can be
                 * chained.
                 */
                public CompanionBuilder setHeight(long value) {
                    height = value;
                    U();
                    return this;
                }

                public CompanionBuilder setCompanionTypeValue(int value) {
                    companionType = value;
                    U();
                    return this;
                }

                public CompanionBuilder setWidth(long value) {
                    width = value;
                    U();
                    return this;
                }

                /**
                 * Both constructors call maybeForceBuilderInitialization, so when
                 * GeneratedMessageV3.d is set the trackers field builder exists from the start.
                 */
                private CompanionBuilder() {
                    maybeForceBuilderInitialization();
                }

                private CompanionBuilder(
                        GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public CompanionBuilder
                        b(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                    // Delegates to super.I and casts the result, so chained calls keep the
                    // CompanionBuilder type; t, F and W below follow the same pattern with their
                    // own super methods.
                    return (CompanionBuilder) super.I(field, value);
                }

                @Override
                public CompanionBuilder clone() {
                    return (CompanionBuilder) super.J();
                }

                @Override
                public VastMarkupCase getDefaultInstanceForType() {
                    return VastMarkupCase.getDefaultInstance();
                }

                @Override
                public final CompanionBuilder F(
                        final UnknownFieldSet unknownFields) {
                    return (CompanionBuilder) super.S(unknownFields);
                }

                @Override
                public AbstractMessageLite.Builder l(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    // Routes the parse-and-merge to h so that both entry points act the same way.
                    return h(input, extensionRegistry);
                }

                @Override
                public CompanionBuilder t(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return (CompanionBuilder) super.V(field, value);
                }

                @Override
                public final CompanionBuilder W(
                        final UnknownFieldSet unknownFields) {
                    return (CompanionBuilder) super.W(unknownFields);
                }

                @Override
                public Descriptors.Descriptor
                        s() {
                    return VastMarkupCaseDescriptor;
                }

                @Override
                public Message.Builder v(UnknownFieldSet unknownFields) {
                    // Adapter that forwards to W.
                    return W(unknownFields);
                }

                @Override
                public Message.Builder w(Message other) {
                    // Adapter that forwards to A, so a generic merge still reaches the typed
                    // mergeFrom.
                    return A(other);
                }

                // Rethrows any throwable without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    // The cast is unchecked because T is erased, so no ClassCastException happens
                    // and any Throwable passes through; the RuntimeException return type only lets
                    // callers write throw sneakyThrow(...).
                    throw (T) thrown;
                }
            }

            /**
             * Tracking message with an event type and a URL; field 1 holds the raw event number
             * and field 2 the URL string, and each is skipped on write when it holds its default
             * value.
             */
            public static final class CompanionTracking extends
                    GeneratedMessageV3 implements
                    MessageOrBuilder {
                /**
                 * Shared empty instance with event type 0 and an empty url; toBuilder compares
                 * against it to skip a merge that would change nothing.
                 */
                private static final CompanionTracking DEFAULT_INSTANCE = new CompanionTracking();

                private static final Parser
                        PARSER = new AbstractParser() {
                    @Override
                    public CompanionTracking a(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        return new CompanionTracking(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                /**
                 * Raw event number, kept even when EventType has no constant for it.
                 */
                private int eventType;
                /**
                 * Holds a String or a ByteString; getUrl and getUrlBytes each replace it with the
                 * form they return.
                 */
                private volatile Object url;

                @Override
                protected GeneratedMessageV3.FieldAccessorTable
                        J() {
                    // Initializes the reflection table for CompanionTracking and its Builder, both
                    // of which use EventFieldAccessors.
                    return EventFieldAccessors.ensureFieldAccessorsInitialized(
                            CompanionTracking.class, Builder.class);
                }

                @Override
                public void writeTo(CodedOutputStream output)
                                    throws CodedOutputStream.c_2 {
                    // Writes fields in field-number order and only when they differ from their
                    // defaults, then writes c; these skip rules must stay the same as in
                    // getSerializedSize.
                    if (eventType != EventType.UNKNOWN_TYPE.getNumber()) {
                        output.g0(1, eventType);
                    }
                    // The emptiness test goes through getUrlBytes, which caches the UTF-8
                    // ByteString in url, so writeString then receives the already encoded form.
                    if (!getUrlBytes().isEmpty()) {
                        GeneratedMessageV3.writeString(output, 2, url);
                    }
                    c.writeTo(output);
                }

                public EventType getEventType() {
                    // Numbers that have no constant, such as 5, come back as UNRECOGNIZED rather
                    // than null.
                    EventType result = EventType.valueOf(eventType);
                    return result == null ? EventType.UNRECOGNIZED : result;
                }

                public String getUrl() {
                    // If url holds a ByteString, the String from its v() is stored back so later
                    // calls skip the conversion; getUrlBytes converts the other way, so the
                    // field's form follows whichever accessor ran last.
                    Object ref = url;
                    if (ref instanceof String) {
                        return (String) ref;
                    }
                    String s = ((ByteString) ref).v();
                    url = s;
                    return s;
                }

                /**
                 * Compares raw event numbers, URLs as strings, and c; an object of any other class
                 * is handed to super.equals.
                 */
                @Override
                public boolean equals(final Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof CompanionTracking)) {
                        return super.equals(obj);
                    }
                    CompanionTracking other = (CompanionTracking) obj;

                    if (eventType != other.eventType) return false;
                    // getUrl turns both sides into Strings, so a String and a ByteString that hold
                    // the same text compare equal.
                    if (!getUrl()
                            .equals(other.getUrl())) return false;
                    if (!c.equals(other.c)) return false;
                    return true;
                }

                public ByteString
                        getUrlBytes() {
                    Object ref = url;
                    if (ref instanceof String) {
                        // Encodes the String once and stores the ByteString in url for later
                        // writes and size counts.
                        ByteString bytes =
                            ByteString.copyFromUtf8(
                                (String) ref);
                        url = bytes;
                        return bytes;
                    } else {
                        return (ByteString) ref;
                    }
                }

                @Override
                public int getSerializedSize() {
                    // The size is memoized in b, with -1 meaning not yet computed; it must count
                    // exactly what writeTo writes, or the reported length would not match the
                    // bytes written.
                    int size = b;
                    if (size != -1) return size;

                    size = 0;
                    // For example, with event type 1 and an empty url, the size is
                    // CodedOutputStream.k(1, 1) plus c.getSerializedSize().
                    if (eventType != EventType.UNKNOWN_TYPE.getNumber()) {
                        size += CodedOutputStream
                                .k(1, eventType);
                    }
                    if (!getUrlBytes().isEmpty()) {
                        size += GeneratedMessageV3.computeStringSize(2, url);
                    }
                    size += c.getSerializedSize();
                    b = size;
                    return size;
                }

                @Override
                public int hashCode() {
                    // The hash is cached in a_5, with 0 meaning not yet computed, so a hash that
                    // comes out as 0 is worked out again on each call.
                    if (a_5 != 0) return a_5;
                    int hash = 41;
                    // Folds in the descriptor, then each field's number followed by its value,
                    // then c; the URL is hashed as a String, which keeps it consistent with
                    // equals.
                    hash = (19 * hash) + getDescriptor().hashCode();
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + eventType;
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + getUrl().hashCode();
                    hash = (29 * hash) + c.hashCode();
                    a_5 = hash;
                    return hash;
                }

                @Override
                public final boolean isInitialized() {
                    // Nothing in this message can be missing, so the first call stores 1 and
                    // returns true, and later calls return the cached answer.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return true;
                    if (isInitialized == 0) return false;

                    memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                public Builder toBuilder() {
                    // A fresh Builder already equals the default instance, so the merge is skipped
                    // in that case.
                    return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
                }

                /**
                 * Fields are left unset here; buildPartial assigns them right after construction.
                 */
                private CompanionTracking(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                /**
                 * Default values: event number 0 and an empty url, the same values writeTo skips.
                 */
                private CompanionTracking() {
                    eventType = 0;
                    url = "";
                }

                /**
                 * Reads fields until a tag of 0 or until parseUnknownField returns false. A null
                 * registry throws NullPointerException before any read. The finally block always
                 * stores the collected unknown fields in c and calls M(), so a partly read message
                 * attached to an exception still carries them.
                 */
                private CompanionTracking(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) {
                    this();
                    try {
                        if (extensionRegistry == null) {
                            throw new NullPointerException();
                        }
                        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.m();
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.C();
                                // By the protobuf wire format, 8 is field 1 with wire type 0 (1 <<
                                // 3 | 0) and 18 is field 2 with wire type 2 (2 << 3 | 2); any
                                // other non-zero tag goes to the default branch.
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        if (!parseUnknownField(input, unknownFields,
                                                extensionRegistry, tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 8: {
                                        int rawValue = input.m();

                                        // The number is stored without being checked against
                                        // EventType, so unknown values are kept and written back.
                                        eventType = rawValue;
                                        break;
                                    }
                                    case 18: {
                                        String s = input.B();

                                        // The url is stored as a String here, so later calls to
                                        // getUrlBytes encode it again.
                                        url = s;
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly filled message so that callers such as
                            // Builder.h can still merge what was read.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            // Other I/O errors are wrapped, so callers see one exception type that
                            // also carries the partial message.
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        } finally {
                            c = unknownFields.build();
                            M();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                public static CompanionTracking getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return EventDescriptor;
                }

                public static Builder newBuilder() {
                    // Goes through toBuilder on the default instance, which returns a fresh
                    // Builder without merging.
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Parser
                        parser() {
                    return PARSER;
                }

                @Override
                public CompanionTracking getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                public int getEventTypeValue() {
                    // Returns the raw number, including numbers that EventType has no constant
                    // for.
                    return eventType;
                }

                @Override
                public final UnknownFieldSet f() {
                    return c;
                }

                @Override
                public Parser
                        getParserForType() {
                    return PARSER;
                }

                @Override
                public Builder newBuilderForType() {
                    return newBuilder();
                }

                @Override
                protected Builder newBuilderForType(
                        GeneratedMessageV3.BuilderParent parent) {
                    return new Builder(parent);
                }

                // Rethrows any throwable without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                /**
                 * Builder for CompanionTracking; it holds the same two fields as plain values and
                 * has no lists, so buildPartial copies them directly.
                 */
                public static final class Builder extends
                        GeneratedMessageV3.Builder implements
                        MessageOrBuilder {
                    private int eventType = 0;
                    /**
                     * Holds a String or a ByteString, copied into the message in whichever form it
                     * currently has.
                     */
                    private Object url = "";

                    @Override
                    protected GeneratedMessageV3.FieldAccessorTable
                            O() {
                        return EventFieldAccessors.ensureFieldAccessorsInitialized(
                                CompanionTracking.class, Builder.class);
                    }

                    @Override
                    public CompanionTracking build() {
                        // Builds with buildPartial and throws if the result is not initialized,
                        // which cannot happen for this message.
                        CompanionTracking result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public CompanionTracking buildPartial() {
                        // Copies the raw values, including the url in its current String or
                        // ByteString form.
                        CompanionTracking result = new CompanionTracking(this);
                        result.eventType = eventType;
                        result.url = url;
                        T();
                        return result;
                    }

                    /**
                     * Overwrites the event type only when other's is non-zero and the url only
                     * when other's is non-empty. For example, merging event type 1 with an empty
                     * url into a builder that already has a url sets the event type to 1 and keeps
                     * that url.
                     */
                    public Builder mergeFrom(CompanionTracking other) {
                        if (other == CompanionTracking.getDefaultInstance()) {
                            return this;
                        }
                        if (other.eventType != 0) {
                            setEventTypeValue(other.getEventTypeValue());
                        }
                        if (!other.getUrl().isEmpty()) {
                            url = other.url;
                            U();
                        }
                        F(other.c);
                        U();
                        return this;
                    }

                    @Override
                    public Builder h(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        // Same partial-merge behaviour as CompanionBuilder.h: whatever e.a()
                        // returns is merged before the exception from e.k() propagates.
                        try {
                            CompanionTracking parsedMessage = null;
                            try {
                                parsedMessage = (CompanionTracking) PARSER.a(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                parsedMessage = (CompanionTracking) e.a();
                                throw e.k();
                            } finally {
                                if (parsedMessage != null) {
                                    mergeFrom(parsedMessage);
                                }
                            }
                            return this;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    @Override
                    public Builder A(Message other) {
                        // Uses the typed merge for a CompanionTracking message; any other Message
                        // is passed to super.A.
                        if (other instanceof CompanionTracking) {
                            return mergeFrom((CompanionTracking) other);
                        }
                        super.A(other);
                        return this;
                    }

                    /**
                     * Accepts any int without checking it, so numbers outside EventType can be set
                     * and are later reported by getEventType as UNRECOGNIZED.
                     */
                    public Builder setEventTypeValue(int value) {
                        eventType = value;
                        U();
                        return this;
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(
                            GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        // This message has no nested field builders to create eagerly.
                        if (GeneratedMessageV3.d) {
                        }
                    }

                    @Override
                    public Builder
                            b(
                                Descriptors.FieldDescriptor field,
                                Object value) {
                        // Delegates to super.I and casts the result, so chained calls keep the
                        // Builder type.
                        return (Builder) super.I(field, value);
                    }

                    @Override
                    public Builder clone() {
                        return (Builder) super.J();
                    }

                    @Override
                    public CompanionTracking getDefaultInstanceForType() {
                        return CompanionTracking.getDefaultInstance();
                    }

                    @Override
                    public final Builder F(
                            final UnknownFieldSet unknownFields) {
                        return (Builder) super.S(unknownFields);
                    }

                    @Override
                    public Builder t(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return (Builder) super.V(field, value);
                    }

                    @Override
                    public final Builder W(
                            final UnknownFieldSet unknownFields) {
                        return (Builder) super.W(unknownFields);
                    }

                    @Override
                    public AbstractMessageLite.Builder l(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        // Routes the parse-and-merge to h.
                        return h(input, extensionRegistry);
                    }

                    @Override
                    public Descriptors.Descriptor
                            s() {
                        return EventDescriptor;
                    }

                    @Override
                    public Message.Builder v(UnknownFieldSet unknownFields) {
                        return W(unknownFields);
                    }

                    @Override
                    public Message.Builder w(Message other) {
                        return A(other);
                    }

                    // Rethrows any throwable without declaring it.
                    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // An unchecked cast of an erased type, so the original Throwable is
                        // rethrown as it is.
                        throw (T) thrown;
                    }
                }

                /**
                 * Event types for CompanionTracking: forNumber maps 0 and 1, and getEventType
                 * returns UNRECOGNIZED for any other number.
                 */
                public enum EventType implements ProtocolMessageEnum {
                    UNKNOWN_TYPE(0),
                    CREATIVE_VIEW(1),
                    UNRECOGNIZED(-1);

                    private static final Internal.EnumLiteMap
                            internalValueMap =
                        new Internal.EnumLiteMap() {
                            @Override
                            public EventType findValueByNumber(int number) {
                                // Delegates to forNumber, so lookups through this map also yield
                                // null for unknown numbers.
                                return EventType.forNumber(number);
                            }
                        };

                    private static final EventType[] VALUES = values();

                    private final int value;

                    private EventType(int value) {
                        this.value = value;
                    }

                    /**
                     * Returns null rather than UNRECOGNIZED for numbers with no constant, for
                     * example 2 or -1.
                     */
                    public static EventType forNumber(int value) {
                        switch (value) {
                            case 0: return UNKNOWN_TYPE;
                            case 1: return CREATIVE_VIEW;
                            default: return null;
                        }
                    }

                    @Override
                    public final int getNumber() {
                        // UNRECOGNIZED has no real wire number, so asking for one throws instead
                        // of returning -1.
                        if (this == UNRECOGNIZED) {
                            throw new IllegalArgumentException(
                                    "Can't get the number of an unknown enum value.");
                        }
                        return value;
                    }

                    /**
                     * Same as forNumber, null for unknown numbers included.
                     */
                    public static EventType valueOf(int value) {
                        return forNumber(value);
                    }
                }
            }
        }
    }

}
