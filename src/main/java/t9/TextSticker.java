/*
 * Keeps the text and its style settings in fields and turns them into one bitmap in render, which
 * is handed to the superclass through setContent. The text, font, colour, stroke, alpha, case and
 * background-shape setters call render at once; the background colour, opacity and roundness
 * setters only store their value. Flips, quarter turns and zoom are post-applied to the inherited
 * matrix about the sticker's centre, so they add to the moves already made. The overridden touch
 * and double-tap hooks forward to the optional TextStickerListener and do nothing while it is
 * unset.
 */
package t9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text, its background shape, fill and stroke are drawn into a picture that
 * the sticker moves, rotates and scales like a bitmap sticker. Every style change redraws the
 * picture and keeps its place on the canvas. A double tap asks for the text to be edited.
 */
public class TextSticker extends BitmapSticker {

    /**
     * Callbacks for the sticker's owner. A body touch sends onDeselected and then onSelected for
     * the same sticker, and delete reports through onDelete.
     */
    public interface TextStickerListener {
        void onDelete();

        void onSelected(TextSticker sticker);

        void onEdit(TextSticker sticker);

        void onDeselected(TextSticker sticker);

        void onBringToFront(TextSticker sticker);
    }

    /**
     * render gives both paints the same typeface, size and underline, so the stroke outlines
     * exactly the glyphs that the fill covers.
     */
    private final TextPaint fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextStickerListener listener;
    /**
     * Starts empty, so no picture is made until text is set.
     */
    private String text = "";
    private float fontSize;
    private int fontColor;
    private int strokeColor = Color.BLACK;
    private int strokeWidth;
    private int alphaColor = 255;
    private int backgroundColor;
    private int backgroundOpacity = 255;
    private int backgroundRoundness;
    private Drawable background;
    private Typeface typeface = Typeface.DEFAULT;
    private boolean bold, italic, underline;
    // 0 as typed, 1 upper case, 2 lower case
    private int textCase;

    /**
     * fontColor is the starting text colour; createdAt is the caller's creation stamp.
     */
    public TextSticker(Context context, int fontColor, long createdAt) {
        super(context);
        this.fontColor = fontColor;
        // 32sp converted to pixels for this display, so the starting size follows the user's font
        // scale.
        fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics());
        // This paint only outlines glyphs, and round joins keep thick outlines from forming spikes
        // at sharp corners.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOperationListener(TextStickerListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        render();
    }

    /**
     * The background shape drawn behind the text, sized to the text block. It is mutated so later
     * changes to drawables of the same resource don't reach it.
     */
    public void setImageBitmapRes(Drawable drawable) {
        background = drawable == null ? null : drawable.mutate();
        render();
    }

    public float getmFontSize() {
        return fontSize;
    }

    public void setmFontSize(float fontSize) {
        this.fontSize = fontSize;
        render();
    }

    public int getmTextBackgroundOpacity() {
        return backgroundOpacity;
    }

    public void setmTextBackgroundOpacity(int opacity) {
        backgroundOpacity = opacity;
    }

    public int getmTextBackgroundRoundness() {
        return backgroundRoundness;
    }

    public void setmTextBackgroundRoundness(int roundness) {
        backgroundRoundness = roundness;
    }

    public int getmBackgroundColor() {
        return backgroundColor;
    }

    public void setmBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getAlphaColor() {
        return alphaColor;
    }

    /** Alpha (0-255) of the text fill and stroke. */
    public void setAlphaColor(int alpha) {
        alphaColor = alpha;
        render();
    }

    public int getmStrokeWidth() {
        return strokeWidth;
    }

    public void setmStrokeWidth(int width) {
        strokeWidth = width;
        render();
    }

    public void setStrokColor(int color) {
        strokeColor = color;
        render();
    }

    public void setFontColor(int color) {
        fontColor = color;
        render();
    }

    public void setmTypeface(Typeface typeface) {
        this.typeface = typeface;
        render();
    }

    public void applyBold() {
        bold = !bold;
        render();
    }

    public void applyItalic() {
        italic = !italic;
        render();
    }

    public void applyUnderline() {
        underline = !underline;
        render();
    }

    public void applyUpperCase() {
        textCase = 1;
        render();
    }

    public void applyLowerCase() {
        textCase = 2;
        render();
    }

    public void applyNormalCase() {
        textCase = 0;
        render();
    }

    /**
     * The scale is post-multiplied about the current centre, so the mirror applies to the sticker
     * as it now appears, rotation included.
     */
    public void flipHorizontal() {
        float[] c = center();
        matrix.postScale(-1, 1, c[0], c[1]);
        invalidate();
    }

    public void flipVertical() {
        float[] c = center();
        matrix.postScale(1, -1, c[0], c[1]);
        invalidate();
    }

    /**
     * Negative degrees turn counter-clockwise on screen, and four calls bring the sticker back to
     * where it started.
     */
    public void rotateLeft() {
        float[] c = center();
        matrix.postRotate(-90, c[0], c[1]);
        invalidate();
    }

    public void rotateRight() {
        float[] c = center();
        matrix.postRotate(90, c[0], c[1]);
        invalidate();
    }

    /** Enlarges the sticker by a tenth about its centre. */
    public void zoom() {
        float[] c = center();
        matrix.postScale(1.1f, 1.1f, c[0], c[1]);
        invalidate();
    }

    /**
     * Goes through the same hook as the remove handle, so the listener hears onDelete either way.
     */
    public void delete() {
        onRemoveTouched();
    }

    /** Draws the text block: background shape, then stroke, then fill, one line per line break. */
    private void render() {
        // For null or empty text nothing is drawn, and the sticker keeps whatever picture it
        // already had.
        if (text == null || text.isEmpty()) return;
        // Case is applied only to the drawn copy, so text keeps what was typed and case 0 restores
        // it. Both conversions use the default locale.
        String shown = textCase == 1 ? text.toUpperCase() : textCase == 2 ? text.toLowerCase() : text;
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        for (TextPaint p : new TextPaint[]{fillPaint, strokePaint}) {
            p.setTypeface(Typeface.create(typeface, style));
            p.setTextSize(fontSize);
            p.setUnderlineText(underline);
        }
        fillPaint.setColor(fontColor);
        // setColor also sets the alpha, so setAlpha must come after it or the colour's own alpha
        // would win.
        fillPaint.setAlpha(alphaColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha(alphaColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // The -1 limit keeps trailing empty strings, so text that ends in a newline gets one more
        // blank line of height.
        String[] lines = shown.split("\n", -1);
        float width = 0;
        for (String line : lines) width = Math.max(width, fillPaint.measureText(line));
        Paint.FontMetrics fm = fillPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // The padding grows with the stroke so the outline stays inside the bitmap. For example,
        // fontSize 96 and strokeWidth 6 give a pad of 38, and a widest line of 200 pixels then
        // makes a bitmap 276 wide.
        float pad = fontSize / 3 + strokeWidth;
        Bitmap picture = Bitmap.createBitmap((int) Math.ceil(width + 2 * pad), (int) Math.ceil(lineHeight * lines.length + 2 * pad), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // The shape is stretched over the whole bitmap, padding included.
        if (background != null) {
            background.setBounds(0, 0, picture.getWidth(), picture.getHeight());
            background.draw(canvas);
        }
        // ascent is negative, so the first baseline sits one ascent below the top padding. Each
        // later line moves down by the ascent-to-descent height.
        float y = pad - fm.ascent;
        for (String line : lines) {
            float x = (picture.getWidth() - fillPaint.measureText(line)) / 2f;
            // The stroke is drawn first and the fill on top, so the fill hides the inner half of
            // the outline. A stroke width of 0 skips the stroke pass.
            if (strokeWidth > 0) canvas.drawText(line, x, y, strokePaint);
            canvas.drawText(line, x, y, fillPaint);
            y += lineHeight;
        }
        setContent(picture);
    }

    @Override
    protected void onRemoveTouched() {
        if (listener != null) listener.onDelete();
    }

    @Override
    protected void onFrontTouched() {
        if (listener != null) listener.onBringToFront(this);
    }

    @Override
    protected void onBodyTouched() {
        if (listener != null) {
            listener.onDeselected(this);
            listener.onSelected(this);
        }
    }

    @Override
    protected void onBodyDoubleTapped() {
        if (listener != null) listener.onEdit(this);
    }
}
