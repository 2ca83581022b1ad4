/*
 * Shows a grid of sticker images read from one asset folder and returns the tapped sticker to the
 * caller as PNG bytes. The current folder is held in the static AppConfig.stickerBirthday:
 * onCreate sets it from the "val" extra, and selectCategory changes it when the horizontal
 * category strip is tapped. refreshStickerGrid builds the grid from a fresh listing of that
 * folder. A tap reaches returnSticker, which lists the same folder again so the grid position maps
 * back to a file name, then sets the result and finishes.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseActivity;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import analytics.Analytics;

import photo.adapter.FilterAdapter2;

import billing.AdError2;

import stickers.StickerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StickersActivity extends BaseActivity {

    /**
     * Assigned in onCreate just before the first refreshStickerGrid, so selectCategory and
     * refreshStickerGrid must not run before that point.
     */
    private RecyclerView stickerGrid;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the default locale before the activity attaches, so
        // resources load in that locale.
        Context locContext = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(locContext);
    }

    /**
     * Indexes a fresh folder listing by grid position, which relies on the listing coming back in
     * the same order as when the adapter was built; returns null when the asset cannot be opened.
     */
    private Bitmap loadStickerBitmap(int position) {
        String[] files = listStickerFiles();
        String path = AppConfig.stickerBirthday + "/" + files[position];
        try {
            return BitmapFactory.decodeStream(getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts from an empty array so a failed listing yields an empty grid instead of an exception.
     */
    private String[] listStickerFiles() {
        String[] stickerFileNames = new String[0];
        try {
            stickerFileNames = getAssets().list(AppConfig.stickerBirthday);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return stickerFileNames;
    }

    /**
     * Maps the tapped strip index to an asset folder, then rebuilds the grid; for example index 2
     * switches to the emoji folder, while indices outside 0 to 8 leave the folder and grid
     * unchanged.
     */
    private void selectCategory(int categoryIndex) {
        switch (categoryIndex) {
            case 0:
                AppConfig.stickerBirthday = AppConfig.stickerBirthdaySecond;
                refreshStickerGrid();
                return;
            case 1:
                AppConfig.stickerBirthday = AppConfig.stickerWishes;
                refreshStickerGrid();
                return;
            case 2:
                AppConfig.stickerBirthday = AppConfig.stickerEmoji;
                refreshStickerGrid();
                return;
            case 3:
                AppConfig.stickerBirthday = AppConfig.stickerAnimal;
                refreshStickerGrid();
                return;
            case 4:
                AppConfig.stickerBirthday = AppConfig.stickerGlasses;
                refreshStickerGrid();
                return;
            case 5:
                AppConfig.stickerBirthday = AppConfig.stickerHats;
                refreshStickerGrid();
                return;
            case 6:
                AppConfig.stickerBirthday = AppConfig.stickerLove;
                refreshStickerGrid();
                return;
            case 7:
                AppConfig.stickerBirthday = AppConfig.stickerSocial;
                refreshStickerGrid();
                return;
            case 8:
                AppConfig.stickerBirthday = AppConfig.stickerQuotes;
                refreshStickerGrid();
                return;
            default:
                return;
        }
    }

    /**
     * A result is set only when decoding succeeds; otherwise the activity still finishes, and the
     * caller receives no "result" extra.
     */
    private void returnSticker(int position) {
        Bitmap stickerBitmap = loadStickerBitmap(position);
        if (stickerBitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect, and transparency is kept in
            // the returned bytes.
            stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", byteArray);
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    private void refreshStickerGrid() {
        // Builds a new adapter on every call from the current folder; its click callback hands
        // back the grid position.
        StickerAdapter adapter = new StickerAdapter(StickersActivity.this, listStickerFiles(),
                position -> StickersActivity.this.returnSticker(position));
        // Lays the stickers out in 4 columns.
        stickerGrid.setLayoutManager(new GridLayoutManager(StickersActivity.this, 4));
        stickerGrid.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_stickers);
        Analytics.getInstance(this).logEvent("Stickers_Screen");

        FrameLayout bannerLayout = findViewById(IdRes.bannerContainer);
        FrameLayout bannerLoader = findViewById(IdRes.bannerLoaderPlaceholder);
        // Banner ad
        loadBannerAd(bannerLayout, bannerLoader);

        findViewById(IdRes.back).setOnClickListener(v -> this.onBackClick(v));

        RecyclerView rv = findViewById(IdRes.categories_recyclerview);
        Intent intent = getIntent();
        // A "val" extra of 2 opens the quotes folder with the category strip hidden; any other
        // value, including a missing extra (0), starts on the first category with the strip shown.
        int val = intent.getIntExtra("val", 0);

        if (val == 2) {
            AppConfig.stickerBirthday = AppConfig.stickerQuotes;
            rv.setVisibility(View.GONE);
        } else {
            AppConfig.stickerBirthday = AppConfig.stickerBirthdaySecond;
            // RecyclerView sticker categories
            rv.setLayoutManager(new LinearLayoutManager(StickersActivity.this,
                    LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(new FilterAdapter2(StickersActivity.this, index -> selectCategory(index)));
        }

        // RecyclerView sticker grid
        stickerGrid = findViewById(IdRes.recyclerview);
        // Both branches above have set the folder, so the first grid load uses it.
        refreshStickerGrid();

    }

    private void onBackClick(View v) {
        finish();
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
