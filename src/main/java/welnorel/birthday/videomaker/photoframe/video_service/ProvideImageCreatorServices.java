package welnorel.birthday.videomaker.photoframe.video_service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import app.imagefilter.FilterPreset;
import app.imagefilter.ImageData;
import app.transition.TransitionStyle;
import birthday.util.BirthdayFileUtils;
import birthday.util.VideoProgressListener;
import effect.TransitionEffect.EffectType;
import filters.FilterAdapter;
import util.BitmapUtils;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

/**
 * Renders the slideshow frames for the preview and the encoder: FRAMES_PER_SLIDE frames for each
 * change from one selected image to the next, in the effects of app.currentTheme, at the output
 * size, through the chosen colour filter. Each frame's path is appended to app.selectedItems as
 * soon as it is written, so the preview plays while the rest renders. Every start renders again
 * from the first image, and so does a change of the images (sIsAdShowing) during a run; a stop or
 * a newer start ends the run.
 */
public class ProvideImageCreatorServices extends Service {
    /**
     * The encoder also uses this value to derive its frame rate.
     */
    public static final int FRAMES_PER_SLIDE = 30;
    /** Frames that still show the old image before its change begins. */
    private static final int HOLD_FRAMES = 10;

    /** All frames of the last run are written. */
    public static volatile boolean imagesCreated = false;
    /** The last run has ended, complete or not. */
    public static volatile boolean isFinished = false;

    private static final Object LOCK = new Object();
    /**
     * A generation counter. Each start and each onDestroy bumps it, and a thread whose id no
     * longer matches stops and leaves the shared flags alone.
     */
    private static int run = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BirthMyApplication app = BirthMyApplication.getInstance();
        String theme = intent != null && intent.getStringExtra("selected_theme") != null
                ? intent.getStringExtra("selected_theme") : app.getSavedTheme();
        final int id;
        synchronized (LOCK) {
            // The bump and the clear happen under the same lock as the add, so an older thread can
            // never append a path after this clear.
            id = ++run;
            app.selectedItems.clear();
        }
        // Reset before the thread starts, so an encoder that is already waiting does not see the
        // previous run's result.
        imagesCreated = false;
        isFinished = false;
        BirthMyApplication.sIsAdShowing = false;
        new Thread(() -> render(app, theme, id, startId)).start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (LOCK) {
            run++;
        }
        // Lets a waiting encoder stop polling. imagesCreated stays false because the render thread
        // returns without setting it.
        isFinished = true;
        super.onDestroy();
    }

    private void render(BirthMyApplication app, String theme, int id, int startId) {
        boolean complete;
        do {
            complete = renderOnce(app, theme, id);
            synchronized (LOCK) {
                // A newer start or a destroy owns the flags and the service now.
                if (id != run) return;
                if (complete || !BirthMyApplication.sIsAdShowing) break;
                // The images changed: make the frames again from the new list
                BirthMyApplication.sIsAdShowing = false;
                app.processLimit = Integer.MAX_VALUE;
                app.selectedItems.clear();
            }
        } while (true);
        imagesCreated = complete;
        isFinished = true;
        stopSelf(startId);
    }

    /** One pass over the images; false when it stopped early or failed. */
    private boolean renderOnce(BirthMyApplication app, String theme, int id) {
        // Works from a copy, so queue changes during a pass take effect only on the next pass.
        ArrayList<ImageData> images = new ArrayList<>(app.getQueue());
        TransitionStyle style = app.currentTheme;
        ArrayList effects = style.getEffects();
        int w = BirthMyApplication.screenWidth, h = BirthMyApplication.screenHeight;
        FilterPreset filter = app.getLoadListener();
        Random random = new Random();
        // n images give n-1 changes of 30 frames each, so 5 images give 120 frames. One image
        // gives no frames and counts as complete.
        int total = (images.size() - 1) * FRAMES_PER_SLIDE, done = 0;
        boolean complete = true;
        try {
            // An empty queue throws here and is caught below, so the pass counts as incomplete.
            Bitmap from = slide(images.get(0).imagePath, w, h, filter);
            Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            for (int i = 1; i < images.size() && complete; i++) {
                Bitmap to = slide(images.get(i).imagePath, w, h, filter);
                // A random style draws each change from its list, the others take it in turn
                EffectType effect = (EffectType) effects.get(style.isRandom() ? random.nextInt(effects.size()) : (i - 1) % effects.size());
                for (int k = 0; k < FRAMES_PER_SLIDE; k++) {
                    // Progress runs from (0-10+1)/20 = -0.45 at k=0, through 0 at k=9, to 1 at
                    // k=29.
                    effect.draw(canvas, from, to, (k - HOLD_FRAMES + 1f) / (FRAMES_PER_SLIDE - HOLD_FRAMES));
                    // Frames of change i-1 are named 00.jpg to 29.jpg in that change's folder.
                    File out = new File(BirthdayFileUtils.getImageDir(theme, i - 1), String.format(Locale.US, "%02d.jpg", k));
                    try (FileOutputStream os = new FileOutputStream(out)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    synchronized (LOCK) {
                        // Checked after writing but before publishing, so a cancelled run never
                        // adds a path to the list.
                        if (id != run || BirthMyApplication.sIsAdShowing) {
                            complete = false;
                            break;
                        }
                        app.selectedItems.add(out.getAbsolutePath());
                    }
                    VideoProgressListener listener = app.getAdHelper();
                    if (listener != null) listener.onProgressChanged(++done * 100f / total);
                }
                // The old slide is freed after its last use, and the new one becomes the start of
                // the next change.
                from.recycle();
                from = to;
            }
        } catch (Exception e) {
            Log.e("ImageCreator", "render failed", e);
            complete = false;
        }
        return complete;
    }

    /** The image fitted into the output size on black, through the colour filter (if any). */
    private static Bitmap slide(String path, int w, int h, FilterPreset filter) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        Bitmap src = BitmapUtils.decodeFile(path);
        // An image that cannot be decoded becomes a plain black slide.
        if (src != null) {
            float s = Math.min(w / (float) src.getWidth(), h / (float) src.getHeight());
            float dw = src.getWidth() * s, dh = src.getHeight() * s;
            canvas.drawBitmap(src, null, new RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
            src.recycle();
        }
        Bitmap filtered = FilterAdapter.applyPreset(out, filter);
        // The preset may return the same bitmap or a new one. The original is freed only in the
        // second case.
        if (filtered != out) out.recycle();
        return filtered;
    }
}
