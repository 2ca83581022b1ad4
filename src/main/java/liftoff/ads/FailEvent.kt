/*
 * Event of type FAIL that wraps the SdkError behind it.
 */
package liftoff.ads

class FailEvent(private val error: SdkError) : Event(
  Event.EventType.FAIL) {

}
