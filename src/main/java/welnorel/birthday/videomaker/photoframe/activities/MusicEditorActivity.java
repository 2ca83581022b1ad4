/*
 * Reads the whole MP3 into memory and scans it once into a list of frame offsets, lengths and
 * start times, which gives both the duration and the bytes to write. The selection lives in
 * startMs and endMs. Drag and step events go through moveMarker, which stops any preview, clamps
 * the time and redraws both markers. The preview plays the source from startMs, and a main-thread
 * Handler stops it after the selection's length. Saving copies whole frames, so the cut falls on
 * frame starts, not on the exact marker times.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.imagefilter.ImageFile;
import app.ui.LocaleContextWrapper;
import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.user_view_flow.BirthViewMarker;

/**
 * Trims the slideshow's music (the application's current music): two markers on a bar choose the
 * start and the end; save cuts the MP3 at frame boundaries into temp_trim.mp3, makes it the
 * video's music and returns RESULT_OK.
 */
public class MusicEditorActivity extends AppCompatActivity implements BirthViewMarker.MarkerListener {
    /**
     * Layer III bitrates in kbps, indexed by the header's 4-bit bitrate field minus one. The first
     * table is for MPEG-1; the second is for MPEG-2 and 2.5.
     */
    private static final int[] BITRATE_V1 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATE_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** Each MP3 frame as {offset, length, start ms}. */
    private final ArrayList<long[]> frames = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private byte[] data;
    private String sourcePath;
    private long durationMs, startMs, endMs, minLengthMs;
    private View track;
    private BirthViewMarker startMarker, endMarker;
    private TextView startText, endText;
    private ImageView playButton;
    private MediaPlayer player;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_editor);
        ImageFile music = BirthMyApplication.getInstance().getThemeConfig();
        try {
            sourcePath = music.path;
            data = readFile(new File(sourcePath));
            durationMs = indexFrames(data);
        } catch (Exception e) {
            durationMs = 0;
        }
        // A failure above, including a null music entry, leaves 0 here, as does a file with no
        // valid frames, and either one closes the screen.
        if (durationMs == 0) {
            finish();
            return;
        }
        endMs = durationMs;
        // A clip shorter than a second uses its whole length as the minimum, which pins both
        // markers to the ends.
        minLengthMs = Math.min(1000, durationMs);
        ((TextView) findViewById(R.id.editor_title)).setText(new File(sourcePath).getName());
        track = findViewById(R.id.editor_track);
        startMarker = findViewById(R.id.editor_start_marker);
        endMarker = findViewById(R.id.editor_end_marker);
        startText = findViewById(R.id.editor_start_time);
        endText = findViewById(R.id.editor_end_time);
        playButton = findViewById(R.id.editor_play);
        startMarker.setListener(this);
        endMarker.setListener(this);
        playButton.setOnClickListener(v -> togglePlay());
        findViewById(R.id.editor_save).setOnClickListener(v -> save());
        findViewById(R.id.editor_back).setOnClickListener(v -> finish());
        // Posted because the track has no width until layout, and placeMarkers scales by that
        // width.
        track.post(this::placeMarkers);
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Indexes the MPEG layer III frames after any ID3v2 tag; returns the duration in ms. */
    private long indexFrames(byte[] d) {
        int pos = 0;
        if (d.length > 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
            // The ID3v2 size is synchsafe, seven bits from each of bytes 6 to 9, and leaves out
            // the 10-byte header. Bytes 00 00 02 01 give 2 << 7 | 1 = 257, so the scan starts at
            // 267.
            pos = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | (d[9] & 0x7f));
        }
        double ms = 0;
        while (pos + 4 <= d.length) {
            int header = (d[pos] & 0xff) << 24 | (d[pos + 1] & 0xff) << 16 | (d[pos + 2] & 0xff) << 8 | (d[pos + 3] & 0xff);
            int version = (header >> 19) & 3, layer = (header >> 17) & 3, bitrate = (header >> 12) & 15, rate = (header >> 10) & 3;
            // Steps one byte on when the 11 sync bits are missing, the layer is not III (layer
            // bits 01), the version is the reserved 1, or the bitrate or sample-rate index is
            // unusable. This walks past junk until the next valid header.
            if ((header & 0xFFE00000) != 0xFFE00000 || layer != 1 || version == 1 || bitrate == 0 || bitrate == 15 || rate == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            // The sample rate halves for MPEG-2 (version 2) and quarters for MPEG-2.5 (version 0).
            int sampleRate = new int[]{44100, 48000, 32000}[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = mpeg1 ? 1152 : 576;
            // Frame bytes are samples / 8 times the bitrate over the sample rate, plus the padding
            // bit. MPEG-1 at 128 kbps and 44100 Hz gives 144 * 128000 / 44100 = 417, or 418 with
            // padding.
            int length = samples / 8 * (mpeg1 ? BITRATE_V1 : BITRATE_V2)[bitrate - 1] * 1000 / sampleRate + ((header >> 9) & 1);
            // A frame cut short by the end of the file ends the scan and is left out.
            if (pos + length > d.length) break;
            frames.add(new long[]{pos, length, Math.round(ms)});
            // Kept as a double so that frames of 26.12 ms (1152 samples at 44100 Hz) don't drift
            // through rounding. Only the stored start times are rounded.
            ms += samples * 1000.0 / sampleRate;
            pos += length;
        }
        return Math.round(ms);
    }

    private void placeMarkers() {
        float width = track.getWidth();
        // Centres each marker on its time. On a 60000 ms clip and a 600-pixel track, 15000 ms
        // lands at x 150, minus half the marker's width.
        startMarker.setTranslationX(startMs * width / durationMs - startMarker.getWidth() / 2f);
        endMarker.setTranslationX(endMs * width / durationMs - endMarker.getWidth() / 2f);
        startText.setText(BirthdayFileUtils.formatDuration(startMs));
        endText.setText(BirthdayFileUtils.formatDuration(endMs));
    }

    /** Moves a marker to ms, keeping the selection at least minLengthMs long. */
    private void moveMarker(BirthViewMarker marker, long ms) {
        stopPlay();
        // With endMs 5000 and minLengthMs 1000, a request for 4500 leaves the start at 4000. The
        // end is clamped the same way against startMs and the duration.
        if (marker == startMarker) startMs = Math.max(0, Math.min(ms, endMs - minLengthMs));
        else endMs = Math.min(durationMs, Math.max(ms, startMs + minLengthMs));
        placeMarkers();
    }

    private void togglePlay() {
        if (player != null) {
            stopPlay();
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(sourcePath);
            player.prepare();
            player.seekTo((int) startMs);
            player.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            // The stop is timed by the Handler, not by the player's position.
            handler.postDelayed(this::stopPlay, endMs - startMs);
        } catch (IOException | RuntimeException e) {
            stopPlay();
        }
    }

    private void stopPlay() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Writes the frames that start inside the selection and hands the file to the video. */
    private void save() {
        stopPlay();
        File dir = BirthdayFileUtils.tempAudioDir;
        dir.mkdirs();
        File out = new File(dir, "temp_trim.mp3");
        try (FileOutputStream os = new FileOutputStream(out)) {
            for (long[] frame : frames) {
                // Only frames that start in [startMs, endMs) are written, byte for byte, so the
                // ID3 tag and skipped bytes are dropped.
                if (frame[2] >= startMs && frame[2] < endMs) os.write(data, (int) frame[0], (int) frame[1]);
            }
        } catch (IOException e) {
            return;
        }
        ImageFile music = new ImageFile();
        music.path = out.getAbsolutePath();
        music.mimeType = "temp";
        // id carries the selected length in milliseconds.
        music.id = endMs - startMs;
        BirthMyApplication.getInstance().setThemeConfig(music);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDragMove(BirthViewMarker marker, float x) {
        int[] location = new int[2];
        track.getLocationOnScreen(location);
        // x is a screen coordinate, so the track's left edge is subtracted first. With the track
        // at 40, 800 pixels wide, on an 80000 ms clip, x 440 maps to 40000 ms. Math.max avoids
        // dividing by zero before layout.
        moveMarker(marker, (long) ((x - location[0]) * durationMs / Math.max(1, track.getWidth())));
    }

    @Override
    public void onMoveLeft(BirthViewMarker marker, int speed) {
        // Each step moves 100 ms per unit of speed, so speed 3 shifts the marker 300 ms before
        // clamping.
        moveMarker(marker, (marker == startMarker ? startMs : endMs) - 100L * speed);
    }

    @Override
    public void onMoveRight(BirthViewMarker marker, int speed) {
        moveMarker(marker, (marker == startMarker ? startMs : endMs) + 100L * speed);
    }

    @Override
    public void onSelect(BirthViewMarker marker) {
        togglePlay();
    }

    @Override
    public void onFocused(BirthViewMarker marker) {
    }

    @Override
    public void onPressed(BirthViewMarker marker, float x) {
    }

    @Override
    public void onKeyReleased() {
    }

    @Override
    public void onReleased(BirthViewMarker marker) {
    }

    @Override
    public void onMarkerDraw() {
    }
}
