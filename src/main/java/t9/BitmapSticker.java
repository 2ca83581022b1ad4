/*
 * Keeps one Bitmap and one Matrix that maps bitmap pixels to view coordinates; drawing, hit
 * testing and every gesture go through that matrix. A touch-down picks a mode from where it lands:
 * a handle, the body, or nothing. Later moves apply that mode to the matrix about the picture's
 * centre. Placement waits for both a bitmap and a view size, whichever of setContent or
 * onSizeChanged comes last. The protected hooks pass taps to the listener.
 */
package t9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/**
 * A movable picture laid over the editor canvas. The view fills its parent; the picture is drawn
 * through a matrix that drags, pinches, rotates and scales it. In edit mode a border and three
 * handles are drawn: delete (top left), bring to front (top right), rotate and scale (bottom
 * right). Touches outside the picture and its handles are not consumed, so stickers below get them.
 */
public class BitmapSticker extends View {

    /**
     * Callbacks for handle and body taps. onDelete carries no sticker, so the listener must know
     * which one it belongs to.
     */
    public interface BitmapStickerListener {
        void onDelete();

        void onBringToFront(BitmapSticker sticker);

        void onTouched(BitmapSticker sticker);

        void onSelected(BitmapSticker sticker);
    }

    /**
     * DRAG follows the first finger. ROTATE follows the finger on the bottom-right handle relative
     * to the centre. PINCH follows the line between two fingers.
     */
    private static final int NONE = 0, DRAG = 1, ROTATE = 2, PINCH = 3;

    protected final Matrix matrix = new Matrix();
    protected Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteIcon, frontIcon, rotateIcon;
    private final float handleRadius;
    private boolean inEdit = true;
    /**
     * Set once by place(), so a later size change never recentres the picture.
     */
    private boolean placed;
    private int mode = NONE;
    private float lastX, lastY, lastAngle, lastDistance;
    /**
     * Starts far enough in the past that the first tap can't count as a double tap.
     */
    private long lastDownTime = -1000;
    private BitmapStickerListener listener;

    public BitmapSticker(Context context) {
        super(context);
        // Handle icons are 24 dp across (a 12 dp radius), and taps count within 18 dp of a
        // handle's centre.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_sticker_delete);
        frontIcon = ContextCompat.getDrawable(context, R.drawable.ic_sticker_move);
        rotateIcon = ContextCompat.getDrawable(context, R.drawable.ic_sticker_rotate);
    }

    public void setBitmap(Bitmap bitmap) {
        setContent(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(BitmapStickerListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the picture. Once placed, the new picture keeps the old one's centre, rotation and
     * scale.
     */
    protected void setContent(Bitmap content) {
        // Shifting by half the size difference keeps the centres aligned. For example, a 200 x 100
        // picture replaced by a 100 x 100 one shifts by (50, 0) in picture space, so the new
        // centre (50, 50) maps where the old centre (100, 50) did.
        if (bitmap != null && content != null && placed) {
            matrix.preTranslate((bitmap.getWidth() - content.getWidth()) / 2f, (bitmap.getHeight() - content.getHeight()) / 2f);
        }
        bitmap = content;
        place();
        invalidate();
    }

    /**
     * The first placement centres the picture, scaled to at most half the shorter side of the
     * view; it waits until the view has a size.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // The min(1, …) never enlarges. On a 1080 x 1920 view, a 2000 x 1000 picture gets 540 /
        // 2000 = 0.27, while a 300 x 300 picture stays at 1.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Corners of the picture in view coordinates: top left, top right, bottom right, bottom left. */
    protected float[] corners() {
        // Needs a bitmap; every caller in this class checks for null first.
        float[] p = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    protected float[] center() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, paint);
        // Outside edit mode only the picture is drawn, and the handles can't be hit either, since
        // onTouchEvent checks inEdit as well.
        if (!inEdit) return;
        float[] p = corners();
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 2; i < 8; i += 2) path.lineTo(p[i], p[i + 1]);
        path.close();
        canvas.drawPath(path, borderPaint);
        drawHandle(canvas, deleteIcon, p[0], p[1]);
        drawHandle(canvas, frontIcon, p[2], p[3]);
        drawHandle(canvas, rotateIcon, p[4], p[5]);
    }

    private void drawHandle(Canvas canvas, Drawable icon, float x, float y) {
        icon.setBounds((int) (x - handleRadius), (int) (y - handleRadius), (int) (x + handleRadius), (int) (y + handleRadius));
        icon.draw(canvas);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private boolean hitsBody(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix can't be inverted, the body counts as not hit.
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The point is tested in bitmap pixels, so a rotated picture is hit on its true shape
        // rather than its bounding box.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(0), y = event.getY(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                // Handles are tested before the body and in this order, so where the delete and
                // front handles overlap on a small picture, delete wins.
                if (inEdit && near(x, y, p[0], p[1])) {
                    onRemoveTouched();
                    return true;
                } else if (inEdit && near(x, y, p[2], p[3])) {
                    bringToFront();
                    onFrontTouched();
                    return true;
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = ROTATE;
                } else if (hitsBody(x, y)) {
                    mode = DRAG;
                    // A second tap within 300 ms counts as a double tap.
                    if (event.getEventTime() - lastDownTime < 300) onBodyDoubleTapped();
                    lastDownTime = event.getEventTime();
                    onBodyTouched();
                } else {
                    // Returning false lets the touch fall through to views below, and this view
                    // then gets no further events of that gesture.
                    return false;
                }
                float[] c = center();
                lastX = x;
                lastY = y;
                // Both ROTATE and DRAG record these, but only ROTATE uses the angle and distance
                // from the centre.
                lastAngle = angle(c[0], c[1], x, y);
                lastDistance = (float) Math.hypot(x - c[0], y - c[1]);
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger leaves the mode as it is.
                if (event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    lastDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == ROTATE) {
                    float[] c = center();
                    turnAndScale(angle(c[0], c[1], x, y), (float) Math.hypot(x - c[0], y - c[1]), c[0], c[1]);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float[] c = center();
                    turnAndScale(angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)), c[0], c[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either of two fingers ends the gesture, and the finger still down
                // doesn't resume dragging.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Rotates by the change of angle and scales by the change of distance, about (cx, cy). */
    private void turnAndScale(float angle, float distance, float cx, float cy) {
        matrix.postRotate(angle - lastAngle, cx, cy);
        // A zero start distance would divide by zero, so the scale stays 1. Otherwise, moving from
        // 100 px to 150 px from the centre gives a scale of 1.5.
        float scale = lastDistance > 0 ? distance / lastDistance : 1f;
        float[] p = corners();
        // Stops shrinking once the picture's top edge is shorter than two handles.
        if (scale < 1f && Math.hypot(p[2] - p[0], p[3] - p[1]) < handleRadius * 4) scale = 1f;
        matrix.postScale(scale, scale, cx, cy);
        lastAngle = angle;
        lastDistance = distance;
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        // Returns degrees, since Matrix.postRotate takes degrees. With y growing downward, a
        // positive change turns the picture clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    protected void onRemoveTouched() {
        if (listener != null) listener.onDelete();
    }

    protected void onFrontTouched() {
        if (listener != null) listener.onBringToFront(this);
    }

    /**
     * Both onTouched and onSelected fire on every body touch-down, before any drag.
     */
    protected void onBodyTouched() {
        if (listener != null) {
            listener.onTouched(this);
            listener.onSelected(this);
        }
    }

    /**
     * Empty here; subclasses may override it to react to double taps.
     */
    protected void onBodyDoubleTapped() {
    }
}
