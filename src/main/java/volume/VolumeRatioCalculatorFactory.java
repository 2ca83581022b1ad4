package volume;

// Simple factory for the default ratio calculator
public class VolumeRatioCalculatorFactory {
    /**
     * Returns a new calculator on every call; nothing is cached.
     */
    public VolumeRatioCalculator createRatioCalculator() {
        return new VolumeRatioCalculator();
    }
}
