/*
 * Shows a swipeable preview of birthday stickers or GIFs, selected by the bundle flag "isGifs",
 * and lets the user save or share the current item. The start page, and each page later selected
 * while unlocked or for a premium user, is downloaded into its item's path unless a file is
 * already there, then the pager is redrawn. Locked pages show a lock label whose unlock dialog
 * hands off to UnlockWaitCallback, RewardedAdCallback and AdDismissCallback, which share this
 * activity's items, pager, progress dialog, handler and waitingForAd flag. Share and Done pass
 * through an interstitial, write the item to a file and open SavePreviewActivity.
 */
package com.lorneto.photoframes.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import billing.AdError2;

import analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.slider.smoolider.SmoothViewpager;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import app.ads.BaseActivity;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import model.MediaItem;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import birthday.util.BirthdayFileUtils;

import app.template.BirthdayUtils;

public class PrvStickersGifsActivity extends BaseActivity {
    /**
     * MediaItem list from the launch bundle's "ARRAYLIST", kept raw so every read casts; the
     * unlock callbacks change entries' lock flags in place.
     */
    ArrayList items;
    /**
     * Position the unlock dialog was opened for; onPurchased reads it after a rewarded ad closes.
     */
    private int currentPosition = 0;
    SmoothViewpager viewPager;
    /**
     * Created in onCreate and shown by UnlockWaitCallback while a rewarded ad loads;
     * RewardedAdCallback and finishWaiting dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the pending 4-second fallback posted by UnlockWaitCallback so the rewarded-ad listener
     * can cancel it; null until the first wait.
     */
    Handler handler;
    /**
     * True while the user waits for a rewarded ad; finishWaiting clears it so an ad arriving after
     * the fallback is not shown.
     */
    boolean waitingForAd = false;
    /**
     * Launch bundle read in onCreate; its "isGifs" flag picks the sticker or GIF branch in every
     * action.
     */
    private Bundle extras;
    /**
     * Carries the share choice from openSavePreview into the asynchronous PNG callback, which
     * reads it when it starts the preview.
     */
    private boolean pendingPreviewShare = false;

    @Override
    protected void onOwnedSkuFound() {
    }

    @Override
    protected void onBillingReady() {
    }

    /**
     * Fills the bottom ad container: when the user setting prefers a banner or native ad on home,
     * AdManager shows it; otherwise the base class loads a banner and adDisplayReady is set half a
     * second later.
     */
    private void setupAds() {
        FrameLayout adContainer = findViewById(R.id.framelayoutAds);

        boolean bannerEnabled = ((BirthMyApplication) getApplicationContext())
                .getUserSettings()
                .isBannerOrNativeOnHome();

        if (bannerEnabled) {
            AdManager.getInstance(this).showBanner(this, adContainer, null, null);
        } else {
            loadBannerAd(adContainer, null);

            new Handler().postDelayed(this::markAdReady, 500);
        }
    }

    /**
     * Fetches the GIF for a page into its item's path. Nothing is fetched when the path starts
     * with "file" or a file already exists there, so an item already on disk is not downloaded
     * again. The URL is built from the item name, e.g. name "7" gives BDAY_VIDEO_URL +
     * "/assets/bd_gifs/gif_7.gif"; writeGifFile stores the bytes and then redraws the pager.
     */
    private void loadGif(final int pos) {
        Context context = getApplication().getApplicationContext();
        final String gifFilePath = ((MediaItem) this.items.get(pos)).getPath();
        if (gifFilePath.startsWith("file")) {
            return;
        }
        File myFile = new File(gifFilePath);
        if (myFile.exists()) {
            return;
        }

        String stkr_url = ApiConfig.BDAY_VIDEO_URL + "/assets/bd_gifs/gif_" + ((MediaItem) this.items.get(pos)).getName()+ ".gif";
        Log.d("TAG_logg", "loadGifs: "+stkr_url);
        Glide.with(context).asGif().load(stkr_url).into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onGifReady((GifDrawable) resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            public void onGifReady(GifDrawable resource, Transition transition) {
                writeGifFile(resource, ((MediaItem) PrvStickersGifsActivity.this.items.get(pos)).getPath());
            }
        });
    }

    /**
     * Sticker counterpart of loadGif with the same skip rules; the URL is
     * "/assets/bd_stickers/stkr_" plus the item name with no extension added, and the decoded
     * bitmap is re-encoded as PNG at the item's path.
     */
    private void loadSticker(final int pos) {
        Context context = getApplication().getApplicationContext();
        final String stickerFilePath = ((MediaItem) this.items.get(pos)).getPath();
        if (stickerFilePath.startsWith("file")) {
            return;
        }
        File myFile = new File(stickerFilePath);
        if (myFile.exists()) {
            return;
        }

        String stkr_url = ApiConfig.BDAY_VIDEO_URL + "/assets/bd_stickers/stkr_" + ((MediaItem) this.items.get(pos)).getName();
        Glide.with(context).asBitmap().load(stkr_url).into(new CustomTarget() {
            public void onBitmapReady(Bitmap bitmap, Transition transition) {
                writeBitmapFile(bitmap, ((MediaItem) PrvStickersGifsActivity.this.items.get(pos)).getPath());
                // Rebuilds the pages 1.5 seconds after the file is written.
                new Handler().postDelayed(() -> refreshViewPager(), 1500);
            }

            private void refreshViewPager() {
                viewPager.refresh();
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onBitmapReady((Bitmap) resource, transition);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleContextWrapper's default locale before any resources
        // are read, so strings such as the title follow it.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    /**
     * Writes the current GIF and opens the preview. With isDone the file gets a timestamp name in
     * the external photo folder, colons turned into dashes (a timestamp containing "10:15:30"
     * yields "10-15-30"); otherwise it replaces birthday_gif.gif in internal storage. The source
     * is loaded again through Glide and the work finishes in its callback.
     */
    private void saveGif(String path, boolean isDone) {
        File file;
        if (isDone) {
            String imagename = BirthdayUtils.getTimestamp().replaceAll(":", "-") + ".gif";

            File mediaStorageDir = new File(getExternalFilesDir(null) + File.separator + BirthdayFileUtils.photoPathSuffix + File.separator);
            // Creates any missing parent folders too on the first save.
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            file = new File(mediaStorageDir.getAbsolutePath(), imagename);
        } else {
            file = new File(getFilesDir().getAbsolutePath() + File.separator + "birthday_gif.gif");
            if (file.exists()) {
                file.delete();
            }
        }
        try {
            File finalFile = file;
            Glide.with(this).asGif().load(path).into(new CustomTarget() {
                public void onGifReady(GifDrawable resource, Transition transition) {
                    try {
                        // Copy the raw GIF bytes into the target file
                        ByteBuffer buffer = resource.getBuffer();
                        FileOutputStream fileOutputStream = new FileOutputStream(finalFile);
                        int bufferSize = buffer.capacity();
                        byte[] bytes = new byte[bufferSize];
                        // duplicate() gives a separate position so the drawable's own buffer is
                        // untouched, clear() spans the whole capacity, and the cast to Buffer
                        // keeps the call valid on runtimes where ByteBuffer overrides clear().
                        ByteBuffer readOnlyBuffer = (ByteBuffer) ((Buffer) buffer.duplicate()).clear();
                        readOnlyBuffer.get(bytes);
                        fileOutputStream.write(bytes, 0, bufferSize);
                        fileOutputStream.close();
                        // Hands the path to the preview through its static field before starting
                        // it.
                        SavePreviewActivity.sharedImagePath = finalFile.getAbsolutePath();
                        // For GIFs both Done and Share open the preview with isShare true, and
                        // this screen then finishes, unlike the sticker branch.
                        startActivitySafely(PrvStickersGifsActivity.this, new Intent(PrvStickersGifsActivity.this, SavePreviewActivity.class).putExtra("isGifs", true).putExtra("isShare", true));
                        PrvStickersGifsActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    onGifReady((GifDrawable) resource, transition);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the page's bitmap as birthday_sticker.png in internal storage, replacing any earlier
     * one, and opens the preview from the Glide callback. The File is returned at once, before the
     * PNG exists, so callers can only pass its path on; null comes back only if starting the load
     * throws.
     */
    private File saveStickerPng(String path) {
        String externalFilePath = getExternalFilesDir(null).getAbsolutePath();
        externalFilePath.substring(0, externalFilePath.indexOf("/Android"));
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "birthday_sticker.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            File finalFile = file;
            Glide.with(this).asBitmap().load(path).into(new CustomTarget() {
                public void onBitmapReady(Bitmap bitmap, Transition transition) {
                    try {
                        FileOutputStream out = new FileOutputStream(finalFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        // isShare comes from pendingPreviewShare, set by openSavePreview before
                        // the load began.
                        startActivitySafely(PrvStickersGifsActivity.this, new Intent(PrvStickersGifsActivity.this, SavePreviewActivity.class).putExtra("isShare", pendingPreviewShare));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    onBitmapReady((Bitmap) resource, transition);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the sticker Share (true) and Done (false) actions for the page currently shown.
     */
    private void openSavePreview(boolean isShare) {
        // Must be set before saveStickerPng, whose asynchronous callback reads it.
        pendingPreviewShare = isShare;
        File file = saveStickerPng(((MediaItem) items.get(viewPager.getCurrentItem())).getPath());
        // The caller hands the path over through a static field before SavePreviewActivity starts;
        // the preview is started once the PNG has been written.
        SavePreviewActivity.sharedImagePath = file.getAbsolutePath();
    }

    /**
     * Stores a downloaded GIF's raw bytes at the full path given in name, using the same
     * duplicate-and-clear copy as saveGif, then rebuilds the pager 1.5 seconds later. On an error
     * the trace is printed and no refresh is scheduled.
     */
    private void writeGifFile(GifDrawable bitmap, String name) {
        File file = new File(name);
        try {
            ByteBuffer buffer = bitmap.getBuffer();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            int bufferSize = buffer.capacity();
            byte[] bytes = new byte[bufferSize];
            ByteBuffer readOnlyBuffer = (ByteBuffer) ((Buffer) buffer.duplicate()).clear();
            readOnlyBuffer.get(bytes);
            fileOutputStream.write(bytes, 0, bufferSize);
            fileOutputStream.close();
            new Handler().postDelayed(() -> refreshPager(), 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshPager() {
        viewPager.refresh();
    }

    /**
     * Re-encodes a downloaded sticker as PNG at the full path given; PNG is lossless, so the
     * quality of 100 has no effect. The caller schedules the pager refresh.
     */
    private void writeBitmapFile(Bitmap bitmap, String name) {
        File file = new File(name);
        try {
            FileOutputStream s = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
            s.flush();
            s.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an activity from any context after logging the call, doing nothing for a null intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Done for the page shown: stickers go to openSavePreview without share, GIFs are saved under
     * a timestamp name in external storage.
     */
    private void onDoneAction() {
        if (!extras.getBoolean("isGifs", false)) {
            openSavePreview(false);
        } else {
            saveGif(((MediaItem) items.get(viewPager.getCurrentItem())).getPath(), true);
        }
    }

    /**
     * Share for the page shown: stickers open the preview with share set, GIFs replace the single
     * internal birthday_gif.gif before the preview opens.
     */
    private void onShareAction() {

        if (!extras.getBoolean("isGifs", false)) {
            openSavePreview(true);
        } else {
            saveGif(((MediaItem) items.get(viewPager.getCurrentItem())).getPath(), false);
        }

    }

    /**
     * Unlock hook called by AdDismissCallback with null arguments, which are not read. It fetches
     * the item at currentPosition and shows the share and done buttons; the caller clears the lock
     * flag before this runs.
     */
    @Override
    protected void onPurchased(String errorCode, AdError2 errorMessage) {

        if (!extras.getBoolean("isGifs", false)) {
            loadSticker(currentPosition);
        } else {
            loadGif(currentPosition);
        }

        findViewById(R.id.txtLock).setVisibility(View.INVISIBLE);
        findViewById(R.id.imgShare).setVisibility(View.VISIBLE);
        findViewById(R.id.imgDone).setVisibility(View.VISIBLE);
        viewPager.refresh();
    }

    /**
     * Scheduled half a second after the fallback banner load starts; adDisplayReady is a
     * base-class field.
     */
    private void markAdReady() {
        adDisplayReady = true;
    }

    /**
     * Shows the lock, or the share and done buttons, for the page the screen opens on; later
     * pages are handled by the page listener.
     */
    private void onViewReady() {
        Object item = items.get(viewPager.getCurrentItem());
        // A null entry counts as unlocked here, whereas the page listener skips null pages and
        // leaves the buttons as they are.
        boolean locked = item != null && !userStore.isPremium() && ((MediaItem) item).isLocked();
        findViewById(R.id.txtLock).setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.imgShare).setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.imgDone).setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Result of the unlock screen: on RESULT_OK the position comes from the result's "pos" extra,
     * defaulting to 0, and that item is fetched and the buttons shown. Other request codes and
     * results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_UNLOCK) {
            if (resultCode == Activity.RESULT_OK) {

                if (!extras.getBoolean("isGifs", false)) {
                    loadSticker(data.getIntExtra("pos", 0));
                } else {
                    loadGif(data.getIntExtra("pos", 0));
                }
                findViewById(R.id.txtLock).setVisibility(View.INVISIBLE);
                findViewById(R.id.imgShare).setVisibility(View.VISIBLE);
                findViewById(R.id.imgDone).setVisibility(View.VISIBLE);
                viewPager.refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and progress dialog come first because the listeners and unlock callbacks set up
        // below use both.
        setContentView(R.layout.activity_prv_stickers_gifs);
        initProgressDialog();

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackClicked(view));


        viewPager = findViewById(R.id.viewpager);

        TextView txtTitle = findViewById(R.id.txtTitle);


        // Everything arrives inside a nested bundle under "BUNDLE": the item list, the start
        // position "pos" and the "isGifs" flag.
        extras = getIntent().getBundleExtra("BUNDLE");
        items = (ArrayList) extras.getSerializable("ARRAYLIST");

        //We are going to set the adapter for SmoothViewPager

        viewPager.setGifAndStickerAdater(items);
        // The start page is fetched directly, without checking its lock flag; onViewReady at the
        // end sets its buttons.
        viewPager.setCurrentItem(extras.getInt("pos", 0));
        if (!extras.getBoolean("isGifs", false)) {
            loadSticker(extras.getInt("pos", 0));
            Analytics.getInstance(this).logEvent("Sticker_Slider_Screen");
        } else {
            loadGif(extras.getInt("pos", 0));
            // Only GIF mode changes the title; sticker mode keeps the layout's text.
            txtTitle.setText(getString(R.string.bd_gifs));
            Analytics.getInstance(this).logEvent("Gif_Slider_Screen");
        }
        findViewById(R.id.imgShare).setOnClickListener(view -> onShareClicked(view));
        findViewById(R.id.imgDone).setOnClickListener(view -> onDoneClicked(view));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // On each new page, unlocked or premium items get their buttons and are fetched, while
            // locked ones show the lock label. Null entries are skipped.
            public void onPageSelected(int position) {

                if (items.get(position) == null) {
                    return;
                }

                if (userStore.isPremium() || !((MediaItem) items.get(position)).isLocked()) {
                    findViewById(R.id.txtLock).setVisibility(View.INVISIBLE);
                    findViewById(R.id.imgShare).setVisibility(View.VISIBLE);
                    findViewById(R.id.imgDone).setVisibility(View.VISIBLE);
                    if (!extras.getBoolean("isGifs", false)) {
                        loadSticker(position);
                    } else {
                        loadGif(position);
                    }
                } else {
                    findViewById(R.id.txtLock).setVisibility(View.VISIBLE);
                    findViewById(R.id.imgShare).setVisibility(View.INVISIBLE);
                    findViewById(R.id.imgDone).setVisibility(View.INVISIBLE);
                }
            }
        });

        setupAds();

        findViewById(R.id.txtLock).setOnClickListener(view -> onLockClicked(view));


        // Needed because the start item was set before the listener was attached, so
        // onPageSelected never ran for it.
        onViewReady();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onShareClicked(View view) {
        // Share runs only as the interstitial's follow-up callback; the ad overlay and black cover
        // views are passed along.
        AdManager.getInstance(this).showInterstitial(this, () -> onShareAction(), findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
    }

    private void onDoneClicked(View view) {
        AdManager.getInstance(this).showInterstitial(this, () -> onDoneAction(), findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
    }

    private void onLockClicked(View view) {
        // Unlocks whatever page is shown when the label is tapped.
        showUnlockDialog(viewPager.getCurrentItem());
    }

    //here a dialog will be shown for options to unlock the current locked item
    private void showUnlockDialog(int position) {
        // Stored for onPurchased; the dialog's callback keeps its own copy of the position.
        this.currentPosition = position;
        DialogHelper.createPromptDialog(
                this,
                false,
                new UnlockWaitCallback(this, position)
        ).show();
    }

    // initialize progress dialog
    public void initProgressDialog() {
        // Not cancelable, so the spinner stays up until an ad callback or the 4-second fallback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.as_is_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

}
