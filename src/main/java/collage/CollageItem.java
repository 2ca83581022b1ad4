package collage;

import android.content.Context;

import frames.ImageFrame;
import frameview.FramePhotoView;

/**
 * One cell of a collage: a photo slot with rounded corners that remembers which filter was
 * applied (category and preset index, 0 and 0 for none).
 */
public class CollageItem extends FramePhotoView {
    private int filterCtgParentPos;
    private int filterCtgChildPos;

    public CollageItem(Context context, ImageFrame photoItem, int maxSide) {
        super(context, photoItem, maxSide);
    }

    /**
     * Package-private: CollageView calls this on every cell whenever space or corner change;
     * invalidate redraws with the new radius.
     */
    void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    /** Reloads the photo from its file, dropping rotations, flips and the filter. */
    public void reset() {
        // Goes through setImagePath, so a reset also clears the remembered filter to 0 and 0.
        setImagePath(getPhotoItem().imagePath);
    }

    /** A new photo comes unfiltered. */
    @Override
    public void setImagePath(String path) {
        // Every path change, restores included, starts the cell with no filter.
        filterCtgParentPos = 0;
        filterCtgChildPos = 0;
        super.setImagePath(path);
    }

    public int getmFilterCtgParentPos() {
        return filterCtgParentPos;
    }

    public void setmFilterCtgParentPos(int pos) {
        filterCtgParentPos = pos;
    }

    public int getmFilterCtgChildPos() {
        return filterCtgChildPos;
    }

    public void setmFilterCtgChildPos(int pos) {
        filterCtgChildPos = pos;
    }
}
