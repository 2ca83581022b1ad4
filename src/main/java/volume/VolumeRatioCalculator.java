/*
 * Turns a volume level and its maximum into a float from 0 to 1.
 */
package volume;

public class VolumeRatioCalculator {
    public float computeRatio(int volume, int maxVolume) {
        // Zero or negative inputs give 0, which also prevents dividing by zero; a volume above the
        // maximum is capped at 1.
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        float ratio = volume / (float) maxVolume;
        return ratio > 1.0f ? 1.0f : ratio;
    }
}
