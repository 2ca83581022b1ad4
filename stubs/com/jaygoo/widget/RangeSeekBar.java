// Stand-in: a small working replacement for the RangeSeekBar library (no registry here serves it):
// a single-thumb bar over rsb_min..rsb_max that reports drags to its OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min, max, value;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min and rsb_max are read here, whereas the library also takes its mode, colours
        // and thumb look from its other rsb_ attributes; this stub ignores those and always draws
        // a fixed gray bar with a white thumb.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        a.recycle();
        value = min;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return true;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this, true);
        setProgress(min + (max - min) * (event.getX() - getPaddingLeft()) / width);
        if (listener != null) listener.onRangeChanged(this, value, max, true);
        if (action == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), y = getHeight() / 2f;
        float x = left + (right - left) * (value - min) / Math.max(1e-6f, max - min);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, y / 2, paint);
    }
}
