package app.util;

public abstract class MathUtils {
    /**
     * For a page position (0 for the centred page, -1/1 one page away): gives to at 0 and from at
     * one page away or more, linearly in between.
     */
    public static float interpolate(float position, float from, float to) {
        // position 0.25, from 0.8, to 1 gives 1 + (0.8 − 1) × 0.25 = 0.95; beyond ±1 the result
        // stays at from.
        float distance = Math.min(Math.abs(position), 1.0f);
        return to + (from - to) * distance;
    }
}
