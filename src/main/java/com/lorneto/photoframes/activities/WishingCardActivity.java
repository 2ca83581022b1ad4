/*
 * Lets the user type a wish, swipe through card styles in a pager, and save the chosen card as a
 * PNG. The text dialog opens on create, and onTextSubmitted keeps the text and hands it to the
 * pager adapter. Saving inflates the current style's layout with its font and text into cardFrame,
 * hides the pager, and draws the frame into a file on the UI thread. The path is then stored in
 * SavePreviewActivity.sharedImagePath and an interstitial is shown, and its onAdClosed opens
 * SavePreviewActivity and finishes. Page swipes separately count toward an interstitial.
 */
package com.lorneto.photoframes.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.slider.smoolider.SmoothViewpager;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import gallery.adapters.WishCardPagerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import billing.AdError2;

import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;

public class WishingCardActivity extends BaseActivity implements DialogHelper.TextInputListener, AdManager.AdCallback {
    private SmoothViewpager viewPager;
    FrameLayout cardFrame;
    private WishCardPagerAdapter quoteStyles;
    /**
     * Counts page selections from 1 to 4 for maybeShowAd.
     */
    private int adCounter = 1;

    private ProgressDialog progressDialog;
    /**
     * Empty until the dialog is submitted, so saving earlier renders a card with blank text.
     */
    private String quote = "";
    private Dialog dialog;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishing_card);
        Analytics.getInstance(this).logEvent("Wishing_Card_Screen");
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClicked);
        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                maybeShowAd();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Its layout and font arrays are indexed by the pager's current item when the card is
        // built.
        quoteStyles = viewPager.getPagerAdapter();
        dialog = DialogHelper.createTextInputDialog(this, this);
        dialog.show();
        FrameLayout fl_adplaceholder = findViewById(R.id.bannerCon);
        FrameLayout fl_adplaceholder2 = findViewById(R.id.bannerTop);
        loadBannerAd(fl_adplaceholder,fl_adplaceholder2);
        findViewById(R.id.imgEdit).setOnClickListener(this::onEditClicked);
        findViewById(R.id.imgSave).setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        startSaveCard();
    }

    private void onEditClicked(View view) {
        dialog.show();
    }

    @Override
    public void onTextSubmitted(String quote) {
        this.quote = quote;
        quoteStyles.setCurrentText(quote);
        // Passes no callback, so closing this ad does not trigger onAdClosed's navigation.
        AdManager.getInstance(this).showInterstitial(this, null, null, null);
    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String unit, AdError2 error) {

    }

    @Override
    public void onAdClosed() {
        // Reached from the interstitial shown after saving, which passes this activity as its
        // callback. Finishing means back does not return to this editor.
        logAndStartActivity(this, new Intent(this, SavePreviewActivity.class));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Order matters: the progress dialog is shown, the quote view is added to cardFrame, and the
     * pager is hidden before capture. The dialog is dismissed only when a file is returned.
     */
    public void startSaveCard() {

        showProgress();
        addQuoteView();
        viewPager.setVisibility(View.INVISIBLE);
        AsyncTask<Void, Void, File> task = new AsyncTask<Void, Void, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected File doInBackground(Void... voids) {
                // Runs on the thread pool, but saveCardImage only posts the drawing to the UI
                // thread and returns without waiting for it.
                return saveCardImage();
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                if (file != null) {
                    progressDialog.dismiss();
                    SavePreviewActivity.sharedImagePath = file.getAbsolutePath();
                    runOnUiThread(() -> AdManager.getInstance(WishingCardActivity.this).showInterstitial(WishingCardActivity.this, WishingCardActivity.this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack)));

                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void addQuoteView() {
        cardFrame = findViewById(R.id.frameLayout);
        // Inflated with no parent so it can be added to cardFrame below. The font file is loaded
        // from the assets "fonts/" folder using the current page's index.
        @SuppressLint("InflateParams") ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(quoteStyles.getLayouts()[viewPager.getCurrentItem()], null, false);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + quoteStyles.getFontFiles()[viewPager.getCurrentItem()]);
        TextView tvQuote = viewGroup.findViewById(R.id.txtQuotes);
        tvQuote.setTypeface(tf);
        tvQuote.setText(quote);
        // Each save adds one more child, and children from earlier saves stay in the frame.
        cardFrame.addView(viewGroup);
    }

    private File saveCardImage() {
        String path = getExternalFilesDir(null).getAbsolutePath();
        path = path.substring(0, path.indexOf("/Android"));
        // Uses a fixed name in internal storage, and the old file is deleted so each save replaces
        // it.
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "wishing_image.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            // Views may only be drawn on the UI thread, so the capture is posted there. An
            // exception thrown during the capture happens later and is not caught here.
            runOnUiThread(() -> captureCardToFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    protected void onBillingReady() {

    }

    private void captureCardToFile(File file) {
        // The bitmap takes the frame's current laid-out size. Bitmap.createBitmap throws
        // IllegalArgumentException if either size is zero.
        final Bitmap bitmap = Bitmap.createBitmap(cardFrame.getWidth(), cardFrame.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        cardFrame.draw(canvas);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Recycling frees the pixel memory once the PNG has been written.
        bitmap.recycle();
        System.gc();
    }

    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cannot be cancelled by the user. It stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
    /**
     * Runs only when isPremiumUser() returns true. The counter goes 1→2→3→4 over three selections,
     * and the fourth selection tries an interstitial. It resets to 1 only if showInterstitial
     * returns true, otherwise it stays at 4 and tries again on the next selection.
     */
    public void maybeShowAd(){
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isPremiumUser()) {
            if (adCounter==4){
                if (AdManager.getInstance(this).showInterstitial(this,null,null,null)){
                    adCounter=1;
            }}else
                adCounter++;
        }
    }

    /**
     * Logs the call and starts the activity; a null intent is ignored.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
