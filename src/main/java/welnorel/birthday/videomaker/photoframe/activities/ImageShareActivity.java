/*
 * Shows one saved image, whose path comes from the "pos" intent extra, and lets the user share or
 * delete it. imagePath and imageFile are set once in onCreate and shared by both actions. Sharing
 * wraps the file in a FileProvider content URI and sends it through a chooser, together with a
 * store link. Deleting first asks for confirmation, then removes the file and asks the media
 * scanner to check that path. It then shows an interstitial, whose onAdClosed callback runs
 * onBackPressed to leave the screen.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import java.io.File;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import welnorel.birthday.videomaker.photoframe.fram_utils.TouchMyImageView;

import billing.AdError2;

import app.ui.LocaleContextWrapper;

public class ImageShareActivity extends BaseActivity implements AdManager.AdCallback {
    /**
     * Built once from imagePath; sharing uses it for both the MIME subtype and the content URI.
     */
    private File imageFile;
    private String imagePath;

    /**
     * This activity is passed as the AdCallback to showInterstitial after a delete, so closing
     * that ad also leaves the screen.
     */
    @Override
    public void onAdClosed() {
        onBackPressed();
    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String event, AdError2 error) {
    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_image);

        findViewById(R.id.toolbar_back).setOnClickListener(this::onBackClicked);
        TouchMyImageView imageView = findViewById(R.id.image);
        // A missing "pos" extra yields null, and new File(null) below then throws
        // NullPointerException.
        imagePath = getIntent().getStringExtra("pos");
        Glide.with(this).load(imagePath).into(imageView);
        imageFile = new File(imagePath);

        FrameLayout adContainer = findViewById(R.id.ad_vewss);
        FrameLayout adContainerReg = findViewById(R.id.adContainer);

        loadBannerAd(adContainer, adContainerReg);


    }

    public void onclickVisibility(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The store link is built from this app's own package name, so it points at whichever
        // package is running.
        String message = getString(R.string.ms_bbox) + "Try it Now " +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The subtype is the text after the last dot, so "cake.jpg" gives "image/jpg"; a path with
        // no dot gives index -1 + 1 = 0 and uses the whole path.
        intent.setType("image" + "/" + imageFile.getAbsolutePath().substring(imageFile.getAbsolutePath().lastIndexOf(".") + 1));
        // The authority must match a FileProvider declared as package name plus ".provider", or
        // getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider",
                        imageFile));
        startActivityLogged(this, Intent.createChooser(intent, getResources().getString(R.string.SHARE_VIA)));
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void AskOption(View view) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.del_dialog))

                .setPositiveButton(getResources().getString(R.string.DELETE), (dialog, which) -> onDeleteConfirmed(dialog, which))

                .setNegativeButton(getResources().getString(R.string.CANCEL), (dialog, which) -> onCancelDialog(dialog, which))
                .create()
                .show();

    }

    /**
     * The scan and the success toast happen only when the file exists and delete returns true.
     * Either way, the dialog is dismissed and the interstitial is requested.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        File fdelete = new File(imagePath);
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                try {
                    // Exceptions from the scan request are swallowed, so the success toast still
                    // appears.
                    MediaScannerConnection.scanFile(ImageShareActivity.this, new String[]{fdelete.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                } catch (Exception e) {

                }
                Toast.makeText(this, getResources().getString(R.string.DELETE_SUCCESS), Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
        // Runs whatever the delete outcome was, and the two views passed here are looked up from
        // the current layout.
        AdManager.getInstance(this).showInterstitial(this, this, findViewById(R.id.loadingPanel), findViewById(R.id.rl_ad));
    }

    /**
     * Static because it only dismisses the dialog and needs no activity state.
     */
    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
