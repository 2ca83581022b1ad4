/*
 * Fits an image into the view, zooms it by pinching within 1x..MAX_ZOOM and pans it by dragging
 * while zoomed. baseMatrix holds the fit and is rebuilt whenever the drawable or size changes, and
 * zoomMatrix gathers pinches and drags in view coordinates. applyMatrix applies base then zoom
 * after every change. zoom tracks zoomMatrix's total scale so that pinches can be clamped.
 */
package welnorel.birthday.videomaker.photoframe.fram_utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view and lets the user zoom it with two fingers (1x to 4x)
 * and drag it while zoomed.
 */
public class TouchMyImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastX, lastY;

    public TouchMyImageView(Context context) {
        this(context, null);
    }

    public TouchMyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so that zoom*factor stays within 1..MAX_ZOOM: at zoom 3, a pinch
                // factor of 1.6 becomes 4/3, which gives exactly 4.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can call this before field initialisers run, while zoomMatrix is
        // still null.
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    /** Back to the whole image centred in the view. */
    public void resetZoom() {
        Drawable d = getDrawable();
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        // Before layout the width is 0, and a drawable with no intrinsic size reports -1; in both
        // cases the identity base matrix is kept.
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            float s = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            baseMatrix.postScale(s, s);
            // Centres the fitted image: 2000x1000 in a 1080x1920 view gives s=0.54, so the image
            // becomes 1080x540 and moves down by 690.
            baseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // After a finger lifts, the drag continues from the finger still down, so the next
            // move does not jump.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!scaleDetector.isInProgress() && zoom > 1f) {
                zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                applyMatrix();
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        // Claiming every event, ACTION_DOWN included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
