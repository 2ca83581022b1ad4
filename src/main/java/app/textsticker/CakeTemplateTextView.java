/*
 * Renders one text entry of a cake template as a movable, rotatable, scalable overlay drawn from a
 * bitmap. fitBitmap (reached through setStickerDrawable or setImageBitmapRes) copies a blank
 * source bitmap, derives scale limits and handle icon sizes, and builds the matrix field from the
 * model's centre, rotation and width ratio. Each onDraw pass re-copies the source, paints every
 * wrapped line with the model's strokes and fill colour, draws the result through that matrix, and
 * then rebuilds the four corner handle rects. onTouchEvent hit-tests against the rects from the
 * last draw, post-concatenates drag, pinch and rotate-handle changes onto the same matrix, and
 * reports to an optional OperationListener. fitBitmap must run before a touch reaches the body
 * test, because that test reads textBitmap.
 */
package app.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import model.Stroke;

import java.util.List;

import birthday.util.ColorRes;
import birthday.util.DrawableIds;

/**
 * onDraw never calls super, so what appears on screen is only what it paints with the matrix
 * field.
 */
public class CakeTemplateTextView extends ImageView {

    private final float defaultPadding;
    /**
     * Damping for pinch scaling: a move applies ((span / startDistance) - 1) * scaleStep + 1, so
     * fingers 1.5 times their starting spread give 1 + 0.5 * 0.09 = 1.045.
     */
    private final float scaleStep;
    /**
     * Serves two roles: in isPointInQuad it is the allowed gap, in square pixels, between two
     * areas, and in a drag it is the per-axis pixel movement that marks the touch as moved.
     */
    private final float touchSlop;

    private Bitmap moveIcon;
    private Bitmap deleteIcon;
    private Bitmap flipIcon;
    private Bitmap rotateIcon;

    /**
     * Rebuilt on every onDraw around the mapped bitmap corners; onTouchEvent reads them, so they
     * always reflect the last draw, and before the first draw they are all zero.
     */
    private Rect deleteRect;
    private Rect rotateRect;
    private Rect flipRect;
    private Rect moveRect;

    /**
     * Only one gesture mode drives ACTION_MOVE at a time, checked in the order pinching, rotating,
     * dragging.
     */
    private boolean rotating = false;

    private boolean pinching = false;
    /**
     * Cleared at the start of every touch event and set only by a down on the body.
     */
    private boolean touchedBody; // tocado el cuerpo (aunque sea momentáneamente)

    /**
     * startAngle holds the touch angle from the previous rotate step; startDistance is the
     * two-finger span captured when the second finger landed and is not updated during the pinch.
     */
    private float startAngle, startDistance;

    /**
     * Centre for pinch and rotate-handle transforms, set by updatePivot when the gesture starts.
     */
    private PointF pivot = new PointF();


    /**
     * Bitmap-to-view transform used for drawing, hit tests and handle placement; every gesture
     * post-concatenates onto it, so changes accumulate across events.
     */
    private Matrix matrix = new Matrix();
    private Paint borderPaint;
    private OperationListener listener;
    /**
     * Time of the last body down that opened a tap window; a down within 200 ms of it counts as a
     * double tap.
     */
    private long lastTapTime;
    private int screenWidth, screenHeight;
    private boolean inEdit = true;

    /**
     * Defaults only; loadIconsAndScale replaces both using the screen width.
     */
    private float minScale = 0.5f, maxScale = 1.5f;

    /**
     * Bitmap width at fit time, the base that the pinch limits divide the current on-screen width
     * by.
     */
    private float originalWidth = 0;

    private int deleteIconWidth, deleteIconHeight;
    private int rotateIconWidth, rotateIconHeight;
    private int flipIconWidth, flipIconHeight;
    private int moveIconWidth, moveIconHeight;
    private Bitmap textBitmap;


    /**
     * lastTouchX and lastTouchY hold the previous first-pointer position so a drag translates by
     * the delta. lastDistance is the pivot-to-finger distance from the previous rotate step.
     */
    private float lastTouchX, lastTouchY; // seguimiento del último punto de toque
    private boolean dragging; // si estamos arrastrando
    private String text = "";// texto a dibujar
    private float lastDistance, minDistance = 20f;

    private float textPadding = 20f;
    TextPaint strokePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Captured once in initPaints; onDraw keeps using these metrics and textHeight for line
     * spacing even after it changes the typeface.
     */
    private Paint.FontMetrics fontMetrics;
    //font height
    private float textHeight;
    boolean layoutDirty = true;
    private boolean tapped = false;
    private boolean moved = false;
    private boolean released = false;
    private boolean visible = true;
    /**
     * Half the bitmap diagonal; the rotate handle compares the finger's distance from the pivot
     * against it, multiplied by the scale limits.
     */
    private double maxDiagonal; // radio efectivo (mitad de la diagonal)

    private int fontColor;
    private int strokeColor = Color.BLACK;
    private int outlineWidth = 0;
    private int strokeWidth = 0;
    private Typeface typeface = Typeface.DEFAULT;
    private int alphaColor = 255;
    private boolean showBorder = true;
    private boolean textChanged = false;
    private boolean underline, bold, italic, uppercase, lowercase;
    private int textBackgroundOpacity = 255;
    private int textBackgroundRoundness = 0;
    private int backgroundColor = 0;
    private boolean alignCenter, alignLeft, alignRight;
    private float shadowDy = 0;
    private int shadowColor = Color.parseColor("#8E8E8E");
    private float shadowRadius = 0;
    /**
     * Model that supplies text size, centre and width ratios, rotation, font file, text colour and
     * the stroke list; the constructor reads it at once.
     */
    private model.TextSpaceWithDetails textSpace;
    /**
     * sourceBitmap stays unpainted and textBitmap is a fresh mutable copy of it on every draw, so
     * text from an earlier pass never accumulates.
     */
    private Bitmap sourceBitmap;
    private Canvas textCanvas;
    private TextPaint textPaint;
    private final long createdAt;
    private DisplayMetrics displayMetrics;

    /**
     * initPaints runs here and reads textSpace.textLayer, so the model and its text layer must be
     * non-null. No bitmap exists until fitBitmap is called.
     */
    public CakeTemplateTextView(Context context, model.TextSpaceWithDetails textSpaceWithTextAndStroke, long pCreatedAt) {
        super(context);
        this.defaultPadding = 20;
        this.scaleStep = 0.09f;
        this.touchSlop = 0.5f;
        textSpace = textSpaceWithTextAndStroke;
        createdAt = pCreatedAt;
        initPaints();
    }

    /**
     * Splits txt by growing a window one character at a time and measuring it with paint. When the
     * window measures wider than width, the window so far becomes a line and the next line starts
     * where it ended. The array is sized from total width / width, and slots left unfilled stay
     * null for onDraw to strip. Empty text measures 0, so for a non-negative width it comes back
     * as a single empty line.
     */
    private String[] wrapText(String txt, Paint paint, float width) {
        // split input text into lines that fit the given width
        int txtLength = txt.length();
        if (paint.measureText(txt) <= width) {
            // Si todo el texto cabe en una línea, devolver todo el texto en una sola línea
            return new String[]{txt};
        }

        // Calcular el número máximo de líneas necesarias
        int maxLines = (int) Math.ceil(paint.measureText(txt) / width);
        // Example: text measuring 250 px with width 100 gives ceil(2.5) = 3 slots.
        String[] lines = new String[maxLines];

        int lineIndex = 0; // Índice actual de la línea
        int start = 0, end = 1;
        // Any exception inside the loop, such as lineIndex running past the array, ends it and
        // returns the lines filled so far.
        while (start < txtLength) {
            try {
                if (paint.measureText(txt, start, end) > width) {
                    lines[lineIndex] = (String) txt.subSequence(start, end);
                    start = end;
                    lineIndex++;
                }
                // The tail that never overflowed becomes the last line when end reaches the text
                // length.
                if (end == txtLength) {
                    lines[lineIndex] = (String) txt.subSequence(start, end);
                    break;
                }
                end += 1;
            } catch (Exception e) {
                // Si ocurre una excepción, salir del bucle con las líneas ya calculadas
                break;
            }
        }

        return lines;
    }


    /**
     * Derives the style from the typeface field. Paint.setFlags replaces the whole flag set, so
     * this drops the anti-alias flag the paints were built with. The PaintFlagsDrawFilter that
     * onDraw puts on textCanvas turns anti-aliasing and bitmap filtering back on at draw time.
     */
    private void applyTextStyle() {
        // Set bold and italic flags
        if (bold && italic) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
            strokePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
        } else if (bold) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            strokePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        } else if (italic) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
            strokePaint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
        } else {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            strokePaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        }

        // Set underline flag
        if (underline) {
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            strokePaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textPaint.setFlags(0); // Clear flag
            strokePaint.setFlags(0); // Clear flag
        }
    }

    /**
     * Returns a new 400 by 150 ARGB_8888 bitmap with all pixels transparent, which becomes the
     * source that fitBitmap copies. The text is painted into copies of it later, in onDraw.
     * drawable must be non-null because its intrinsic width is read.
     */
    private Bitmap createTextBitmap(Drawable drawable) {
        int width;
        int height;
        Canvas canvas = new Canvas();
        wrapText(getmStr(), textPaint, drawable.getIntrinsicWidth());
        Rect bounds = new Rect();
        textPaint.getTextBounds(getmStr(), 0, getmStr().length(), bounds);
        width = 400;
        height = 150;
        Bitmap drawableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(drawableBitmap);
        return drawableBitmap;
    }

    /**
     * Sets the software layer, the border paint and both text paints. Text size is converted from
     * the model's sp value with the screen's display metrics. fontColor is still 0 here; onDraw
     * later sets the colour from the model's text colour.
     */
    private void initPaints() {
        useSoftwareLayer();
        displayMetrics = getResources().getDisplayMetrics();
        deleteRect = new Rect();
        rotateRect = new Rect();
        flipRect = new Rect();
        moveRect = new Rect();
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(ColorRes.stickerBorder));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1); // grosor de la línea
        // Screen width feeds the scale limits in loadIconsAndScale.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Initialize the paints
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSpace.textLayer.getTextSize(), displayMetrics));
        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        layoutDirty = true;
        // STROKE style makes drawText outline the glyphs; onDraw then sets width, colour and
        // shadow per model stroke.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setTypeface(typeface);

        strokePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSpace.textLayer.getTextSize(), displayMetrics));
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setAntiAlias(true);
        strokePaint.getFontMetrics();
    }

    /**
     * Sets scale limits relative to the screen and decodes the four handle icons, drawn at 30% of
     * their pixel size. Example: screen 1080 and bitmap 400 wide give 1080 / 8 = 135, so minScale
     * = 135 / 400 = 0.3375, and maxScale = 1080 / 400 = 2.7 because 400 is not wider than 1080.
     */
    private void loadIconsAndScale() {

        // screenWidth / 8 is integer division before the cast, so 1085 / 8 gives 135.
        float tempScale1 = (float) (screenWidth / 8) / (float) textBitmap.getWidth();

        minScale = (textBitmap.getWidth() < screenWidth / 8) ? 1 : tempScale1;

        float tempScale2 = (float) screenWidth / (float) textBitmap.getWidth();

        maxScale = (textBitmap.getWidth() > screenWidth) ? 1 : tempScale2;

        moveIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.icStickerMove);
        deleteIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.icStickerDelete);
        flipIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.icStickerFlip);
        rotateIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.icStickerRotate);
        deleteIconWidth = (int) (deleteIcon.getWidth() * 0.3f);
        deleteIconHeight = (int) (deleteIcon.getHeight() * 0.3f);

        rotateIconWidth = (int) (rotateIcon.getWidth() * 0.3f);
        rotateIconHeight = (int) (rotateIcon.getHeight() * 0.3f);

        flipIconWidth = (int) (flipIcon.getWidth() * 0.3f);
        flipIconHeight = (int) (flipIcon.getHeight() * 0.3f);

        moveIconWidth = (int) (moveIcon.getWidth() * 0.3f);
        moveIconHeight = (int) (moveIcon.getHeight() * 0.3f);
    }


    // Devuelve verdadero si (x,y) cae dentro del cuadrilátero (rotado/escalado) de la imagen
    private boolean hitTestBody(MotionEvent event) {
        // Obtener la matriz de imagen actual
        float[] m = new float[9];
        // Each corner (x, y) of the bitmap maps to (x*MSCALE_X + y*MSKEW_X + MTRANS_X, x*MSKEW_Y +
        // y*MSCALE_Y + MTRANS_Y). The perspective terms are not read; the rotate, scale and
        // translate calls in this class leave them unchanged.
        matrix.getValues(m);

        // Calcular los puntos (x,y) de las cuatro esquinas del bitmap, teniendo en cuenta la rotación/escala
        float leftTopX = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
        float leftTopY = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];
        float rightTopX = m[Matrix.MSCALE_X] * textBitmap.getWidth() + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
        float rightTopY = m[Matrix.MSKEW_Y] * textBitmap.getWidth() + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];
        float leftBottomX = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * textBitmap.getHeight() + m[Matrix.MTRANS_X];
        float leftBottomY = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * textBitmap.getHeight() + m[Matrix.MTRANS_Y];
        float rightBottomX = m[Matrix.MSCALE_X] * textBitmap.getWidth() + m[Matrix.MSKEW_X] * textBitmap.getHeight() + m[Matrix.MTRANS_X];
        float rightBottomY = m[Matrix.MSKEW_Y] * textBitmap.getWidth() + m[Matrix.MSCALE_Y] * textBitmap.getHeight() + m[Matrix.MTRANS_Y];

        // Esquinas en orden: arriba-izquierda, arriba-derecha, abajo-derecha, abajo-izquierda
        float[] x = {leftTopX, rightTopX, rightBottomX, leftBottomX};
        float[] y = {leftTopY, rightTopY, rightBottomY, leftBottomY};

        // Only the first pointer is tested.
        return isPointInQuad(x, y, event.getX(0), event.getY(0));
    }

    /**
     * Edges are inclusive and only the first pointer counts. An all-zero rect from before the
     * first draw matches only the point (0, 0).
     */
    private boolean isTouchInRect(MotionEvent event, Rect rect) {
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        return (event.getX(0) >= left && event.getX(0) <= right) && (event.getY(0) >= top && event.getY(0) <= bottom);
    }


    /**
     * The rotate icon's rect grown by 20 px on each side, so the small 30% icon is easier to grab.
     */
    private boolean isTouchInHandle(MotionEvent event) {
        Rect rect = rotateRect;
        int offset = 20; // margen extra alrededor del icono
        int left = rect.left - offset;
        int top = rect.top - offset;
        int right = rect.right + offset;
        int bottom = rect.bottom + offset;
        return (event.getX(0) >= left && event.getX(0) <= right) && (event.getY(0) >= top && event.getY(0) <= bottom);
    }

    /**
     * Example: mapped top-left corner at (100, 200) and first finger at (300, 400) put the pivot
     * at (200, 300).
     */
    private void updatePivot(MotionEvent event) {
        // El pivote queda a medio camino entre la esquina superior izquierda y el punto de toque
        float[] m = new float[9];
        matrix.getValues(m);

        float ax = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
        float ay = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];

        float bx = ax + event.getX(0);
        float by = ay + event.getY(0);

        pivot.set(bx / 2f, by / 2f);
    }

    /**
     * Uses Heron's formula to get the areas of the four triangles formed by the point and each
     * side. Their sum equals the quad's area, side1 * side2, only when the point lies inside;
     * outside it is larger. Example: for a 100 by 50 box and its centre, 2 * (100 * 25 / 2) + 2 *
     * (50 * 50 / 2) = 5000 = 100 * 50. If rounding makes a product under a square root negative,
     * sqrt gives NaN, the comparison is false and the point counts as outside.
     */
    private boolean isPointInQuad(float[] x, float[] y, float px, float py) {
        double side1 = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double side2 = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double side3 = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double side4 = Math.hypot(x[0] - x[3], y[0] - y[3]);
        double diag1 = Math.hypot(px - x[0], py - y[0]);
        double diag2 = Math.hypot(px - x[1], py - y[1]);
        double diag3 = Math.hypot(px - x[2], py - y[2]);
        double diag4 = Math.hypot(px - x[3], py - y[3]);
        double p1 = (side1 + diag1 + diag2) / 2d;
        double p2 = (side2 + diag2 + diag3) / 2d;
        double p3 = (side3 + diag3 + diag4) / 2d;
        double p4 = (side4 + diag4 + diag1) / 2d;
        double sum1 = Math.sqrt(p1 * (p1 - side1) * (p1 - diag1) * (p1 - diag2));
        double sum2 = Math.sqrt(p2 * (p2 - side2) * (p2 - diag2) * (p2 - diag3));
        double sum3 = Math.sqrt(p3 * (p3 - side3) * (p3 - diag3) * (p3 - diag4));
        double sum4 = Math.sqrt(p4 * (p4 - side4) * (p4 - diag4) * (p4 - diag1));
        return Math.abs(side1 * side2 - (sum1 + sum2 + sum3 + sum4)) < touchSlop;
    }

    /**
     * Returns degrees in the range -180 to 180, measured from the mapped top-left corner; a touch
     * straight below the corner gives 90.
     */
    private float getTouchAngle(MotionEvent event) {

        // Ángulo del punto de toque respecto a la esquina superior izquierda de la imagen
        float[] m = new float[9];
        matrix.getValues(m);

        float ax = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
        float ay = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];


        return (float) Math.toDegrees(Math.atan2(event.getY(0) - ay, event.getX(0) - ax));
    }

    /**
     * Returns 0 unless exactly two pointers are down, and callers treat a span of 20 or less as no
     * pinch.
     */
    private float getPinchSpan(MotionEvent event) {
        float span = 0;
        if (event.getPointerCount() == 2) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            span = (float) Math.sqrt(dx * dx + dy * dy);
        }

        return span;
    }


    /**
     * textBitmap must be assigned before updateDiagonal and loadIconsAndScale, since both read it.
     * The text is reloaded from the model, so any earlier setText value is replaced.
     */
    public void fitBitmap(Bitmap bitmap, float parentWidth, float parentHeight) {
        sourceBitmap = bitmap;
        textBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        textCanvas = new Canvas(textBitmap);
        updateDiagonal();
        loadIconsAndScale();
        int bw = textBitmap.getWidth(), bh = textBitmap.getHeight();
        originalWidth = textBitmap.getWidth();
        text = textSpace.textLayer.getText();
        float scale;

        float tempScale = (parentWidth * textSpace.textLayer.getWidthRatio()) / textBitmap.getWidth();

        // Clamps the model's requested scale into the limits. Example: parentWidth 1000, width
        // ratio 0.4 and bitmap width 400 give 1.0, which stays inside 0.3375 to 2.7.
        scale = (tempScale > maxScale) ? maxScale : ((tempScale < minScale) ? minScale : tempScale);
        float rotationInDegrees = (float) Math.toDegrees(textSpace.textLayer.getRotation());
        // The model rotation is converted from radians with toDegrees and negated before rotating
        // about the bitmap centre; on Android's y-down canvas a positive postRotate turns
        // clockwise.
        matrix.postRotate(-rotationInDegrees, bw >> 1, bh >> 1);
        // Scaled about the origin, so the translation below puts the box centre on the layer's
        // centre (about the bitmap centre it would land (bw / 2) * (1 - scale) away).
        matrix.postScale(scale, scale);
        float tx = textSpace.textLayer.getCenterX();
        float ty = textSpace.textLayer.getCenterY();
        // Example: parent 1000 by 800, centre ratios (0.5, 0.5), bitmap 400 by 150 at scale 1
        // translate by (500 - 200, 400 - 75) = (300, 325), which puts the box centre at (500,
        // 400).
        matrix.postTranslate(parentWidth * tx - originalWidth * scale / 2, parentHeight * ty - (bh * scale) / 2);
        int width = textBitmap.getWidth();
        int height = textBitmap.getHeight();

        // Calcula la escala del bitmap relativa a parentWidth
        float viewScale = (parentWidth * textSpace.textLayer.getWidthRatio()) / width;

        if (viewScale < minScale) {
            viewScale = minScale;
        }

        if (viewScale > maxScale) {
            viewScale = maxScale;
        }

        // Crea la matriz de transformación
        Matrix balancedMatrix = new Matrix();

        // Aplica la rotación negativa
        float viewRotation = -textSpace.textLayer.getRotation();

        balancedMatrix.postRotate(viewRotation, width / 2f, height / 2f);

        // Aplica la escala calculada
        balancedMatrix.postScale(viewScale, viewScale);

        // Obtiene la posición del centro desde el modelo
        float balancedCX = textSpace.textLayer.getCenterX();
        float balancedCY = textSpace.textLayer.getCenterY();

        // Traslada el bitmap para que su centro se coloque en la posición deseada
        float desiredCenterX = parentWidth * balancedCX;
        float desiredCenterY = parentHeight * balancedCY;
        balancedMatrix.postTranslate(desiredCenterX - width / 2f, desiredCenterY - height / 2f);

        // Establece la matriz final en el ImageView
        setImageMatrix(balancedMatrix);

        invalidate();
    }

    /**
     * Each pass maps the corners, paints every line onto a fresh copy of the source, draws that
     * copy through matrix, and then repositions the handle rects and, in edit mode, draws the
     * border and icons. The bitmap is drawn once per painted line, each time carrying the lines
     * painted so far. When no line is painted, for example with empty text, only the handles and
     * border appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (textBitmap != null) {

            float[] m = new float[9];
            matrix.getValues(m);

            float lT_x = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
            float lT_y = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];
            float rT_x = m[Matrix.MSCALE_X] * textBitmap.getWidth() + m[Matrix.MSKEW_X] * 0 + m[Matrix.MTRANS_X];
            float rT_y = m[Matrix.MSKEW_Y] * textBitmap.getWidth() + m[Matrix.MSCALE_Y] * 0 + m[Matrix.MTRANS_Y];
            float lB_x = m[Matrix.MSCALE_X] * 0 + m[Matrix.MSKEW_X] * textBitmap.getHeight() + m[Matrix.MTRANS_X];
            float lB_y = m[Matrix.MSKEW_Y] * 0 + m[Matrix.MSCALE_Y] * textBitmap.getHeight() + m[Matrix.MTRANS_Y];
            float rB_x = m[Matrix.MSCALE_X] * textBitmap.getWidth() + m[Matrix.MSKEW_X] * textBitmap.getHeight() + m[Matrix.MTRANS_X];
            float rB_y = m[Matrix.MSKEW_Y] * textBitmap.getWidth() + m[Matrix.MSCALE_Y] * textBitmap.getHeight() + m[Matrix.MTRANS_Y];

            canvas.save();
            // Re-copying from sourceBitmap wipes the previous pass's text; textCanvas is then
            // rebound to the new copy.
            textBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

            textCanvas.setBitmap(textBitmap);

            // Forces anti-aliasing and bitmap filtering on both canvases, which brings back the
            // anti-alias flag that applyTextStyle's setFlags(0) removes.
            textCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // 15 dp is held back from the wrap width; at density 2 that is 30 px, so a 400 px
            // bitmap wraps at 370 px.
            float spaceForText = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);

            // Length of the matrix's first column (not used further)
            float xScale = m[Matrix.MSCALE_X];
            float ySkewy = m[Matrix.MSKEW_Y];
            float leftTopLeftToBottom = (float) Math.sqrt(xScale * xScale + ySkewy * ySkewy);

            // Set paint properties
            textPaint.setColor(fontColor);
            // Alpha is set after the colour because setColor also replaces the paint's alpha; the
            // same order is kept after each setColor below.
            textPaint.setAlpha(alphaColor);
            applyTextStyle();

            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setAlpha(alphaColor);

            // shadowDy is used as both the x and the y offset.
            textPaint.setShadowLayer(shadowRadius, shadowDy, shadowDy, shadowColor);

            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSpace.textLayer.getTextSize(), displayMetrics));
            strokePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSpace.textLayer.getTextSize(), displayMetrics));

            // Create a string of text elements
            String[] textElements = wrapText(text, textPaint, textBitmap.getWidth() - spaceForText);

            // Compacts the non-empty lines to the front, which strips the null slots wrapText
            // leaves. If nothing survives, the original array is kept and the drawing loop skips
            // its empty entries.
            int nonNullIndex = 0;
            // Itera sobre el array y mueve los elementos válidos al principio del array
            for (String element : textElements) {
                // Check if the element is null or empty, then skip it
                if (element != null && !element.isEmpty()) {
                    textElements[nonNullIndex++] = element;
                }
            }
            // Crea un nuevo array con el tamaño correcto sin nulos
            String[] cleanedTextElements = new String[nonNullIndex];
            System.arraycopy(textElements, 0, cleanedTextElements, 0, nonNullIndex);
            // Si no quedó ningún elemento válido se conserva el array original
            if (nonNullIndex != 0) {
                textElements = cleanedTextElements;
            }

            // Calculate the total height of the text block after removing nulls
            int numberOfLines = textElements.length;

            int lineCount = numberOfLines;

            // The block counts one textHeight more than the lines use. Example: textHeight 50,
            // leading 0 and 2 lines give 150; in a 150 px bitmap startY = 0 + 50 = 50, so the
            // baselines land at 75 and 125 once the 25 px offset is added.
            float totalHeight = textHeight + lineCount * (textHeight + fontMetrics.leading);
            // Initialize the starting y position for drawing
            float startY = (textBitmap.getHeight() - totalHeight) / 2 + textHeight;

            // Loop through the lines array and draw each line of text on the canvas
            for (String line : textElements) {

                if (TextUtils.isEmpty(line)) continue;

                // Uppercase takes precedence when both flags are set; the conversion uses the
                // default locale.
                if (uppercase) line = line.toUpperCase();
                else if (lowercase)
                    line = line.toLowerCase();
                // The font is loaded from the app assets under fonts/ on every line of every pass,
                // and replaces any typeface set earlier on both paints.
                String fontAssetPath = "fonts/" + textSpace.fontStyle.getFontFile();

                Typeface assetTypeface = Typeface.createFromAsset(getContext().getAssets(), fontAssetPath);

                strokePaint.setTypeface(assetTypeface);
                textPaint.setTypeface(assetTypeface);
                //dibujo strokes
                for (Stroke stroke : (List<Stroke>) textSpace.strokes) {
                    strokePaint.setStrokeWidth(stroke.getWidth());
                    strokePaint.setShadowLayer(stroke.getShadowRadius(), stroke.getShadowDx(), stroke.getShadowDy(), Color.parseColor(stroke.getShadowColor()));
                    strokePaint.setColor(Color.parseColor(stroke.getColor()));
                    strokePaint.setAlpha(alphaColor);
                    textCanvas.drawText(line, textBitmap.getWidth() / 2, startY + 25f, strokePaint);
                }


                //dibujo texto
                textPaint.setColor(Color.parseColor(textSpace.fontStyle.getTextColor()));
                textPaint.setAlpha(alphaColor);
                // The fill goes last so it sits on top of every outline, at the same centre x and
                // baseline.
                textCanvas.drawText(line, textBitmap.getWidth() / 2, startY + 25f, textPaint);
                startY += textHeight + fontMetrics.leading;
                canvas.drawBitmap(textBitmap, matrix, null);
            }

            // Handles are centred on the mapped corners: delete at top-right, rotate at
            // bottom-right, move at top-left, flip at bottom-left. They are rebuilt even when not
            // in edit mode, so touch hits work without the icons showing.
            deleteRect.left = (int) (rT_x - deleteIconWidth / 2);
            deleteRect.right = (int) (rT_x + deleteIconWidth / 2);
            deleteRect.top = (int) (rT_y - deleteIconHeight / 2);
            deleteRect.bottom = (int) (rT_y + deleteIconHeight / 2);

            rotateRect.left = (int) (rB_x - rotateIconWidth / 2);
            rotateRect.right = (int) (rB_x + rotateIconWidth / 2);
            rotateRect.top = (int) (rB_y - rotateIconHeight / 2);
            rotateRect.bottom = (int) (rB_y + rotateIconHeight / 2);

            moveRect.left = (int) (lT_x - moveIconWidth / 2);
            moveRect.right = (int) (lT_x + moveIconWidth / 2);
            moveRect.top = (int) (lT_y - moveIconHeight / 2);
            moveRect.bottom = (int) (lT_y + moveIconHeight / 2);

            flipRect.left = (int) (lB_x - moveIconWidth / 2);
            flipRect.right = (int) (lB_x + moveIconWidth / 2);
            flipRect.top = (int) (lB_y - moveIconHeight / 2);
            flipRect.bottom = (int) (lB_y + moveIconHeight / 2);

            // Border lines follow the mapped corners, so they tilt with the rotation.
            if (inEdit) {
                // Top border
                canvas.drawLine(lT_x, lT_y, rT_x, rT_y, borderPaint);
                // Right border
                canvas.drawLine(rT_x, rT_y, rB_x, rB_y, borderPaint);
                // Bottom border
                canvas.drawLine(lB_x, lB_y, rB_x, rB_y, borderPaint);
                // Left border
                canvas.drawLine(lB_x, lB_y, lT_x, lT_y, borderPaint);

                canvas.drawBitmap(deleteIcon, null, deleteRect, null);
                canvas.drawBitmap(rotateIcon, null, rotateRect, null);
                canvas.drawBitmap(flipIcon, null, flipRect, null);
                canvas.drawBitmap(moveIcon, null, moveRect, null);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = MotionEventCompat.getActionMasked(event);

        // every event is consumed except a down that hits nothing
        boolean handled = false;

        // Downs are tested in the order delete, rotate handle, flip, move, body. Each icon sits
        // half inside the body quad, so testing the body first would swallow them.
        touchedBody = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchInRect(event, deleteRect)) {
                    // delete
                    if (listener != null) {
                        listener.onDelete();
                    }
                    tapped = false;
                } else if (isTouchInHandle(event)) {
                    // The rotate handle starts from the current angle and pivot; lastDistance is
                    // measured from that new pivot, so the first move's scale ratio starts near 1.
                    rotating = true;
                    startAngle = getTouchAngle(event);
                    updatePivot(event);
                    lastDistance = getTouchDistance(event);
                    tapped = false;
                } else if (isTouchInRect(event, flipRect)) {
                    // flip
                    if (listener != null) {
                        listener.onFlip(this);
                    }
                    tapped = false;
                } else if (isTouchInRect(event, moveRect)) {
                    // The move icon only raises this view above its siblings; dragging starts only
                    // from the body.
                    bringToFront();
                    tapped = false;
                } else if (hitTestBody(event)) {

                    // A body down resets all per-gesture flags and records the first pointer for
                    // drag deltas.
                    dragging = true;
                    lastTouchX = event.getX(0);
                    lastTouchY = event.getY(0);
                    tapped = true;
                    moved = false;
                    pinching = false;
                    released = false;
                    touchedBody = true;
                    long tapTime = System.currentTimeMillis();
                    // double tap
                    Log.d("CakeTemplateTextView", "" + (tapTime - lastTapTime));
                    // Example: downs at 1000 ms and 1150 ms differ by 150, which is not over 200,
                    // so onDoubleTap fires in edit mode. lastTapTime stays at 1000, so another
                    // down before 1200 ms fires it again.
                    if (tapTime - lastTapTime > 200) {
                        lastTapTime = tapTime;
                    } else {
                        if (inEdit && listener != null) {
                            listener.onDoubleTap(this);
                        }
                    }
                } else {
                    // not handled
                    return false;
                }

                // Reached only by downs that hit something. A down that hits nothing returns false
                // before this point, so Android sends the rest of that gesture elsewhere and
                // onTouchEnded is not called.
                handled = true;
                break;

            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like up, which clears every gesture mode.
            case MotionEvent.ACTION_UP:
                rotating = false;
                dragging = false;
                pinching = false;
                released = true;
                handled = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // A second finger that lifted (ACTION_POINTER_UP falls to default) leaves pinching
                // set. With one pointer the span is 0, so later moves neither scale nor drag until
                // the gesture ends.
                if (pinching) {

                    float span = getPinchSpan(event);
                    // Because startDistance stays fixed, a constant spread reapplies the same
                    // factor on every move, so the size keeps growing or shrinking while the
                    // fingers hold apart.
                    float scaleVar = (span < 20 ? 1 : ((span / startDistance - 1) * scaleStep) + 1);
                    //read only width of boxes
                    int boxWidth = (int) Math.hypot(flipRect.exactCenterX() - rotateRect.exactCenterX(), flipRect.exactCenterY() - rotateRect.exactCenterY());
                    // The flip-to-rotate centre distance is the bottom edge length on screen, so
                    // this is the current width relative to the fit-time width. Example: 400 / 400
                    // * 1.045 = 1.045, inside 0.3375 to 2.7, so the scale is applied.
                    float scaledRelativeWidth = (float) boxWidth * scaleVar / originalWidth;
                    if (scaledRelativeWidth <= minScale && scaleVar < 1) {
                        scaleVar = 1;
                    } else if (scaledRelativeWidth >= maxScale && scaleVar > 1) {
                        scaleVar = 1;
                    } else {
                        lastDistance = getTouchDistance(event);
                    }
                    matrix.postScale(scaleVar, scaleVar, pivot.x, pivot.y);
                    invalidate();
                } else if (rotating) {
                    // Calcular el ángulo actual del toque
                    float currentAngleDegrees = getTouchAngle(event);

                    // Determinar el incremento angular en grados desde el último frame
                    float deltaAngleDegrees = currentAngleDegrees - startAngle;

                    // Amplificar el giro (factor 2)
                    float rotationFactor = 2;
                    // Each move rotates by twice the angle change since the previous move, about
                    // the pivot.
                    float rotationSpeedDegrees = deltaAngleDegrees * rotationFactor;

                    // Aplicar la rotación a la matriz
                    matrix.postRotate(rotationSpeedDegrees, pivot.x, pivot.y);

                    // Actualizar el ángulo de inicio para el siguiente frame
                    startAngle = getTouchAngle(event);

                    // Calcular el factor de redimensionamiento
                    float currentDistance = getTouchDistance(event);
                    // Scale follows the finger's distance from the pivot, relative to the previous
                    // step.
                    float scaleVar = currentDistance / lastDistance;
                    // Example: a 400 by 150 bitmap has a half diagonal of about 213.6, so with
                    // limits 0.3375 and 2.7 shrinking stops once the finger is within about 72.1
                    // px of the pivot and growing stops beyond about 576.7 px.
                    double radiusRelation = currentDistance / maxDiagonal;

                    if ((radiusRelation <= minScale && scaleVar < 1) || (radiusRelation >= maxScale && scaleVar > 1)) {
                        scaleVar = 1;
                        // At a limit, drifting off the last-drawn handle rect ends rotate mode for
                        // the rest of the gesture.
                        if (!isTouchInHandle(event)) {
                            rotating = false;
                        }
                    } else {
                        lastDistance = getTouchDistance(event);
                    }
                    matrix.postScale(scaleVar, scaleVar, pivot.x, pivot.y);
                    invalidate();
                } else if (dragging) {
                    // Called on every move event while dragging, not only on the first.
                    if (listener != null) {
                        listener.onDragStart(CakeTemplateTextView.this);
                    }

                    float newX = event.getX(0);
                    float newY = event.getY(0);
                    float dx = newX - lastTouchX;
                    float dy = newY - lastTouchY;

                    // Si aún no se ha movido, verificar si el usuario acaba de arrastrar
                    if (!moved) {
                        // Once either axis has moved touchSlop or more, moved stays true until the
                        // next body down.
                        moved = !((Math.abs(dx) < touchSlop) && (Math.abs(dy) < touchSlop));
                    }
                    Log.d("CakeTemplateTextView", "onTouchEvent: " + newX + " : " + newY);
                    Log.d("CakeTemplateTextView", "onTouchEvent: " + lastTouchX + " : " + lastTouchY);

                    // Translation happens in view coordinates, so the drag is unaffected by the
                    // current rotation and scale.
                    matrix.postTranslate(dx, dy);
                    lastTouchX = newX;
                    lastTouchY = newY;
                    invalidate();
                }
                handled = true;
                break;

            // A second finger cancels drag and rotation. A span over 20 px starts a pinch whose
            // pivot is halfway between the mapped top-left corner and the first finger.
            case MotionEvent.ACTION_POINTER_DOWN:

                if (getPinchSpan(event) > 20) {
                    startDistance = getPinchSpan(event);
                    pinching = true;
                    updatePivot(event);
                } else {
                    pinching = false;
                }
                dragging = false;
                rotating = false;
                handled = true;
                break;
            // Other actions, including ACTION_POINTER_UP, are consumed without changing any mode.
            default:
                handled = true;
                break;
        }

        // onTouchEnded fires after every consumed event, moves included, not only when the gesture
        // finishes.
        if (handled && listener != null)
            listener.onTouchEnded(this);

        return handled;
    }

    /**
     * onDraw applies this alpha to the fill and to every stroke after their colours are set.
     */
    public void setAlphaColor(int alpha) {
        alphaColor = alpha;
        invalidate();
    }

    public void setCenter(boolean center) {
        alignCenter = center;
        alignLeft = !center;
        alignRight = !center;
        invalidate();
    }

    public void setFontColor(int color) {
        fontColor = color;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setLeft(boolean left) {
        alignLeft = left;
        alignCenter = false;
        alignRight = false;
        invalidate();
    }

    public void setRIght(boolean right) {
        alignRight = right;
        alignCenter = false;
        alignLeft = false;
        invalidate();
    }

    public void setStrokColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * Writes outlineWidth, which getStrokWidth returns; the stroke width used in drawing comes
     * from strokeWidth and then from each model stroke.
     */
    public void setStrokWidth(int strokeWidth) {
        outlineWidth = strokeWidth;
        invalidate();
    }

    /**
     * The new text is drawn from the next pass until fitBitmap runs again and reloads the model's
     * text.
     */
    public void setText(String text) {
        this.text = text;
        textChanged = true;
        invalidate();
    }

    public void setmShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setmShadowDY(float shadowDY) {
        this.shadowDy = shadowDY;
        invalidate();
    }

    public void setmShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    /**
     * Applied to strokePaint on each pass, then overridden by each model stroke's own width before
     * drawing.
     */
    public void setmStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * Base typeface from which applyTextStyle derives the bold and italic variants.
     */
    public void setmTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Forces software rendering for this view.
     */
    private void useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Uses the first pointer only.
     */
    private float getTouchDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - pivot.x, event.getY(0) - pivot.y);

    }

    /**
     * Example: a 400 by 150 bitmap gives hypot(400, 150) / 2, about 427.2 / 2 = 213.6.
     */
    private void updateDiagonal() {
        maxDiagonal = Math.hypot(textBitmap.getWidth(), textBitmap.getHeight()) / 2;
    }

    public int getAlphaColor() {
        return alphaColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getStrokWidth() {
        return outlineWidth;
    }

    public model.TextSpaceWithDetails getTextSpaceWithTextAndStroke() {
        return textSpace;
    }

    public int getmBackgroundColor() {
        return backgroundColor;
    }

    public int getmShadowColor() {
        return shadowColor;
    }

    public float getmShadowDY() {
        return shadowDy;
    }

    public float getmShadowRadius() {
        return shadowRadius;
    }

    public String getmStr() {
        return text;
    }

    public int getmStrokeWidth() {
        return strokeWidth;
    }

    public int getmTextBackgroundOpacity() {
        return textBackgroundOpacity;
    }

    public int getmTextBackgroundRoundness() {
        return textBackgroundRoundness;
    }

    public boolean isInEdit() {
        return inEdit;
    }

    /**
     * Template texts belong to the cake design: they are edited in place, never deleted.
     */
    public boolean isDeletable() {
        return false;
    }


    /**
     * Builds a blank bitmap and fits it into a parent of the given size, which resets the
     * matrix-based placement from the model.
     */
    public void setStickerDrawable(Drawable drawable, float parentWidth, float parentHeight) {
        fitBitmap(createTextBitmap(drawable), parentWidth, parentHeight);
    }

    /**
     * A parent size of 0 makes the requested scale 0, which clamps to minScale, and centres the
     * box on the view origin. Example: minScale 0.3375 and a 400 by 150 bitmap translate by
     * (-67.5, about -25.3).
     */
    public void setImageBitmapRes(Drawable drawable) {
        fitBitmap(createTextBitmap(drawable), 0, 0);
    }

    /**
     * May be null; every callback site checks for null first.
     */
    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the model without redrawing. onDraw reads the new text size, font, colours and
     * strokes on its next pass, but position and scale change only when fitBitmap runs.
     */
    public void setTextSpaceWithTextAndStroke(model.TextSpaceWithDetails textSpaceWithTextAndStroke) {
        this.textSpace = textSpaceWithTextAndStroke;
    }

    public void setmBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setmTextBackgroundOpacity(int textBackgroundOpacity) {
        this.textBackgroundOpacity = textBackgroundOpacity;
    }

    public void setmTextBackgroundRoundness(int textBackgroundRoundness) {
        this.textBackgroundRoundness = textBackgroundRoundness;
    }


    /**
     * Callbacks raised from onTouchEvent. onDelete carries no view, so a listener shared by
     * several views must track which one registered it.
     */
    public interface OperationListener {
        void onDelete();

        void onFlip(CakeTemplateTextView textSticker);

        void onDragStart(CakeTemplateTextView textSticker);

        void onTouchEnded(CakeTemplateTextView textSticker);

        void onDoubleTap(CakeTemplateTextView textSticker);
    }
}
