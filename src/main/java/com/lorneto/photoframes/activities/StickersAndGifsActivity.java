/*
 * Shows a two-column grid of birthday stickers or GIFs, picked by the "isGifs" launch extra, built
 * from bundled asset files plus entries stored in the local database and fetched from a server.
 * onCreate chooses setupStickersView or setupGifsView. These point thumbDir and dataDir at the
 * right folders, fill items from assets, build the adapter over that list and call the matching
 * load method. The load method lists stored entries whose thumbnails exist, downloads missing
 * thumbnails, and sends a Volley request only once a stored expiry time has passed. Each entry in
 * the response is saved to the database and gets its thumbnail downloaded. An unlock click
 * remembers the position and kind and shows a rewarded ad, and onPurchased then opens the preview
 * for that remembered position.
 */
package com.lorneto.photoframes.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import app.birthday.dao.BirthdayDao;

import model.BirthdayGif;
import model.BirthdaySticker;

import gallery.adapters.RewardedFrameAdapter;

import model.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

@SuppressWarnings("deprecation")
public class StickersAndGifsActivity extends BaseActivity {
    /**
     * The adapter is constructed over this list. Null entries are loading placeholders that are
     * removed one per entry parsed from a server response.
     */
    private ArrayList<MediaItem> items;
    private RewardedFrameAdapter adapter;
    /**
     * Set by initDirs. Downloaded thumbnails are written into thumbDir, while dataDir is only used
     * to build each item's data path.
     */
    private File thumbDir, dataDir;
    /**
     * Together with gifsSelected, it carries the clicked item from onItemUnlocked to onPurchased,
     * which runs after the rewarded ad.
     */
    private int selectedPosition = 0;
    private boolean gifsSelected=false;
    private void loadAssetItems(String dirName) {
        items = new ArrayList<>();
        try {
            String[] names = getAssets().list(dirName);
            for (String name : names) {
                items.add(new MediaItem(
                        name,
                        "file:///android_asset/" + dirName + "/" + name,
                        "file:///android_asset/" + dirName + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the context in the default locale before the activity attaches, so every resource
        // this screen loads uses that language.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(context, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the preview returns RESULT_OK, it reopens the preview at the returned "pos"
        // (default 0). The kind comes from this activity's own launch intent.
        if (requestCode == AppConfig.REQUEST_PREVIEW && resultCode == RESULT_OK) {
            openPreview(data.getIntExtra("pos", 0), getIntent().getBooleanExtra("isGifs", false));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers_and_gifs);
        // Must be set before either setup method runs, because the load methods read the database
        // through it.
        dao = BirthdayDatabase.getInstance(this).getBirthdayDao();
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClicked);
        FrameLayout fl_adplaceholder = findViewById(R.id.bannerCon);
        FrameLayout fl_adplaceholder2 = findViewById(R.id.bannerTop);
        loadBannerAd(fl_adplaceholder,fl_adplaceholder2);
        // A missing extra defaults to false, which gives the sticker screen.
        if (!getIntent().getBooleanExtra("isGifs", false)) {
            Analytics.getInstance(this).logEvent("Sticker_Screen");
            setupStickersView();
        } else {
            Analytics.getInstance(this).logEvent("Gif_Screen");
            setupGifsView();
        }
        loadRewardedAd();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }


    private void onGifsError(VolleyError error) {
        Log.i("TAG" , "Error :"+ error.toString());
    }

    /**
     * Stores the next expiry time before parsing, so a malformed body still postpones the next
     * request. The sticker parser does the opposite.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void parseGifsResponse(String response) {
        try {

            long currentTime = System.currentTimeMillis();
            // For example, with the current time t, the next request becomes allowed after t +
            // REFRESH_INTERVAL_MS, because loadGifsList queues only when the stored value is below
            // the current time.
            long expiryTime = currentTime + AppConfig.REFRESH_INTERVAL_MS;
            AppSettings.putLong(AppConfig.gifsReq, expiryTime);
            JSONArray jArrResponse = new JSONArray(response);
            if (thumbDir.exists()) {
                File[] files = thumbDir.listFiles();
                // listFiles returns null on an I/O error. The resulting NullPointerException is
                // not caught by the JSONException handler below.
                Objects.requireNonNull(files);
                // Entries are processed only when there are fewer thumbnail files than response
                // entries. For example, 5 files and 7 entries processes all 7, and
                // downloadGifThumb returns early for the ones whose thumbnail already exists.
                if (files.length < jArrResponse.length()) {
                    for (int i = 0; i < jArrResponse.length(); i++) {
                        JSONObject jObj = jArrResponse.getJSONObject(i);
                        BirthdayGif gif = new BirthdayGif(
                                jObj.getString("url"),
                                jObj.getString("lock_i").equals("1"),
                                jObj.getString("lock_a").equals("1")
                        );
                        dao.insertGif(gif);
                        // Each parsed entry removes the first remaining null, so the four
                        // placeholders are gone after four entries. Here the removal happens
                        // before the new item is appended.
                        int placeholder = items.indexOf(null);
                        if (placeholder >= 0) {
                            items.remove(placeholder);
                            adapter.notifyItemRemoved(placeholder);
                        }
                        downloadGifThumb(gif);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void parseStickersResponse(String response) {
        try {
            JSONArray jArrResponse = new JSONArray(response);
            long currentTime = System.currentTimeMillis();
            long expiryTime = currentTime + AppConfig.REFRESH_INTERVAL_MS;
            AppSettings.putLong(AppConfig.stickersReq, expiryTime);
            if (thumbDir.exists()) {
                File[] files = thumbDir.listFiles();
                Objects.requireNonNull(files);
                if (files.length < jArrResponse.length()) {
                    for (int i = 0; i < jArrResponse.length(); i++) {
                        JSONObject jObj = jArrResponse.getJSONObject(i);
                        BirthdaySticker sticker = new BirthdaySticker(
                                jObj.getString("url"),
                                jObj.getString("lock_i").equals("1"),
                                jObj.getString("lock_a").equals("1")
                        );
                        dao.insertSticker(sticker);
                        downloadStickerThumb(sticker);
                        int placeholder = items.indexOf(null);
                        if (placeholder >= 0) {
                            items.remove(placeholder);
                            adapter.notifyItemRemoved(placeholder);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String unitId, AdError2 error) {
        // The ad error is ignored, and the preview opens for the position saved by onItemUnlocked.
        openPreview(selectedPosition,gifsSelected);
    }

    private BirthdayDao dao;

    /**
     * Sends the adapter's whole item list, the position and the kind inside one Bundle under
     * "BUNDLE". The adapter must already exist.
     */
    private void openPreview(int position, boolean isGifs) {
        Intent intentPreview = new Intent(this, PrvStickersGifsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", adapter.getItems());
        bundle.putInt("pos", position);
        bundle.putBoolean("isGifs", isGifs);
        intentPreview.putExtra("BUNDLE", bundle);
        logAndStartActivity(this, intentPreview);
    }
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    private void setupGifsView() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.bd_gifs));
        // The same name selects the asset folder and, through initDirs, the "bd_gifs_thumb" and
        // "bd_gifs" folders under internal storage.
        String dirName = "bd_gifs";
        initDirs(dirName);
        loadAssetItems(dirName);
        adapter = new RewardedFrameAdapter(this, items, new RewardedFrameAdapter.RewardedClickListener() {
            @Override
            public void onItemUnlocked(int position) {
                gifsSelected = true;
                selectedPosition = position;
                showRewardedAd();
            }

            @Override
            public void onItemSelected(int position) {
                openPreview(position , true);
            }
        });

        // Called before the RecyclerView is attached. Stored items are appended now, and
        // downloaded ones arrive later through notifyItemInserted.
        loadGifsList();
        RecyclerView rvGifs = findViewById(R.id.rvStickersGifs);
        rvGifs.setLayoutManager(new GridLayoutManager(this, 2));
        rvGifs.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupStickersView() {
        String dirName = "bd_stickers";
        initDirs(dirName);
        // The assets come from "home_stickers", while downloads use the "bd_stickers" folders set
        // just above.
        loadAssetItems("home_stickers");
        adapter = new RewardedFrameAdapter(this, items, new RewardedFrameAdapter.RewardedClickListener() {
            @Override
            public void onItemUnlocked(int position) {
                gifsSelected = false;
                selectedPosition = position;
                showRewardedAd();
            }

            @Override
            public void onItemSelected(int position) {
                openPreview(position,  false);
            }
        });
        loadStickersList();
        RecyclerView rvStickers = findViewById(R.id.rvStickersGifs);
        rvStickers.setLayoutManager(new GridLayoutManager(this, 2));
        rvStickers.setAdapter(adapter);
    }

    /**
     * Every name is derived from the entry's url value. For example, "x" gives a remote path
     * ending "/assets/bd_gifs/thumb_x.png", local file thumbDir/thumb_x.png and data path
     * dataDir/gif_x.gif. No item is added when the thumbnail already exists or the device is
     * offline.
     */
    private void downloadGifThumb(BirthdayGif gif) {
        String fileUrl = ApiConfig.BDAY_VIDEO_URL + "/assets/bd_gifs/thumb_".concat(gif.getUrl() + ".png");
        String fileName = "thumb_" + gif.getUrl() + ".png";
        File file = new File(thumbDir, fileName);
        Context context = getApplication().getApplicationContext();
        // Thumbnails that are already saved are listed by loadGifsList, so returning here avoids
        // adding the same entry twice.
        if (file.exists()) {
            return;
        }
        if (!AdManager.isOnline(context)) {
            return;
        }
        if (adapter != null) {
            // The item is listed before its bitmap arrives. saveBitmap later writes the file and
            // refreshes the adapter so the thumbnail shows.
            adapter.getItems().add(new MediaItem(
                    gif.getUrl(),
                    file.getAbsolutePath(),
                    dataDir.getAbsolutePath() + "/gif_" + gif.getUrl() + ".gif",
                    gif.isLockI(),
                    gif.isLockA()
            ));
            Log.d("TAG_logg", "sendAndRequestResponseStickers: .....2");
            adapter.notifyItemInserted(adapter.getItems().size() - 1);

            // Glide loads with the application context, and the CustomTarget receives the decoded
            // Bitmap. onLoadCleared has nothing to release because the bitmap is not kept after
            // saving.
            Glide.with(context).asBitmap().load(fileUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    saveBitmap(resource, fileName);
                    Log.d("TAG_logg", "sendAndRequestResponseStickers: .....3");
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }


    }

    /**
     * Works like downloadGifThumb, but the url value is used unchanged with no ".png" added. For
     * example, "s.png" gives thumbDir/thumb_s.png and data path dataDir/stkr_s.png.
     */
    private void downloadStickerThumb(BirthdaySticker sticker) {
        String fileUrl = ApiConfig.BDAY_VIDEO_URL + "/assets/bd_stickers/thumb_".concat(sticker.getUrl());
        String fileName = "thumb_" + sticker.getUrl();
        File file = new File(thumbDir, fileName);
        File stickerFile = new File(dataDir.getAbsolutePath());
        Context context = getApplication().getApplicationContext();
        if (file.exists()) {
            return;
        }
        if (!AdManager.isOnline(context)) {
            return;
        }
        if (adapter != null) {

            adapter.getItems().add(new MediaItem(
                    sticker.getUrl(),
                    file.getAbsolutePath(),
                    stickerFile.getAbsolutePath() + "/stkr_" + sticker.getUrl(),
                    sticker.isLockI(),
                    sticker.isLockA()
            ));
            adapter.notifyItemInserted(items.size() - 1);

            Glide.with(context).asBitmap().load(fileUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    saveBitmap(resource, fileName);
                    Log.d("TAG_logg", "sendAndRequestResponseStickers: .....3");
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void saveBitmap(Bitmap bitmap, String filename) {
        File file = new File(thumbDir, filename);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // Rebinds every row, so the item that was added before its download now finds its
            // thumbnail file.
            adapter.notifyDataSetChanged();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onStickersError(VolleyError error) {
        Log.i("TAG" , "Error :"+ error.toString());
    }

    /**
     * The request is built every time but queued only when a network is available and the stored
     * expiry has passed. Volley delivers the response later on the main thread, after the stored
     * list below has been added.
     */
    private void loadGifsList() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = ApiConfig.BDAY_VIDEO_URL + "scripts/select_data.php?tname=gifs&data=*";
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                response -> {

                    parseGifsResponse(response);
                },
                this::onGifsError
        );
        if (AdManager.isNetworkAvailable(this) && AppSettings.getLong(AppConfig.gifsReq) < System.currentTimeMillis()) {
            queue.add(postRequest);
        }

        List<BirthdayGif> gifsList = dao.getAllGifs();

        // With an empty database, four null placeholders stand in until parsed server entries
        // remove them.
        if (gifsList.size() > 0) {

            for (BirthdayGif gif : gifsList) {
                String fileName = "thumb_" + gif.getUrl() + ".png";
                File file = new File(thumbDir, fileName);
                // Only entries whose thumbnail is already saved are listed here. The others are
                // listed inside downloadGifThumb, and only when the device is online.
                if (file.exists()) {
                    adapter.getItems().add(
                            new MediaItem(
                                    gif.getUrl(),
                                    file.getAbsolutePath(),
                                    dataDir.getAbsolutePath() + "/gif_" + gif.getUrl() + ".gif",
                                    gif.isLockI(),
                                    gif.isLockA()));
                    adapter.notifyItemChanged(items.size() - 1);
                } else {
                    downloadGifThumb(gif);
                }
            }

        } else {
            // Placeholder entries, removed as downloaded items arrive
            items.add(null);
            items.add(null);
            items.add(null);
            items.add(null);

        }
    }

    /**
     * Same flow as loadGifsList, using the stickers table, the stickersReq expiry key and sticker
     * file names.
     */
    private void loadStickersList() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = ApiConfig.BDAY_VIDEO_URL + "scripts/select_data.php?tname=stickers&data=*";
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                response -> {

                    parseStickersResponse(response);
                },
                this::onStickersError
        );

        if (AdManager.isNetworkAvailable(this) && AppSettings.getLong(AppConfig.stickersReq) < System.currentTimeMillis()) {
            queue.add(postRequest);
        }

        List<BirthdaySticker> stickersList = dao.getAllStickers();

        if (stickersList.size() > 0) {

            for (BirthdaySticker sticker : stickersList) {
                String fileName = "thumb_" + sticker.getUrl();
                File file = new File(thumbDir, fileName);
                File stickerFile = new File(dataDir.getAbsolutePath());
                if (file.exists()) {
                    adapter.getItems().add(
                            new MediaItem(
                                    sticker.getUrl(),
                                    file.getAbsolutePath(),
                                    stickerFile.getAbsolutePath() + "/stkr_" + sticker.getUrl(),
                                    sticker.isLockI(),
                                    sticker.isLockA()));
                    adapter.notifyItemChanged(items.size() - 1);
                } else {
                    downloadStickerThumb(sticker);
                }
            }

        } else {
            // Placeholder entries, removed as downloaded items arrive
            items.add(null);
            items.add(null);
            items.add(null);
            items.add(null);

        }
    }

    /**
     * For example, "bd_gifs" gives files/bd_gifs_thumb and files/bd_gifs. The data folder is
     * created only when the thumb folder is missing.
     */
    private void initDirs(String dirName) {
        thumbDir = new File(getFilesDir().getAbsolutePath() + File.separator + dirName + "_thumb");
        dataDir = new File(getFilesDir().getAbsolutePath() + File.separator + dirName);
        if (!thumbDir.exists()) {
            thumbDir.mkdir();
            dataDir.mkdir();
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

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row each time the activity returns to the foreground.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
