package app.templatedetail;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import app.ads.AdManager;
import app.ads.BaseActivity;
import app.ads.RewardedAdManager;
import app.ui.AppConfig;

/**
 * Base of the editor screens: the ads they load (interstitials, and the rewarded ad that unlocks
 * a locked template) and the photo picking their subclasses receive through onImagePicked and
 * onImageCaptured.
 */
public abstract class AdMarkupProto extends BaseActivity {

    /** A photo from SelectPhotoActivity ("isResult"); its path comes back in TemplateDetailActivity.pendingFilePath. */
    protected static final int REQUEST_PICK_PHOTO = 9980;

    protected void loadAds() {
        AdManager.getInstance(this).preloadAds();
    }

    /**
     * Shows the rewarded ad: onAdsShown when it is up, onAdsHidden when it is closed, and
     * onAdLoadFailed when no ad could be had.
     */
    protected void unlockTemplate() {
        RewardedAdManager.getInstance().showRewardedAd(this, new RewardedAdManager.RewardedAdListener() {
            @Override
            public void onAdReady(RewardedInterstitialAd rewardedAd) {
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        onAdsShown();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        onAdsHidden();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        onAdLoadFailed("admob", error);
                    }
                });
                rewardedAd.show(AdMarkupProto.this, reward -> { });
            }

            @Override
            public void onAdFailed() {
                onAdLoadFailed("admob", null);
            }
        });
    }

    /** Opens the app's photo picker; the picked photo arrives through handleCameraImage. */
    protected void choosePhoto() {
        startActivityForResult(new Intent(this, SelectPhotoActivity.class).putExtra("isResult", true), REQUEST_PICK_PHOTO);
    }

    /** Opens the system gallery; the picked photo arrives in onImagePicked. */
    protected void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, AppConfig.requestCodeGallery);
    }

    protected void handleCameraImage(Uri uri) {
        onImageCaptured(uri);
    }

    protected void onImagePicked(Uri uri) {
    }

    protected void onImageCaptured(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.requestCodeGallery && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onImagePicked(data.getData());
        }
    }
}
