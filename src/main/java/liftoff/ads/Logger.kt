package liftoff.ads

import android.util.Log

/** Logger that logs debug messages if log level is set to LogLevel.DEBUG. */
object Logger {

  /** The level of logging configured. */
  private var level = LogLevel.ERROR

  /** Logs the given message if the log level is set to LogLevel.DEBUG. */
  fun debug(tag: String, message: String) {
    // Don't log if the configured log level is lower that the debug level
    if (level.value < LogLevel.DEBUG.value) {
      // The level defaults to ERROR (1), below DEBUG (3), so debug output is skipped unless the
      // level is raised.
      return
    }
    // The tag gets a prefix, so a tag of "Ads" logs as "Liftoff/Ads".
    Log.d("Liftoff/" + tag, message)
  }

  enum class LogLevel(val value: Int) {
    /**
     * Disables logging of all messages.
     */
    NONE(0),
    /**
     * This value indicates only error messages will be logged.
     */
    ERROR(1),
    /**
     * This value indicates an informational message will logged.
     */
    INFO(2),
    /**
     * This value enables logging of all Liftoff debug messages.
     */
    DEBUG(3);
  }
}
