package videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.imagefilter.ImageData;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

/** Tiny test photos behind a MediaStore provider, and the waits the video screens need. */
final class VideoMedia {

    /**
     * Photo i gets colour i mod 4, so a fifth photo is red again.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private VideoMedia() {
    }

    /** Writes n solid-colour photos of 64x48 and serves them as MediaStore image rows of one album. */
    static List<String> photos(int n) throws Exception {
        // The folder name matches the bucket name "DCIM" given in every row, which the album title
        // check relies on.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            new Canvas(b).drawColor(COLORS[i % COLORS.length]);
            File f = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream os = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 95, os);
            }
            paths.add(f.getAbsolutePath());
        }
        // Robolectric makes the provider instance itself, so the paths reach it through this
        // static field. Each call replaces the previous photos.
        Rows.paths = paths;
        // "media" is the MediaStore authority, so the app's MediaStore queries are answered by
        // Rows.
        Robolectric.buildContentProvider(Rows.class).create("media");
        return paths;
    }

    /** n photos, all in the app's selection as the picker leaves it. */
    static List<String> selected(int n) throws Exception {
        return select(photos(n));
    }

    /**
     * Keeps the queue of ImageData and the history of paths in step, as the picker does. Tests
     * read both.
     */
    static List<String> select(List<String> paths) {
        BirthMyApplication app = BirthMyApplication.getInstance();
        for (String p : paths) {
            ImageData d = new ImageData();
            d.setImagePath(p);
            app.getQueue().add(d);
            app.history.add(p);
        }
        return paths;
    }

    static List<String> queue() {
        List<String> out = new ArrayList<>();
        for (ImageData d : BirthMyApplication.getInstance().getQueue()) out.add(d.imagePath);
        return out;
    }

    /** Runs the main looper (real time passing too) until the condition holds or the seconds are up. */
    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each round sleeps 20 ms, so 50 rounds make a second: 5 seconds gives at most 250 polls.
        // The real sleep lets background loaders finish.
        for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This runs whatever the last poll posted, even after a timeout. There is no failure on
        // timeout; the caller's next step fails instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' delayed work (dialogs, restarts, layout) run. */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the list out around row i and gives that row. */
    static View row(RecyclerView list, int i) {
        // The list is scrolled, then measured and laid out at 480x800 so the row's view holder
        // exists. An offscreen row would give null and throw.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Long-presses row from and drags it onto row to, as a finger does. */
    static void drag(RecyclerView list, int from, int to) {
        View a = row(list, from), b = row(list, to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // A little past the target's middle, where the helper swaps the two
        float tx = x + (b.getLeft() - a.getLeft()) * 1.25f, ty = y + (b.getTop() - a.getTop()) * 1.25f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x, y, down);
        // The finger is held 800 ms, longer than the long-press timeout, so the drag starts before
        // any move.
        settle(800);
        for (int k = 1; k <= 10; k++) {
            touch(list, MotionEvent.ACTION_MOVE, x + (tx - x) * k / 10, y + (ty - y) * k / 10, down);
            settle(50);
            // The list is laid out again after every step so the drag helper sees the rows that
            // have moved.
            row(list, 0);
        }
        touch(list, MotionEvent.ACTION_UP, tx, ty, down);
        settle(500);
    }

    static void touch(View v, int action, float x, float y, long down) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The last start the app asked for of that service (Robolectric only records the starts). */
    static Intent lastStart(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        // getNextStartedService removes each start as it returns it, so this empties the record. A
        // second call finds nothing.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) last = i;
        }
        return last;
    }

    /** The MediaStore images table: the test photos, newest first, in one bucket. */
    public static class Rows extends ContentProvider {
        static List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values fill columns by position and addRow throws unless there are exactly six. The
            // app's projection must list six columns in the order written here.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++) {
                File f = new File(paths.get(i));
                // The date falls as i grows, so photo 0 is newest. All photos share bucket "1",
                // giving one album.
                c.addRow(new Object[]{f.getPath(), f.getName(), f.length(), 1000 - i, "1", "DCIM"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // This is a query-only provider; writes change nothing and report 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
