/*
 * Goes foreground at once, then does all waiting and encoding on a worker thread. finish polls the
 * image service's static flags until its run ends, then hands encode a copy of the frame paths.
 * encode reuses one bitmap, pixel array and jcodec Picture for every frame. Each frame is drawn
 * with the optional overlay, repacked as signed RGB and appended. Encoding progress goes to the
 * notification, mapped onto 25..100, and to the listener as 0..100.
 */
package welnorel.birthday.videomaker.photoframe.video_service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Log;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.NotificationHelper;
import birthday.util.BirthdayFileUtils;
import birthday.util.StringRes;
import birthday.util.VideoProgressListener;
import helpers.MediaScanHelper;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

/**
 * Foreground service that encodes the slideshow into an MP4 in BirthdayFileUtils.videoDir. It
 * waits for ProvideImageCreatorServices, then encodes its frames (FRAMES_PER_SLIDE to a slide of
 * app.getSecondsPerSlide() seconds) with the chosen overlay frame on top, using jcodec's pure-Java
 * H.264 encoder. The music is not muxed in. Reports onSpeedChanged(0..100) while encoding, then
 * onPathReady(path), or onComplete() when it fails, to app.getAdHelper().
 */
public class ProvideCreateVideoServices extends Service {
    private static final int NOTIFICATION_ID = 1;

    /** Shows the whole job's progress (0..100; the image phase is 0..25) in the notification. */
    public static void updateProgress(Context context, float progress) {
        // Math.round gives the text and the bar the same whole value, so 37.6 shows as 38%.
        NotificationHelper helper = new NotificationHelper(context);
        helper.showNotification(NOTIFICATION_ID, helper.buildProgressNotification(
                context.getString(StringRes.video_preparing), Math.round(progress) + "%", Math.round(progress)));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper helper = new NotificationHelper(this);
        // Goes foreground with 0% before any work starts. START_NOT_STICKY means a killed job is
        // not restarted.
        startForeground(NOTIFICATION_ID, helper.buildProgressNotification(getString(StringRes.video_preparing), "0%", 0).build());
        new Thread(() -> finish(BirthMyApplication.getInstance(), startId)).start();
        return START_NOT_STICKY;
    }

    private void finish(BirthMyApplication app, int startId) {
        String path = null;
        try {
            // Polls every 200 ms. isFinished is set when a run ends, complete or not, so
            // imagesCreated tells which.
            while (!ProvideImageCreatorServices.isFinished) {
                Thread.sleep(200);
            }
            if (!ProvideImageCreatorServices.imagesCreated) {
                throw new IOException("the frames were not rendered");
            }
            // Encoding from a copy means the image service clearing or refilling selectedItems
            // cannot change the list mid-encode.
            path = encode(app, new ArrayList<>(app.selectedItems)).getAbsolutePath();
        } catch (Exception e) {
            Log.e("CreateVideo", "encoding failed", e);
        }
        // Runs after success and failure alike; true removes the progress notification.
        stopForeground(true);
        VideoProgressListener listener = app.getAdHelper();
        if (path != null) {
            // Adds the video to the media index, from which My creations lists it.
            MediaScanHelper.scan(path, this);
            if (listener != null) listener.onPathReady(path);
        } else if (listener != null) {
            listener.onComplete();
        }
        // Stops only if no later start has arrived since startId.
        stopSelf(startId);
    }

    private File encode(BirthMyApplication app, ArrayList<String> frames) throws IOException {
        int w = BirthMyApplication.screenWidth, h = BirthMyApplication.screenHeight;
        // With no frame chosen (-1), or with its file absent, the frames go out with no overlay.
        Bitmap overlay = app.getFrame() != -1 && BirthdayFileUtils.frameFile.exists()
                ? BitmapFactory.decodeFile(BirthdayFileUtils.frameFile.getPath()) : null;
        BirthdayFileUtils.videoDir.mkdirs();
        File out = new File(BirthdayFileUtils.videoDir, "Birthday_" + System.currentTimeMillis() + ".mp4");
        // Reused for every frame. The JPEG frames are opaque and stretched over all of bounds, so
        // nothing from the previous frame shows through.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Rect bounds = new Rect(0, 0, w, h);
        int[] argb = new int[w * h];
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        SeekableByteChannel channel = NIOUtils.writableChannel(out);
        // With 30 frames and 2.5 s per slide the rate is 300/25 = 12 fps. Math.max keeps the
        // denominator at least 1 when the seconds round to 0.
        try {
            // FRAMES_PER_SLIDE frames in getScaleFactor() seconds, as a rate in tenths of a second
            SequenceEncoder encoder = new SequenceEncoder(channel,
                    new Rational(ProvideImageCreatorServices.FRAMES_PER_SLIDE * 10, Math.max(1, Math.round(app.getSecondsPerSlide() * 10))),
                    Format.MOV, Codec.H264, null);
            for (int i = 0; i < frames.size(); i++) {
                Bitmap src = BitmapFactory.decodeFile(frames.get(i));
                if (src == null) throw new IOException("missing frame " + frames.get(i));
                canvas.drawBitmap(src, null, bounds, paint);
                // Freed at once; only the reused frame bitmap has to outlive the step.
                src.recycle();
                if (overlay != null) canvas.drawBitmap(overlay, null, bounds, paint);
                frame.getPixels(argb, 0, w, 0, 0, w, h);
                // jcodec's RGB planes hold each channel less 128
                for (int p = 0, o = 0; p < argb.length; p++) {
                    // Red, green and blue are interleaved per pixel and alpha is dropped:
                    // 0xFF804020 becomes 0, -64, -96.
                    rgb[o++] = (byte) (((argb[p] >> 16) & 0xff) - 128);
                    rgb[o++] = (byte) (((argb[p] >> 8) & 0xff) - 128);
                    rgb[o++] = (byte) ((argb[p] & 0xff) - 128);
                }
                encoder.encodeNativeFrame(picture);
                // With 60 frames, i=29 gives the listener 50 and the notification 25+37.5=62.5,
                // shown as 63%.
                float progress = (i + 1) * 100f / frames.size();
                updateProgress(this, 25 + progress * 75 / 100);
                VideoProgressListener listener = app.getAdHelper();
                if (listener != null) listener.onSpeedChanged(progress);
            }
            encoder.finish();
        } catch (IOException | RuntimeException e) {
            // The partial file is removed before the error reaches finish, which then reports
            // onComplete.
            out.delete();
            throw e;
        } finally {
            // Closes the channel on success and on failure.
            NIOUtils.closeQuietly(channel);
        }
        return out;
    }
}
