/*
 * Holds a template's settings as plain fields with getters and setters and does no work of its
 * own. getFrames and getPhotoItems return the same list object, so a frame added through either
 * one shows in both. Two setters write the thumbnail path, and the background path also serves as
 * the frame path.
 */
package templates;

import java.util.ArrayList;
import java.util.List;

import frames.ImageFrame;

/**
 * A collage, frame or cake template: background, thumbnail and its photo slots.
 */
public class Template {

    public String name;
    private String backgroundPath;
    private String thumbPath;
    // -1 when the template has no preview drawable
    private int previewRes = -1;
    private int canvasWidth;
    private int canvasHeight;
    private boolean premium;
    private boolean locked;
    private boolean selected;
    /**
     * Created once and never replaced, so the list the getters hand out stays this template's live
     * list.
     */
    private final ArrayList<ImageFrame> frames = new ArrayList<>();

    public ArrayList<ImageFrame> getFrames() {
        return frames;
    }

    public List<ImageFrame> getPhotoItems() {
        return frames;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    // The frame image drawn over the photos is the template background
    public String getFramePath() {
        return backgroundPath;
    }

    public String getThumbnailPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Writes the same field as setThumbPath, so whichever of the two runs last decides
     * getThumbnailPath.
     */
    public void setPreviewPath(String previewPath) {
        this.thumbPath = previewPath;
    }

    /**
     * Returns -1 unless setPreviewRes has been called.
     */
    public int getThumbnailResId() {
        return previewRes;
    }

    public void setPreviewRes(int previewRes) {
        this.previewRes = previewRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
