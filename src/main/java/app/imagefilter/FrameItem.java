package app.imagefilter;

/**
 * One overlay frame of the video: its drawable for each output height (480, 640, 960), -1 where
 * there is none, and whether it is a premium frame.
 */
public class FrameItem {
    /**
     * Drawable resource ids; -1 marks a height with no frame, so check before loading one.
     */
    private final int smallFrame;
    private final int mediumFrame;
    private final int largeFrame;
    /**
     * Set once at construction; no setter exists.
     */
    private final boolean premium;

    public FrameItem(int smallFrame, int mediumFrame, int largeFrame, boolean premium) {
        this.smallFrame = smallFrame;
        this.mediumFrame = mediumFrame;
        this.largeFrame = largeFrame;
        this.premium = premium;
    }

    public int getSmallFrame() {
        return smallFrame;
    }

    public int getMediumFrame() {
        return mediumFrame;
    }

    public int getLargeFrame() {
        return largeFrame;
    }

    public boolean isPremium() {
        return premium;
    }
}
