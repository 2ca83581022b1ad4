/*
 * Protobuf-style enum of error reasons, where each constant carries its wire number through the
 * EnumLite contract. REASON_CONVERTER maps an incoming number back to a constant by scanning
 * VALUES, and getNumber goes the other way. UNRECOGNIZED stands apart from both: the converter
 * never returns it and getNumber throws for it, so code holding it must not serialize it as a
 * number. Constants are declared out of numeric order, and some numbers, such as 1 and 2, belong
 * to no constant.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum ErrorReason implements Internal.EnumLite {
  /**
   * Holds number 0, which protobuf uses as the default for an enum field that was never set.
   */
  UNKNOWN_ERROR_REASON(0),
  /**
   * <code>TEST_REASON = 45;</code>
   */
  TEST_REASON(45),
  /**
   * <code>FATAL_CONTROLLER_ERROR = 31;</code>
   */
  FATAL_CONTROLLER_ERROR(31),
  /**
   * <code>FATAL_DATA_ERROR = 35;</code>
   */
  FATAL_DATA_ERROR(35),
  /**
   * <code>INVALID_AD_EVENT = 55;</code>
   */
  INVALID_AD_EVENT(55),
  /**
   * <code>UNEXPECTED_AD_LOAD_ERROR = 65;</code>
   */
  UNEXPECTED_AD_LOAD_ERROR(65),
  /**
   * <code>UNEXPECTED_VIEW_ERROR = 66;</code>
   */
  UNEXPECTED_VIEW_ERROR(66),
  /**
   * <code>API_KEY_NOT_PROVIDED = 26;</code>
   */
  API_KEY_NOT_PROVIDED(26),
  /**
   * <code>SHOW_INTERSTITIAL_CALLED_BEFORE_READY = 21;</code>
   */
  SHOW_INTERSTITIAL_CALLED_BEFORE_READY(21),
  /**
   * <code>SHOW_INTERSTITIAL_CALLED_WHILE_SHOWING = 41;</code>
   */
  SHOW_INTERSTITIAL_CALLED_WHILE_SHOWING(41),
  /**
   * <code>NOT_INITIALIZED = 40;</code>
   */
  NOT_INITIALIZED(40),
  /**
   * <code>REACHABILITY_INITIALIZATION_FAILED = 28;</code>
   */
  REACHABILITY_INITIALIZATION_FAILED(28),
  /**
   * <code>UNKNOWN_RADIO_ACCESS_TECHNOLOGY = 32;</code>
   */
  UNKNOWN_RADIO_ACCESS_TECHNOLOGY(32),
  /**
   * <code>AD_RESPONSE_NO_FILL = 34;</code>
   */
  AD_RESPONSE_NO_FILL(34),
  /**
   * <code>AD_RESPONSE_EMPTY = 7;</code>
   */
  AD_RESPONSE_EMPTY(7),
  /**
   * <code>AD_RESPONSE_INVALID_IMPRESSION_URL = 8;</code>
   */
  AD_RESPONSE_INVALID_IMPRESSION_URL(8),
  /**
   * <code>AD_RESPONSE_NO_IMPRESSION_URLS = 9;</code>
   */
  AD_RESPONSE_NO_IMPRESSION_URLS(9),
  /**
   * <code>AD_RESPONSE_INVALID_CREATIVE_TYPE = 11;</code>
   */
  AD_RESPONSE_INVALID_CREATIVE_TYPE(11),
  /**
   * <code>FATAL_COUNTDOWN_ERROR = 36;</code>
   */
  FATAL_COUNTDOWN_ERROR(36),
  /**
   * <code>AD_DISPLAY_TIMED_OUT = 37;</code>
   */
  AD_DISPLAY_TIMED_OUT(37),
  /**
   * <code>AD_ORIENTATION_MISMATCH = 46;</code>
   */
  AD_ORIENTATION_MISMATCH(46),
  /**
   * <code>VAST_INVALID_IMPRESSION_URL = 53;</code>
   */
  VAST_INVALID_IMPRESSION_URL(53),
  /**
   * <code>CREATIVE_INVALID_VIDEO_URL = 47;</code>
   */
  CREATIVE_INVALID_VIDEO_URL(47),
  /**
   * <code>CREATIVE_INVALID_CLICKTHROUGH_URL = 48;</code>
   */
  CREATIVE_INVALID_CLICKTHROUGH_URL(48),
  /**
   * <code>CREATIVE_INVALID_CLICK_TRACKING_URL = 49;</code>
   */
  CREATIVE_INVALID_CLICK_TRACKING_URL(49),
  /**
   * <code>COMPANION_INVALID_CLICKTHROUGH_URL = 50;</code>
   */
  COMPANION_INVALID_CLICKTHROUGH_URL(50),
  /**
   * <code>COMPANION_INVALID_CLICK_TRACKING_URL = 51;</code>
   */
  COMPANION_INVALID_CLICK_TRACKING_URL(51),
  /**
   * <code>VIDEO_FAILED_TO_PLAY = 15;</code>
   */
  VIDEO_FAILED_TO_PLAY(15),
  /**
   * <code>VAST_TRACKING_ERROR = 56;</code>
   */
  VAST_TRACKING_ERROR(56),
  /**
   * <code>HTML_FAILED_TO_LOAD = 16;</code>
   */
  HTML_FAILED_TO_LOAD(16),
  /**
   * <code>MRAID_JS_DOES_NOT_EXIST = 17;</code>
   */
  MRAID_JS_DOES_NOT_EXIST(17),
  /**
   * <code>MRAID_JS_READ_FAILED = 18;</code>
   */
  MRAID_JS_READ_FAILED(18),
  /**
   * <code>MRAID_JS_CALL_EMPTY = 42;</code>
   */
  MRAID_JS_CALL_EMPTY(42),
  /**
   * <code>MRAID_COMMAND_NOT_RECOGNIZED = 19;</code>
   */
  MRAID_COMMAND_NOT_RECOGNIZED(19),
  /**
   * <code>MRAID_OPEN_INVALID_URL = 20;</code>
   */
  MRAID_OPEN_INVALID_URL(20),
  /**
   * <code>MRAID_TRACK_OPEN_INVALID_URL = 44;</code>
   */
  MRAID_TRACK_OPEN_INVALID_URL(44),
  /**
   * <code>NAVIGATION_WITHOUT_USER_INTERACTION = 54;</code>
   */
  NAVIGATION_WITHOUT_USER_INTERACTION(54),
  /**
   * <code>CREATIVE_INVALID_MAIN_IMAGE_URL = 57;</code>
   */
  CREATIVE_INVALID_MAIN_IMAGE_URL(57),
  /**
   * <code>CREATIVE_MAIN_IMAGE_DOWNLOAD_FAILURE = 58;</code>
   */
  CREATIVE_MAIN_IMAGE_DOWNLOAD_FAILURE(58),
  /**
   * <code>MAIN_IMAGE_BITMAP_DECODING_ERROR = 59;</code>
   */
  MAIN_IMAGE_BITMAP_DECODING_ERROR(59),
  /**
   * <code>CREATIVE_INVALID_ICON_URL = 60;</code>
   */
  CREATIVE_INVALID_ICON_URL(60),
  /**
   * <code>CREATIVE_ICON_DOWNLOAD_FAILURE = 61;</code>
   */
  CREATIVE_ICON_DOWNLOAD_FAILURE(61),
  /**
   * <code>ICON_BITMAP_DECODING_ERROR = 62;</code>
   */
  ICON_BITMAP_DECODING_ERROR(62),
  /**
   * <code>NATIVE_AD_RENDERING_ERROR = 63;</code>
   */
  NATIVE_AD_RENDERING_ERROR(63),
  /**
   * <code>CLICKTHROUGH_FAILED = 22;</code>
   */
  CLICKTHROUGH_FAILED(22),
  /**
   * <code>IOS_STORE_VIEW_ERROR = 23;</code>
   */
  IOS_STORE_VIEW_ERROR(23),
  /**
   * <code>IOS_STORE_VIEW_PRODUCT_FAILED_TO_LOAD = 24;</code>
   */
  IOS_STORE_VIEW_PRODUCT_FAILED_TO_LOAD(24),
  /**
   * <code>INVALID_SKAN_PARAMS = 52;</code>
   */
  INVALID_SKAN_PARAMS(52),
  /**
   * <code>SK_OVERLAY_FAILED_TO_LOAD = 67;</code>
   */
  SK_OVERLAY_FAILED_TO_LOAD(67),
  /**
   * <code>SK_OVERLAY_INVALID_EVENT_TRACKING_URL = 68;</code>
   */
  SK_OVERLAY_INVALID_EVENT_TRACKING_URL(68),
  /**
   * <code>SK_OVERLAY_INVALID_POSITION = 69;</code>
   */
  SK_OVERLAY_INVALID_POSITION(69),
  /**
   * <code>BIDDING_TOKEN_SERIALIZATION_FAILED = 64;</code>
   */
  BIDDING_TOKEN_SERIALIZATION_FAILED(64),
  /**
   * <code>DEPRECATED_AD_RESPONSE_INVALID_LOGICAL_SIZE = 10;</code>
   */
  DEPRECATED_AD_RESPONSE_INVALID_LOGICAL_SIZE(10),
  /**
   * <code>DEPRECATED_VAST_PARSE_ERROR = 12;</code>
   */
  DEPRECATED_VAST_PARSE_ERROR(12),
  /**
   * <code>DEPRECATED_VAST_NO_VALID_LINEAR = 13;</code>
   */
  DEPRECATED_VAST_NO_VALID_LINEAR(13),
  /**
   * <code>DEPRECATED_VAST_NO_VALID_COMPANION = 14;</code>
   */
  DEPRECATED_VAST_NO_VALID_COMPANION(14),
  /**
   * <code>DEPRECATED_MRAID_OPEN_NO_URL = 25;</code>
   */
  DEPRECATED_MRAID_OPEN_NO_URL(25),
  /**
   * <code>DEPRECATED_MRAID_TRACK_OPEN_NO_URL = 43;</code>
   */
  DEPRECATED_MRAID_TRACK_OPEN_NO_URL(43),
  /**
   * <code>DEPRECATED_USER_AGENT_FETCH_FAILED = 27;</code>
   */
  DEPRECATED_USER_AGENT_FETCH_FAILED(27),
  /**
   * <code>DEPRECATED_USER_AGENT_FETCH_INCOMPLETE = 29;</code>
   */
  DEPRECATED_USER_AGENT_FETCH_INCOMPLETE(29),
  /**
   * Placeholder for numbers that match no constant; its -1 is never exposed, because getNumber
   * throws for it and the converter skips it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Reverse lookup used by protobuf's enum handling: it returns the constant whose number equals
   * the argument, or null when none does. It reads VALUES only when called, so declaring VALUES
   * after it does not leave the array unset during lookups.
   */
  private static final Internal.EnumLiteMap<
      ErrorReason> REASON_CONVERTER =
          new Internal.EnumLiteMap<
              ErrorReason>() {
            @Override
            public ErrorReason findValueByNumber(int number) {
              // Linear scan in declaration order, so each lookup is at most one pass over VALUES.
              for (ErrorReason reason : VALUES) {
                // Skipping UNRECOGNIZED makes findValueByNumber(-1) yield null rather than the
                // placeholder, while findValueByNumber(45) stops at TEST_REASON, the second
                // element.
                if (reason != UNRECOGNIZED && reason.number == number) {
                  return reason;
                }
              }
              // Reached for any number without a constant, for example 1 or 70, so callers must
              // treat null as an unknown value.
              return null;
            }
          };

  /**
   * Cached once because each values() call allocates a fresh array.
   */
  private static final ErrorReason[] VALUES = values();
  private final int number;
  /**
   * Stores the wire number given in each constant's declaration.
   */
  ErrorReason(int number) {
      this.number = number;
    }

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking for one is an error instead of silently
    // returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return number;
  }
}
