/*
 * Event of type CLICK_TRACK that carries the tracking URL.
 */
package liftoff.ads

import java.net.URL

class ClickTrackEvent(private val url: URL) : Event(
  Event.EventType.CLICK_TRACK) {

}
