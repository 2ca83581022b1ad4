// Stand-in for the colour picker library com.github.QuadFlask:colorpicker (no registry here
// serves it): only the members the app calls.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of colour dots: density rings, hue by angle, saturation growing outwards. A tap selects
 * the nearest dot.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float selectedX = -1, selectedY = -1;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * Only the colour is stored, so no dot is ringed until a tap, whereas the library also marks
     * the dot nearest the initial colour as selected.
     */
    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    /** Calls back for every dot: centre x, centre y, radius, colour. */
    private interface DotVisitor {
        void visit(float x, float y, float r, int color);
    }

    private void forEachDot(DotVisitor visitor) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = Math.min(cx, cy) / density;
        for (int i = 0; i < density; i++) {
            int dots = Math.max(1, 6 * i);
            for (int j = 0; j < dots; j++) {
                double angle = 2 * Math.PI * j / dots;
                float hue = (float) Math.toDegrees(angle);
                int color = Color.HSVToColor(new float[]{hue, (float) i / (density - 1), 1f});
                visitor.visit(cx + (float) (i * step * Math.cos(angle)), cy + (float) (i * step * Math.sin(angle)), step * 0.45f, color);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        forEachDot((x, y, r, color) -> {
            paint.setColor(color);
            canvas.drawCircle(x, y, r, paint);
        });
        if (selectedX >= 0) {
            ring.setColor(Color.DKGRAY);
            canvas.drawCircle(selectedX, selectedY, Math.min(getWidth(), getHeight()) / 2f / density * 0.6f, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection happens only when the finger lifts; the library already moves the selection
        // while the finger is down or dragging, and reports it on lift.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] best = {Float.MAX_VALUE};
            forEachDot((x, y, r, color) -> {
                float d = (float) Math.hypot(event.getX() - x, event.getY() - y);
                if (d < best[0]) {
                    best[0] = d;
                    selectedColor = color;
                    selectedX = x;
                    selectedY = y;
                }
            });
            invalidate();
            if (listener != null) listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
