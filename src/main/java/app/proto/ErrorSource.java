/*
 * Enum of where an error came from, with each constant keeping its protobuf wire number and
 * ERROR_NOT_SET as 0 for an unset field.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum ErrorSource implements Internal.EnumLite {
  /**
   * <code>SDK_ERROR = 1;</code>
   */
  SDK_ERROR(1),
  /**
   * <code>TWIRP_ERROR = 2;</code>
   */
  TWIRP_ERROR(2),
  ERROR_NOT_SET(0);

  private final int number;
    ErrorSource(int number) {
      this.number = number;
    }

  @Override
  public int getNumber() {
    return number;
  }
}
