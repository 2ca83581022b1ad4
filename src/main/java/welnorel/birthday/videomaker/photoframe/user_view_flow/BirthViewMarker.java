/*
 * Focusable image marker that turns D-pad keys, touches and redraws into callbacks on one
 * MarkerListener, which does the actual moving and selecting. Left and right key presses report a
 * step that grows with the number of key-down events since the last key-up, and any key-up resets
 * that count. Touch reports raw screen X so the listener can follow a drag from press through move
 * to release. Each callback is skipped while no listener is set.
 */
package welnorel.birthday.videomaker.photoframe.user_view_flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class BirthViewMarker extends ImageView {

    public interface MarkerListener {
        void onFocused(BirthViewMarker marker);
        void onMoveLeft(BirthViewMarker marker, int speed);
        void onMoveRight(BirthViewMarker marker, int speed);
        void onSelect(BirthViewMarker marker);
        void onPressed(BirthViewMarker marker, float x);
        void onDragMove(BirthViewMarker marker, float x);
        void onKeyReleased();
        void onReleased(BirthViewMarker marker);
        void onMarkerDraw();
    }

    /**
     * Count of onKeyDown calls since the last onKeyUp, including keys that are not handled; it
     * drives the reported speed.
     */
    private int repeatCount;
    private MarkerListener listener;

    public BirthViewMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(true);
        this.repeatCount = 0;
        this.listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.listener != null) {
            // Fires after the image has been drawn, on every redraw.
            this.listener.onMarkerDraw();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previuslyFocusedRect) {
        // Only gaining focus is reported; losing focus sends no callback.
        if (gainFocus && (this.listener != null)) {
            this.listener.onFocused(this);
        }
        super.onFocusChanged(gainFocus, direction, previuslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step grows the longer the key is held down
        int multiple = (int) Math.sqrt(1 + ++this.repeatCount / 2);
        if (this.listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.listener.onMoveLeft(this, multiple);
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.listener.onMoveRight(this, multiple);
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                this.listener.onSelect(this);
                return true;
            }
        }
        // Other keys, or any key while no listener is set, go to the ImageView's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the count, so the next press starts again at speed 1.
        this.repeatCount = 0;
        if (this.listener != null) {
            this.listener.onKeyReleased();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taking focus on touch also triggers onFocused through onFocusChanged when focus
                // actually moves here.
                this.requestFocus();
                if (this.listener != null) {
                    this.listener.onPressed(this, event.getRawX());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.listener != null) {
                    this.listener.onDragMove(this, event.getRawX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.listener != null) {
                    this.listener.onReleased(this);
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view;
        // other actions produce no callback.
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

}
