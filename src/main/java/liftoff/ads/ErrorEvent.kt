/*
 * Event of type ERROR that wraps the SdkError it reports.
 */
package liftoff.ads

class ErrorEvent(private val error: SdkError) : Event(
  Event.EventType.ERROR) {

}
