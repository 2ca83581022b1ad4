/*
 * Screen shown after a video is saved. It displays a thumbnail of the file path passed as
 * EXTRA_TEXT, a banner or native ad, and buttons to play, share, start over or go home. The same
 * videoPath feeds Glide, the VideosShareActivity intent and the FileProvider URI used for sharing.
 * Back and home both open the configured home activity with isSvd set, and this screen is not
 * finished. saveClick clears the application's selection, history and memory before opening
 * ImageSelectionActivity for a new video.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AdMobRectangleActivity;

import analytics.Analytics;

import com.bumptech.glide.Glide;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.safedk.android.utils.Logger;

import java.io.File;

import billing.AdError2;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ui.LocaleContextWrapper;

public class SaveVideoPreviewActivity extends AdMobRectangleActivity {

    /**
     * Path read from the launch intent's EXTRA_TEXT. It is null when that extra is absent.
     */
    private String videoPath;
    private BirthMyApplication app;

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video_preview);
        Analytics.getInstance(this).logEvent("V_Save_Preview_Screen");

        ImageView videoPreview = findViewById(R.id.imgThumb);
        app = (BirthMyApplication) getApplicationContext();

        // This listener is replaced by the one set on the same view below. Both end in
        // onBackPressed.
        findViewById(R.id.headerBack).setOnClickListener(this::onHeaderBackClick);

        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        // The user setting chooses between AdManager's banner and the base class's banner loader.
        // In the second case, adDisplayReady is set after 500 ms.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isNativeOrBanner()) {
            AdManager.getInstance(this).showBanner(this, (FrameLayout) findViewById(R.id.ad_container), null, null);
        } else {

            loadBannerAd((FrameLayout) findViewById(R.id.ad_container), null);

            // Delay ad display
            new Handler().postDelayed(this::markDelayElapsed, 500);
        }

        // Setup buttons
        findViewById(R.id.btnHome).setOnClickListener(this::onHomeClick);
        findViewById(R.id.headerBack).setOnClickListener(this::onToolbarBackClick);
        // Tapping the thumbnail opens VideosShareActivity with the same path.
        videoPreview.setOnClickListener(this::onPlayClick);

        // Load thumbnail using Glide
        Glide.with(this).load(videoPath).into(videoPreview);
    }

    private void markDelayElapsed() {
        // Inherited flag that the delayed handler posted in onCreate sets to true.
        adDisplayReady = true;
    }

    @Override
    public void onBackPressed() {

        // Back opens a home screen instead of returning to the previous screen.
        try {
            openHome();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * The user setting picks NewHomeActivity or HomeActivity. Callers catch the declared
     * ClassNotFoundException and print it.
     */
    private void openHome() throws ClassNotFoundException {

        Class<?> target;
        if (app.getUserSettings().isNewHomeEnabled()) {
            target = NewHomeActivity.class;
            int state = NewHomeActivity.DEFAULT_STATE;
        } else {
            target = HomeActivity.class;
            int state = HomeActivity.DEFAULT_STATE;
        }
        // The isSvd extra is set to true on the home intent.
        safeStartActivity(this, new Intent(this, target).putExtra("isSvd", true));

    }

    // Button click handlers
    public void saveClick(View v) {
        try {


            // The finished project's shared state is reset before the selection screen starts. Any
            // exception silently skips the rest of this method, including the navigation.
            BirthMyApplication.sIsAdShowing = false;
            BirthMyApplication.getInstance().setSelection(null);
            BirthMyApplication.getInstance().history.clear();
            BirthMyApplication.getInstance().clearMemory();

            Intent intent = new Intent(SaveVideoPreviewActivity.this, ImageSelectionActivity.class);
            safeStartActivity(this, intent);
            Analytics.getInstance(this).logEvent("btn_V_Save_Preview_try_again");
        } catch (Exception e) {

        }
    }

    /**
     * Each share handler passes a target package, or "other" for an untargeted chooser, and then
     * logs its own event.
     */
    public void shareOhterClick(View v) {
        shareVideo("other");
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_share");
    }

    public void shareWhatsappClick(View v) {
        shareVideo("com.whatsapp");
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_whatsApp");
    }

    public void sharefacebookClick(View v) {
        shareVideo("com.facebook.katana");
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_FB");
    }

    public void shareinstaClick(View v) {
        shareVideo("com.instagram.android");
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_instagram");
    }

    // Event handlers
    private void onHeaderBackClick(View v) {
        onBackPressed();
    }

    private void onPlayClick(View v) {
        openVideoShare();
    }

    private void onToolbarBackClick(View v) {
        onBackPressed();
    }

    private void onHomeClick(View v) {

        try {
            openHome();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_home");
    }

    // Helper methods
    private void openVideoShare() {
        Analytics.getInstance(this).logEvent("btn_V_Save_Preview_play");
        Intent intent = new Intent(this, VideosShareActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, videoPath);
        safeStartActivity(this, intent);
    }

    /**
     * Builds an ACTION_SEND intent for video/mp4 and restricts it to one package unless the
     * argument is "other". It then attaches videoPath as a content URI and opens a chooser. Any
     * exception, for example from a null videoPath, is swallowed and nothing is shown.
     */
    private void shareVideo(String packageType) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");

            if (!packageType.equals("other")) {
                intent.setPackage(packageType);
            }

            // The authority is the app package plus ".provider". getUriForFile throws when no
            // matching FileProvider path covers the file, and the share is then dropped.
            Uri videoUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    new File(videoPath));

            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            safeStartActivity(this, Intent.createChooser(intent, getString(R.string.select_below)));
        } catch (Exception e) {


        }
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored. Any other intent is started on the given context after a fixed
        // log line.
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * The base class's billing hooks are left empty on this screen.
     */
    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String error, AdError2 loadAdError) {

    }
}
