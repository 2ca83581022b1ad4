/*
 * Builds one protobuf file descriptor when the class loads, then resolves every message descriptor
 * in it and pairs each with a table of field names. The first static block parses the descriptor
 * parts against two dependency descriptors and stores the result. The field initializer for the
 * first message, and then the second static block, read that result back through getDescriptor().
 * Only Java's textual order of static initialization guarantees those reads see a built
 * descriptor. Top-level messages are fetched by position in the file and nested ones by position
 * under a parent field assigned earlier. The LogicalSize enum maps wire numbers to constants and
 * back.
 */
package app.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.WrappersProto;

// Protobuf outer class: holds the file descriptor, built from the serialized descriptor
// data and the descriptors of the files it depends on.
// Message descriptors and field accessor tables for the bid log messages, and the LogicalSize enum.
public abstract class BidLogProto {
  /**
   * Holds the first top-level message type of the built file, the same position 0 that the
   * BidRequest descriptor below reads. It is a blank final, so Java requires the first static
   * block to assign it exactly once before class initialization ends.
   */
  private static final Descriptors.Descriptor messageDescriptor;

  /**
   * Not final, so the static block can assign it after computing the descriptor, and
   * getDescriptor() simply returns it. Until the first static block has run it is null, and any
   * read through getDescriptor() in that window would hand null to the caller.
   */
  private static Descriptors.FileDescriptor fileDescriptor;
	
	static {
	    // The library joins these parts in array order and parses the joined text as one
	    // serialized file descriptor. Reordering the elements or moving content between them
	    // changes the bytes parsed, even when the total is the same.
	    String[] descriptorData = {
	        "",
	        "",
	        "",
	        ""
	    };
	    
	    // Calling getDescriptor() on each dependency is a static method call, so Java runs that
	    // class's static initialization first and its descriptor is fully built before this one
	    // needs it. Each entry must be the built descriptor of a file that this one imports,
	    // because the builder resolves type references across files through this array.
	    Descriptors.FileDescriptor[] dependencies = {ProtoDescriptors.getDescriptor(),WrappersProto.getDescriptor()};

	    
	    // Parsing and cross-file validation both happen in this call. A failure is thrown out of
	    // the static block, which aborts initialization of the whole class; later uses then fail
	    // with NoClassDefFoundError rather than retrying the build.
	    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
	    // Position 0 of getMessageTypes() is the first message declared at top level in the file.
	    // An empty message list would make get(0) throw and fail class initialization.
	    messageDescriptor = fileDescriptor.getMessageTypes().get(0);
	}

  /**
   * This initializer runs after the first static block only because it appears below it in the
   * source; Java runs static initializers and field initializers in textual order. Moved above
   * that block, getDescriptor() would still return null here and the call to getMessageTypes()
   * would throw a NullPointerException during class loading.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_descriptor = getDescriptor().getMessageTypes().get(0);
  /**
   * Like every other table field declared below, this is a blank static final. Java rejects the
   * class unless the second static block assigns it exactly once, so adding a field here without
   * an assignment, or assigning it twice, does not compile.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_fieldAccessorTable;
  /**
   * Resolved from position 0 among the BidRequest descriptor's nested types, not from the file's
   * top-level list. That lookup reads the BidRequest field, which the initializer above has
   * already set.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_AuctionResult_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_AuctionResult_fieldAccessorTable;
  /**
   * Filled from nested position 1 under BidRequest. Its table lists the field names for that
   * nested message, which is a different message from the top-level Impression further down.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Impression_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Impression_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_App_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_App_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Exchange_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Exchange_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Device_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Device_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_User_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_User_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_User_Session_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_User_Session_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Banner_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Banner_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Video_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Video_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_fieldAccessorTable;
  /**
   * Unlike its siblings, this descriptor is looked up under the Native descriptor rather than
   * under BidRequest. The static block must therefore assign Native before it, and Java's
   * definite-assignment check refuses to compile a read of Native that comes ahead of Native's
   * assignment.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_ImageSize_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_ImageSize_fieldAccessorTable;
  /**
   * The Native_Asset descriptor is read from BidRequest's nested position 9. It then acts as the
   * parent for the four asset descriptors declared after it, each of which is looked up under it
   * by position 0 through 3.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_Asset_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_Asset_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_TitleAsset_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_TitleAsset_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_Asset_ImageAsset_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_Asset_ImageAsset_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_Asset_VideoAsset_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_Asset_VideoAsset_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Native_Asset_DataAsset_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Native_Asset_DataAsset_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Pmp_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Pmp_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Deal_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Deal_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Experiment_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Experiment_fieldAccessorTable;
  /**
   * This descriptor and the three experiment-related ones after it are read from BidRequest's
   * nested positions 13 to 16. Each therefore depends only on the BidRequest descriptor being
   * assigned, not on the Experiment descriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Experiment_Group_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Experiment_Group_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Experiment_Group_ModelOverride_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Experiment_Group_ModelOverride_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Experiment_ExchangeIncrementalityTest_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Experiment_ExchangeIncrementalityTest_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Experiment_BidManagedTest_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Experiment_BidManagedTest_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Location_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Location_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Location_BoundingBox_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Location_BoundingBox_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Location_HyperlocalSet_fieldAccessorTable;
  /**
   * Both HyperlocalSet child descriptors are fetched from the HyperlocalSet descriptor's nested
   * list. That list must hold at least as many entries as the highest position requested from it.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Location_HyperlocalSet_BoundingCorners_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Location_HyperlocalSet_BoundingCorners_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Location_HyperlocalSet_Coordinates_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Location_HyperlocalSet_Coordinates_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_Regs_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_Regs_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_DoubleclickExt_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_DoubleclickExt_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_DoubleclickExt_MediationInfo_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_DoubleclickExt_MediationInfo_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_AppodealSession_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_AppodealSession_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidRequest_AppodealSession_SessionCounts_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidRequest_AppodealSession_SessionCounts_fieldAccessorTable;
  /**
   * The Fee descriptor is taken from BidRequest's nested position 23, the highest BidRequest
   * position used anywhere in the static block. So the BidRequest message must declare at least 24
   * nested types, or get(23) throws and class initialization fails.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_Fee_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_Fee_fieldAccessorTable;
  /**
   * From here on, most descriptors come from the file's top-level list at positions 1 and up, in
   * declaration order. Messages nested under them still come from their parent's own nested list.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidStatus_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidStatus_fieldAccessorTable;
  /**
   * The AuctionLog descriptor is top-level position 2. Its table pairs with the BidRequest and
   * AuctionResult descriptors because those message types appear among its field names.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_AuctionLog_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_AuctionLog_fieldAccessorTable;
  /**
   * The BidEvent descriptor is top-level position 3. Its own nested list supplies positions 0
   * through 6, so that message must declare at least seven nested types.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Funnel_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Funnel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Funnel_ProductConfig_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Funnel_ProductConfig_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Markup_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Markup_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Native_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Native_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Native_Image_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Native_Image_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Creative_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Creative_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_Video_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_Video_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_CpaModel_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_CpaModel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_CpaModel_RevenueModel_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_CpaModel_RevenueModel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_CpaModel_MarketPriceModel_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_CpaModel_MarketPriceModel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_CpaModel_BidMultiplier_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_CpaModel_BidMultiplier_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidEvent_BidShading_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidEvent_BidShading_fieldAccessorTable;
  /**
   * The BidStats descriptor is top-level position 4. It is the parent for the three BidStats
   * descriptors below, at nested positions 0, 1 and 2.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_BidStats_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidStats_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidStats_BidTarget_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidStats_BidTarget_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidStats_BidRecord_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidStats_BidRecord_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_BidStats_NoBid_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_BidStats_NoBid_fieldAccessorTable;
  /**
   * The CustomerProfile descriptor is top-level position 5. Its seven child descriptors use nested
   * positions 0 through 6 under it, including the YearCount entry that the identifier places under
   * AppEvent.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_AppEvent_YearCount_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_AppEvent_YearCount_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_AppEvent_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_AppEvent_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_DestApp_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_DestApp_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_SourceApp_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_SourceApp_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_Demographic_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_Demographic_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_FlurryActivity_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_FlurryActivity_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_protos_CustomerProfile_AgeGenderPrediction_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_CustomerProfile_AgeGenderPrediction_fieldAccessorTable;
  /**
   * The DeviceMatch descriptor is top-level position 6. The DeviceMatchKey and UserProfile
   * descriptors follow at positions 7 and 8.
   */
  private static final Descriptors.Descriptor
    internal_static_protos_DeviceMatch_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protos_DeviceMatch_fieldAccessorTable;

  // Each accessor table pairs a message descriptor with the camel-case names of its fields.
  // Declarations of the descriptors and tables that the static block below assigns.
  private static final Descriptors.Descriptor internal_static_protos_DeviceMatchKey_descriptor;
  /**
   * Its table has two names, and those names must follow the field declaration order of the
   * DeviceMatchKey message in the file.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_DeviceMatchKey_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_descriptor;
  /**
   * The UserProfile descriptor is the parent for five nested descriptors, at positions 0 to 4. The
   * static block assigns it before any of them.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_YearCount_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_YearCount_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_AppEvent_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_AppEvent_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_DestApp_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_DestApp_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_SourceApp_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_SourceApp_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserProfile_SessionActivity_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserProfile_SessionActivity_fieldAccessorTable;
  /**
   * The descriptors from this one through ProcessingStack are read from top-level positions 9
   * through 42, one step each in declaration order. Inserting a message into the file ahead of any
   * of them shifts every later position, so each get(n) below would pick up the wrong message.
   */
  private static final Descriptors.Descriptor internal_static_protos_BloomFilterSnapshot_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_BloomFilterSnapshot_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_Geo_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_Geo_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_AnonymousIp_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_AnonymousIp_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_DeviceModelData_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_DeviceModelData_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_FunnelFeatureExtractionHashes_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_FunnelFeatureExtractionHashes_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_MarginData_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_MarginData_fieldAccessorTable;
  /**
   * This top-level Impression, at position 15, is a separate descriptor from the Impression nested
   * under BidRequest. Its table lists a different set of field names.
   */
  private static final Descriptors.Descriptor internal_static_protos_Impression_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_Impression_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_AdClick_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_AdClick_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_Install_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_Install_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_OptimizationLabeling_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_OptimizationLabeling_fieldAccessorTable;
  /**
   * This top-level AppEvent, at position 19, is distinct from the AppEvent messages nested under
   * CustomerProfile and UserProfile. Each of the three has its own descriptor and its own table.
   */
  private static final Descriptors.Descriptor internal_static_protos_AppEvent_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_AppEvent_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_TrackerParams_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_TrackerParams_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_TrackerPostback_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_TrackerPostback_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_TrackerRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_TrackerRequest_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_InstalledApps_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_InstalledApps_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_KeyValue_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_KeyValue_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_AdServe_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_AdServe_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_Loss_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_Loss_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_CreativeContext_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_CreativeContext_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_CreativeEvent_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_CreativeEvent_fieldAccessorTable;
  /**
   * These three descriptors come from the CreativeEvent descriptor's nested positions 0, 1 and 2.
   * CreativeEvent must therefore be assigned first in the static block.
   */
  private static final Descriptors.Descriptor internal_static_protos_CreativeEvent_Interaction_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_CreativeEvent_Interaction_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_CreativeEvent_Viewport_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_CreativeEvent_Viewport_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_CreativeEvent_VastEvent_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_CreativeEvent_VastEvent_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_UserTag_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_UserTag_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_StaffDeviceRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_StaffDeviceRequest_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_ClickTrackingData_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_ClickTrackingData_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_DeviceSample_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_DeviceSample_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkAdNetList_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkAdNetList_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkAdNetworkRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkAdNetworkRequest_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkAdNetworkFidelity_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkAdNetworkFidelity_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkAdNetworkResponse_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkAdNetworkResponse_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkanPostback_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkanPostback_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_SkanParams_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_SkanParams_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_BlockList_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_BlockList_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_ExchangeBlock_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_ExchangeBlock_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_AppBlock_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_AppBlock_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_protos_ProcessingStack_descriptor;
  /**
   * ProcessingStack uses top-level position 42, the highest top-level position requested. The file
   * must therefore declare at least 43 top-level messages for the lookup to succeed.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_protos_ProcessingStack_fieldAccessorTable;

  static {
    // A single local variable is reused for every name list in this block, but each later
    // assignment builds a new array with new String[]. No two tables receive the same array
    // object. This first list holds 35 names, and position i names field i of BidRequest in
    // declaration order, not in field-number order.
    String[] descriptorData = {
      "Id", "At", "LocalTime", "Exchange", "Impressions", "App", "Device", "User", "AuctionType",
          "Regs", "BlockedCategories", "BlockedAdvertisers",
          "BlockedChannelSpecificCategories", "BlockedChannelSpecificSensitiveCategories",
          "UserData", "PodData", "Pods", "AbTestAssignments", "TargetedCountry", "TargetedRegion",
          "TargetedCities", "DoubleclickExt", "Ec2Region", "IsStaffDevice", "Raw",
          "DoubleclickLosses", "BlockedApps", "Session", "AppodealSession", "MaxAdGroupCandidates",
          "NonPersonalized", "NonConsent", "IsRubiconBidShading", "IsAppAdsUnauthorizedSeller",
          "Mediator"
    };
    // Constructing the table records the descriptor and the name array. Protobuf later uses each
    // name to find generated methods by reflection, adding prefixes such as get, set and has. For
    // example, "AuctionType" leads to a lookup of getAuctionType on the message class, so a
    // misspelled name fails at that later lookup rather than here.
    internal_static_protos_BidRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_descriptor,
      descriptorData);
    // Nested position 0 under BidRequest. The read of the BidRequest field is legal in this block
    // only because that field was assigned by its declaration initializer earlier in textual
    // order.
    internal_static_protos_AuctionResult_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(0);
    // Java ignores a trailing comma in an array initializer when counting elements. Here there is
    // none, and the array holds seven names.
    descriptorData = new String[] {
      "At", "Exchange", "AuctionId", "ExchangeLossReason", "InternalLossReason",
          "WinPriceCpmMicros", "MinBidToWinMicros"
    };
    internal_static_protos_AuctionResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AuctionResult_descriptor,
      descriptorData);
    // Nested position 1 under BidRequest. Each following BidRequest child moves up by one
    // position, to 23 for Fee.
    internal_static_protos_BidRequest_Impression_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(1);
    // "BidFloorCpmMicros" becomes getBidFloorCpmMicros when accessors are resolved. The table
    // therefore relies on the exact capitalisation of every entry matching the generated methods.
    descriptorData = new String[] {
      "Id", "Banner", "Video", "Native", "IsInterstitial", "RequireHttps", "BidFloorCpmMicros",
          "VungleBidFloorCpmMicros", "InternalBidThresholdCpmMicros", "SdkVersion",
          "SupportsNativeBrowser", "AllowsVideo", "AllowsNativeVideo", "IsOpenBidding",
          "IsHeaderBidding", "DoubleclickBillingId", "Pmp", "TagId", "AdUnitExternalId",
          "AdUnitCpmGroupId", "Width", "Height", "LogicalSize", "Viewability", "BlockedCreativeIds",
          "SkAdNetworkRequest", "DisplayManager"
    };
    internal_static_protos_BidRequest_Impression_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Impression_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_App_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(2);
    // Entries are the camel-case forms of the field names. A name that ends in digits, such as
    // "TotalReviews2", keeps those digits in the accessor method names derived from it.
    descriptorData = new String[] {
      "ExchangeId", "Name", "AppStoreId", "Categories", "ChannelSpecificCategories", "Publisher",
          "HasAppAdsTxt", "NormalizedAppStoreId", "Genre", "AgeRating", "Paid", "PriceMicros",
          "AverageRatingsTenths", "AverageRatingsHalves", "TotalReviews", "TotalRatings",
          "PublisherId", "UpdateTimestamp", "OverallChartType", "OverallRanking", "GenreId",
          "GenreChartType", "GenreRanking", "AverageRatings", "CurrentAverageRatings",
          "CurrentReviews", "TotalReviews2", "CurrentRatings"
    };
    internal_static_protos_BidRequest_App_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_App_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Exchange_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(3);
    // Two names for a two-field message, in field declaration order.
    descriptorData = new String[] { "Id", "IsDirect" };
    internal_static_protos_BidRequest_Exchange_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Exchange_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Device_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(4);
    descriptorData = new String[] {
      "UserAgent", "Ip", "Ipv6", "Model", "Family", "Platform", "OsVersion", "Language", "Geo",
          "DeviceType", "ConnectionType", "DoNotTrack", "LimitAdTracking", "SupportsJavascript",
          "PlatformSpecificId", "PlatformSpecificIdSha1", "PlatformSpecificIdType",
          "Make", "ModelRaw", "HardwareModel", "ModelData", "Carrier", "CarrierRaw", "Idfv", "Atts"
    };
    internal_static_protos_BidRequest_Device_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Device_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_User_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(5);
    // Six names follow the order in which the User message declares its fields. Swapping two
    // entries would pair each field with the other field's accessors.
    descriptorData = new String[] {
      "BirthYear", "Gender", "Keywords", "MopubData", "Consent", "ConsentRaw"
    };
    internal_static_protos_BidRequest_User_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_User_descriptor,
      descriptorData);
    // The Session descriptor is resolved under the User descriptor assigned just above. If the
    // User message declares no nested type, get(0) throws and class initialization fails.
    internal_static_protos_BidRequest_User_Session_descriptor =
      internal_static_protos_BidRequest_User_descriptor.getNestedTypes().get(0);
    // A single-element array, because this message has one field.
    descriptorData = new String[] { "SessionScore" };
    internal_static_protos_BidRequest_User_Session_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_User_Session_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Banner_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(6);
    descriptorData = new String[] {
      "Width", "Height", "BlockedCreativeTypes", "BlockedCreativeAttributes",
          "ApiFrameworks", "Position", "SupportsVastVideo", "SupportsMraid", "IsRewarded",
          "NoCustomClose"
    };
    internal_static_protos_BidRequest_Banner_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Banner_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Video_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(7);
    descriptorData = new String[] {
      "MimeTypes", "MinDurationMs", "MaxDurationMs", "Width", "Height", "MaxBitRate", "Protocols",
          "BlockedCreativeAttributes", "RequiresSkippable", "SupportedEndscreenTypes",
          "IsRewarded", "Linearity", "StartDelay", "RequiresEndscreen", "Placement"
    };
    internal_static_protos_BidRequest_Video_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Video_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Native_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(8);
    // The Native table lists nine names. Several of them, such as "ImageSizeMain", refer to fields
    // whose type is the nested ImageSize message resolved next.
    descriptorData = new String[] {
      "Assets", "BlockedCreativeAttributes", "NativeFormat", "ImageSizeMain",
          "ImageSizeIcon", "TextLengthTitle", "TextLengthText", "TextLengthCta", "Layout"
    };
    internal_static_protos_BidRequest_Native_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Native_ImageSize_descriptor =
      internal_static_protos_BidRequest_Native_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Width", "Height" };
    internal_static_protos_BidRequest_Native_ImageSize_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_ImageSize_descriptor,
      descriptorData);
    // The Native_Asset descriptor comes from BidRequest's nested position 9, not from Native's
    // nested list. Its own nested list then supplies the four asset types below.
    internal_static_protos_BidRequest_Native_Asset_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(9);
    descriptorData = new String[] {
      "Id", "IsRequired", "Title", "Image", "Video", "Data", "BlockedCreativeAttributes"
    };
    internal_static_protos_BidRequest_Native_Asset_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_Asset_descriptor,
      descriptorData);
    // Nested position 0 under Native_Asset. The next three lookups use positions 1, 2 and 3 under
    // the same parent.
    internal_static_protos_BidRequest_Native_TitleAsset_descriptor =
      internal_static_protos_BidRequest_Native_Asset_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Length" };
    internal_static_protos_BidRequest_Native_TitleAsset_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_TitleAsset_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Native_Asset_ImageAsset_descriptor =
      internal_static_protos_BidRequest_Native_Asset_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] { "Width", "Height", "MinWidth", "MinHeight", "Type" };
    internal_static_protos_BidRequest_Native_Asset_ImageAsset_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_Asset_ImageAsset_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Native_Asset_VideoAsset_descriptor =
      internal_static_protos_BidRequest_Native_Asset_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] { "MimeTypes", "MinDurationMs", "MaxDurationMs", "Protocols" };
    internal_static_protos_BidRequest_Native_Asset_VideoAsset_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_Asset_VideoAsset_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Native_Asset_DataAsset_descriptor =
      internal_static_protos_BidRequest_Native_Asset_descriptor.getNestedTypes().get(3);
    // Two names, in the DataAsset message's field declaration order.
    descriptorData = new String[] { "Length", "Type" };
    internal_static_protos_BidRequest_Native_Asset_DataAsset_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Native_Asset_DataAsset_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Pmp_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(10);
    descriptorData = new String[] { "IsPrivateAuction", "Deals" };
    internal_static_protos_BidRequest_Pmp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Pmp_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Deal_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(11);
    descriptorData = new String[] {
      "Id", "BidFloorCpmMicros", "AuctionType", "WhitelistedAdDomains",
          "PublisherBlocksOverridden"
    };
    internal_static_protos_BidRequest_Deal_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Deal_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Experiment_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(12);
    // The trailing comma after "ModelTagOverrides" adds no element, so this array holds eight
    // names.
    descriptorData = new String[] {
      "Id", "Name", "CreativeTest", "PinpointTest", "ExchangeIncrementalityTest",
          "BidManagedTest", "Group", "ModelTagOverrides",
    };
    internal_static_protos_BidRequest_Experiment_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Experiment_descriptor,
      descriptorData);
    // The Group descriptor is read from BidRequest's nested position 13 rather than from the
    // Experiment descriptor assigned just above.
    internal_static_protos_BidRequest_Experiment_Group_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(13);
    descriptorData = new String[] { "Id", "Name", "OverrideModels", "Percent" };
    internal_static_protos_BidRequest_Experiment_Group_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Experiment_Group_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Experiment_Group_ModelOverride_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(14);
    descriptorData = new String[] { "Id", "ModelType", "ReferenceTag", "OverrideTag" };
    // The assignment is split over three lines only for width. It is the same constructor call as
    // the other tables.
    internal_static_protos_BidRequest_Experiment_Group_ModelOverride_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_Experiment_Group_ModelOverride_descriptor,
        descriptorData);
    internal_static_protos_BidRequest_Experiment_ExchangeIncrementalityTest_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(15);
    descriptorData = new String[] { "Id", "Name" };
    internal_static_protos_BidRequest_Experiment_ExchangeIncrementalityTest_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_Experiment_ExchangeIncrementalityTest_descriptor,
        descriptorData);
    internal_static_protos_BidRequest_Experiment_BidManagedTest_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(16);
    descriptorData = new String[] { "Id", "Name", "CountryCode", "RegionCode" };
    internal_static_protos_BidRequest_Experiment_BidManagedTest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Experiment_BidManagedTest_descriptor,
      descriptorData);
    // The Location descriptor is BidRequest's nested position 17. The BoundingBox and
    // HyperlocalSet descriptors follow at positions 18 and 19 of the same list.
    internal_static_protos_BidRequest_Location_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(17);
    descriptorData = new String[] {
      "Id", "Name", "BoundingBox", "Distance", "Latitude", "Longitude", "Radius"
    };
    internal_static_protos_BidRequest_Location_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Location_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Location_BoundingBox_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(18);
    descriptorData = new String[] { "LatitudeMin", "LatitudeMax", "LongitudeMin", "LongitudeMax" };
    internal_static_protos_BidRequest_Location_BoundingBox_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Location_BoundingBox_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(19);
    descriptorData = new String[] {
      "HyperlocalSet", "PublisherCountry", "PublisherSettingsListIds"
    };
    internal_static_protos_BidRequest_Location_HyperlocalSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor,
      descriptorData);
    // The first child under HyperlocalSet. The two lookups after it use positions 1 and 2 of the
    // same nested list.
    internal_static_protos_BidRequest_Location_HyperlocalSet_BoundingCorners_descriptor =
      internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Center", "Hyperlocals" };
    internal_static_protos_BidRequest_Location_HyperlocalSet_BoundingCorners_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_Location_HyperlocalSet_BoundingCorners_descriptor,
        descriptorData);
    internal_static_protos_BidRequest_Location_HyperlocalSet_Coordinates_descriptor =
      internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] { "Corners" };
    internal_static_protos_BidRequest_Location_HyperlocalSet_Coordinates_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_Location_HyperlocalSet_Coordinates_descriptor,
        descriptorData);
    internal_static_protos_BidRequest_Regs_descriptor =
      internal_static_protos_BidRequest_Location_HyperlocalSet_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] { "Latitude", "Longitude" };
    internal_static_protos_BidRequest_Regs_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_Regs_descriptor,
      descriptorData);
    // BidRequest's nested position 20. Its three names must match that message's field declaration
    // order.
    internal_static_protos_BidRequest_DoubleclickExt_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(20);
    descriptorData = new String[] { "Gdpr", "UsPrivacy", "Coppa" };
    internal_static_protos_BidRequest_DoubleclickExt_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_DoubleclickExt_descriptor,
      descriptorData);
    internal_static_protos_BidRequest_DoubleclickExt_MediationInfo_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(21);
    descriptorData = new String[] { "IsMuted", "Depth", "MediationOrdinal" };
    internal_static_protos_BidRequest_DoubleclickExt_MediationInfo_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_DoubleclickExt_MediationInfo_descriptor,
        descriptorData);
    // BidRequest's nested position 22. It is the parent of the SessionCounts descriptor looked up
    // right after it.
    internal_static_protos_BidRequest_AppodealSession_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(22);
    descriptorData = new String[] {
      "Id", "SessionUptime", "ImpCount", "ClickCount", "FinishCount", "SessionCounts"
    };
    internal_static_protos_BidRequest_AppodealSession_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidRequest_AppodealSession_descriptor,
      descriptorData);
    // Resolved under the descriptor assigned at 691, so the two assignments must stay in this
    // order.
    internal_static_protos_BidRequest_AppodealSession_SessionCounts_descriptor =
      internal_static_protos_BidRequest_AppodealSession_descriptor.getNestedTypes().get(0);
    // The initializer wraps across two lines but is a single seven-element array.
    descriptorData = new String[] { "Type", "RewardedVideo", "Native", "Banner", "Mrec",
                                    "Interstitial", "Video" };
    internal_static_protos_BidRequest_AppodealSession_SessionCounts_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protos_BidRequest_AppodealSession_SessionCounts_descriptor,
        descriptorData);

    // The last BidRequest child, at nested position 23.
    internal_static_protos_Fee_descriptor =
      internal_static_protos_BidRequest_descriptor.getNestedTypes().get(23);
    // The trailing comma is ignored, so the array holds exactly two names, matching the two fields
    // of the Fee message.
    descriptorData = new String[] { "Id", "FeeFraction", };
    internal_static_protos_Fee_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_Fee_descriptor,
      descriptorData);
    // The lookup switches back to getDescriptor() and the top-level list, taking position 1.
    internal_static_protos_BidStatus_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Two names with a trailing comma, which gives an array of length two.
    descriptorData = new String[] { "Bid", "NoBid", };
    internal_static_protos_BidStatus_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidStatus_descriptor,
      descriptorData);
    internal_static_protos_AuctionLog_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // "DurationNs" and the other names here must match generated method names such as
    // getDurationNs exactly.
    descriptorData = new String[] {
      "At", "BidRequest", "Reason", "AuctionResults", "Version", "SampleRate", "DurationNs"
    };
    internal_static_protos_AuctionLog_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AuctionLog_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // BidEvent lists the most names of any table here. Entries such as "Creative", "Banner",
    // "Native" and "Video" refer to fields whose types are messages nested under BidEvent and
    // resolved below.
    descriptorData = new String[] {
      "At", "BidRequest", "Id", "ImpressionId", "PriceCpmMicros", "MarketPriceExploration",
          "AdDomain", "AppStoreId", "PreviewUrl", "ImpressionUrl", "ClickthroughUrl",
          "ClickTrackingUrls", "AppUrl", "IabCategories",
          "AppId", "AppIdExternal", "AppLiftoffCategory", "PreferredOptimizationLabelingSource",
          "AppPlatform", "NormalizedDestAppStoreId", "AdGroupId", "CampaignId", "CustomerId",
          "CustomerApiKey", "AdGroupTags", "AdGroupType", "Width", "Height", "TargetedCityId",
          "ChannelId", "Hostname", "AbTestTags", "Creative", "Banner", "Native", "Video",
          "PmpDealId", "PriceData", "MarginData", "AuctionResult", "FunnelFeatureExtractionHashes",
          "CpaModelEventId", "CpaModelEventCategory", "CampaignTargetEventId", "Version",
          "SampleRate", "InternalBidThresholdIgnored", "InternalBidThresholdIgnoredRate",
          "Exploratory", "IsDynamicCreative", "TargetedProductIds", "DefaultProductIds",
          "ProductRecommendations", "BidShading", "Raw", "DurationNs", "SkAdNetworkResponse",
          "ActiveIncrementalityTest", "CampaignTracker", "CampaignTrackerType",
          "MaskCreativeFeatures"
    };
    internal_static_protos_BidEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_descriptor,
      descriptorData);
    // Funnel is BidEvent's nested position 0. The ProductConfig descriptor is one level deeper
    // still, under Funnel.
    internal_static_protos_BidEvent_Funnel_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] {
      "ProductIds", "StrategyId", "ConfigId", "FailedStrategyOrder"
    };
    internal_static_protos_BidEvent_Funnel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Funnel_descriptor,
      descriptorData);
    // This lookup reads the Funnel field assigned at 749. It is position 0 in Funnel's own nested
    // list, not in BidEvent's.
    internal_static_protos_BidEvent_Funnel_ProductConfig_descriptor =
      internal_static_protos_BidEvent_Funnel_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "StrategyId", "ConfigId" };
    internal_static_protos_BidEvent_Funnel_ProductConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Funnel_ProductConfig_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_Markup_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] { "IsInteractive", "IsAutoplayVideo", "Markup", "Type" };
    internal_static_protos_BidEvent_Markup_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Markup_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_Native_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] {
      "Title", "Description", "CallToAction", "MainImage", "Icon", "Video"
    };
    internal_static_protos_BidEvent_Native_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Native_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_Native_Image_descriptor =
      internal_static_protos_BidEvent_Native_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Width", "Height", "Url" };
    internal_static_protos_BidEvent_Native_Image_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Native_Image_descriptor,
      descriptorData);
    // Creative is BidEvent's nested position 3. Video and CpaModel follow at 4 and 5, and
    // BidShading at 6.
    internal_static_protos_BidEvent_Creative_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(3);
    descriptorData = new String[] {
      "Id", "Type", "AdFormat", "CreativeTemplateId", "MadlibTemplateConfigId",
          "DoubleclickApprovalVersion", "IsAutoplayVideo", "VideoLength", "CreativeLanguageId",
          "IsColdStart", "BidOnlyForStaffDevices", "IsInteractive"
    };
    internal_static_protos_BidEvent_Creative_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Creative_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_Video_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(4);
    descriptorData = new String[] { "Duration", "VastVersion", "Markup", "VastUrl" };
    internal_static_protos_BidEvent_Video_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_Video_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_CpaModel_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(5);
    // The trailing comma after "MarketPrice" adds no element. Each name becomes a set of
    // accessors, for example getPredictedImpToClickRate for "PredictedImpToClickRate".
    descriptorData = new String[] {
      "ModelType", "ImpToClickModelTag", "ClickToInstallModelTag",
          "InstallToPreferredAppEventModelTag",
          "InstallToPreferredAppEventVtModelTag", "InstallToRevenueModelTag",
          "InstallToRevenueEventModelTag", "RevenueToAmountModelTag",
          "ClickToRevenueModelTag", "ImpToInstallModelTag",
          "ImpToInstallVtModelTag", "ClickToPreferredAppEventModelTag",
          "PredictedImpToClickRate", "PredictedClickToInstallRate",
          "PredictedInstallToPreferredAppEventRate",
          "PredictedInstallToPreferredAppEventVtRate",
          "PredictedInstallToRevenueRate", "PredictedInstallToRevenueEventRate",
          "PredictedRevenueToAmountRate", "PredictedImpToInstallRate",
          "PredictedImpToInstallVtRate", "PredictedClickToPreferredAppEventRate",
          "PredictedClickToRevenueRate", "ConversionLikelihood", "ImpToClickModelVersion",
          "ClickToInstallModelVersion", "InstallToPreferredAppEventModelVersion",
          "InstallToPreferredAppEventVtModelVersion", "InstallToRevenueModelVersion",
          "InstallToRevenueEventModelVersion", "RevenueToAmountModelVersion",
          "ImpToInstallModelVersion", "ImpToInstallVtModelVersion",
          "ClickToPreferredAppEventModelVersion", "ClickToRevenueModelVersion",
          "AppEventId", "AdGroupCpxBidMicros", "SourceAppBidMultiplier", "DestAppBidMultiplier",
          "ChannelBidMultiplier", "PublisherAppBidMultiplier", "DirectDealBidMultiplier",
          "IncbidBidMultiplier", "CustomBidMultiplier", "CustomBidMultiplierRules",
          "IncbidBidPercent", "EffectiveCpxBidMicros", "CpcAbTestBidMultiplier",
          "CpiAbTestBidMultiplier", "CpaAbTestBidMultiplier", "CprAbTestBidMultiplier",
          "CpiAbTestVtBidMultiplier", "CpaAbTestVtBidMultiplier", "NonPersonalizedBidMultiplier",
          "NonConsentBidMultiplier", "VtBiddingEnabled", "VtAttributionEnabled",
          "VtCapViolated", "InstallToRevenueData", "ClickToRevenueData", "RevenueToAmountData",
          "RevenueBiddingEnabled", "RevenueWindow", "IsColdStartCreative",
          "MaskCreativeFeatures", "MarketPrice",
    };
    internal_static_protos_BidEvent_CpaModel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_CpaModel_descriptor,
      descriptorData);
    // The three CpaModel children use nested positions 0, 1 and 2 under the CpaModel descriptor
    // assigned at 799.
    internal_static_protos_BidEvent_CpaModel_RevenueModel_descriptor =
      internal_static_protos_BidEvent_CpaModel_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] {
      "RevenueAppEventId", "PredictedRevenueRate", "IncrementalAverage"
    };
    internal_static_protos_BidEvent_CpaModel_RevenueModel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_CpaModel_RevenueModel_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_CpaModel_MarketPriceModel_descriptor =
      internal_static_protos_BidEvent_CpaModel_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] {
      "ModelId", "MarketPriceCpmMicros", "Prediction"
    };
    internal_static_protos_BidEvent_CpaModel_MarketPriceModel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_CpaModel_MarketPriceModel_descriptor,
      descriptorData);
    internal_static_protos_BidEvent_CpaModel_BidMultiplier_descriptor =
      internal_static_protos_BidEvent_CpaModel_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] { "Multiplier", "Explanation" };
    internal_static_protos_BidEvent_CpaModel_BidMultiplier_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_CpaModel_BidMultiplier_descriptor,
      descriptorData);
    // Nested position 6, the highest position used under BidEvent.
    internal_static_protos_BidEvent_BidShading_descriptor =
      internal_static_protos_BidEvent_descriptor.getNestedTypes().get(6);
    descriptorData = new String[] {
      "WinnerPriceCpmMicros", "ExplorationMultiplier", "ShadingMultiplier", "IsCapped", "ModelTag"
    };
    internal_static_protos_BidEvent_BidShading_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidEvent_BidShading_descriptor,
      descriptorData);
    internal_static_protos_BidStats_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Eight names. The trailing comma after "NoBidTree" does not add an empty ninth entry.
    descriptorData = new String[] {
      "Bids", "BidsUnderFloor", "BidsUnderInternalBidThreshold", "BidsFilteredPostAuction",
          "NoBids", "WinnerIndex", "MaxPriceCpmMicros", "NoBidTree",
    };
    internal_static_protos_BidStats_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidStats_descriptor,
      descriptorData);
    // BidStats children use positions 0, 1 and 2 under the BidStats descriptor assigned at 864.
    internal_static_protos_BidStats_BidTarget_descriptor =
      internal_static_protos_BidStats_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "BidTargetMicros", "BidType", "AbTestGroupIds", };
    internal_static_protos_BidStats_BidTarget_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidStats_BidTarget_descriptor,
      descriptorData);
    internal_static_protos_BidStats_BidRecord_descriptor =
      internal_static_protos_BidStats_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] {
      "CustomerId", "AppId", "AdGroupId", "CreativeId", "SpendGroup", "PriceCpmMicros",
          "BidFloorCpmMicros", "InternalBidThresholdCpmMicros", "IncrementalityHoldout",
    };
    internal_static_protos_BidStats_BidRecord_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidStats_BidRecord_descriptor,
      descriptorData);
    internal_static_protos_BidStats_NoBid_descriptor =
      internal_static_protos_BidStats_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] {
      "ReasonId", "CustomerId", "DestAppId", "AdGroupId", "CreativeId",
    };
    internal_static_protos_BidStats_NoBid_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BidStats_NoBid_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // The trailing comma is ignored. Names whose message type is nested under CustomerProfile,
    // such as "AppEvents" and "DestApps", match the descriptors resolved in the next few steps.
    descriptorData = new String[] {
      "Id", "BidRequests", "Bids", "Impressions", "Clicks", "Installs", "Male", "Female",
          "Ios", "Android", "YearOfBirths", "AppEvents",
          "DestApps", "SourceApps", "NumSourceApps", "Flurry", "Sessions",
          "TagIds", "Personas", "SeerPredictions", "LastCountry", "ErasureAt",
    };
    internal_static_protos_CustomerProfile_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_descriptor,
      descriptorData);
    // Position 0 under CustomerProfile. Later children of CustomerProfile continue at positions 1
    // to 6 in declaration order.
    internal_static_protos_CustomerProfile_AppEvent_YearCount_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Year", "Count" };
    internal_static_protos_CustomerProfile_AppEvent_YearCount_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_AppEvent_YearCount_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_AppEvent_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] {
      "Id", "Count", "FirstSeen", "LastSeen", "CustomerRevenueMicros",
          "AppEventCategory", "NormalizedAppStoreId", "AppLiftoffCategory",
    };
    internal_static_protos_CustomerProfile_AppEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_AppEvent_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_DestApp_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] {
      "Id", "Count", "CountDecayDay", "CountDecayWeek", "LastImpression", "LastClick",
          "LastInstall", "Attributed", "Sessions",
    };
    internal_static_protos_CustomerProfile_DestApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_DestApp_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_SourceApp_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(3);
    descriptorData = new String[] {
      "Id", "Count", "FirstSeen", "LastSeen",
    };
    internal_static_protos_CustomerProfile_SourceApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_SourceApp_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_Demographic_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(4);
    descriptorData = new String[] {
      "Age", "Gender", "Personas",
    };
    internal_static_protos_CustomerProfile_Demographic_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_Demographic_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_FlurryActivity_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(5);
    descriptorData = new String[] {
      "Minutes", "Count",
    };
    internal_static_protos_CustomerProfile_FlurryActivity_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_FlurryActivity_descriptor,
      descriptorData);
    internal_static_protos_CustomerProfile_AgeGenderPrediction_descriptor =
      internal_static_protos_CustomerProfile_descriptor.getNestedTypes().get(6);
    descriptorData = new String[] {
      "OlderThan25Probability", "MaleProbability", "Timestamp",
    };
    internal_static_protos_CustomerProfile_AgeGenderPrediction_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CustomerProfile_AgeGenderPrediction_descriptor,
      descriptorData);
    // The DeviceMatch descriptor is top-level position 6. This table pairs seven field names with
    // that descriptor's fields.
    internal_static_protos_DeviceMatch_descriptor =
      getDescriptor().getMessageTypes().get(6);
    descriptorData = new String[] {
      "Ip", "Platform", "DeviceModel", "Language", "AppSpecificId", "Type", "Id",
    };
    internal_static_protos_DeviceMatch_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_DeviceMatch_descriptor,
      descriptorData);
    internal_static_protos_DeviceMatchKey_descriptor =
      getDescriptor().getMessageTypes().get(7);
    descriptorData = new String[] { "IpDeviceLanguagePlatform", "AppSpecificId" };
    internal_static_protos_DeviceMatchKey_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_DeviceMatchKey_descriptor,
      descriptorData);
    internal_static_protos_UserProfile_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // UserProfile's names must follow its field declaration order. Repeated stems such as the
    // DecayCount5Day, DecayCount15Day and DecayCount45Day variants each map to a separate field by
    // position.
    descriptorData = new String[] {
      "Key", "BidRequests", "Bids", "Impressions", "Clicks", "Installs", "Male", "Female",
          "YearOfBirths", "AppEvents", "DestApps", "SourceApps", "Sessions", "TagIds",
          "LastCountry", "Ios", "Android", "NumSourceApps", "BidLastSeen", "BidDecayCount5Day",
          "BidDecayCount15Day", "BidDecayCount45Day", "ImpressionLastSeen",
          "ImpressionDecayCount5Day", "ImpressionDecayCount15Day", "ImpressionDecayCount45Day",
          "ClickLastSeen", "ClickDecayCount5Day", "ClickDecayCount15Day", "ClickDecayCount45Day",
          "InstallLastSeen", "InstallDecayCount5Day", "InstallDecayCount15Day",
          "InstallDecayCount45Day"
    };
    internal_static_protos_UserProfile_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_descriptor,
      descriptorData);
    // The five UserProfile children use positions 0 to 4 under the UserProfile descriptor assigned
    // at 977.
    internal_static_protos_UserProfile_YearCount_descriptor =
      internal_static_protos_UserProfile_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "Year", "Count" };
    internal_static_protos_UserProfile_YearCount_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_YearCount_descriptor,
      descriptorData);
    internal_static_protos_UserProfile_AppEvent_descriptor =
      internal_static_protos_UserProfile_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] {
      "Id", "Count", "FirstSeen", "LastSeen", "CustomerRevenueMicros", "AppEventCategory",
          "NormalizedAppStoreId", "AppLiftoffCategory", "DecayCustomerRevenue5DayMicros",
          "DecayCustomerRevenue15DayMicros", "DecayCustomerRevenue45DayMicros", "DecayCount5Day",
          "DecayCount15Day", "DecayCount45Day"
    };
    internal_static_protos_UserProfile_AppEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_AppEvent_descriptor,
      descriptorData);
    internal_static_protos_UserProfile_DestApp_descriptor =
      internal_static_protos_UserProfile_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] {
      "Id", "Count", "CountDecayDay", "CountDecayWeek", "LastImpression", "LastClick",
          "LastInstall", "Attributed", "Sessions", "ImpressionDecayCount5Day",
          "ImpressionDecayCount15Day", "ImpressionDecayCount45Day"
    };
    internal_static_protos_UserProfile_DestApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_DestApp_descriptor,
      descriptorData);
    internal_static_protos_UserProfile_SourceApp_descriptor =
      internal_static_protos_UserProfile_descriptor.getNestedTypes().get(3);
    descriptorData = new String[] {
      "Id", "Count", "FirstSeen", "LastSeen", "BidRequestsDecayCount5Day",
          "BidRequestsDecayCount15Day", "BidRequestsDecayCount45Day"
    };
    internal_static_protos_UserProfile_SourceApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_SourceApp_descriptor,
      descriptorData);
    internal_static_protos_UserProfile_SessionActivity_descriptor =
      internal_static_protos_UserProfile_descriptor.getNestedTypes().get(4);
    descriptorData = new String[] { "Minutes", "Count" };
    internal_static_protos_UserProfile_SessionActivity_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserProfile_SessionActivity_descriptor,
      descriptorData);
    // The first descriptor in the run of top-level positions 9 through 42, which continues without
    // gaps down to ProcessingStack.
    internal_static_protos_BloomFilterSnapshot_descriptor =
      getDescriptor().getMessageTypes().get(9);
    descriptorData = new String[] { "Timestamp", "GlobalBloomFilter", "AppBloomFilter", "AppIds" };
    internal_static_protos_BloomFilterSnapshot_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BloomFilterSnapshot_descriptor,
      descriptorData);
    internal_static_protos_Geo_descriptor =
      getDescriptor().getMessageTypes().get(10);
    descriptorData = new String[] {
      "Latitude", "Longitude", "Country", "Subdivisions", "City", "Zip", "TimeZone", "Isp", "Ip",
          "AnonymousIp"
    };
    internal_static_protos_Geo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_Geo_descriptor,
      descriptorData);
    internal_static_protos_AnonymousIp_descriptor =
      getDescriptor().getMessageTypes().get(11);
    descriptorData = new String[] {
      "IsAnonymous", "IsAnonymousVpn", "IsHostingProvider", "IsPublicProxy", "IsTorExitNode"
    };
    internal_static_protos_AnonymousIp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AnonymousIp_descriptor,
      descriptorData);
    internal_static_protos_DeviceModelData_descriptor =
      getDescriptor().getMessageTypes().get(12);
    descriptorData = new String[] { "Brand", "MarketingName", "Name" };
    internal_static_protos_DeviceModelData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_DeviceModelData_descriptor,
      descriptorData);
    internal_static_protos_FunnelFeatureExtractionHashes_descriptor =
      getDescriptor().getMessageTypes().get(13);
    descriptorData = new String[] {
      "CommitId", "SourceContextBaseHashes", "DestContextBaseHashes", "EventIdContextBaseHashes"
    };
    internal_static_protos_FunnelFeatureExtractionHashes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_FunnelFeatureExtractionHashes_descriptor,
      descriptorData);
    internal_static_protos_MarginData_descriptor =
      getDescriptor().getMessageTypes().get(14);
    descriptorData = new String[] {
      "CampaignMarginMultiplier", "ChannelMarginMultiplier", "PublisherAppMarginMultiplier",
          "DestAppMarginMultiplier"
    };
    internal_static_protos_MarginData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_MarginData_descriptor,
      descriptorData);
    // Top-level position 15. This Impression is not the one nested under BidRequest at nested
    // position 1, and the two tables are not interchangeable.
    internal_static_protos_Impression_descriptor =
      getDescriptor().getMessageTypes().get(15);
    descriptorData = new String[] {
      "At", "BidAt", "Bid", "AdGroupId", "CreativeId", "ChannelId", "AuctionId",
          "AuctionPriceCpmMicros", "SpendMicros", "DiscountFromMarginMultiplierMicros",
          "RevenueMicros", "RevenueType", "BudgetId", "Ec2Region", "Hostname", "SourceAppStoreId",
          "Exchange", "MinBidToWinMicros", "HeaderBiddingFeeMicros"
    };
    internal_static_protos_Impression_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_Impression_descriptor,
      descriptorData);
    internal_static_protos_AdClick_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // The longest name lists belong to the event messages. A field added to such a message needs
    // its name inserted at the matching position, not appended, unless the field is also declared
    // last.
    descriptorData = new String[] {
      "At", "BidAt", "Impression", "CustomerId", "AdGroupId", "CreativeId", "ChannelId",
          "ChannelName", "AuctionId", "DeviceFamily", "DeviceModel", "DeviceId", "DeviceIdSha1",
          "DeviceIdType", "Platform", "Ip", "Ipv6", "Language", "OsVersion", "UserAgent",
          "Tracker", "TrackingToken", "TargetedCityId", "TargetedCountryId", "SourceAppName",
          "SourceAppStoreId", "NormalizedDestAppStoreId", "RevenueMicros", "RevenueType",
          "BudgetId", "ProductExternalId", "ProductId", "ClickId", "SkanCampaignId", "ClickArea",
          "ClickX", "ClickY", "TimeUntilClick", "ClickBeforeLoad", "Mraid", "Duplicate",
          "SignatureStatus", "DoNotTrack", "StubForViewthroughEvent",
          "DoubleclickSourceAppCategoryIds", "IsRejected", "RejectionReason", "AdWidth",
          "AdHeight", "TrackingUrlId", "RedirectUrl", "ServerSideUrl", "Geo", "TrackingProxyId",
          "ClientTimestamp", "OpenMethod", "Ec2Region", "VastCreativeElement", "DeviceIp",
          "DeviceLanguage", "ClientEventArea", "ClientEventDuration", "ClientEventDistance",
          "ClientEventForce", "ClientEventIsTrusted", "ClientPointerType",
          "CreativeInteractionCount", "CreativeTotalInteractionDistance", "PodIp",
          "PodDeviceModel", "PodLanguage", "PodAppSpecificId", "VastPlayheadMs",
          "VastClickTarget", "Idfv", "ProcessingStack"
    };
    internal_static_protos_AdClick_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AdClick_descriptor,
      descriptorData);
    internal_static_protos_Install_descriptor =
      getDescriptor().getMessageTypes().get(17);
    descriptorData = new String[] {
      "At", "AdClick", "SkanPostback", "OptimizationLabeling", "EventTimestamp", "EventName",
          "AppStoreClickTimestamp", "AppStoreInstallTimestamp", "AppStoreInstallFinishTimestamp",
          "PostbackId", "CustomerId", "AppId", "BundleId", "LiftoffUserId",
          "NormalizedDestAppStoreId", "NormalizedSourceAppStoreId", "Ip", "Language", "OsVersion",
          "UserAgent", "Referer", "DeviceModel", "DeviceId", "DeviceIdSha1", "Idfa", "Idfv",
          "AndroidId", "GoogleAid", "CustomerUserId", "Platform", "AppVersion", "SdkVersion",
          "Tracker", "TrackingToken", "RevenueMicros", "RevenueType", "BudgetId",
          "CustomerRevenueMicros", "CurrencyCode", "CustomEventId", "TimeZone", "Carrier",
          "ScreenSize", "OriginalRequest", "DoNotTrack", "IsUncredited", "IsViewthrough",
          "TrafficSource", "StubForReattributedEvent", "StubForViewthroughEvent", "ForReporting",
          "IsRejected", "RejectionReason", "RejectionSubReason", "RejectionValue", "MatchResult",
          "TrackerParams", "SkanParams", "PodIp", "PodDeviceModel", "PodLanguage",
          "PodAppSpecificId", "IsCoarsePostback", "Geo"
    };
    internal_static_protos_Install_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_Install_descriptor,
      descriptorData);
    internal_static_protos_OptimizationLabeling_descriptor =
      getDescriptor().getMessageTypes().get(18);
    descriptorData = new String[] { "Version", "Source" };
    internal_static_protos_OptimizationLabeling_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_OptimizationLabeling_descriptor,
      descriptorData);
    // Top-level position 19, distinct from the AppEvent children of CustomerProfile and
    // UserProfile.
    internal_static_protos_AppEvent_descriptor =
      getDescriptor().getMessageTypes().get(19);
    descriptorData = new String[] {
      "At", "Install", "ReengClick", "CustomerId", "AppId", "Idfa", "Idfv", "AndroidId",
          "GoogleAid", "CustomerUserId", "AppVersion", "BundleId", "Carrier", "Ip", "DeviceModel",
          "DeviceId", "DeviceIdSha1", "CustomEventId", "EventTimestamp", "EventName", "Language",
          "LiftoffUserId", "ExternalProductIds", "ProductIds", "NormalizedDestAppStoreId",
          "NormalizedSourceAppStoreId", "OsVersion", "Platform", "Referer", "ScreenSize",
          "SdkVersion", "Tracker", "TrackingToken", "TimeZone", "UserAgent", "RevenueMicros",
          "RevenueType", "BudgetId", "CustomerRevenueMicros", "CurrencyCode",
          "OriginalCustomerRevenue", "OriginalCurrencyCode", "PostbackId", "Count",
          "PlaceholderCustomerRevenueMicros", "OriginalRequest", "UserData", "PodData",
          "FirstOccurrence", "FirstPodOccurrence", "DoNotTrack", "IsUncredited", "IsViewthrough",
          "TrafficSource", "ForReporting", "CreditedToReengClick", "IsRejected",
          "RejectionReason", "RejectionSubReason", "RejectionValue", "TrackerParams",
          "SkanParams", "TriggerEventId", "PodIp", "PodDeviceModel", "PodLanguage",
          "PodAppSpecificId", "IsCoarsePostback", "Geo", "MatchResult"
    };
    internal_static_protos_AppEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AppEvent_descriptor,
      descriptorData);
    internal_static_protos_TrackerParams_descriptor =
      getDescriptor().getMessageTypes().get(20);
    descriptorData = new String[] {
      "Tracker", "IsAttributed", "IsInstallAttributed", "IsReengagement", "IsFirstEvent",
          "IsRejected", "IsS2SEvent", "IsSuspicious", "Platform", "Idfa", "AndroidId",
          "GoogleAid", "Country", "Region", "City", "Language", "OsVersion", "AppVersion",
          "RawMatchType", "MatchType", "SubMatchType", "TrackerDeviceId", "Payout",
          "InstallTimestamp", "ImpressionTimestamp", "ClickTimestamp", "PublisherId",
          "ChannelId", "CreativeId", "AdGroupId", "ChannelName", "CampaignName",
          "CampaignExternalId", "CreativeName", "CreativeExternalId", "CampaignId", "AttStatus",
          "RawAttStatus", "IsAdRevenue"
    };
    internal_static_protos_TrackerParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_TrackerParams_descriptor,
      descriptorData);
    internal_static_protos_TrackerPostback_descriptor =
      getDescriptor().getMessageTypes().get(21);
    descriptorData = new String[] {
      "At", "Tracker", "Platform", "BundleId", "AppStoreId", "Idfa", "Idfv", "AndroidId",
          "GoogleAid", "DeviceIdSha1", "TrackerDeviceId", "PostbackId", "EventTimestamp",
          "InstallTimestamp", "AppStoreClickTimestamp", "AppStoreInstallTimestamp",
          "AppStoreInstallFinishTimestamp", "ImpressionTimestamp", "ClickTimestamp",
          "TrackingToken", "EventName", "DoNotTrack", "RejectionReason", "RejectionSubReason",
          "RejectionValue", "IsAttributed", "IsViewthrough", "IsInstallAttributed",
          "IsFirstEvent", "IsReengagement", "IsReattributed", "IsS2SEvent", "TrafficSource",
          "ClientIp", "DeviceBrand", "DeviceModel", "Language", "UserAgent", "OsVersion",
          "ConnectionType", "CustomerRevenue", "CurrencyCode", "IsAdRevenue", "AppVersion",
          "RawMatchType", "MatchType", "SubMatchType", "Payout", "Country", "Region", "City",
          "ExternalProductIds", "RawUrl", "Headers", "RequestBody", "RequestIp", "InvalidFields",
          "StatusCode", "OriginalS3Key", "LiftoffUserId", "ApiKey", "ExternalAppId",
          "SdkVersion", "CustomerUserId", "TrackerPublisherId", "TrackerChannelId",
          "TrackerCreativeId", "TrackerAdGroupId", "TrackerChannelName", "TrackerCampaignName",
          "TrackerCampaignExternalId", "TrackerCreativeName", "TrackerCreativeExternalId",
          "IsCoarsePostback", "SkanParams", "AttStatus", "RawAttStatus", "ProcessingStack"
    };
    internal_static_protos_TrackerPostback_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_TrackerPostback_descriptor,
      descriptorData);
    internal_static_protos_TrackerRequest_descriptor =
      getDescriptor().getMessageTypes().get(22);
    descriptorData = new String[] {
      "At", "RequestId", "Tracker", "Type", "ExternalAppId", "Source", "RawUrl", "RequestBody",
          "Headers", "StatusCode"
    };
    internal_static_protos_TrackerRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_TrackerRequest_descriptor,
      descriptorData);
    internal_static_protos_InstalledApps_descriptor =
      getDescriptor().getMessageTypes().get(23);
    descriptorData = new String[] {
      "At", "Source", "DeviceId", "DeviceIdSha1", "SourceAppId", "AppStoreIds", "RawUrl",
          "RequestBody", "Headers"
    };
    internal_static_protos_InstalledApps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_InstalledApps_descriptor,
      descriptorData);
    internal_static_protos_KeyValue_descriptor =
      getDescriptor().getMessageTypes().get(24);
    descriptorData = new String[] { "Key", "Val" };
    internal_static_protos_KeyValue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_KeyValue_descriptor,
      descriptorData);
    internal_static_protos_AdServe_descriptor =
      getDescriptor().getMessageTypes().get(25);
    descriptorData = new String[] {
      "At", "Hostname", "ChannelId", "AdGroupId", "CreativeId", "AuctionId"
    };
    internal_static_protos_AdServe_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AdServe_descriptor,
      descriptorData);
    internal_static_protos_Loss_descriptor =
      getDescriptor().getMessageTypes().get(26);
    descriptorData = new String[] {
      "At", "Exchange", "AuctionId", "Bid", "ExchangeLossReason", "InternalLossReason",
          "WinPriceCpmMicros", "SampleRate", "MinBidToWinMicros"
    };
    internal_static_protos_Loss_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_Loss_descriptor,
      descriptorData);
    internal_static_protos_CreativeContext_descriptor =
      getDescriptor().getMessageTypes().get(27);
    descriptorData = new String[] {
      "AdGroupId", "BidRequestId", "BidRequestAt", "ChannelId", "CreativeId", "DestAppId",
          "SourceAppId", "AbTests", "AppIdExternal", "ConnectionType", "Country",
          "DestAppPlatform", "DeviceFamily", "Ec2Region", "EnableHtmlReturn", "Exchange",
          "IsReengagement", "Language", "Platform", "SampleRate", "CreativeSize",
          "SourceAppGenre", "SourceAppName", "TemplateMd5", "VastCompanionTypes", "Zip"
    };
    internal_static_protos_CreativeContext_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CreativeContext_descriptor,
      descriptorData);
    internal_static_protos_CreativeEvent_descriptor =
      getDescriptor().getMessageTypes().get(28);
    descriptorData = new String[] {
      "At", "AdGroupId", "BidRequestId", "BidRequestAt", "ChannelId", "CreativeId", "DestAppId",
          "SourceAppId", "AbTests", "AppIdExternal", "ConnectionType", "Country",
          "DestAppPlatform", "DeviceFamily", "Ec2Region", "EnableHtmlReturn", "Exchange",
          "IsReengagement", "Language", "Mraid", "Platform", "SampleRate", "CreativeSize",
          "SourceAppGenre", "SourceAppName", "TemplateMd5", "VastCompanionTypes", "Zip",
          "Viewport", "Ip", "AdLanguage", "LoadTimeMs", "FirstViewableMs", "VideoCanplayMs",
          "VideoCanplaythroughMs", "InteractionCount", "InteractionPromptReachedCount", "Click",
          "CloseCount", "ErrorCount", "VastEvent", "BrandSurveyAnswer", "BrandSurveyAnsweredMs",
          "InitialLoadCount", "ModalClickCount"
    };
    internal_static_protos_CreativeEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CreativeEvent_descriptor,
      descriptorData);
    // CreativeEvent's children use nested positions 0, 1 and 2 under the descriptor assigned at
    // 1252.
    internal_static_protos_CreativeEvent_Interaction_descriptor =
      internal_static_protos_CreativeEvent_descriptor.getNestedTypes().get(0);
    descriptorData = new String[] { "X", "Y", "TimeMs", "Type" };
    internal_static_protos_CreativeEvent_Interaction_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CreativeEvent_Interaction_descriptor,
      descriptorData);
    internal_static_protos_CreativeEvent_Viewport_descriptor =
      internal_static_protos_CreativeEvent_descriptor.getNestedTypes().get(1);
    descriptorData = new String[] { "Width", "Height" };
    internal_static_protos_CreativeEvent_Viewport_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CreativeEvent_Viewport_descriptor,
      descriptorData);
    internal_static_protos_CreativeEvent_VastEvent_descriptor =
      internal_static_protos_CreativeEvent_descriptor.getNestedTypes().get(2);
    descriptorData = new String[] { "Type", "PlayheadMs", "ErrorCode" };
    internal_static_protos_CreativeEvent_VastEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_CreativeEvent_VastEvent_descriptor,
      descriptorData);
    internal_static_protos_UserTag_descriptor =
      getDescriptor().getMessageTypes().get(29);
    descriptorData = new String[] {
      "At", "Action", "Type", "DeviceIdSha1", "Platform", "NormalizedDestAppStoreId",
          "TargetedUserTagId", "CustomEventId", "AppEventIds", "DeviceId", "SourceAppId"
    };
    internal_static_protos_UserTag_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_UserTag_descriptor,
      descriptorData);
    internal_static_protos_StaffDeviceRequest_descriptor =
      getDescriptor().getMessageTypes().get(30);
    descriptorData = new String[] {
      "At", "Method", "MatchedStaffDeviceId", "Success", "Postback", "Uri", "QueryString",
          "ResponseBody", "Cookies"
    };
    internal_static_protos_StaffDeviceRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_StaffDeviceRequest_descriptor,
      descriptorData);
    internal_static_protos_ClickTrackingData_descriptor =
      getDescriptor().getMessageTypes().get(31);
    descriptorData = new String[] {
      "At", "Exchange", "AdGroupId", "CreativeId", "AuctionId", "DeviceId", "DeviceIdSha1",
          "DeviceIdType", "DeviceFamily", "DeviceModel", "DeviceLanguage", "DeviceIp",
          "DeviceUserAgent", "NonPersonalized", "OsVersion", "SourceAppStoreId", "TargetedCityId",
          "TargetedCountryId", "BidTs", "SourceAppName", "TestGroups", "CreativeTests",
          "DoubleclickSourceAppCategoryIds", "DoNotTrack", "PreventRedirect", "UsingFnf",
          "ResponseType", "NonConsent", "TrackingUrlId", "IsRewarded", "Idfv", "SkanVersion",
          "SkanCampaignId"
    };
    internal_static_protos_ClickTrackingData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_ClickTrackingData_descriptor,
      descriptorData);
    internal_static_protos_DeviceSample_descriptor =
      getDescriptor().getMessageTypes().get(32);
    descriptorData = new String[] {
      "At", "Ip", "Language", "OsVersion", "ModelName", "NormalizedSourceAppStoreId",
          "IdfaSha1Prefix", "IdfvSha1Prefix", "SampleRate"
    };
    internal_static_protos_DeviceSample_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_DeviceSample_descriptor,
      descriptorData);
    internal_static_protos_SkAdNetList_descriptor =
      getDescriptor().getMessageTypes().get(33);
    descriptorData = new String[] { "Max", "Excluded", "Additional" };
    internal_static_protos_SkAdNetList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkAdNetList_descriptor,
      descriptorData);
    internal_static_protos_SkAdNetworkRequest_descriptor =
      getDescriptor().getMessageTypes().get(34);
    descriptorData = new String[] {
      "Version", "SourceApp", "SkAdNetIds", "Versions", "Fidelities", "SkAdNetList"
    };
    internal_static_protos_SkAdNetworkRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkAdNetworkRequest_descriptor,
      descriptorData);
    internal_static_protos_SkAdNetworkFidelity_descriptor =
      getDescriptor().getMessageTypes().get(35);
    descriptorData = new String[] { "Fidelity", "Nonce", "Timestamp", "Signature" };
    internal_static_protos_SkAdNetworkFidelity_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkAdNetworkFidelity_descriptor,
      descriptorData);
    internal_static_protos_SkAdNetworkResponse_descriptor =
      getDescriptor().getMessageTypes().get(36);
    descriptorData = new String[] {
      "Version", "Network", "Campaign", "Bundle", "Nonce", "SourceApp", "Timestamp", "Signature",
          "Fidelities"
    };
    internal_static_protos_SkAdNetworkResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkAdNetworkResponse_descriptor,
      descriptorData);
    internal_static_protos_SkanPostback_descriptor =
      getDescriptor().getMessageTypes().get(37);
    descriptorData = new String[] {
      "Ip", "Version", "SkanCampaignId", "CampaignId", "TransactionId", "DestAppId", "At",
          "AttributionSignature", "Redownload", "SourceAppStoreId", "ConversionValue", "Raw",
          "DestAppStoreId", "CustomerId", "SourceAppGenre", "SourceAppName",
          "SourceNormalizedAppStoreId", "ForReporting", "AdNetworkId", "UserAgent", "Tracker",
          "PostbackId", "IsAttributed", "EntropyGroup", "CampaignMatch", "Geo", "IsViewthrough",
          "IsProxy", "FidelityType"
    };
    internal_static_protos_SkanPostback_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkanPostback_descriptor,
      descriptorData);
    internal_static_protos_SkanParams_descriptor =
      getDescriptor().getMessageTypes().get(38);
    descriptorData = new String[] {
      "Version", "CampaignId", "Signature", "SourceAppId", "ConversionValue", "TransactionId",
          "Redownload", "AdNetworkId", "Fidelity", "IsAttributed"
    };
    internal_static_protos_SkanParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_SkanParams_descriptor,
      descriptorData);
    internal_static_protos_BlockList_descriptor =
      getDescriptor().getMessageTypes().get(39);
    descriptorData = new String[] { "Blocks" };
    internal_static_protos_BlockList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_BlockList_descriptor,
      descriptorData);
    internal_static_protos_ExchangeBlock_descriptor =
      getDescriptor().getMessageTypes().get(40);
    descriptorData = new String[] { "Exchange", "AppBlocks", "Advertisers", "Creatives" };
    internal_static_protos_ExchangeBlock_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_ExchangeBlock_descriptor,
      descriptorData);
    internal_static_protos_AppBlock_descriptor =
      getDescriptor().getMessageTypes().get(41);
    descriptorData = new String[] { "BundleId", "Advertisers", "Apps", "Categories", "Creatives" };
    internal_static_protos_AppBlock_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_AppBlock_descriptor,
      descriptorData);
    // Position 42 is the final top-level lookup. Nothing after this line depends on the top-level
    // list.
    internal_static_protos_ProcessingStack_descriptor =
      getDescriptor().getMessageTypes().get(42);
    descriptorData = new String[] { "PloyVersion", "Steps" };
    internal_static_protos_ProcessingStack_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_protos_ProcessingStack_descriptor,
      descriptorData);

    // Loads the descriptors this file depends on.
    ProtoDescriptors.getDescriptor();
    WrappersProto.getDescriptor();

  }

  /**
   * Returns whatever the first static block stored. Within this class's own initialization it is
   * non-null only after that block has finished, which the field initializer at 32 and the second
   * static block rely on.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * Implementing Internal.EnumLite requires getNumber(). The constants carry their wire numbers in
   * the constructor argument, and UNRECOGNIZED stands for values outside that set.
   */
  public enum LogicalSize
    implements Internal.EnumLite {
    /**
     * Number 0 is the value a proto3 enum field reads as when it is unset.
     */
    UNKNOWN_LOGICAL_SIZE(0),
    L320x50(1),
    L320x480(2),
    L480x320(3),
    L728x90(4),
    L768x1024(5),
    L1024x768(6),
    L300x250(7),
    L0x0(8),
    /**
     * The comma before the semicolon is legal Java and declares no extra constant. The -1 is only
     * a placeholder, because getNumber() refuses to return it.
     */
    UNRECOGNIZED(-1),;

    /**
     * Looks up a constant by scanning every value in declaration order instead of using a switch.
     * For example, findValueByNumber(7) returns L300x250, and findValueByNumber(9) returns null.
     */
    private static final Internal.EnumLiteMap<LogicalSize> internalValueMap = new Internal.EnumLiteMap<LogicalSize>() {
      @Override
      public LogicalSize findValueByNumber(int number) {
        // The loop reads valuesArray only when a lookup runs, which is after the enum's static
        // initialization has finished. The array is therefore already set, even though its field
        // is declared after this map.
        for (LogicalSize size : valuesArray) {
          // UNRECOGNIZED is excluded so that a lookup for -1 returns null instead of the
          // placeholder constant.
          if (size != UNRECOGNIZED && size.number == number) {
            return size;
          }
        }
        // A null result for any number without a constant leaves the decision about unknown values
        // to the caller.
        return null;
      }
    };

    /**
     * values() returns a new array on every call, so caching one copy here avoids an allocation on
     * each lookup. Nothing in the enum writes to it.
     */
    private static final LogicalSize[] valuesArray = values();

    /**
     * The wire number supplied by each constant's declaration. It never changes after
     * construction.
     */
    private final int number;

    /**
     * Enum constructors run once per constant when the enum class initializes, before the static
     * fields that follow the constant list.
     */
    LogicalSize(int number) {
      this.number = number;
    }

    // UNRECOGNIZED has no wire number.
    @Override
    public final int getNumber() {
      // UNRECOGNIZED is the only constant for which the method throws. Every other constant
      // returns its declared number, for example 4 for L728x90.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
      }
      // Returns the constructor argument unchanged, so the declared value is what protobuf writes
      // on the wire.
      return number;
    }
  }
}
