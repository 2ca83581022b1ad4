/*
 * Shows the image whose path is in the static sharedImagePath, loads an ad, and offers saving,
 * sharing and navigation away. Unless the launching intent has "isShare" set to true, onCreate
 * calls shareImage("null"), which copies the image on a background thread into public storage. On
 * Android 11 and later the copy goes through a MediaStore insert under Pictures; earlier versions
 * copy the file and pass it to MediaScanHelper. The share buttons build an ACTION_SEND intent
 * carrying a FileProvider URI, optionally limited to one package. Try again relaunches the editing
 * flow chosen by HomeActivity.selectedDestination and the static AppConfig fields.
 */
package com.lorneto.photoframes.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AdMobRectangleActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import analytics.Analytics;

import app.template.BirthdayUtils;
import birthday.util.BirthdayFileUtils;
import helpers.FileCopier;
import helpers.MediaScanHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;


public class SavePreviewActivity extends AdMobRectangleActivity {
    /**
     * Static and set outside this class before launch; the preview, cancel, save and share paths
     * all read it, and a null value only skips the preview load here.
     */
    public static String sharedImagePath;
    boolean openedFromShare;
    LinearLayout topLayout;
    private BirthMyApplication app;

    /**
     * Deletes the image file and closes the screen; any exception, such as one from a null path,
     * is swallowed and the screen stays open.
     */
    public void cancelClik(View view2) {
        try {
            if (new File(sharedImagePath).exists()) {
                new File(sharedImagePath).delete();
            }
            finish();
        } catch (Exception ignored) {
        }
    }

    private void onHomeClick(View view) {
        // The user setting picks which of the two home screens opens, and the isSvd extra is
        // always true from here.
        startActivity(new Intent(this, (app.getUserSettings().isNewHomeEnabled()) ? NewHomeActivity.class : HomeActivity.class).putExtra("isSvd", true));
        Analytics.getInstance(this).logEvent("btn_P_Save_Preview_home");
    }

    /**
     * Maps the stored destination back to its first editing screen: 1 is multi-select with counter
     * -1, 2 is single select with counter 0, 4 and 8 open their own screens, and 5 is single
     * select with counter 1; any other value starts nothing.
     */
    private void restartEditing() {
        int selectedDest = HomeActivity.selectedDestination;

        if (selectedDest == 1) { // Collage
            AppConfig.counter = -1;
            AppConfig.multiSelect = true;
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", true));

        } else if (selectedDest == 2) { // Frames
            AppConfig.multiSelect = false;
            AppConfig.counter = 0;
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));

        } else if (selectedDest == 4) { // Frame categories
            startActivity(new Intent(this, FramCatagoryActivity.class));

        } else if (selectedDest == 5) { // Photo on Cake
            AppConfig.multiSelect = false;
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));
            // startActivity only queues the launch, so this assignment still runs on the main
            // thread before the new screen is created.
            AppConfig.counter = 1;

        } else if (selectedDest == 8) { // Wishing Card
            startActivity(new Intent(this, WishingCardActivity.class));
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * From Android 11 the directory argument is ignored and the bytes go to MediaStore; before
     * that a timestamped file is written into directory.
     */
    public void copyImageFiles(String currentDest, String directory) {
        // Android 11 and later save through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveToMediaStore(currentDest);
        } else {
            // Colons are replaced so the time can be used as a file name, for example 12:05:09
            // becomes 12-05-09.png.
            String fileName = BirthdayUtils.getCurrentDateTime().replaceAll(":", "-");
            fileName += ".png";
            try {
                File file = new File(currentDest);
                File outImg = new File(directory, fileName);
                // For a directory source, each child is copied by a recursive call whose target
                // directory is outImg's path.
                if (file.isDirectory()) {
                    for (String list : file.list()) {
                        copyImageFiles(new File(file, list).getPath(), outImg.getPath());
                    }
                } else {
                    FileCopier.copy(file, outImg);
                }
                MediaScanHelper.scan(outImg.getAbsolutePath(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_preview);
        Analytics.getInstance(this).logEvent("P_Save_Preview_Screen");
        app = (BirthMyApplication) getApplicationContext();
        ImageView imgPreview = findViewById(R.id.imagePreview);
        topLayout = findViewById(R.id.toplayout);
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        // Read here but not used again in this class.
        openedFromShare = getIntent().getBooleanExtra("flag", false);
        if (sharedImagePath != null) {
            com.bumptech.glide.Glide.with(this).load(sharedImagePath).into(imgPreview);
        }

        // The banner path sets the inherited adDisplayReady flag 500 ms after the banner load is
        // requested; the native path leaves it alone.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isNativeOrBanner()) {
            AdManager.getInstance(this).showNativeAd(SavePreviewActivity.this, findViewById(R.id.fl_adplaceholder), null, null);
        } else {
            loadBannerAd(findViewById(R.id.fl_adplaceholder), null);
            new Handler().postDelayed(() -> markAdShown(), 500);
        }
        findViewById(R.id.imgHome).setOnClickListener(this::onHomeClick);

        // Opened after saving: store the image right away
        if (!getIntent().getBooleanExtra("isShare", false)) {
            shareImage("null");
        }
    }

    /**
     * Run from the delayed Handler post in onCreate, on the main thread.
     */
    private void markAdShown() {
        adDisplayReady = true;
    }

    public void saveClick(View view) {
        try {
            restartEditing();
            Analytics.getInstance(this).logEvent("btn_P_Save_Preview_try_again");
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every string on this screen resolves in LocaleContextWrapper.defaultLocale instead of
        // the device locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    /**
     * Each fixed package string limits the share intent to that app; the chooser is still shown.
     */
    public void shareinstaClick(View view) {
        shareImage("com.instagram.android");
        Analytics.getInstance(this).logEvent("btn_P_Save_Preview_instagram");
    }

    public void sharefacebookClick(View view) {
        shareImage("com.facebook.katana");
        Analytics.getInstance(this).logEvent("btn_P_Save_Preview_FB");
    }

    public void shareWhatsappClick(View view) {
        shareImage("com.whatsapp");
        Analytics.getInstance(this).logEvent("btn_P_Save_Preview_whatsApp");
    }

    public void shareOhterClick(View view) {
        shareImage("other");
        Analytics.getInstance(this).logEvent("btn_P_Save_Preview_share");
    }

    /**
     * The billing callbacks required by the base class do nothing on this screen.
     */
    @Override
    protected void onPurchased(String adName, billing.AdError2 adError) {

    }

    @Override
    protected void onOwnedSkuFound() {

    }


    /**
     * Called from the single-thread executor in shareImage, so the whole copy runs off the main
     * thread.
     */
    private void saveToFolder(File directory) {
        copyImageFiles(sharedImagePath, directory.getAbsolutePath());
    }

    @Override
    protected void onBillingReady() {

    }

    // "null" saves the image, "other" opens the chooser, anything else is a target package
    private void shareImage(String source) {
        try {
            if (source.equals("null")) {
                // The folder is under the app's external files directory; only the pre-Android 11
                // branch of copyImageFiles writes into it.
                final File newDir = new File(getExternalFilesDir(null) + File.separator + BirthdayFileUtils.photoPathSuffix + File.separator);
                if (!newDir.exists()) {
                    newDir.mkdirs();
                }
                // The toast below does not wait for this copy to finish.
                Executors.newSingleThreadExecutor().execute(() -> saveToFolder(newDir));
            }
            if (source.equals("null")) {
                Toast.makeText(this, getResources().getString(R.string.save_successfully), Toast.LENGTH_SHORT).show();
            } else {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type follows the "isGifs" extra and defaults to image/png when the
                // extra is missing.
                if (!getIntent().getBooleanExtra("isGifs", false)) {
                    shareIntent.setType("image/png");
                } else {
                    shareIntent.setType("image/gif");
                }

                if (!source.equals("other")) {
                    shareIntent.setPackage(source);
                }
                // The authority must match a FileProvider declared for this package; if the path
                // lies outside its configured roots, getUriForFile throws and the catch below
                // drops the share silently.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,  getPackageName() + ".provider", new File(sharedImagePath)));

                startActivity(Intent.createChooser(shareIntent, getString(R.string.photo_editor_share_image)));
            }
        } catch (Exception ignored) {
        }
    }

    private void saveToMediaStore(String currentPath) {
        String fileName = BirthdayUtils.getCurrentDateTime().replaceAll(":", "-");
        fileName += ".png";
        ContentResolver resolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The suffix is appended to "Pictures" with no separator added here.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix);

        // insert returns null when the row can't be created, and fos then stays null.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        OutputStream fos = null;

        if (imageUri != null) {
            try {
                fos = resolver.openOutputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        try {
            InputStream in = new FileInputStream(currentPath);
            int len;
            byte[] buffer = new byte[1024];
            // Copies the source in 1 KB chunks until read reports end of stream.
            while ((len = in.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            in.close();
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // An exception may carry no message, for example a NullPointerException from fos,
            // so the message is logged as text either way.
            Log.e("tag", String.valueOf(e.getMessage()));
        }
    }
}
