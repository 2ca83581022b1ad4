package welnorel.birthday.videomaker.photoframe.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AdMobRectangleActivity;

import app.ui.NotificationHelper;
import app.ui.LocaleContextWrapper;

import birthday.util.BirthdayFileUtils;
import birthday.util.IdRes;
import birthday.util.LayoutRes;
import birthday.util.StringRes;

import analytics.Analytics;

import java.io.File;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.user_view_flow.BirthViewMyVideoViews;

import billing.AdError2;

public class VideosShareActivity extends AdMobRectangleActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        BirthViewMyVideoViews.PlayPauseListener, AdManager.AdCallback {

    private String videoPath;
    private File videoFile;
    private BirthViewMyVideoViews videoView;
    private TextView currentTimeText;
    private TextView durationText;
    private ImageView playButton;

    private SeekBar seekBar;
    private Long elapsedMs = 0l;
    private boolean completed;
    private int currentPositionMs;
    private final Handler handler = new Handler();
    /**
     * Repeats every 100 ms until completed is set. Each tick adds 100 to elapsedMs and moves the
     * seek bar to the current position in milliseconds.
     */
    private final Runnable progressRunnable = new Runnable() {
        public void run() {
            if (!completed) {
                currentPositionMs = videoView.getCurrentPosition();

                VideosShareActivity.this.elapsedMs = VideosShareActivity.this.elapsedMs + 100L;
                VideosShareActivity.this.currentTimeText.setText(BirthdayFileUtils.formatDuration(videoView.getCurrentPosition()));
                VideosShareActivity.this.durationText.setText(BirthdayFileUtils.formatDuration(videoView.getDuration()));
                seekBar.setProgress(currentPositionMs);
                handler.postDelayed(this, 100);
            }
        }
    };


    @Override
    protected void attachBaseContext(Context newBase) {
        Context locContext = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(locContext);
    }

    private void bindViews() {
        videoView = findViewById(IdRes.videoView);
        currentTimeText = findViewById(IdRes.anim_current_time_text);
        durationText = findViewById(IdRes.anim_duration_text);
        playButton = findViewById(IdRes.play_video_button);
        seekBar = findViewById(IdRes.anim_seekBar);
        // Placeholder listener; setupListeners replaces it with onVideoCompleted after init has
        // started playback.
        videoView.setOnCompletionListener(VideosShareActivity::onNoopCompletion);


        new NotificationHelper(this).cancelNotification(1);
        // On API 30 and above the delete control is hidden but keeps its layout space.
        if (Build.VERSION.SDK_INT >= 30)
            findViewById(IdRes.delete_video).setVisibility(View.INVISIBLE);
    }

    private void setupListeners() {
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        findViewById(IdRes.video_holder).setOnClickListener(this);
        videoView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    private static void onNoopCompletion(MediaPlayer mp) {
    }

    private void onVideoPrepared(MediaPlayer mp) {
        try {
            mp.seekTo(100);
            // The seek bar's maximum is the duration in milliseconds, so its progress is a
            // playback position in milliseconds. That is why onStopTrackingTouch can seek to it
            // directly.
            seekBar.setMax(mp.getDuration());
            calcSeekPosition(mp.getDuration(), mp.getDuration());
            long currentTime = mp.getCurrentPosition();
            currentTimeText.setText(BirthdayFileUtils.formatDuration(currentTime));
            durationText.setText(BirthdayFileUtils.formatDuration(mp.getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVideoCompleted(MediaPlayer mp) {
        completed = true;
        handler.removeCallbacks(progressRunnable);
        currentTimeText.setText(BirthdayFileUtils.formatDuration(mp.getDuration()));
        durationText.setText(BirthdayFileUtils.formatDuration(mp.getDuration()));
        playButton.setVisibility(View.VISIBLE);
    }

    private void init() {
        findViewById(IdRes.back).setOnClickListener(v -> this.onBackClick(v));
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoFile = new File(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public void AskOption(View view) {
        AlertDialog create = new AlertDialog.Builder(this).setMessage(getResources().getString(StringRes.delete)).setPositiveButton(getResources().getString(StringRes.yes_msg), (dialog, which) -> this.deleteVideo(dialog, which)).setNegativeButton(getResources().getString(StringRes.no_msg), (dialog, which) -> VideosShareActivity.dismissDialog(dialog, which)).create();
        create.show();
        Analytics.getInstance(this).logEvent("btn_VM_Player_delete");
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The toast and the full-screen ad appear only if the file existed and was deleted. When the
     * ad finishes, the task is cleared and the user goes to MyCreationActivity.
     */
    private void deleteVideo(DialogInterface dialog, int which) {
        File file2 = new File(videoPath);
        if (file2.exists() && file2.delete()) {
            Toast.makeText(this, getResources().getString(StringRes.videodelete), Toast.LENGTH_SHORT).show();
            AdManager.getInstance(this).showFullScreenAd(this, this, findViewById(IdRes.adOverlayContainer),
                    findViewById(IdRes.adLoaderPlaceholder));

        }
        dialog.dismiss();
    }

    public void onVideoPause() {
        if (!(this.handler == null || this.progressRunnable == null)) {
            handler.removeCallbacks(this.progressRunnable);
        }
        playButton.setVisibility(View.VISIBLE);
    }

    public void onVideoPlay() {
        startProgressUpdates();
        playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Existing callbacks are removed before posting, so only one update chain runs at a time.
     */
    public void startProgressUpdates() {
        try {
            handler.removeCallbacks(this.progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(this.progressRunnable, 100);
    }


    /**
     * The duration is truncated to whole seconds before scaling, and the result is a whole number
     * of seconds in milliseconds. For example, progress 50 of 7500 ms gives 7 s * 0.5 = 3.5,
     * truncated to 3, which returns 3000.
     */
    public int calcSeekPosition(int progress, int durationMs) {
        return (int) (progress / 100.0 * (durationMs / 1000)) * 1000;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        currentPositionMs = calcSeekPosition(seekBar.getProgress(), videoView.getDuration());
        // The seek bar value is already in milliseconds. Updates restart here only if playing;
        // otherwise onVideoPlay restarts them.
        videoView.seekTo(seekBar.getProgress());
        if (videoView.isPlaying()) {
            startProgressUpdates();
        }
    }

    public void onClick(View arg0) {
        int id = arg0.getId();
        if (id == IdRes.videoView || id == IdRes.video_holder || id == IdRes.play_video_button) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
                // Clearing completed lets the progress runnable keep rescheduling itself after a
                // replay.
                completed = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_video_share2);
        Analytics.getInstance(this).logEvent("VM_Player_screen");
        bindViews();
        init();
        setupListeners();

        FrameLayout bannerLayout = (FrameLayout)findViewById(IdRes.bannerPreview);
        if (((BirthMyApplication)
                getApplicationContext()).getUserSettings().isAdManagerEnabled()){
            AdManager.getInstance(this).showInlineAd(this, (FrameLayout)
                    findViewById(IdRes.bannerPreview), null,
                    null);
        }
        else {
            loadBannerAd(bannerLayout, null);
            // This path is used only when the ad manager is disabled. The method only sets
            // adDisplayReady after 500 ms; it does not finish the activity.
            new Handler().postDelayed(() -> showAdThenFinish(), 500);
        }
    }

    private void showAdThenFinish() {
        adDisplayReady = true;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this, MyCreationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Playback is stopped and pending ticks are removed before teardown, so the runnable never
     * touches views after destroy.
     */
    protected void onDestroy() {
        videoView.stopPlayback();
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    public void shareImageWhatsApp(View view) {
        try {
            Intent share = new Intent("android.intent.action.SEND");
            share.putExtra("android.intent.extra.TEXT", getString(StringRes.hello) + "Try it Now https://play.google.com/store/apps/details?id=" + getPackageName());
            share.setType("video/*");
            // The authority is the package name plus ".provider" and must match a declared
            // FileProvider. Any failure, including a missing share target, is silently ignored.
            share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", videoFile));
            startActivity(Intent.createChooser(share, getResources().getString(StringRes.send)));
            Analytics.getInstance(this).logEvent("btn_VM_Player_share");
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String str, AdError2 adError2) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
