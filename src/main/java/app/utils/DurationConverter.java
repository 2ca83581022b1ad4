/*
 * Static helper that passes a double to NumberConversions.toLong and returns that long.
 */
package app.utils;

public abstract class DurationConverter extends NumberConversions {
    public static long convertToLong(double seconds) {
        return NumberConversions.toLong(seconds);
    }
}
