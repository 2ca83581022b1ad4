/*
 * Previews a birthday slideshow and lets the user edit it before export.
 * ProvideImageCreatorServices writes frame images into app.selectedItems, and PlaybackController
 * posts itself on the main handler to step through them. On each tick, advanceFrame shows the
 * current frame with Glide, moves the timeline and updates the time labels, while a looping
 * MediaPlayer plays the chosen track. Edits that change the output (ratio, filter, image set or
 * order) clear the generated frames, wipe the temp folder and restart the generation service.
 * resetPreview then re-prepares the music, which resumes playback. Saving hands off to
 * ProvideCreateVideoServices and the preparing screen.
 */
package welnorel.birthday.videomaker.photoframe.activities;


import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.FilterAdapter;
import photo.adapter.FrameAdapter;
import photo.adapter.ThumbnailAdapter;
import photo.adapter.ThemeAdapter;

import billing.AdError2;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.imagefilter.FilterPreset;
import app.imagefilter.ImageData;
import app.imagefilter.ImageFile;
import app.imagefilter.ToolItem;

import analytics.Analytics;

import com.lorneto.photoframes.activities.AppSettings;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

import util.BitmapUtils;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import birthday.util.BirthdayFileUtils;

import res.ColorRes;
import common.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import common.RawRes;
import res.StringRes;

public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AdManager.AdCallback {

    /**
     * Set only by onSaveClicked; onAdClosed starts the export only while this is true, so closing
     * any other ad does nothing.
     */
    private boolean saveRequested = false;
    /**
     * Raw resource that prepareMusic copies to temp.mp3 when the user has not picked custom music.
     */
    private int audioRawRes = RawRes.default_music;

    private filters.FilterAdapter filterAdapter;
    private ThemeAdapter themeAdapter;
    private FilterAdapter toolAdapter;
    private FrameAdapter frameAdapter;
    private ThumbnailAdapter imageEditAdapter;
    /**
     * True between the start and stop of a timeline drag. advanceFrame then leaves the seek bar
     * position alone, and onProgressChanged reacts only while it is set.
     */
    boolean isUserSeeking = false;

    private TextView currentTimeLabel;
    private TextView totalTimeLabel;
    private ImageView previewThumb;
    private ImageView frameOverlay;
    private ImageView ratioIcon;
    private ImageView ratioSwitchIcon;
    ImageView ratioLandscapeIcon, ratioSquareIcon, ratioPortraitIcon;
    TextView ratioLandscapeLabel, ratioSquareLabel, ratioPortraitLabel;
    private ImageView toggleIcon;

    /**
     * Index that the ratio badge passes to startRatioChange. applyRatioAndRestart maps index 0 to
     * 1, 1 to 2 and 2 to 0. Starting at 1, repeated badge taps therefore go square, portrait,
     * landscape, square.
     */
    private int ratioType = 1;

    private MediaPlayer audioPlayer;
    private RangeSeekBar durationSeekBar;
    private SeekBar timelineSeekBar;
    private View playbackOverlay;
    private View overlayPanel;

    private RecyclerView transitionRecycler;
    private RecyclerView frameRecycler;
    private RecyclerView effectRecycler;
    private RecyclerView filterRecycler;
    private RecyclerView imageEditorRecycler;

    private RequestManager glideRequests;
    /**
     * The app's image queue. Its size minus one, times 30 frames, sets the timeline maximum.
     */
    private ArrayList slides;
    /**
     * Seconds each slide represents in the time labels; init replaces this default with the app's
     * stored value. The tick delay is this value times 50 ms, for example 3.0 gives 150 ms per
     * frame.
     */
    private float secondsPerSlide = 3.0f;
    /**
     * Timeline position in frames, 30 per slide. The playback tick, the seek bar and the reset
     * paths all write it.
     */
    private int currentFrame = 0;
    /**
     * Assigned in onCreate before init reads secondsPerSlide from it.
     */
    private BirthMyApplication app;
    /**
     * Created with the activity, so it posts to the main looper; every playback tick runs on the
     * UI thread.
     */
    private final Handler handler = new Handler();
    private final PlaybackController playbackController = new PlaybackController();

    /**
     * Counted actions toward an interstitial. Starting at 3, the fourth counted action reaches 6
     * and tries to show one.
     */
    private int adCounter = 3;
    /**
     * Latest value from the duration slider. It is copied into secondsPerSlide only after the user
     * lifts their finger.
     */
    private float pendingSecondsPerSlide = 2.0f;
    /**
     * Snapshot of the slides taken before opening image selection; needsRestart compares it with
     * the queue afterward.
     */
    private final ArrayList previousSlides = new ArrayList();
    /**
     * -1 means no transition is chosen. Any other value makes saving require premium.
     */
    private int selectedTransition = -1;
    /**
     * -1 means no frame is chosen. Any other value makes saving require premium.
     */
    private int selectedFrame = -1;


    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onCloseClicked(View v) {
        onPurchaseClicked();
    }

    /**
     * Passes the current ratioType, which applyRatioAndRestart's mapping turns into the next ratio
     * in the cycle.
     */
    private void onRatioSwitchClicked(View v) {
        startRatioChange(ratioType);
    }

    // Steps the preview one frame at a time and reschedules itself while not paused
    private class PlaybackController implements Runnable {
        /**
         * Read by run: once true, the tick already queued still runs, but it does not post
         * another, so playback stops after at most one more frame.
         */
        boolean paused = false;

        /**
         * Pauses audio and fades the play overlay in over 500 ms. setFillAfter keeps the overlay
         * fully opaque after the fade ends.
         */
        public void pause() {
            paused = true;
            pausePlayback();
            Animation fadeIn = new AlphaAnimation(0.00f, 1.00f);
            fadeIn.setDuration(500);
            fadeIn.setFillAfter(true);
            overlayPanel.startAnimation(fadeIn);

            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    overlayPanel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }

        /**
         * Removing pending callbacks before posting keeps a single tick chain. Without this,
         * repeated play calls (onResume plus prepareMusic, for example) would stack chains and
         * advance frames several times per period.
         */
        public void play() {
            paused = false;
            resumePlayback();
            handler.removeCallbacks(playbackController);
            handler.postDelayed(playbackController, Math.round(secondsPerSlide * 50));
            // Fades the overlay out and marks it INVISIBLE at the end, so it no longer shows over
            // the preview.
            final Animation animationFadeOut = new AlphaAnimation(1.00f, 0.0f);
            animationFadeOut.setDuration(500);
            animationFadeOut.setFillAfter(true);
            animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    overlayPanel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overlayPanel.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            overlayPanel.startAnimation(animationFadeOut);
        }

        /**
         * Rewinds to frame 0 and leaves playback paused; callers must call play later. The stopped
         * player is replaced by prepareAudio, since a stopped MediaPlayer cannot restart without
         * being prepared again. Setting progress to 0 also passes through onProgressChanged.
         */
        public void reset() {
            pause();
            currentFrame = 0;
            if (audioPlayer != null)
                audioPlayer.stop();
            prepareAudio();
            timelineSeekBar.setProgress(currentFrame);
        }


        @Override
        public void run() {
            // Shows one frame, then schedules the next only while not paused.
            VideoPreviewActivity.this.advanceFrame();
            if (!paused)
                handler.postDelayed(playbackController, Math.round(secondsPerSlide * 50));

        }

        public boolean isPaused() {
            return paused;
        }
    }


    private void pausePlayback() {
        if (audioPlayer != null && audioPlayer.isPlaying())
            audioPlayer.pause();
    }

    /**
     * While the loading view is visible, the audio stays silent. advanceFrame starts it once that
     * view is hidden.
     */
    private void resumePlayback() {
        if (playbackOverlay.getVisibility() == View.VISIBLE)
            return;
        if (audioPlayer != null && !audioPlayer.isPlaying())
            audioPlayer.start();
    }


    /**
     * Every tool panel occupies the same area, so each tool hides all of them before showing its
     * own. durationSeekBar is bound by setupDurationSlider, so this must not run before init.
     */
    private void hideAllPanels() {
        frameRecycler.setVisibility(View.INVISIBLE);
        durationSeekBar.setVisibility(View.INVISIBLE);
        transitionRecycler.setVisibility(View.INVISIBLE);
        effectRecycler.setVisibility(View.INVISIBLE);
        filterRecycler.setVisibility(View.INVISIBLE);
        imageEditorRecycler.setVisibility(View.INVISIBLE);
        findViewById(IdRes.ratio_panel).setVisibility(View.INVISIBLE);
    }

    /**
     * Tapping the ratio already in use does nothing. The check reads the static height that
     * applyRatioAndRestart sets: 480, 640 or 960.
     */
    private void onRatio480Click(View v) {

        if (BirthMyApplication.screenHeight != 480) {
            startRatioChange(0);
            ratioSwitchIcon.setImageResource(DrawableRes.ic_badge_landscape);
        }

    }

    private void onRatio640Click(View v) {
        if (BirthMyApplication.screenHeight != 640) {
            startRatioChange(1);
            ratioSwitchIcon.setImageResource(DrawableRes.ic_badge_square);
        }

    }

    private void onRatio960Click(View v) {
        if (BirthMyApplication.screenHeight != 960) {
            startRatioChange(2);
            ratioSwitchIcon.setImageResource(DrawableRes.ic_badge_portrait);
        }


    }

    /**
     * Pauses playback and shows a blocking dialog. The ratio switch runs 1000 ms later, and
     * applyRatioAndRestart dismisses the dialog.
     */
    private void startRatioChange(int ratioIndex) {
        playbackController.pause();
        final ProgressDialog progressDialog = ProgressDialog.show(VideoPreviewActivity.this, "", getResources().getString(StringRes.please_wait), true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyRatioAndRestart(progressDialog, ratioIndex);
            }
        }, 1000);
    }

    /**
     * Clears all ratio tints, deletes the current theme's temp subfolder on a background thread
     * and drops the generated frames. It then sets the static output size and the preview's aspect
     * ratio for the chosen index. After that it re-applies the frame selection, saves the theme,
     * resets the preview and restarts generation. For an index outside 0 to 2, only the tint reset
     * and the restart happen.
     */
    private void applyRatioAndRestart(ProgressDialog progressDialog, int ratioIndex) {
        progressDialog.dismiss();
        tintRatioIcons();


        ConstraintLayout c = findViewById(IdRes.preview_container);
        ConstraintSet set = new ConstraintSet();
        set.clone(c);

        deleteInBackground(app.currentTheme.toString());
        app.selectedItems.clear();

        // Index 0 selects a 720 x 480 output shown at 3:2.
        if (ratioIndex == 0) {
            ratioLandscapeIcon.setColorFilter(getResources().getColor(ColorRes.ratio_selected));
            ratioLandscapeLabel.setTextColor(getResources().getColor(ColorRes.ratio_selected));

            ratioType = 1;
            ratioIcon.setImageResource(DrawableRes.ic_ratio_landscape);
            BirthMyApplication.screenHeight = 480;
            BirthMyApplication.screenWidth = 720;

            set.setDimensionRatio(previewThumb.getId(), "3:2");
            set.applyTo(c);
        } else if (ratioIndex == 1) {
            ratioSquareIcon.setColorFilter(getResources().getColor(ColorRes.ratio_selected));
            ratioSquareLabel.setTextColor(getResources().getColor(ColorRes.ratio_selected));

            ratioType = 2;
            ratioIcon.setImageResource(DrawableRes.ic_ratio_square);
            BirthMyApplication.screenHeight = 640;
            BirthMyApplication.screenWidth = 640;
            set.setDimensionRatio(previewThumb.getId(), "3:3");
            set.applyTo(c);
        } else if (ratioIndex == 2) {
            ratioPortraitIcon.setColorFilter(getResources().getColor(ColorRes.ratio_selected));
            ratioPortraitLabel.setTextColor(getResources().getColor(ColorRes.ratio_selected));

            ratioType = 0;
            ratioIcon.setImageResource(DrawableRes.ic_ratio_portrait);
            BirthMyApplication.screenHeight = 960;
            BirthMyApplication.screenWidth = 540;
            set.setDimensionRatio(previewThumb.getId(), "9:16");
            set.applyTo(c);
        }
        // Re-selects the current frame index so the frame overlay is applied again under the new
        // size.
        frameAdapter.selectFrame(frameAdapter.getSelectedIndex());
        app.saveTheme(app.currentTheme.toString());
        resetPreview();

        Intent serviceIntent = new Intent(this, ProvideImageCreatorServices.class);
        serviceIntent.putExtra("selected_theme", app.getSavedTheme());
        startService(serviceIntent);

    }


    /**
     * Resets all three ratio options to the unselected colour; applyRatioAndRestart then re-tints
     * the chosen one.
     */
    private void tintRatioIcons() {
        ratioLandscapeIcon.setColorFilter(getResources().getColor(ColorRes.ratio_unselected));
        ratioSquareIcon.setColorFilter(getResources().getColor(ColorRes.ratio_unselected));
        ratioPortraitIcon.setColorFilter(getResources().getColor(ColorRes.ratio_unselected));
        ratioLandscapeLabel.setTextColor(getResources().getColor(ColorRes.ratio_unselected));
        ratioSquareLabel.setTextColor(getResources().getColor(ColorRes.ratio_unselected));
        ratioPortraitLabel.setTextColor(getResources().getColor(ColorRes.ratio_unselected));
    }

    /**
     * Must run before init, which reads timelineSeekBar, totalTimeLabel and previewThumb.
     */
    private void bindViews() {
        playbackOverlay = findViewById(IdRes.loading_view);
        previewThumb = findViewById(IdRes.iv_preview);
        frameOverlay = findViewById(IdRes.iv_frame);
        ratioSwitchIcon = findViewById(IdRes.iv_ratio_badge);
        timelineSeekBar = findViewById(IdRes.seek_bar_timeline);
        totalTimeLabel = findViewById(IdRes.tv_total_time);
        currentTimeLabel = findViewById(IdRes.tv_current_time);
        overlayPanel = findViewById(IdRes.play_overlay);
        transitionRecycler = findViewById(IdRes.rv_transitions);
        frameRecycler = findViewById(IdRes.rv_frames);
        effectRecycler = findViewById(IdRes.rv_effects);
        filterRecycler = findViewById(IdRes.rv_filters);
        imageEditorRecycler = findViewById(IdRes.rv_image_editor);
        ratioIcon = findViewById(IdRes.iv_ratio_toggle);
        toggleIcon = findViewById(IdRes.iv_save_badge);
    }

    /**
     * bindRatioViews assigns the ratio fields and uses ratioIcon from bindViews. setupToolbar
     * creates toolAdapter, which onToolSelected needs.
     */
    private void setupClickListeners() {
        findViewById(IdRes.preview_click_area).setOnClickListener(this);
        timelineSeekBar.setOnSeekBarChangeListener(this);
        findViewById(IdRes.btn_back).setOnClickListener(this::onBackClicked);
        findViewById(IdRes.btn_save).setOnClickListener(this::onSaveClicked);
        findViewById(IdRes.btn_unlock).setOnClickListener(this::onCloseClicked);
        bindRatioViews();
        setupToolbar();
    }

    /**
     * Both lists use a one-row horizontal grid. Adapter callbacks report the chosen position to
     * onTransitionSelected and onFrameSelected.
     */
    private void setupRecyclerViews() {
        themeAdapter = new ThemeAdapter(this, this::onTransitionSelected);
        GridLayoutManager gm = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        GridLayoutManager sm = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        transitionRecycler.setLayoutManager(gm);
        transitionRecycler.setItemAnimator(new DefaultItemAnimator());
        transitionRecycler.setAdapter(themeAdapter);

        frameAdapter = new FrameAdapter(this, this, this::onFrameSelected);
        frameRecycler.setLayoutManager(sm);
        frameRecycler.setItemAnimator(new DefaultItemAnimator());
        frameRecycler.setAdapter(frameAdapter);
        setupDurationSlider();
    }

    /**
     * With custom music, audioPlayer was already rebuilt in onActivityResult, so playback resumes
     * directly. Otherwise a background thread copies the bundled track, registers it as the theme
     * audio, and then prepares and plays on the UI thread.
     */
    public void prepareMusic() {
        if (app.isCustomMusic) {
            playbackController.play();
        } else {
            // Copy the bundled default track to a temp file and register it as the current music
            Thread t = new Thread() {
                public void run() {
                    try {
                        File musicDir = BirthdayFileUtils.tempDir;
                        musicDir.mkdirs();
                        final File target = new File(musicDir, "temp.mp3");
                        // Removes any earlier copy before writing a new one.
                        if (target.exists())
                            BirthdayFileUtils.deleteRecursive(target);
                        final InputStream inputStream = getResources().openRawResource(audioRawRes);
                        final FileOutputStream out = new FileOutputStream(target);
                        final byte[] buf = new byte[1024];
                        int len;
                        // read returns -1 at end of stream, which stops the loop. Each pass copies
                        // at most 1024 bytes.
                        while ((len = inputStream.read(buf)) > 0)
                            out.write(buf, 0, len);
                        MediaPlayer mp = new MediaPlayer();
                        mp.setDataSource(target.getAbsolutePath());
                        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mp.prepare();
                        final ImageFile music = new ImageFile();
                        music.path = target.getAbsolutePath();
                        mp.setOnPreparedListener((MediaPlayer player) -> {
                            music.id = player.getDuration();
                            player.stop();
                        });
                        music.mimeType = "temp";
                        // Stores the copy as the theme's audio entry; prepareAudio later reads its
                        // path through getThemeConfig.
                        app.setThemeConfig(music);
                    } catch (Exception ex) {
                    }
                    // Runs even when the copy threw, because the catch is empty. Playback
                    // therefore always resumes, using whatever audio entry the app holds.
                    runOnUiThread(this::loadAndRefresh);
                }

                private void loadAndRefresh() {
                    prepareAudio();
                    playbackController.play();
                }
            };
            t.start();
        }
    }

    /**
     * Keeps file deletion off the UI thread; the caller does not wait for it to finish.
     */
    private void deleteInBackground(final String path) {
        new Thread() {
            @Override
            public void run() {
                BirthdayFileUtils.deleteTempSubDir(path);
            }
        }.start();
    }

    /**
     * Premium users can always save. Other users can save only when both selectedFrame and
     * selectedTransition are -1; otherwise they are sent to the purchase flow.
     */
    private void onSaveClicked(View view) {
        if ((AppSettings.isPremium() || selectedFrame == -1) && (AppSettings.isPremium() || selectedTransition == -1)) {
            playbackController.pause();
            saveRequested = true;
            // Calls onAdClosed directly so that, with saveRequested set, the export starts at
            // once.
            onAdClosed();
            Analytics.getInstance(this).logEvent("btn_VM_ES_SAVE");


        } else {
            onPurchaseClicked();

        }


    }

    private void onFrameSelected(int position) {
        selectedFrame = position;
        updateFrameControls();
    }

    private void onTransitionSelected(int position) {
        selectedTransition = position;
        updateFrameControls();
    }

    /**
     * When either a frame or a transition is selected, shows the premium save icon, the unlock
     * button and the ratio badge; otherwise hides the last two.
     */
    private void updateFrameControls() {
        if (selectedFrame == -1 && selectedTransition == -1) {
            toggleIcon.setImageResource(DrawableRes.ic_save);
            findViewById(IdRes.btn_unlock).setVisibility(View.INVISIBLE);
            ratioSwitchIcon.setVisibility(View.INVISIBLE);
        } else {
            toggleIcon.setImageResource(DrawableRes.ic_save_premium);
            findViewById(IdRes.btn_unlock).setVisibility(View.VISIBLE);
            ratioSwitchIcon.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Synchronized because both the tick and seek bar drags call it. Reaching the timeline maximum
     * rewinds through reset, which also pauses, so playback stops at the end. A frame is shown
     * only while the seek bar is behind the number of frames generated so far, so playback waits
     * for generation.
     */
    private synchronized void advanceFrame() {
        try {
            if (currentFrame >= timelineSeekBar.getMax()) {
                currentFrame = 0;
                playbackController.reset();
            } else {
                // Past the first frame, the first frame shown hides the loading view and starts
                // the audio.
                if (currentFrame > 0 && playbackOverlay.getVisibility() == View.VISIBLE)
                {
                    playbackOverlay.setVisibility(View.GONE);
                    if (audioPlayer != null && !audioPlayer.isPlaying()) {
                        audioPlayer.start();
                    }
                }
                // Only frames that are already generated can be shown
                timelineSeekBar.setSecondaryProgress(app.selectedItems.size());

                if (timelineSeekBar.getProgress() < timelineSeekBar.getSecondaryProgress()) {
                    // Wraps the index into the generated list, for example frame 45 of 45 items
                    // becomes 0. The guard above keeps the size above 0 here, because progress
                    // cannot be below a secondary progress of 0.
                    currentFrame = currentFrame % app.selectedItems.size();
                    // DiskCacheStrategy.NONE makes Glide read each frame from its file instead of
                    // its disk cache.
                    Glide.with(this).asBitmap().load((String) app.selectedItems.get(currentFrame))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(Drawable drawable) {
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    this.showBitmap((Bitmap) resource, glideAnimation);
                                }

                                public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    VideoPreviewActivity.this.previewThumb.setImageBitmap(bitmap);
                                }
                            });
                    currentFrame += 1;
                    if (isUserSeeking == false) {
                        timelineSeekBar.setProgress(currentFrame);
                    }
                    // 30 frames per slide
                    int currentSeconds = (int) (currentFrame / 30f * secondsPerSlide);
                    int minutes = currentSeconds / 60;
                    int seconds = currentSeconds % 60;
                    currentTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));

                    // For example, 5 slides at 3 s give (5 - 1) * 3 = 12 seconds, shown as
                    // "00:12".
                    int totalSeconds = (int) ((slides.size() - 1) * secondsPerSlide);

                    minutes = totalSeconds / 60;
                    seconds = totalSeconds % 60;

                    totalTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));

                }

            }
        } catch (Exception e) {


            // Any failure in the step is swallowed. If the activity is still alive, the Glide
            // request manager is obtained again.
            if (AppConfig.isContextAlive(this))
                glideRequests = Glide.with(this);


        }
    }

    /**
     * Converts the frame to milliseconds, for example frame 60 at 3 s per slide gives 6000 ms. The
     * modulo wraps the position inside the looping track.
     */
    private void seekMediaToCurrentTime() {
        if (audioPlayer != null)
            try {
                int targetMillis = (int) (currentFrame / 30f * secondsPerSlide * 1000f);
                audioPlayer.seekTo(targetMillis % audioPlayer.getDuration());
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
    }

    /**
     * The order of this list sets the indices that onToolSelected switches on, 0 to 8.
     */
    private ArrayList buildToolItems() {
        ArrayList items = new ArrayList();
        items.add(new ToolItem(getResources().getString(StringRes.transition), DrawableRes.ic_transition));
        items.add(new ToolItem(getResources().getString(StringRes.frames), DrawableRes.ic_frames));
        items.add(new ToolItem(getResources().getString(StringRes.filters), DrawableRes.ic_filters));
        items.add(new ToolItem(getResources().getString(StringRes.music), DrawableRes.ic_music));
        items.add(new ToolItem(getResources().getString(StringRes.edit), DrawableRes.ic_edit));
        items.add(new ToolItem(getResources().getString(StringRes.duration), DrawableRes.ic_duration));
        items.add(new ToolItem(getResources().getString(StringRes.swap), DrawableRes.ic_swap));
        items.add(new ToolItem(getResources().getString(StringRes.add_images), DrawableRes.ic_add_images));
        items.add(new ToolItem(getResources().getString(StringRes.ratio), DrawableRes.ic_ratio));
        return items;
    }

    private void bindRatioViews() {
        ratioLandscapeIcon = findViewById(IdRes.iv_ratio_landscape);
        ratioSquareIcon = findViewById(IdRes.iv_ratio_square);
        ratioPortraitIcon = findViewById(IdRes.iv_ratio_portrait);
        ratioLandscapeLabel = findViewById(IdRes.tv_ratio_landscape);
        ratioSquareLabel = findViewById(IdRes.tv_ratio_square);
        ratioPortraitLabel = findViewById(IdRes.tv_ratio_portrait);
        findViewById(IdRes.btn_ratio_landscape).setOnClickListener(this::onRatio480Click);
        findViewById(IdRes.btn_ratio_square).setOnClickListener(this::onRatio640Click);
        findViewById(IdRes.btn_ratio_portrait).setOnClickListener(this::onRatio960Click);
        ratioIcon.setOnClickListener(this::onRatioSwitchClicked);
    }

    /**
     * Releases any previous player before creating a new looping one from the theme audio path.
     * create returns null when the uri cannot be opened, so each use is guarded, and prepare
     * errors are only logged. Does nothing when no audio entry is stored.
     */
    private void prepareAudio() {
        ImageFile audioDataObject = app.getThemeConfig();
        if (audioDataObject != null) {
            Uri uri = Uri.parse(audioDataObject.path);
            if (audioPlayer != null) audioPlayer.release();
            audioPlayer = MediaPlayer.create(this, uri);
            if (audioPlayer != null) audioPlayer.setLooping(true);
            try {
                if (audioPlayer != null) audioPlayer.prepare();
            } catch (IllegalStateException | IOException ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * True when images were removed, or when any image at a snapshot position now has a different
     * path. For example, snapshot [a, b] and queue [a, b, c] give false, while [a, c] gives true.
     * An empty snapshot always gives false. A true result also sets sIsAdShowing, which the
     * restart path later clears.
     */
    private boolean needsRestart() {
        if (previousSlides.size() > app.getQueue().size()) {
            BirthMyApplication.sIsAdShowing = true;
            Log.e("isNeedRestart", "isNeedRestart size");

            return true;
        }
        for (int i = 0; i < previousSlides.size(); i++) {
            Log.e("isNeedRestart", ((ImageData) previousSlides.get(i)).imagePath + "___ " + ((ImageData) app.getQueue().get(i)).imagePath);

            if (!((ImageData) previousSlides.get(i)).imagePath.equals(((ImageData) app.getQueue().get(i)).imagePath)) {
                BirthMyApplication.sIsAdShowing = true;
                return true;
            }

        }
        return false;
    }

    /**
     * Runs after bindViews. For example, 5 images give a timeline maximum of (5 - 1) * 30 = 120
     * frames. The first queued image is shown at once as a placeholder; an empty queue throws and
     * is ignored. prepareMusic finally starts playback.
     */
    private void init() {
        secondsPerSlide = app.getSecondsPerSlide();
        glideRequests = Glide.with(this);
        app = BirthMyApplication.getInstance();
        slides = app.getQueue();
        timelineSeekBar.setMax((slides.size() - 1) * 30);

        int totalSeconds = (int) ((slides.size() - 1) * secondsPerSlide);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        totalTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));
        setupRecyclerViews();
        try {
            glideRequests.load(((ImageData) app.getQueue().get(0)).imagePath).into(previewThumb);
        } catch (Exception ex) {
        }

        prepareMusic();
        loadBannerAd((FrameLayout) findViewById(IdRes.ad_container), (FrameLayout) findViewById(IdRes.ad_container_secondary));
        setupImageEditor();


    }

    /**
     * The slider starts at 3.0. Drag changes only update pendingSecondsPerSlide. Releasing the
     * slider resets playback behind a dialog, and after 700 ms the new duration is stored in the
     * app and playback resumes.
     */
    private void setupDurationSlider() {
        durationSeekBar = findViewById(IdRes.duration_seek_bar);
        this.durationSeekBar.setProgress(3.0f);
        durationSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(final RangeSeekBar view, final boolean ignored) {
                try {
                    final ProgressDialog progressDialog = ProgressDialog.show(VideoPreviewActivity.this, "", "Preparing. Please wait...", true);
                    VideoPreviewActivity.this.playbackController.reset();
                    new Handler().postDelayed(() -> this.applyPendingDuration(progressDialog), 700L);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onRangeChanged(final RangeSeekBar view, final float minRange, final float maxRange, final boolean ignored) {
                VideoPreviewActivity.this.pendingSecondsPerSlide = minRange;
            }

            @Override
            public void onStartTrackingTouch(final RangeSeekBar view, final boolean ignored) {
            }

            // Writes the pending value to both the field and the app, so the time labels and the
            // app's stored value stay in sync.
            private void applyPendingDuration(final ProgressDialog progressDialog) {
                progressDialog.dismiss();
                VideoPreviewActivity.this.secondsPerSlide = VideoPreviewActivity.this.pendingSecondsPerSlide;
                VideoPreviewActivity.this.app.setSecondsPerSlide(VideoPreviewActivity.this.secondsPerSlide);
                VideoPreviewActivity.this.playbackController.play();
            }
        });
    }

    /**
     * Built once, the first time the filter panel opens. Its thumbnails use the first queued image
     * scaled to 130 x 130.
     */
    private void setupFilterList() {
        if (this.filterAdapter == null) {
            Bitmap originalBitmap = BitmapUtils.decodeFile(((ImageData) this.app.getQueue().get(0)).imagePath);
            Bitmap scaledBitmap = BitmapUtils.resize(originalBitmap, 130, 130);
            this.filterAdapter = new filters.FilterAdapter(this, new FilterPreset().getCategories(this), scaledBitmap, this::onFilterSelected);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.filterRecycler.setLayoutManager(linearLayoutManager);
            this.filterRecycler.setAdapter(this.filterAdapter);
            this.filterAdapter.attachLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Choosing the filter already active does nothing. Otherwise playback is reset and the filter
     * is applied after 1000 ms behind a dialog.
     */
    private void onFilterSelected(FilterPreset filter, int index, int itemIndex) {
        if (this.app.getLoadListener() != filter) {
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(StringRes.please_wait), true);
            this.playbackController.reset();
            new Handler().postDelayed(() -> applyFilterAndRestart(progressDialog, itemIndex, filter), 1000L);
        }
    }

    /**
     * Item 0 clears the filter; any other item stores the chosen preset. Frames are then
     * regenerated, and the change counts toward the interstitial.
     */
    private void applyFilterAndRestart(ProgressDialog progressDialog, int itemIndex, FilterPreset filter) {
        progressDialog.dismiss();
        deleteInBackground(this.app.currentTheme.toString());
        if (itemIndex == 0) {
            this.app.setLoadListener(null);
        } else {
            this.app.setLoadListener(filter);
        }
        restartProcessing();
        advanceAdCounter();
    }

    /**
     * Cases 0, 1, 2 and 5 count toward the interstitial; 4 and 8 only switch panels. Case 2 acts
     * only when the filter panel is hidden, so a second tap neither rebuilds nor counts. Music
     * returns with code 101, image order with 103, and added images with 102.
     */
    private void onToolSelected(int toolIndex) {
        switch (toolIndex) {
            case 0:
                hideAllPanels();
                transitionRecycler.setVisibility(View.VISIBLE);
                Analytics.getInstance(this).logEvent("btn_VM_transition");
                advanceAdCounter();
                this.toolAdapter.setSelectedPosition(toolIndex);
                break;
            case 1:
                hideAllPanels();
                frameRecycler.setVisibility(View.VISIBLE);
                Analytics.getInstance(this).logEvent("btn_VM_frames");
                advanceAdCounter();
                this.toolAdapter.setSelectedPosition(toolIndex);
                break;
            case 2:
                if (filterRecycler.getVisibility() != View.VISIBLE) {
                    hideAllPanels();
                    filterRecycler.setVisibility(View.VISIBLE);

                    advanceAdCounter();
                    Analytics.getInstance(this).logEvent("btn_VM_Filters");
                    setupFilterList();
                }
                this.toolAdapter.setSelectedPosition(toolIndex);
                break;
            case 3:
                Analytics.getInstance(this).logEvent("btn_VM_add_music");
                startActivityForResult(new Intent(this, MusicsActivity.class).putExtra("isVid", true), 101);
                break;
            case 4:
                hideAllPanels();
                imageEditorRecycler.setVisibility(View.VISIBLE);
                this.toolAdapter.setSelectedPosition(toolIndex);
                Analytics.getInstance(this).logEvent("btn_VM_Image_Editor");
                break;
            case 5:
                hideAllPanels();
                durationSeekBar.setVisibility(View.VISIBLE);
                advanceAdCounter();
                Analytics.getInstance(this).logEvent("btn_VM_duration");
                this.toolAdapter.setSelectedPosition(toolIndex);
                break;
            case 6:
                // Swapping order pauses playback first; onActivityResult with code 103 then
                // rebuilds frames.
                playbackOverlay.setVisibility(View.GONE);
                app.isEditing = true;
                playbackController.pause();
                startActivityForResult(new Intent(this, PicturesSwipeActivity.class).putExtra("extra_from_preview", true), 103);


                Analytics.getInstance(this).logEvent("btn_VM_swap_images");
                break;

            case 7:
                playbackOverlay.setVisibility(View.GONE);
                BirthMyApplication.sIsAdShowing = true;
                app.isEditing = true;
                // Snapshots the current slides so needsRestart can tell whether existing images
                // changed.
                previousSlides.clear();
                previousSlides.addAll(slides);
                startActivityForResult(new Intent(this, ImageSelectionActivity.class).putExtra("extra_from_preview", true), 102);
                Analytics.getInstance(this).logEvent("btn_VM_add_images");

                break;
            case 8:
                hideAllPanels();
                findViewById(IdRes.ratio_panel).setVisibility(View.VISIBLE);

                this.toolAdapter.setSelectedPosition(toolIndex);
                Analytics.getInstance(this).logEvent("btn_VM_ratio");
                break;

            default:
                break;
        }
    }

    /**
     * Tool 0 starts selected, matching the transition list being the panel shown by default.
     */
    private void setupToolbar() {
        RecyclerView toolList = findViewById(IdRes.rv_tools);
        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList toolItems = buildToolItems();
        this.toolAdapter = new FilterAdapter(this, toolItems, this::onToolSelected);
        toolList.setAdapter(this.toolAdapter);
        this.toolAdapter.setSelectedPosition(0);
    }

    private void setupImageEditor() {
        imageEditAdapter = new ThumbnailAdapter(this, this::openPhotoEditor);
        imageEditorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageEditorRecycler.setAdapter(imageEditAdapter);
    }

    /**
     * Uses code 102, the same as adding images, so returning from the editor runs the same restart
     * check.
     */
    private void openPhotoEditor(int index) {
        startActivityForResult(new Intent(this, PhotoEditorActivity.class).putExtra("pos", index), 102);
    }

    @Override
    protected void onBillingReady() {
    }

    /**
     * -1 removes the overlay; any other value is used as a drawable resource id. The choice is
     * stored on the app either way.
     */
    public void setFrameImage(int frame) {
        if (frame == -1) {
            frameOverlay.setImageDrawable(null);
        } else {
            frameOverlay.setImageResource(frame);
        }
        app.setFrame(frame);
    }

    /**
     * Clears app.isEditing for every result. A successful frame or transition purchase re-selects
     * the bought item and hides the lock view. Other successful results are handled by request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.isEditing = false;
        // Purchase results re-select the bought item and hide the lock view.
        if (requestCode == AppConfig.FRAME_PURCHASE_REQUEST && resultCode == RESULT_OK) {
            int pos = data.getIntExtra("pos", 0);
            frameAdapter.selectFrame(pos);
            findViewById(IdRes.premium_lock_view).setVisibility(View.GONE);
        } else if (requestCode == AppConfig.TRANSITION_PURCHASE_REQUEST && resultCode == RESULT_OK) {

            int pos = data.getIntExtra("pos", 0);
            themeAdapter.selectTheme(pos);
            findViewById(IdRes.premium_lock_view).setVisibility(View.GONE);
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {

                    // Custom music chosen: marks it as such, rewinds, and rebuilds the player from
                    // the new theme audio. Playback itself resumes through onResume.
                    case 101:
                        app.isCustomMusic = true;
                        currentFrame = 0;
                        prepareAudio();
                        break;

                    case 102:
                        if (imageEditAdapter != null)
                            imageEditAdapter.notifyDataSetChanged();

                        // The existing images changed, so current generation is stopped, playback
                        // reset, and a fresh generation pass started 1000 ms later with the saved
                        // theme. The timeline and total time are updated at once, and the return
                        // skips the finished check below.
                        if (needsRestart()) {
                            Log.e("isNeedRestart", "isNeedRestart true");
                            stopService(new Intent(getApplicationContext(), ProvideImageCreatorServices.class));
                            playbackController.reset();
                            timelineSeekBar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BirthMyApplication.sIsAdShowing = false;

                                    app.selectedItems.clear();
                                    app.processLimit = Integer.MAX_VALUE;

                                    // Restart image generation
                                    Intent serviceIntent = new Intent(getApplicationContext(), ProvideImageCreatorServices.class);
                                    serviceIntent.putExtra("selected_theme", app.getSavedTheme());
                                    startService(serviceIntent);

                                }
                            }, 1000);
                            slides = app.getQueue();
                            int totalSeconds = (int) ((slides.size() - 1) * secondsPerSlide);

                            timelineSeekBar.setMax((app.getQueue().size() - 1) * 30);

                            int minutes = totalSeconds / 60;
                            int seconds = totalSeconds % 60;

                            totalTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));

                            return;
                        }
                        // Restart generation if the service has already finished
                        if (ProvideImageCreatorServices.isFinished) {
                            Log.e("isNeedRestart", "Service complate");

                            BirthMyApplication.sIsAdShowing = false;

                            app.selectedItems.clear();
                            app.processLimit = Integer.MAX_VALUE;

                            Intent serviceIntent = new Intent(getApplicationContext(), ProvideImageCreatorServices.class);
                            serviceIntent.putExtra("selected_theme", app.getSavedTheme());
                            startService(serviceIntent);

                            currentFrame = 0;
                            timelineSeekBar.setProgress(0);

                        }


                        // Images were only appended, or the photo editor returned. The timeline
                        // length and total time still follow the new queue size.
                        slides = app.getQueue();
                        int totalSeconds = (int) ((slides.size() - 1) * secondsPerSlide);

                        timelineSeekBar.setMax((app.getQueue().size() - 1) * 30);

                        int minutes = totalSeconds / 60;
                        int seconds = totalSeconds % 60;

                        totalTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));

                        break;
                    // After reordering, frames are regenerated unless the service is unfinished
                    // and still running. In both cases the timeline rewinds to 0 and is resized
                    // for the queue.
                    case 103:
                        playbackController.reset();
                        if (!ProvideImageCreatorServices.isFinished) {
                            if (BirthMyApplication.isServiceRunning(app, ProvideImageCreatorServices.class)) {
                                // still generating, nothing to restart
                            } else {
                                BirthMyApplication.sIsAdShowing = false;

                                app.selectedItems.clear();
                                app.processLimit = Integer.MAX_VALUE;

                                Intent serviceIntent = new Intent(getApplicationContext(), ProvideImageCreatorServices.class);
                                serviceIntent.putExtra("selected_theme", app.getSavedTheme());
                                startService(serviceIntent);
                            }


                        } else {

                            BirthMyApplication.sIsAdShowing = false;

                            app.selectedItems.clear();
                            app.processLimit = Integer.MAX_VALUE;

                            Intent serviceIntent = new Intent(getApplicationContext(), ProvideImageCreatorServices.class);
                            serviceIntent.putExtra("selected_theme", app.getSavedTheme());
                            startService(serviceIntent);

                        }


                        currentFrame = 0;
                        timelineSeekBar.setProgress(0);

                        slides = app.getQueue();
                        totalSeconds = (int) ((slides.size() - 1) * secondsPerSlide);

                        timelineSeekBar.setMax((app.getQueue().size() - 1) * 30);

                        minutes = totalSeconds / 60;
                        seconds = totalSeconds % 60;

                        totalTimeLabel.setText(String.format("%02d:%02d", minutes, seconds));

                        break;
                }
            }
        }
    }

    /**
     * Drops generated frames, stops the tick chain and rewinds. Glide's memory cache is cleared
     * here; its disk cache is cleared on a background thread, where Glide requires it. A
     * background thread also wipes and recreates tempDir, then calls prepareMusic on the UI
     * thread. That call copies temp.mp3 again, because the wipe removes it, and resumes playback.
     */
    public void resetPreview() {
        BirthMyApplication.sIsAdShowing = false;
        app.selectedItems.clear();
        handler.removeCallbacks(playbackController);
        playbackController.reset();
        Glide.get(this).clearMemory();
        new Thread() {
            @Override
            public void run() {
                Glide.get(VideoPreviewActivity.this).clearDiskCache();
            }
        }.start();

        this.glideRequests = Glide.with(this);
        // The loading view stays up until advanceFrame shows a frame past the first.
        playbackOverlay.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                try {
                    BirthdayFileUtils.deleteRecursive(BirthdayFileUtils.tempDir);
                    BirthdayFileUtils.tempDir.mkdirs();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                runOnUiThread(VideoPreviewActivity.this::prepareMusic);
            }
        }.start();
    }

    /**
     * After a purchase, hides both ad containers, refreshes the frame and transition lists and
     * restores the plain save icon.
     */
    @Override
    protected void onPurchased(String adProvider, AdError2 error) {
        findViewById(IdRes.ad_container).setVisibility(View.GONE);
        findViewById(IdRes.ad_container_secondary).setVisibility(View.GONE);
        frameAdapter.notifyDataSetChanged();
        themeAdapter.notifyDataSetChanged();
        toggleIcon.setImageResource(DrawableRes.ic_save);
    }

    @Override
    protected void onOwnedSkuFound() {
    }

    /**
     * Exports only after a save request. It stops the tick chain, starts the video service in the
     * foreground, opens the preparing screen and closes this one.
     */
    @Override
    public void onAdClosed() {
        if (saveRequested) {
            handler.removeCallbacks(playbackController);
            ContextCompat.startForegroundService(this, new Intent(this, ProvideCreateVideoServices.class));
            startActivity(new Intent(this, VideoPraparingActivity.class));
            finish();
        }
    }

    public int getImageCount() {
        return this.app.getImageCount();
    }

    // Shows an interstitial on every sixth counted action
    public void advanceAdCounter() {
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {

            if (this.adCounter == 6) {
                if (AdManager.getInstance(this).showInterstitial(this, null, null, null)) {
                    this.adCounter = 1;
                }
            } else {
                this.adCounter++;
            }
        }
    }


    /**
     * Finishes directly instead of calling the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Saves the current theme, resets the preview and restarts frame generation with the saved
     * theme.
     */
    public void restartProcessing() {
        app.selectedItems.clear();

        app.saveTheme(app.currentTheme.toString());
        resetPreview();

        Intent serviceIntent = new Intent(this, ProvideImageCreatorServices.class);
        serviceIntent.putExtra("selected_theme", app.getSavedTheme());
        startService(serviceIntent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the default locale before the activity uses its resources.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    /**
     * Clears old frames and starts frame generation with the saved theme before the layout is set.
     * advanceFrame later picks the frames up through app.selectedItems. Views must be bound before
     * init and setupClickListeners, which read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Analytics.getInstance(this).logEvent("VideoMaker_Editing_Screen");

        app = BirthMyApplication.getInstance();
        app.selectedItems.clear();
        BirthMyApplication.sIsAdShowing = false;
        // Start generating the preview images
        Intent serviceIntent = new Intent(getApplicationContext(), ProvideImageCreatorServices.class);
        serviceIntent.putExtra("selected_theme", app.getSavedTheme());
        startService(serviceIntent);

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_video_preview);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindViews();
        init();
        setupClickListeners();
        initBillingInBackground();

    }

    @Override
    protected void onDestroy() {
        // Releases the player; onStop has already paused the tick chain.
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the preview toggles between play and pause.
        if (v.getId() == IdRes.preview_click_area) {
            if (playbackController.isPaused())
                playbackController.play();
            else
                playbackController.pause();
        }
    }

    /**
     * Every change updates currentFrame, including programmatic ones. During a drag, progress is
     * clamped to the generated frames: with 40 generated, a drag to 70 lands on 40. The frame is
     * then shown and the audio seeks to match.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        currentFrame = progress;
        if (isUserSeeking) {
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            advanceFrame();
            seekMediaToCurrentTime();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isUserSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isUserSeeking = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after onCreate; play clears any pending tick first, so this and prepareMusic's
        // play do not double the tick rate.
        playbackController.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing on stop ends the tick chain and silences the audio while the screen is hidden.
        playbackController.pause();
    }
}
