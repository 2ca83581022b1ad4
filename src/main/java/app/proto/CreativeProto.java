/*
 * Holds the protobuf reflection data for one proto file, a wire-number enum, and one message
 * class, Creative2, with its parsing, serialization, equality and hashing code. The static block
 * runs once, when the class initializes. It looks up each top-level message descriptor by its
 * index in the file descriptor, and each nested descriptor by its index in its parent. It pairs
 * each descriptor with an array of field names to build a FieldAccessorTable for the reflective
 * get and set calls. Creative2 reads a CodedInputStream tag by tag into its fields, and keeps each
 * string field as a String or a ByteString, whichever was asked for last. It writes fields in
 * ascending field number and caches its serialized size and its hash once computed.
 */
package app.proto;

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
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Only static members are declared here, and being abstract the class can't be instantiated.
 * Callers reach the descriptors through getDescriptor and the nested message class.
 */
public abstract class CreativeProto {

    /**
     * Maps enum constants to their wire numbers 0 to 4. UNRECOGNIZED stands for any number outside
     * that list.
     */
    public enum CreativeType implements ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_PUBLISHER_CREATIVE_TYPE = 0;</code>
         */
        UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
        /**
         * <code>HTML = 1;</code>
         */
        HTML(1),
        /**
         * <code>HTML_VIDEO = 2;</code>
         */
        HTML_VIDEO(2),
        /**
         * <code>VAST_VIDEO = 3;</code>
         */
        VAST_VIDEO(3),
        /**
         * <code>NATIVE = 4;</code>
         */
        NATIVE(4),
        /**
         * The -1 given here is never returned, because getNumber throws for this constant instead
         * of reading it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Returns the stored wire number; for example, VAST_VIDEO gives 3. Calling this on
         * UNRECOGNIZED throws IllegalArgumentException, so code that serializes an enum read from
         * unknown input must check for that constant first.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final Internal.EnumLiteMap internalValueMap =
                new Internal.EnumLiteMap() {
                };

        /**
         * Caches values() once, since each values() call builds a new array. The order follows the
         * declarations: index 0 is UNKNOWN_PUBLISHER_CREATIVE_TYPE, index 4 is NATIVE and index 5
         * is UNRECOGNIZED.
         */
        private static final CreativeType[] VALUES = values();

        /**
         * Wire number fixed by the constructor; it never changes afterwards.
         */
        private final int value;

        private CreativeType(int value) {
            this.value = value;
        }
    }

    /**
     * Each descriptor field below is paired with the FieldAccessorTable after it. All are final
     * and assigned exactly once in the static block, so adding a pair means adding both the
     * declaration and its assignment there.
     */
    private static final Descriptors.Descriptor
            creativeDescriptor2;
    private static final
            GeneratedMessageV3.FieldAccessorTable CREATIVE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor blacklistedDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable BLACKLISTED_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor adRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AD_REQUEST_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor adResponsesDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AD_RESPONSES_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor adResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AD_RESPONSE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor adResponseRewardDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AD_RESPONSE_REWARD_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor metricsReportDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable METRICS_REPORT_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor metricDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable METRIC_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor errorsReportDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ERRORS_REPORT_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor errorDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ERROR_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor twirpErrorDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable TWIRP_ERROR_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor sdkErrorDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SDK_ERROR_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor errorEventDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ERROR_EVENT_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor sdkParametersDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SDK_PARAMETERS_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor deviceDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable DEVICE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor androidSpecificDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ANDROID_SPECIFIC_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor userDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable USER_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor regsDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable REGS_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor sizeDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SIZE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor auctionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AUCTION_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor auctionDebugDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable AUCTION_DEBUG_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor noBidDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable NO_BID_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor bidDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable BID_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor skAdNetworkDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SK_AD_NETWORK_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor skAdNetworkFidelityDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable SK_AD_NETWORK_FIDELITY_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor vastDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VAST_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor vastCreativeDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VAST_CREATIVE_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor vastCreativeTrackingEventDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VAST_CREATIVE_TRACKING_EVENT_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor vastCompanionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VAST_COMPANION_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor vastCompanionTrackingEventDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable VAST_COMPANION_TRACKING_EVENT_FIELD_ACCESSORS;
    /**
     * Holds message type index 19 of the file. Creative2.getDescriptor returns this descriptor,
     * and Creative2's reflective accessors use the table after it.
     */
    private static final Descriptors.Descriptor NESTED_DESCRIPTOR_15;
    private static final GeneratedMessageV3.FieldAccessorTable NESTED_FIELD_ACCESSORS_10;
    private static final Descriptors.Descriptor dimensionsDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable DIMENSIONS_FIELD_ACCESSORS;
    private static final Descriptors.Descriptor trackingDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable TRACKING_FIELD_ACCESSORS;

    static {
        // Index 0 of getMessageTypes() is the first top-level message in file order. Every index
        // in this block depends on that order, so inserting or reordering messages in the proto
        // file shifts all later indices.
        creativeDescriptor2 = getDescriptor().getMessageTypes().get(0);
        // The accessor table matches these camel-case names, in order, to the descriptor's fields
        // and finds the getX and setX methods from them. The array must list one name per field,
        // in the descriptor's field order.
        String[] creativeFields = new String[] { "SdkParameters", };
        CREATIVE_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(
                creativeDescriptor2,
                creativeFields);
        blacklistedDescriptor = getDescriptor().getMessageTypes().get(1);
        String[] blacklistedFields = new String[] { "Blacklisted", };
        BLACKLISTED_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(blacklistedDescriptor, blacklistedFields);
        adRequestDescriptor = getDescriptor().getMessageTypes().get(2);
        // Seven names for the seven fields of message index 2, in declaration order.
        String[] adRequestFields = new String[] { "Id", "At", "SdkParameters", "AdUnitExternalIds", "AdSlotSizes",
                "IsHeaderBidding", "Mediator", };
        AD_REQUEST_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(adRequestDescriptor, adRequestFields);
        adResponsesDescriptor = getDescriptor().getMessageTypes().get(3);
        String[] adResponsesFields = new String[] { "AdResponses", };
        AD_RESPONSES_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(adResponsesDescriptor, adResponsesFields);
        adResponseDescriptor = getDescriptor().getMessageTypes().get(4);
        // Seventeen names, one for each field of message index 4, from Id up to Markup.
        String[] adResponseFields = new String[] { "Id", "AdUnitExternalId", "PublisherCreativeType", "LogicalSize",
                "Html", "Vast", "Native", "ImpressionUrl", "ValidClickHosts", "SkipDelaySeconds", "Reward",
                "SkAdNetwork", "Bundle", "Price", "PriceCpmMicros", "ExpirationSeconds", "Markup", };
        AD_RESPONSE_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(adResponseDescriptor, adResponseFields);
        // Nested indices count within the parent message, so this is the first message declared
        // inside index 4, not index 0 of the file.
        adResponseRewardDescriptor = adResponseDescriptor.getNestedTypes().get(0);
        String[] adResponseRewardFields = new String[] { "WarningTitle", "WarningMessage", "WarningClose",
                "WarningContinue", "DelaySeconds", };
        AD_RESPONSE_REWARD_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(adResponseRewardDescriptor,
                adResponseRewardFields);
        metricsReportDescriptor = getDescriptor().getMessageTypes().get(5);
        String[] metricsReportFields = new String[] { "SdkParameters", "AdUnitExternalId", "AdResponse", "Metrics", };
        METRICS_REPORT_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(metricsReportDescriptor,
                metricsReportFields);
        metricDescriptor = getDescriptor().getMessageTypes().get(6);
        String[] metricFields = new String[] { "Type", "ValueInt64", "ValueDouble", "Value", };
        METRIC_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(metricDescriptor, metricFields);
        errorsReportDescriptor = getDescriptor().getMessageTypes().get(7);
        String[] errorsReportFields = new String[] { "SdkParameters", "AdUnitExternalId", "AdResponse", "Errors", };
        ERRORS_REPORT_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(errorsReportDescriptor,
                errorsReportFields);
        errorDescriptor = getDescriptor().getMessageTypes().get(8);
        String[] errorFields = new String[] { "SdkError", "TwirpError", "Error", };
        ERROR_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(errorDescriptor, errorFields);
        twirpErrorDescriptor = getDescriptor().getMessageTypes().get(9);
        String[] twirpErrorFields = new String[] { "Method", "Reason", "Message", };
        TWIRP_ERROR_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(twirpErrorDescriptor, twirpErrorFields);
        sdkErrorDescriptor = getDescriptor().getMessageTypes().get(10);
        String[] sdkErrorFields = new String[] { "Reason", "Message", };
        SDK_ERROR_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(sdkErrorDescriptor, sdkErrorFields);
        errorEventDescriptor = getDescriptor().getMessageTypes().get(11);
        String[] errorEventFields = new String[] { "At", "Error", "SdkParameters", "SdkVersion", "Platform",
                "PublisherId", "PublisherExternalId", "AppId", "AppExternalId", "AdUnitExternalId", "AdResponse", };
        ERROR_EVENT_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(errorEventDescriptor, errorEventFields);
        sdkParametersDescriptor = getDescriptor().getMessageTypes().get(12);
        String[] sdkParametersFields = new String[] { "ApiKey", "BundleId", "AppVersion", "SdkVersion", "Device",
                "User", "Regs", "IosSkanVersion", "IosSkanIds", };
        SDK_PARAMETERS_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(sdkParametersDescriptor,
                sdkParametersFields);
        // Device is looked up through sdkParametersDescriptor, so it depends on that field having
        // been assigned a few lines earlier in this block.
        deviceDescriptor = sdkParametersDescriptor.getNestedTypes().get(0);
        String[] deviceFields = new String[] { "Ifa", "Idfv", "LimitAdTracking", "DeviceType", "HardwareVersion",
                "Language", "Make", "Model", "Os", "OsVersion", "Width", "Height", "SupportedDeviceDimensions",
                "Carrier", "Mccmnc", "ConnectionType", "AndroidSpecific", "OsSpecific", };
        DEVICE_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(deviceDescriptor, deviceFields);
        // A second level of nesting: the first type inside Device, which is itself the first type
        // inside message index 12.
        androidSpecificDescriptor = deviceDescriptor.getNestedTypes().get(0);
        String[] androidSpecificFields = new String[] { "AppStoresBitmask", };
        ANDROID_SPECIFIC_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(androidSpecificDescriptor,
                androidSpecificFields);
        // The second nested type of message index 12; Regs below is the third.
        userDescriptor = sdkParametersDescriptor.getNestedTypes().get(1);
        String[] userFields = new String[] { "Consent", "IsAgeRestricted", "ConsentV2", };
        USER_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(userDescriptor, userFields);
        regsDescriptor = sdkParametersDescriptor.getNestedTypes().get(2);
        String[] regsFields = new String[] { "Gdpr", };
        REGS_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(regsDescriptor, regsFields);
        // Back to top-level lookups: index 13 comes straight after 12, because nested types don't
        // take up top-level indices.
        sizeDescriptor = getDescriptor().getMessageTypes().get(13);
        String[] sizeFields = new String[] { "Width", "Height", };
        SIZE_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(sizeDescriptor, sizeFields);
        auctionDescriptor = getDescriptor().getMessageTypes().get(14);
        String[] auctionFields = new String[] { "Id", "At", "PublisherId", "PublisherExternalId", "AppId",
                "AppExternalId", "SdkVersion", "AdUnitExternalId", "AuctionType", "SdkParameters", "Device",
                "IsHeaderBidding", "Mediator", "AdUnitId", "AdUnitCpmGroupId", "AdUnitDisplayName", "IsRewarded",
                "BidFloorCpm", "CpmTarget", "AdSlotSize", "LogicalSize", "Debug", };
        AUCTION_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(auctionDescriptor, auctionFields);
        // The only nested type this block reads from message index 14, taken with the three field
        // names Os, Ip and Geo.
        auctionDebugDescriptor = auctionDescriptor.getNestedTypes().get(0);
        String[] auctionDebugFields = new String[] { "Os", "Ip", "Geo", };
        AUCTION_DEBUG_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(auctionDebugDescriptor,
                auctionDebugFields);
        noBidDescriptor = getDescriptor().getMessageTypes().get(15);
        String[] noBidFields = new String[] { "At", "AdRequest", "ReasonId", "Reason", "NoBidReasonId", "NoBidReason",
                "PriceCpmMicros", };
        NO_BID_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(noBidDescriptor, noBidFields);
        bidDescriptor = getDescriptor().getMessageTypes().get(16);
        String[] bidFields = new String[] { "At", "AdRequest", "LogicalSize", "CreativeType", "PriceCpmMicros", };
        BID_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(bidDescriptor, bidFields);
        skAdNetworkDescriptor = getDescriptor().getMessageTypes().get(17);
        String[] skAdNetworkFields = new String[] { "Version", "Network", "Campaign", "Source", "Dest", "Fidelities",
                "Nonce", "Timestamp", "Signature", };
        SK_AD_NETWORK_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(skAdNetworkDescriptor,
                skAdNetworkFields);
        // The first nested type inside message index 17. Its four names reuse Signature, Nonce and
        // Timestamp, but the table keeps them apart because it belongs to a different descriptor.
        skAdNetworkFidelityDescriptor = skAdNetworkDescriptor.getNestedTypes().get(0);
        String[] skAdNetworkFidelityFields = new String[] { "Fidelity", "Signature", "Nonce", "Timestamp", };
        SK_AD_NETWORK_FIDELITY_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(
                skAdNetworkFidelityDescriptor, skAdNetworkFidelityFields);
        vastDescriptor = getDescriptor().getMessageTypes().get(18);
        String[] vastFields = new String[] { "ErrorUrls", "ImpressionUrls", "Creative", "Companion", };
        VAST_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(vastDescriptor, vastFields);
        // Message index 18 has two nested types, read here at 0 and below at 1. Each of them also
        // has one nested type of its own at index 0.
        vastCreativeDescriptor = vastDescriptor.getNestedTypes().get(0);
        String[] vastCreativeFields = new String[] { "Url", "Width", "Height", "DurationSeconds", "SkipOffsetSeconds",
                "ClickthroughUrl", "ClickTrackingUrls", "Cta", "SkipToEndscreen", "TrackingEvents", };
        VAST_CREATIVE_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(vastCreativeDescriptor,
                vastCreativeFields);
        // The creative and companion tracking-event tables below both list Type and Uri. They stay
        // separate because each is built from its own parent's nested descriptor.
        vastCreativeTrackingEventDescriptor = vastCreativeDescriptor.getNestedTypes().get(0);
        String[] vastCreativeTrackingEventFields = new String[] { "Type", "Uri", };
        VAST_CREATIVE_TRACKING_EVENT_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(
                vastCreativeTrackingEventDescriptor, vastCreativeTrackingEventFields);
        vastCompanionDescriptor = vastDescriptor.getNestedTypes().get(1);
        String[] vastCompanionFields = new String[] { "Html", "Width", "Height", "ClickthroughUrl",
                "ClickTrackingUrls", "Type", "TrackingEvents", };
        VAST_COMPANION_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(vastCompanionDescriptor,
                vastCompanionFields);
        vastCompanionTrackingEventDescriptor = vastCompanionDescriptor.getNestedTypes().get(0);
        String[] vastCompanionTrackingEventFields = new String[] { "Type", "Uri", };
        VAST_COMPANION_TRACKING_EVENT_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(
                vastCompanionTrackingEventDescriptor, vastCompanionTrackingEventFields);
        // The last top-level index used here is 19. Its two nested types, at indices 0 and 1,
        // follow.
        NESTED_DESCRIPTOR_15 = getDescriptor().getMessageTypes().get(19);
        String[] nestedFields = new String[] { "Title", "Description", "CallToAction", "MainImage", "Icon", "Video",
                "ClickthroughUrl", "ClickTrackingUrls", };
        NESTED_FIELD_ACCESSORS_10 = new GeneratedMessageV3.FieldAccessorTable(NESTED_DESCRIPTOR_15, nestedFields);
        dimensionsDescriptor = NESTED_DESCRIPTOR_15.getNestedTypes().get(0);
        String[] dimensionsFields = new String[] { "Url", "Width", "Height", };
        DIMENSIONS_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(dimensionsDescriptor, dimensionsFields);
        trackingDescriptor = NESTED_DESCRIPTOR_15.getNestedTypes().get(1);
        String[] trackingFields = new String[] { "Url", "Width", "Height", "DurationSeconds", };
        TRACKING_FIELD_ACCESSORS = new GeneratedMessageV3.FieldAccessorTable(trackingDescriptor, trackingFields);
        // Touches the other generated descriptor classes so they are initialized too.
        CommonProto.getDescriptor();
        CoreProto.getDescriptor();
        BaseProto.getDescriptor();
    }

    /**
     * Returns the file-level descriptor that every lookup in the static block goes through. It
     * must already be assigned when that block runs, or the first getMessageTypes call fails with
     * a NullPointerException.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * An immutable message with four string fields, three embedded message fields and one repeated
     * string field. Instances come from the builder, from the stream constructor through PARSER,
     * or from the shared DEFAULT_INSTANCE.
     */
    public  static final class Creative2 extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        // Use Creative2.newBuilder() to construct.
        private Creative2(GeneratedMessageV3.Builder<?> builder) {
            // The builder's contents are handed to the superclass constructor; this is the path
            // newBuilder().build() takes.
            super(builder);
        }
        /**
         * Sets the proto3 defaults: empty strings and an empty list. The three message fields stay
         * null, which means not set.
         */
        private Creative2() {
            name_ = "";
            description_ = "";
            clickUrl_ = "";
            templateUrl_ = "";
            links_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // These are the fields the parser didn't recognize. writeTo emits them again, so they
            // survive a parse-and-write round trip.
            return this.unknownFields;
        }
        // Reads the fields from the stream; unrecognised ones end up in the unknown field set.
        private Creative2(
                io.liftoff.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Running the default constructor first means a field missing from the input keeps its
            // default of "" or an empty list.
            this();
            // A null registry is rejected here, before any byte of the input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether links_ has been swapped for a fresh list. Until then links_ is
            // the shared EMPTY list, which must not receive additions.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder newBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (fieldNumber << 3) | wireType, and 0 marks the end of the input.
                    // The cases below are all length-delimited (wire type 2): field 1 gives 1<<3|2
                    // = 10, field 2 gives 18, and so on up to field 8, which gives 66.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8. If field 1 appears more than once, the last value wins.
                            String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            description_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            clickUrl_ = s;
                            break;
                        }
                        case 34: {
                            // If field 4 appears more than once, the new copy is merged into the
                            // earlier one through a builder instead of replacing it. On the first
                            // occurrence subBuilder stays null and the parsed message is stored as
                            // read.
                            Dimensions.VideoTimingBuilder subBuilder = null;
                            if (minSize_ != null) {
                                subBuilder = minSize_.toBuilder();
                            }
                            minSize_ = (Dimensions) input.readMessage(
                                    Dimensions.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergePlayback(minSize_);
                                minSize_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 42: {
                            // Same merge-on-repeat handling as field 4, applied to maxSize_.
                            Dimensions.VideoTimingBuilder subBuilder = null;
                            if (maxSize_ != null) {
                                subBuilder = maxSize_.toBuilder();
                            }
                            maxSize_ = (Dimensions) input.readMessage(
                                    Dimensions.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergePlayback(maxSize_);
                                maxSize_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 50: {
                            // Field 6 follows the same merge rule, but uses the Tracking parser
                            // and mergeTracking.
                            Tracking.TrackingBuilder subBuilder = null;
                            if (type_ != null) {
                                subBuilder = type_.toBuilder();
                            }
                            type_ = (Tracking) input.readMessage(Tracking.getParser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeTracking(type_);
                                type_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            templateUrl_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();
                            // The first field-8 entry allocates a mutable list and sets bit 0.
                            // Later entries append, so entries keep their wire order; for example,
                            // three tag-66 entries give a list of three strings.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                links_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            links_.add(s);
                            break;
                        }
                        // Any other tag goes to Q along with the unknown-field builder and the
                        // registry. A false result ends the loop early.
                        default: {
                            if (!Q(
                                    input, newBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the message parsed so far to the exception, so the caller can see which
                // fields were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException, with the
                // partial message attached in the same way.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on both success and failure. links_ is switched to a
                // read-only view only when bit 0 shows that parsing created a new list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    links_ = links_.getUnmodifiableView();
                }
                // The unknown fields are built even when parsing fails, so the partial message
                // attached to the exception carries them too.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return CreativeProto.NESTED_DESCRIPTOR_15;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized links the shared table to this class and its Builder
            // when it is first used, then returns the same table.
            return CreativeProto.NESTED_FIELD_ACCESSORS_10.ensureFieldAccessorsInitialized(
                            Creative2.class, Builder.class);
        }

        /**
         * Holds either a String or a ByteString. It is volatile so that the form cached by one
         * thread's accessor call is seen by other threads. Both forms hold the same text, so a
         * race between the two conversions can't change the value read.
         */
        private volatile Object name_;
        /**
         * A ByteString is decoded as UTF-8 and the resulting String replaces it, so later calls
         * return at the instanceof test.
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                io.liftoff.google.protobuf.ByteString bs =
                        (io.liftoff.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }
        /**
         * Works in reverse from getName: it encodes and caches the bytes. Calls to the two
         * accessors therefore swap which form is stored, without changing the value.
         */
        public io.liftoff.google.protobuf.ByteString
                getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                io.liftoff.google.protobuf.ByteString b =
                        io.liftoff.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (io.liftoff.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Same String-or-ByteString caching as name_, for field 2.
         */
        private volatile Object description_;
        public String getDescription() {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                io.liftoff.google.protobuf.ByteString bs =
                        (io.liftoff.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            }
        }
        public io.liftoff.google.protobuf.ByteString
                getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                io.liftoff.google.protobuf.ByteString b =
                        io.liftoff.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (io.liftoff.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Field 3, read through getUrl and getUrlBytes, with the same two-form caching.
         */
        private volatile Object clickUrl_;
        public String getUrl() {
            Object ref = clickUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                io.liftoff.google.protobuf.ByteString bs =
                        (io.liftoff.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                clickUrl_ = s;
                return s;
            }
        }
        public io.liftoff.google.protobuf.ByteString
                getUrlBytes() {
            Object ref = clickUrl_;
            if (ref instanceof String) {
                io.liftoff.google.protobuf.ByteString b =
                        io.liftoff.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                clickUrl_ = b;
                return b;
            } else {
                return (io.liftoff.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Null means field 4 is absent; writeTo, getSerializedSize, equals and hashCode all skip
         * it in that case.
         */
        private Dimensions minSize_;

        private Dimensions maxSize_;

        /**
         * Field 6. Null means absent, which hasType reports as false.
         */
        private Tracking type_;

        public boolean hasType() {
            return type_ != null;
        }

        /**
         * Field 7, read through getTemplate and getTemplateBytes.
         */
        private volatile Object templateUrl_;
        public String getTemplate() {
            Object ref = templateUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                io.liftoff.google.protobuf.ByteString bs =
                        (io.liftoff.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                templateUrl_ = s;
                return s;
            }
        }
        public io.liftoff.google.protobuf.ByteString
                getTemplateBytes() {
            Object ref = templateUrl_;
            if (ref instanceof String) {
                io.liftoff.google.protobuf.ByteString b =
                        io.liftoff.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                templateUrl_ = b;
                return b;
            } else {
                return (io.liftoff.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated field 8. It starts as the shared EMPTY list and is replaced only when the
         * parser meets a tag-66 entry.
         */
        private LazyStringList links_;

        /**
         * -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // This method has nothing else to check, so the first call stores 1 and every later
            // call returns at the first test.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(io.liftoff.google.protobuf.CodedOutputStream output)
                throws io.liftoff.google.protobuf.CodedOutputStream.OutOfSpaceException {
            // Empty strings are left out, as proto3 does with defaults. getNameBytes also caches
            // the encoded form, so writeString is passed the ByteString it just produced.
            if (!getNameBytes().isEmpty()) {
                writeString(output, 1, name_);
            }
            if (!getDescriptionBytes().isEmpty()) {
                writeString(output, 2, description_);
            }
            if (!getUrlBytes().isEmpty()) {
                writeString(output, 3, clickUrl_);
            }
            // Message fields are written only when not null, in ascending field-number order after
            // the string fields 1 to 3.
            if (minSize_ != null) {
                output.writeMessage(4, getMinSize());
            }
            if (maxSize_ != null) {
                output.writeMessage(5, getMaxSize());
            }
            if (type_ != null) {
                output.writeMessage(6, getType());
            }
            if (!getTemplateBytes().isEmpty()) {
                writeString(output, 7, templateUrl_);
            }
            // Each list element is written with its own tag, including empty strings. getRaw
            // returns the stored element without first converting it to a String.
            for (int i = 0; i < links_.size(); i++) {
                writeString(output, 8, links_.getRaw(i));
            }
            // Unknown fields go last, in the form in which they were parsed.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The message is immutable, so the first result is valid
            // for its whole lifetime.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each check here mirrors a check in writeTo, so the computed size matches the bytes
            // writeTo produces.
            if (!getNameBytes().isEmpty()) {
                size += computeStringSize(1, name_);
            }
            if (!getDescriptionBytes().isEmpty()) {
                size += computeStringSize(2, description_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += computeStringSize(3, clickUrl_);
            }
            if (minSize_ != null) {
                size += io.liftoff.google.protobuf.CodedOutputStream
                  .computeMessageSize(4, getMinSize());
            }
            if (maxSize_ != null) {
                size += io.liftoff.google.protobuf.CodedOutputStream
                  .computeMessageSize(5, getMaxSize());
            }
            if (type_ != null) {
                size += io.liftoff.google.protobuf.CodedOutputStream
                  .computeMessageSize(6, getType());
            }
            if (!getTemplateBytes().isEmpty()) {
                size += computeStringSize(7, templateUrl_);
            }
            {
                // The list's data size is computed without tags, and the tags are added below. For
                // example, ["ab","c"] needs a 1-byte length plus 2 bytes, and then a 1-byte length
                // plus 1 byte, giving 5.
                int dataSize = 0;
                for (int i = 0; i < links_.size(); i++) {
                    dataSize += computeStringSizeNoTag(links_.getRaw(i));
                }
                size += dataSize;
                // Field 8's tag (66) fits in one byte, so each element adds exactly one tag byte;
                // the ["ab","c"] example totals 5 + 2 = 7.
                size += 1 * getLinksList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // For an object of any other type, the answer comes from the superclass equals.
            if (!(obj instanceof Creative2)) {
                return super.equals(obj);
            }
            Creative2 other = (Creative2) obj;

            // Strings are compared in decoded form, so a String and a ByteString holding the same
            // text are equal. The method returns false at the first field that differs.
            if (!getName()
                    .equals(other.getName())) return false;
            if (!getDescription()
                    .equals(other.getDescription())) return false;
            if (!getUrl()
                    .equals(other.getUrl())) return false;
            // Presence must match before values are compared, so an absent field and a
            // default-valued message count as different.
            if (hasMinSize() != other.hasMinSize()) return false;
            if (hasMinSize()) {
                if (!getMinSize()
                        .equals(other.getMinSize())) return false;
            }
            if (hasMaxSize() != other.hasMaxSize()) return false;
            if (hasMaxSize()) {
                if (!getMaxSize()
                        .equals(other.getMaxSize())) return false;
            }
            if (hasType() != other.hasType()) return false;
            if (hasType()) {
                if (!getType()
                        .equals(other.getType())) return false;
            }
            if (!getTemplate()
                    .equals(other.getTemplate())) return false;
            if (!getLinksList()
                    .equals(other.getLinksList())) return false;
            // Two messages that differ only in unknown fields are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed. A hash that really is 0 is computed again on each call,
            // but always gives the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Each field mixes its field number in with multiplier 37 and its value with
            // multiplier 53. Message fields and the list count only when present or non-empty,
            // which keeps the hash consistent with equals.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDescription().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getUrl().hashCode();
            if (hasMinSize()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getMinSize().hashCode();
            }
            if (hasMaxSize()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getMaxSize().hashCode();
            }
            if (hasType()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getType().hashCode();
            }
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getTemplate().hashCode();
            if (getLinksCount() > 0) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getLinksList().hashCode();
            }
            // Unknown fields are mixed in last with multiplier 29, matching the unknown-field
            // comparison in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starting from DEFAULT_INSTANCE gives a Builder with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields into a fresh builder through mergeCreative.
         */
        public static Builder newBuilder(Creative2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeCreative(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge and returns an empty
            // Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeCreative(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Builds a builder tied to a parent builder, used when this message is edited inside
            // an enclosing message's builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * The shared all-defaults instance, created once when the class initializes and then
         * returned by getDefaultInstance and used as the starting point of newBuilder.
         */
        private static final Creative2 DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Creative2();
        }

        public static Creative2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom calls the stream constructor directly, so it returns whatever fields it
         * read; the result isn't checked with isInitialized here.
         */
        private static final Parser
                PARSER = new io.liftoff.google.protobuf.AbstractParser<Creative2>() {

                    @Override
                    public Creative2 parsePartialFrom(io.liftoff.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Creative2(input, extensionRegistry);
                    }
                };

        /**
         * Returns the single shared parser. Enclosing messages pass it to readMessage, as the
         * field-4 case does with Dimensions.parser().
         */
        public static Parser parser() {
            return PARSER;
        }

    }

}
