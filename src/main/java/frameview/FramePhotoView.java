package frameview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.imagefilter.FilterPreset;
import app.template.BitmapCache;
import app.template.ViewUtils;
import filters.FilterAdapter;
import frames.ImageFrame;
import imageutils.BitmapLoader;

/**
 * One photo slot of a frame or collage. The view is the slot's size; the photo fills it centre
 * cropped and can be dragged and pinched. A slot whose frame has a backgroundPath is masked by
 * that image's alpha. The unfiltered photo is kept in BitmapCache under imagePath + "orignal",
 * which the editors also rotate and flip. A tap performs a click.
 */
public class FramePhotoView extends View {
    private final ImageFrame photoItem;
    private final int maxSide;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final int touchSlop;
    private Bitmap image;
    private Bitmap mask;
    protected float cornerRadius;
    private float lastX, lastY, lastSpan;
    private boolean moved, pinching;

    /** maxSide caps the decoded photo's longer side (0 for no cap). */
    public FramePhotoView(Context context, ImageFrame photoItem, int maxSide) {
        super(context);
        this.photoItem = photoItem;
        this.maxSide = maxSide;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // DST_IN keeps the photo only where the mask is opaque, scaled by the mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mask = BitmapLoader.load(context, photoItem.backgroundPath);
        // A cached original is reused and shared with other slots of the same path; onSizeChanged
        // fits it once the view has a size.
        Bitmap original = photoItem.imagePath == null ? null : BitmapCache.getInstance().get(photoItem.imagePath + "orignal");
        if (original == null) {
            loadOriginal();
        } else {
            image = original;
        }
    }

    private void loadOriginal() {
        image = BitmapLoader.load(getContext(), photoItem.imagePath, maxSide);
        // Other code reads this cache key, so the "orignal" suffix must stay spelled exactly this
        // way.
        if (image != null) BitmapCache.getInstance().put(photoItem.imagePath + "orignal", image);
        fitImage();
        invalidate();
    }

    public ImageFrame getPhotoItem() {
        return photoItem;
    }

    public Bitmap getImage() {
        return image;
    }

    /** Shows another picture; one of a new size is fitted again, one of the same size keeps the pan and zoom. */
    public void setImage(Bitmap bitmap) {
        // A same-size picture keeps the matrix, so a filtered copy stays where the user placed the
        // photo.
        boolean sameSize = image != null && bitmap != null && image.getWidth() == bitmap.getWidth() && image.getHeight() == bitmap.getHeight();
        image = bitmap;
        if (!sameSize) fitImage();
        invalidate();
    }

    /** Puts a new photo in the slot, unfiltered. */
    public void setImagePath(String path) {
        if (path == null) return;
        photoItem.imagePath = path;
        loadOriginal();
    }

    /** Filters the unfiltered photo; null shows it unfiltered. */
    public void setImageFilter(FilterPreset preset) {
        // Filters always start from the cached original, so presets don't stack; without it the
        // shown image is used.
        Bitmap original = BitmapCache.getInstance().get(photoItem.imagePath + "orignal");
        setImage(FilterAdapter.applyPreset(original != null ? original : image, preset));
    }

    /** Drops the pictures so they can be collected. */
    public void release() {
        // Nothing is recycled here, because image may be the cached original shared with other
        // slots.
        image = null;
        mask = null;
    }

    private void fitImage() {
        // Before the first layout the size is 0; onSizeChanged fits the image then.
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            matrix.set(ViewUtils.centerCropMatrix(getWidth(), getHeight(), image.getWidth(), image.getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip comes first so the grey placeholder is rounded too.
        if (cornerRadius > 0) {
            Path clip = new Path();
            clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        if (image == null || image.isRecycled()) {
            canvas.drawColor(Color.LTGRAY);
            return;
        }
        // The offscreen layer keeps DST_IN from clearing what lies under the view; without a mask
        // the photo is drawn straight.
        int layer = mask != null ? canvas.saveLayer(0, 0, getWidth(), getHeight(), null) : -1;
        canvas.drawBitmap(image, matrix, paint);
        if (mask != null) {
            canvas.drawBitmap(mask, null, new Rect(0, 0, getWidth(), getHeight()), maskPaint);
            canvas.restoreToCount(layer);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on down is what makes the rest of the gesture arrive.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                pinching = false;
                return true;
            // A second finger turns the gesture into a pinch and rules out a tap; panning stays
            // off until the next down.
            case MotionEvent.ACTION_POINTER_DOWN:
                pinching = true;
                moved = true;
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float span = span(event);
                    // Zoom is the span ratio about the view centre: fingers going from 100 to 150
                    // px apart zoom 1.5x. A zero starting span is skipped to avoid dividing by it.
                    if (lastSpan > 0) matrix.postScale(span / lastSpan, span / lastSpan, getWidth() / 2f, getHeight() / 2f);
                    lastSpan = span;
                } else if (!pinching) {
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    // Moves under touchSlop are ignored so a shaky tap still clicks; the first pan
                    // step then includes the movement held back.
                    if (moved || Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        matrix.postTranslate(dx, dy);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never panned or pinched counts as a click.
                if (!moved) performClick();
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        // Distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
