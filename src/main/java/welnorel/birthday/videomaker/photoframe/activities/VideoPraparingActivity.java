/*
 * Shows a progress screen while a video is built elsewhere, and reacts to VideoProgressListener
 * callbacks that may arrive off the UI thread. onProgressChanged maps the first phase to 0–25% and
 * onSpeedChanged maps the second phase to 25–100%. Both feed one animated counter that blinks
 * until the first positive value. When onPathReady delivers the file, a full-screen ad is shown
 * and its close opens SaveVideoPreviewActivity. If the screen is paused at that moment, the
 * videoReady flag lets onResume continue instead. onComplete sends the user to a home screen, and
 * finish clears the ad helper that onResume registers with the application.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AdMobRectangleActivity;

import app.ui.LocaleContextWrapper;

import birthday.util.IdRes;
import birthday.util.LayoutRes;
import birthday.util.StringRes;
import birthday.util.VideoProgressListener;

import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;

import analytics.Analytics;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

import billing.AdError2;

public class VideoPraparingActivity extends AdMobRectangleActivity implements
        VideoProgressListener, AdManager.AdCallback {

    /**
     * Static, so it is shared across instances; it is set false in onCreate and onResume and true
     * in onPause, and onPathReady reads it to decide whether to continue immediately.
     */
    public static boolean paused;

    private View loadingView;
    private TextView progressText;
    private BirthMyApplication app;
    private String videoPath;
    /**
     * Start value for the next animation; it is updated as soon as an animation is launched, not
     * when it ends.
     */
    private float lastProgress = 0f;
    /**
     * Cleared when an animation starts and set again on end or cancel, so progress updates
     * arriving during a running 300 ms animation are dropped.
     */
    private boolean animating = true;
    /**
     * Set by onPathReady; onResume uses it to continue when the path arrived while the screen was
     * paused.
     */
    private boolean videoReady = false;


    private void startBlinkAnimation() {
        Animation blink = new AlphaAnimation(0.2f, 1f);
        blink.setDuration(200);
        blink.setRepeatMode(Animation.REVERSE);
        // A repeat count of -1 repeats forever; the blink stops only when the first positive
        // progress value clears it.
        blink.setRepeatCount(-1);
        progressText.startAnimation(blink);
    }

    private void initViews() {
        loadingView = findViewById(IdRes.loader);
        progressText = findViewById(IdRes.counter);

        startBlinkAnimation();
    }

    /**
     * Animates from the last accepted target; for example, after a jump to 10, a call with 20
     * animates 10→20 over 300 ms, and a call with 30 that arrives before that run ends is ignored.
     */
    private void animateProgressTo(float p) {
        if (animating) {
            ValueAnimator animation = ValueAnimator.ofFloat(lastProgress, p);
            animation.setDuration(300);
            animation.setInterpolator(new LinearInterpolator());
            animation.addUpdateListener(valueAnimator -> onProgressAnimationUpdate(valueAnimator));
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    animating = true;
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                    animating = true;
                }

                @Override
                public void onAnimationStart(Animator arg0) {
                    animating = false;
                }
            });
            animation.start();
            lastProgress = p;
        }
    }

    private void onProgressAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        // Clamps the displayed value at 100.
        if (progress > 100f) {
            progress = 100f;
        }
        // A value of 0 leaves the blinking placeholder in place; the first positive value replaces
        // it and stops the blink.
        if (progress > 0) {
            progressText.setText(String.format(getResources().getString(StringRes.progress),progress));
            progressText.clearAnimation();
        }
    }

    private void showAdThenContinue() {
        // Passes this activity as the callback, so closing the ad reaches onAdClosed and then the
        // preview screen.
        AdManager.getInstance(this).showFullScreenAd(this, this, findViewById(IdRes.adOverlayContainer), findViewById(IdRes.adLoaderPlaceholder));
    }

    @Override
    public void onAdClosed() {
        finishPreparing();
    }

    private void openVideoPreview(String path) {
        Intent stopIntent = new Intent(this, SaveVideoPreviewActivity.class);
        // Starts the preview with NEW_TASK and CLEAR_TOP and passes the path in EXTRA_TEXT, then
        // closes this screen.
        stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stopIntent.putExtra(Intent.EXTRA_TEXT, path);
        startActivity(stopIntent);
        finish();

    }

    @Override
    public void onComplete() {
        try {
            // Never taken; keeps the ClassNotFoundException handler valid
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Picks the home screen according to the user setting, then logs the preparing-failed
            // event before closing.
            Class<?> activityClass = app.getUserSettings().isNewHomeEnabled() ? NewHomeActivity.class : HomeActivity.class;
            Intent homeIntent = new Intent(this, activityClass);
            startActivity(homeIntent);
            Analytics.getInstance(this).logEvent("VM_Preparing_Failed");
            finish();
        }
        catch (ClassNotFoundException e){
            e.printStackTrace();
        }

    }

    /**
     * Back is ignored while the video is being prepared.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context locContext = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(locContext);
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the helper registered in onResume once the activity is finishing.
        app.setAdHelper(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.fragment_video_prapairing);
        Analytics.getInstance(this).logEvent("VM_Preparing_screen");
        app = BirthMyApplication.getInstance();
        paused = false;
        videoReady = false;
        lastProgress = 0f;
        initViews();

        FrameLayout bannerLayout = (FrameLayout)findViewById(IdRes.bannerBirthdayPreview);
        // The native/banner setting chooses an inline ad; otherwise a banner loads, and the base
        // class's adDisplayReady flag is set after 500 ms.
        if (((BirthMyApplication)
                getApplicationContext()).getUserSettings().isNativeOrBanner()){
            AdManager.getInstance(this).showInlineAd(this, bannerLayout, null, null);
        }
        else{
            loadBannerAd(bannerLayout, null);
            new Handler().postDelayed(() -> markVideoReady(), 500);
        }

        // If the images were already created before this screen opened, the first phase jumps
        // straight to full.
        if (ProvideImageCreatorServices.imagesCreated) {
            onProgressChanged(100f);
        }
    }

    void finishPreparing() {
        runOnUiThread(() -> openPreviewWithVideo());
    }

    private void openPreviewWithVideo() {
        openVideoPreview(videoPath);
    }

    private void markVideoReady() {
        adDisplayReady = true;
    }

    private void updateFirstPhaseProgress(float progress) {
        // Scales the first phase into 0–25; for example, 50 becomes 12.5.
        float adjustedProgress = progress * 25f / 100;
        animateProgressTo(adjustedProgress);
    }

    private void updateSecondPhaseProgress(float progress) {
        // Scales the second phase into 25–100; for example, 40 becomes 25 + 30 = 55.
        float adjustedProgress = 25 + progress * 75f / 100;
        animateProgressTo(adjustedProgress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // The loading overlay stays visible while paused; onResume hides it again unless the video
        // is already ready.
        loadingView.setVisibility(View.VISIBLE);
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
        paused = false;
        app.setAdHelper(this);

        // The path arrived while paused, so the step skipped by onPathReady runs now.
        if (videoReady) {
            finishPreparing();
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(float progress) {
        // Notifies the session tracker once, when progress passes 99, and clears it so later calls
        // skip this.
        if (progress > 99 && app.getSessionTracker() != null) {
            app.getSessionTracker().onReady();
            app.setSessionTracker(null);
        }
        // Reports the first phase to the service scaled to a quarter; for example, 60 becomes 15.
        ProvideCreateVideoServices.updateProgress(this, 25 * progress / 100);
        runOnUiThread(() -> updateFirstPhaseProgress(progress));
    }

    @Override
    public void onPathReady(String path) {
        // The flag is set before the paused check, so onResume can pick up a path that arrived
        // during a pause.
        videoReady = true;
        this.videoPath = path;
        if (!paused) {
            runOnUiThread(() -> showAdThenContinue());
        }
    }

    @Override
    public void onSpeedChanged(float progress) {
        runOnUiThread(() -> updateSecondPhaseProgress(progress));
    }

}
