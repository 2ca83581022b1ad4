/*
 * Base event tagged with an EventType; each subclass fixes the type and attaches its own payload.
 */
package liftoff.ads

open class Event(private val type: EventType) {

  enum class ClickType {
    BROWSER,
    PLAY_STORE
  }

  enum class EventType {
    CLICK,
    CLICK_TRACK,
    DISMISS,
    ERROR,
    FAIL,
    IMPRESSION,
    NATIVE_ICON_LOADED,
    NATIVE_MAIN_IMAGE_LOADED,
    REWARD
  }
}
