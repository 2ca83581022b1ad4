package frames;

/**
 * One photo slot of a template: its place on the template background and the image put in it.
 */
public class ImageFrame {

    public int index;
    public String imagePath;
    public String backgroundPath;
    /**
     * A width or height of 0 makes FrameCollageView mirror the x or y margin.
     */
    public float x;
    public float y;
    public float width;
    public float height;
}
