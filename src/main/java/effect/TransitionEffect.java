package effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Draws one frame of the change from one slide to the next. Both slides have the canvas size;
 * progress runs from 0 (only the old slide) to 1 (only the new one). The suffix of a type names
 * the way the new slide comes in: BT bottom to top, TB top to bottom, LR left to right, RL right
 * to left.
 */
public class TransitionEffect {

    public enum EffectType {
        Whole3D_BT, Whole3D_TB, Whole3D_LR, Whole3D_RL,
        SepartConbine_BT, SepartConbine_TB, SepartConbine_LR, SepartConbine_RL,
        RollInTurn_BT, RollInTurn_TB, RollInTurn_LR, RollInTurn_RL,
        Jalousie_BT, Jalousie_LR,
        Roll2D_BT, Roll2D_TB, Roll2D_LR, Roll2D_RL,
        Pixel_effect, Erase_Slide, Erase, Crossfade, Dip_to_Rani, filter_color, Rect_Zoom_Out,
        Row_Split, Col_Split, Cross_Merge, Cross_Shutter_1, Curved_down;

        public void draw(Canvas canvas, Bitmap from, Bitmap to, float progress) {
            // Clamped here, so every effect below can rely on 0 <= p <= 1.
            TransitionEffect.draw(this, canvas, from, to, Math.max(0f, Math.min(1f, progress)));
        }
    }

    private static final int RANI = 0xFFE11D74;
    private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

    private static void draw(EffectType type, Canvas c, Bitmap a, Bitmap b, float p) {
        int w = c.getWidth(), h = c.getHeight();
        String name = type.name();
        // Unit vector of the new slide's movement
        int dx = name.endsWith("_LR") ? 1 : name.endsWith("_RL") ? -1 : 0;
        int dy = name.endsWith("_TB") ? 1 : name.endsWith("_BT") ? -1 : 0;
        boolean vertical = dy != 0;
        Paint paint = new Paint(PAINT);
        // Black shows wherever neither slide covers the canvas, e.g. beside the shrunken edges of
        // Whole3D.
        c.drawColor(Color.BLACK);
        // Only one of dx and dy is non-zero, so their sum is non-zero exactly when there is a
        // suffix. The suffix is then cut off to get the family. Other names, which may contain
        // underscores, are matched whole.
        switch (dx + dy != 0 ? name.substring(0, name.lastIndexOf('_')) : name) {
            case "Whole3D": {
                // A cube turn: the shared edge runs across, the far edges shrink in perspective
                float s = 0.3f, e = vertical ? (dy > 0 ? p * h : h - p * h) : (dx > 0 ? p * w : w - p * w);
                // The new slide takes the side it comes from, so for LR it fills 0..e.
                if (!vertical && dx > 0) { quad(c, b, 0, e, s * (1 - p), 0, false, w, h); quad(c, a, e, w, 0, s * p, false, w, h); }
                else if (!vertical) { quad(c, a, 0, e, s * p, 0, false, w, h); quad(c, b, e, w, 0, s * (1 - p), false, w, h); }
                else if (dy > 0) { quad(c, b, 0, e, s * (1 - p), 0, true, w, h); quad(c, a, e, h, 0, s * p, true, w, h); }
                else { quad(c, a, 0, e, s * p, 0, true, w, h); quad(c, b, e, h, 0, s * (1 - p), true, w, h); }
                break;
            }
            case "SepartConbine": {
                // The old slide's halves part, then the new slide's halves close in
                Bitmap img = p < 0.5f ? a : b;
                // q rises 0 to 1 over the first half and falls back after, so the halves are fully
                // apart at p = 0.5, where the slides swap.
                float q = p < 0.5f ? p * 2 : (1 - p) * 2;
                for (int half = 0; half < 2; half++) {
                    int sign = half == 0 ? 1 : -1;
                    c.save();
                    // Vertical moves split the slide into left and right halves; the two halves
                    // move in opposite directions.
                    if (vertical) c.clipRect(half * w / 2, 0, (half + 1) * w / 2, h);
                    else c.clipRect(0, half * h / 2, w, (half + 1) * h / 2);
                    c.drawBitmap(img, sign * dx * q * w, sign * dy * q * h, paint);
                    c.restore();
                }
                break;
            }
            case "RollInTurn": {
                // Four bands slide in one after another
                c.drawBitmap(a, 0, 0, paint);
                for (int k = 0; k < 4; k++) {
                    // Band k starts at p = 0.15k and takes 0.55, so band 3 runs from 0.45 to
                    // exactly 1.
                    float pk = Math.max(0f, Math.min(1f, (p - k * 0.15f) / 0.55f));
                    c.save();
                    if (vertical) c.clipRect(k * w / 4, 0, (k + 1) * w / 4, h);
                    else c.clipRect(0, k * h / 4, w, (k + 1) * h / 4);
                    // The offset goes from a full slide size down to 0; for LR, dx = 1 starts the
                    // band at -w, on the left.
                    c.drawBitmap(b, dx * (pk - 1) * w, dy * (pk - 1) * h, paint);
                    c.restore();
                }
                break;
            }
            case "Jalousie": {
                // Eight slats open together
                c.drawBitmap(a, 0, 0, paint);
                for (int k = 0; k < 8; k++) {
                    c.save();
                    if (vertical) {
                        float bottom = (k + 1) * h / 8f;
                        // Vertical slats grow upward from each slat's bottom; horizontal slats
                        // grow rightward from each slat's left edge.
                        c.clipRect(0, bottom - p * h / 8f, w, bottom);
                    } else {
                        float left = k * w / 8f;
                        c.clipRect(left, 0, left + p * w / 8f, h);
                    }
                    c.drawBitmap(b, 0, 0, paint);
                    c.restore();
                }
                break;
            }
            case "Roll2D":
                // The new slide pushes the old one out
                c.drawBitmap(a, dx * p * w, dy * p * h, paint);
                // Both slides move the same way, the new one a full slide size behind the old one.
                c.drawBitmap(b, dx * (p - 1) * w, dy * (p - 1) * h, paint);
                break;
            case "Pixel_effect": {
                // The old slide breaks into blocks, the new one forms from them
                int block = 1 + Math.round((p < 0.5f ? p * 2 : (1 - p) * 2) * Math.max(w, h) / 24f);
                Bitmap img = p < 0.5f ? a : b;
                // At least 1 px per side. Scaling up without filtering keeps the block edges hard.
                Bitmap small = Bitmap.createScaledBitmap(img, Math.max(1, w / block), Math.max(1, h / block), false);
                c.drawBitmap(small, null, new Rect(0, 0, w, h), new Paint());
                // createScaledBitmap can return the source itself when the size is unchanged; that
                // slide must not be recycled.
                if (small != img) small.recycle();
                break;
            }
            case "Erase_Slide":
                c.drawBitmap(a, 0, 0, paint);
                // The new slide always comes in from the left, whatever the type.
                c.drawBitmap(b, (p - 1) * w, 0, paint);
                break;
            case "Erase":
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                c.clipRect(0, 0, p * w, h);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            case "Crossfade":
                c.drawBitmap(a, 0, 0, paint);
                paint.setAlpha(Math.round(p * 255));
                c.drawBitmap(b, 0, 0, paint);
                break;
            case "Dip_to_Rani":
                // Through a pink screen
                c.drawBitmap(p < 0.5f ? a : b, 0, 0, paint);
                // The pink's alpha peaks at 255 at p = 0.5, covering the swap of slides. Masking
                // with 0xFFFFFF drops RANI's own alpha.
                c.drawColor((Math.round((p < 0.5f ? p * 2 : (1 - p) * 2) * 255) << 24) | (RANI & 0xFFFFFF));
                break;
            case "filter_color": {
                // Through a grey version of the new slide, which then takes its colours
                ColorMatrix grey = new ColorMatrix();
                grey.setSaturation(0);
                Paint greyPaint = new Paint(paint);
                greyPaint.setColorFilter(new ColorMatrixColorFilter(grey));
                if (p < 0.5f) {
                    c.drawBitmap(a, 0, 0, paint);
                    // Grey new slide fades in over the old one and is opaque at p = 0.5.
                    greyPaint.setAlpha(Math.round(p * 2 * 255));
                    c.drawBitmap(b, 0, 0, greyPaint);
                } else {
                    c.drawBitmap(b, 0, 0, greyPaint);
                    // Colour comes back over the grey copy and is full at p = 1.
                    paint.setAlpha(Math.round((p * 2 - 1) * 255));
                    c.drawBitmap(b, 0, 0, paint);
                }
                break;
            }
            case "Rect_Zoom_Out":
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                // A centred rectangle grows from nothing to the full canvas.
                c.clipRect(w * (1 - p) / 2, h * (1 - p) / 2, w * (1 + p) / 2, h * (1 + p) / 2);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            case "Row_Split":
            case "Col_Split": {
                // Six rows (columns) come in from alternate sides
                boolean rows = name.startsWith("Row");
                c.drawBitmap(a, 0, 0, paint);
                for (int k = 0; k < 6; k++) {
                    // Even bands come from the left (or top) and odd bands from the right (or
                    // bottom).
                    int sign = k % 2 == 0 ? -1 : 1;
                    c.save();
                    if (rows) c.clipRect(0, k * h / 6, w, (k + 1) * h / 6);
                    else c.clipRect(k * w / 6, 0, (k + 1) * w / 6, h);
                    // Rows move horizontally and columns vertically.
                    c.drawBitmap(b, rows ? sign * (1 - p) * w : 0, rows ? 0 : sign * (1 - p) * h, paint);
                    c.restore();
                }
                break;
            }
            case "Cross_Merge":
                // A cross grows from the centre
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                c.clipRect(0, h * (1 - p) / 2, w, h * (1 + p) / 2);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                c.save();
                c.clipRect(w * (1 - p) / 2, 0, w * (1 + p) / 2, h);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            case "Cross_Shutter_1":
                // Each cell of a 4 by 4 grid opens from its centre
                c.drawBitmap(a, 0, 0, paint);
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 4; j++) {
                        float cx = (i + 0.5f) * w / 4, cy = (j + 0.5f) * h / 4;
                        c.save();
                        // The half-size p * w / 8 reaches the full cell width w / 4 at p = 1.
                        c.clipRect(cx - p * w / 8, cy - p * h / 8, cx + p * w / 8, cy + p * h / 8);
                        c.drawBitmap(b, 0, 0, paint);
                        c.restore();
                    }
                }
                break;
            case "Curved_down": {
                // A curtain with a curved edge comes down
                float bulge = h * 0.2f, y = p * (h + bulge);
                Path path = new Path();
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, y - bulge);
                // The control point at y + bulge puts the curve's middle at y, a bulge below its
                // corners.
                path.quadTo(w / 2f, y + bulge, 0, y - bulge);
                path.close();
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                c.clipPath(path);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            }
            default:
                // Any other type shows the old slide until p reaches 1.
                c.drawBitmap(p < 1f ? a : b, 0, 0, paint);
        }
    }

    /**
     * Draws bmp into the band from e0 to e1 (x, or y when vertical), its two ends shrunk across by
     * the given fractions.
     */
    private static void quad(Canvas c, Bitmap bmp, float e0, float e1, float s0, float s1, boolean vertical, int w, int h) {
        // Skips bands under 1 px, where the mapping would collapse.
        if (e1 - e0 < 1) return;
        float bw = bmp.getWidth(), bh = bmp.getHeight();
        float[] src = {0, 0, bw, 0, bw, bh, 0, bh};
        // Corners go clockwise from top-left, like src. Each shrunken edge stays centred.
        float[] dst = vertical
                ? new float[]{w * s0 / 2, e0, w - w * s0 / 2, e0, w - w * s1 / 2, e1, w * s1 / 2, e1}
                : new float[]{e0, h * s0 / 2, e1, h * s1 / 2, e1, h - h * s1 / 2, e0, h - h * s0 / 2};
        Matrix m = new Matrix();
        // setPolyToPoly returns false when no mapping fits, and then nothing is drawn.
        if (m.setPolyToPoly(src, 0, dst, 0, 4)) c.drawBitmap(bmp, m, PAINT);
    }
}
