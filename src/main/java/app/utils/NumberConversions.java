package app.utils;

public abstract class NumberConversions {
    /** Drops the fraction, as a cast from double to long does. */
    public static long toLong(double value) {
        // Truncates toward zero: -2.7 gives -2, and NaN gives 0.
        return (long) value;
    }
}
