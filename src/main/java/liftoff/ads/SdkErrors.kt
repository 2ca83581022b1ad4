/*
 * Extension that builds a ReasonError from this reason and a message.
 */
package liftoff.ads

import app.proto.ErrorReason

fun ErrorReason.with(message: String): SdkError.ReasonError {
  return SdkError.ReasonError(this, message)
}
