/*
 * Enum reporting which OS-specific value is set: ANDROID_SPECIFIC returns 19 from getNumber and
 * OSSPECIFIC_NOT_SET returns 0.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum OsSpecificCase implements Internal.EnumLite {
  ANDROID_SPECIFIC(19),

  OSSPECIFIC_NOT_SET(0),
  ;

  private final int value;
    OsSpecificCase(int value) {
      this.value = value;
    }

  @Override
  public int getNumber() {
    return value;
  }
}
