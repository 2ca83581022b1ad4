/*
 * Sealed error type for the SDK; ReasonError pairs an ErrorReason with a message and compares two
 * errors by both.
 */
package liftoff.ads

import app.proto.ErrorReason

sealed class SdkError : Throwable() {

  class ReasonError : SdkError {

    private val reason: ErrorReason
    override val message: String?

    constructor(reason: ErrorReason, message: String) : super() {
      this.reason = reason
      this.message = message
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ReasonError) {
        return false
      }
      return this.reason == other.reason && message == other.message
    }

    override fun hashCode(): Int {
      var result = reason.hashCode()
      // Combines reason and message with the usual 31 multiplier over the same fields equals
      // compares, so equal errors hash alike.
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString() =
      "SDKError(reason=$reason, message=$message)"
  }

  companion object
}
