/*
 * Click event carrying the target URL and whether it opens the browser or the store.
 */
package liftoff.ads

import java.net.URL

class ClickEvent(private val url: URL, private val clickType: Event.ClickType) :
  Event(
    Event.EventType.CLICK) {

}
