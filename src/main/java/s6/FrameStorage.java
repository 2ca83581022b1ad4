package s6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import frames.ImageFrame;
import templates.Template;

/**
 * The collage layouts, for 1 to 10 photos: a grid, one row of columns and one column of rows for
 * each count. Slots are laid out on a 1000 x 1000 canvas. Each layout's picture (its cells drawn
 * on white) is written once under files/collage and serves as thumbnail and background.
 */
public class FrameStorage {

    /**
     * All slot coordinates are in these units, so a slot at x = 500 starts halfway across.
     */
    private static final int CANVAS = 1000;
    private static final int MAX_PHOTOS = 10;

    public static Collection<Template> loadFrames(Context context) {
        List<Template> templates = new ArrayList<>();
        File folder = new File(context.getFilesDir(), "collage");
        // Does nothing when the folder already exists.
        folder.mkdirs();
        for (int count = 1; count <= MAX_PHOTOS; count++) {
            // Example: 5 photos give ceil(2.24) = 3 columns.
            int cols = (int) Math.ceil(Math.sqrt(count));
            addLayout(templates, folder, "collage_" + count + "_grid", count, cols);
            if (count > 1) {
                // A grid of one row or one column is the same as the strips below.
                if (cols != count) {
                    // Only 2 photos skip this, since ceil(sqrt 2) = 2 already makes the grid one
                    // row.
                    addLayout(templates, folder, "collage_" + count + "_columns", count, count);
                }
                // One column: every photo gets a full-width row.
                addLayout(templates, folder, "collage_" + count + "_rows", count, 1);
            }
        }
        return templates;
    }

    /**
     * Cells go row by row, cols to a row; the last row spreads its cells over the full width.
     */
    private static void addLayout(List<Template> templates, File folder, String name, int count, int cols) {
        Template template = new Template();
        template.setName(name);
        template.setCanvasWidth(CANVAS);
        template.setCanvasHeight(CANVAS);
        // Ceiling division: 5 photos in 3 columns need (5 + 2) / 3 = 2 rows.
        int rows = (count + cols - 1) / cols;
        for (int i = 0; i < count; i++) {
            int row = i / cols;
            // Example: with 5 photos and 3 columns, row 0 holds 3 cells 333.3 wide and row 1 holds
            // 2 cells 500 wide.
            int inRow = row == rows - 1 ? count - row * cols : cols;
            int col = i % cols;
            ImageFrame frame = new ImageFrame();
            frame.index = i;
            frame.x = (float) CANVAS * col / inRow;
            frame.y = (float) CANVAS * row / rows;
            frame.width = (float) CANVAS / inRow;
            frame.height = (float) CANVAS / rows;
            template.getFrames().add(frame);
        }
        // The same picture serves as both the thumbnail and the background.
        String picture = drawLayout(new File(folder, name + ".png"), template.getFrames());
        template.setThumbPath(picture);
        template.setBackgroundPath(picture);
        templates.add(template);
    }

    private static String drawLayout(File file, List<ImageFrame> frames) {
        // An existing file is reused as is, so a change to the drawing only shows once old files
        // are deleted or renamed.
        if (!file.exists()) {
            int size = 120;
            // 120 / 1000 = 0.12: a 500-unit cell becomes 60 px.
            float unit = (float) size / CANVAS;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.LTGRAY);
            for (ImageFrame frame : frames) {
                // The 3 px inset on each side leaves a 6 px white gap between neighbouring cells.
                canvas.drawRect(new RectF(frame.x * unit + 3, frame.y * unit + 3,
                        (frame.x + frame.width) * unit - 3, (frame.y + frame.height) * unit - 3), paint);
            }
            // A failed write is only logged; the path is returned either way.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Frees the pixels; the bitmap is not used after compressing.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
