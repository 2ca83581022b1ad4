/*
 * Enum naming which value variant is set, VALUE_INT64 as 2, VALUE_DOUBLE as 3 and VALUE_NOT_SET as
 * 0, reported through getNumber.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum ValueCase
    implements Internal.EnumLite {
  VALUE_INT64(2),
  VALUE_DOUBLE(3),
  VALUE_NOT_SET(0);
  private final int value;
    ValueCase(int value) {
      this.value = value;
    }

  @Override
  public int getNumber() {
    return value;
  }
}
