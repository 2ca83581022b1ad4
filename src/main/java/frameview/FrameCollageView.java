package frameview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import frames.ImageFrame;

/**
 * A frame image with its photo slots under it. Each slot of the template is a FramePhotoView
 * placed at the slot's x, y (frame image pixels); its size is the slot's width and height, or,
 * where they are 0, the window left when the same margins are kept on the far sides. The frame is
 * drawn over the photos, so its transparent window shows them.
 */
public class FrameCollageView extends FrameLayout {

    public interface QuickActionClickListener {
        void onQuickActionClick(FramePhotoView photoView);
    }

    private final List<ImageFrame> photoItems;
    private final List<FramePhotoView> photoViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private QuickActionClickListener listener;

    public FrameCollageView(Context context, List<ImageFrame> photoItems, Bitmap frame) {
        super(context);
        this.photoItems = photoItems;
        this.frame = frame;
        setWillNotDraw(false);
    }

    public void setQuickActionClickListener(QuickActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lays the slots out for a view of width x height; outputScale enlarges the decoded photos
     * for a sharper saved image.
     */
    public void setup(int width, int height, float outputScale) {
        // Calling setup again rebuilds every slot, so views from an earlier layout are removed
        // first.
        removeAllViews();
        photoViews.clear();
        // Without a frame, slot coordinates are taken as view pixels and sx and sy are 1.
        float frameWidth = frame != null ? frame.getWidth() : width;
        float frameHeight = frame != null ? frame.getHeight() : height;
        float sx = width / frameWidth, sy = height / frameHeight;
        for (ImageFrame item : photoItems) {
            // E.g. frame 1000 wide, x 100, width 0: the slot is 1000 - 2*100 = 800 wide, leaving
            // 100 on each side.
            float w = item.width > 0 ? item.width : frameWidth - 2 * item.x;
            float h = item.height > 0 ? item.height : frameHeight - 2 * item.y;
            // With x or y past the middle, the mirrored size is not positive, so the slot runs to
            // the frame's far edge instead.
            if (w <= 0 || h <= 0) {
                w = frameWidth - item.x;
                h = frameHeight - item.y;
            }
            // Photos are decoded against the view's longer side times outputScale, e.g. 1080 * 2 =
            // 2160.
            FramePhotoView photoView = new FramePhotoView(getContext(), item, (int) (Math.max(width, height) * outputScale));
            photoView.setOnClickListener(v -> {
                if (listener != null) listener.onQuickActionClick((FramePhotoView) v);
            });
            LayoutParams params = new LayoutParams(Math.round(w * sx), Math.round(h * sy));
            params.leftMargin = Math.round(item.x * sx);
            params.topMargin = Math.round(item.y * sy);
            addView(photoView, params);
            photoViews.add(photoView);
        }
    }

    public FramePhotoView getPhotoView(int index) {
        return photoViews.get(index);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and the frame last, so the frame's opaque parts cover the photo
        // edges.
        super.dispatchDraw(canvas);
        // After release(true) frame is null, and a recycled bitmap must not be drawn.
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }

    /** The photos with the frame over them, at the view's size. */
    public Bitmap toBitmap() {
        // Before layout the size comes from the layout params; these must then be exact pixels,
        // since createBitmap rejects sizes of 0 or less.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams().width;
        int height = getHeight() > 0 ? getHeight() : getLayoutParams().height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Lets go of the photos; with recycleFrame the frame image is freed too, for when the screen
     * closes.
     */
    public void release(boolean recycleFrame) {
        for (FramePhotoView photoView : photoViews) photoView.release();
        if (recycleFrame && frame != null) {
            Bitmap old = frame;
            // The field is cleared before recycling so dispatchDraw skips the frame from now on.
            frame = null;
            old.recycle();
        }
        invalidate();
    }
}
