/*
 * Lets the user pick photos into the shared list BirthMyApplication.history, which is cleared when
 * the screen is created, and shows their count and thumbnails. Picker fragments in the tabbed
 * ViewPager call back through onPhotoSelected, and the adapter removes items through onRemove;
 * both then redraw from history. Done, next and proceedToNext store nextAction and show an
 * interstitial ad, and onAdClosed reads that value to open the frames or collage editor. For
 * destination 5 (photo on cake) the screen also fetches cake metadata with Volley, at most once
 * per refresh interval, stores each row through the database DAO and downloads its preview PNG
 * into internal storage. returnResult instead hands a chosen path back to the calling screen.
 */
package com.lorneto.photoframes.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import analytics.Analytics;

import model.PhotoOnCake;

import app.templatedetail.TemplateDetailActivity;

import gallery.adapters.SelectedPhotoAdapter;
import gallery.adapters.MainPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.picker.PhotoPickerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.AppConfig;
import app.ui.ApiConfig;
import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

public class SelectPhotoActivity extends BaseActivity implements SelectedPhotoAdapter.OnPhotoRemoveListener, PhotoPickerFragment.OnPhotoSelectedListener, AdManager.AdCallback {
    /**
     * A static copy of AppConfig.multiSelect taken in onCreate; when false, the selection strip
     * and its buttons are hidden.
     */
    public static boolean frameMode;
    boolean frameImage = false;
    private RecyclerView recyclerView;
    private TextView countView;
    private String countHint;
    /**
     * Points at the same list object as BirthMyApplication.history, so anything the pickers add
     * appears here without copying.
     */
    private ArrayList selectedPhotos;
    private SelectedPhotoAdapter photoAdapter;
    private BirthdayDatabase cakeDatabase;
    private ViewPager viewPager;
    /**
     * Must be set before each showInterstitial call, because onAdClosed branches on it once the ad
     * closes.
     */
    private int nextAction = 1; // 1 = Frames, 2 = Collage

    /**
     * A collage needs two photos: with one selected the toast appears, and with two the ad is
     * shown and the collage editor opens after it.
     */
    private void onDoneClick(View view) {
        if (BirthMyApplication.getInstance().history.size() <= 1) {
            Toast.makeText(this, getResources().getString(R.string.please_select_at_least_2), Toast.LENGTH_SHORT).show();
            return;
        }
        nextAction = 2; // Go to collage
        AdManager.getInstance(this).showInterstitial(SelectPhotoActivity.this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
    }

    /**
     * Applies the same two-photo check and collage route as onDoneClick, for the btnNext button.
     */
    private void onNextClick(View view) {
        if (BirthMyApplication.getInstance().history.size() <= 1) {
            Toast.makeText(this, getResources().getString(R.string.please_select_at_least_2), Toast.LENGTH_SHORT).show();
            return;
        }
        nextAction = 2; // Go to collage
        AdManager.getInstance(this).showInterstitial(SelectPhotoActivity.this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
    }

    private void onClearAllClick(View view) {
        BirthMyApplication.getInstance().history.clear();
        refreshSelection();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Stores a preview in the app's internal photo_on_cake folder; nothing is fetched when the
     * file already exists or there is no connection, so each preview is downloaded once.
     */
    private void downloadPreview(final String imgUrl, final String name) {
        File photoOnCakeFolder = new File(this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake");

        if (!photoOnCakeFolder.exists()) {
            photoOnCakeFolder.mkdir();
        }

        final File photoOnCakePrv = new File(photoOnCakeFolder, name);
        // Rejects names that resolve outside the folder, such as "../x_prv.png".
        if (!isInFolder(photoOnCakeFolder, photoOnCakePrv)) {
            return;
        }

        Context context = this.getApplication().getApplicationContext();
        if (!photoOnCakePrv.exists() && AdManager.hasInternet(context)) {
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than to this screen's.
            com.bumptech.glide.Glide.with(context)

                    .asBitmap()
                    .load(imgUrl)
                    .into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap previewBitmap = (Bitmap) resource;
                            SelectPhotoActivity.this.saveBitmap(previewBitmap, name);
                        }
                        @Override
                        public void onLoadCleared(Drawable errorDrawable) {
                        }
                    });
        }
    }

    /**
     * setupWithViewPager creates one tab per adapter page, and the tab listener callbacks do
     * nothing.
     */
    private void setupTabs() {
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, 0);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.setAdapter(mainPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Checks containment again before writing; the quality value has no effect because PNG
     * compression is lossless.
     */
    private void saveBitmap(final Bitmap newBitmap, String name) {
        File folder = new File(this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake");
        File file = new File(folder, name);
        if (!isInFolder(folder, file)) {
            return;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one screen event per destination; only destination 5 also starts the cake data sync.
     */
    private void trackScreen() {
        int selectedDest = HomeActivity.selectedDestination;
        if (selectedDest == 1) {
            Analytics.getInstance(this).logEvent("Collage_Photo_Screen");
        } else if (selectedDest == 2) {
            Analytics.getInstance(this).logEvent("Frames_Photo_Screen");
        } else if (selectedDest == 5) {
            Analytics.getInstance(this).logEvent("P_Cake_Photo_Screen");
            loadCakeData();
        }
    }

    /**
     * Notifies any registered ad close listener first, then rebuilds the label: 3 photos shows "03
     * " plus the plural string, 1 shows "01" plus the singular string, and 0 shows countHint.
     */
    private void refreshSelection() {
        if (BirthMyApplication.getInstance().getAdCloseListener() != null) {
            BirthMyApplication.getInstance().getAdCloseListener().onClosed();
        }
        selectedPhotos = BirthMyApplication.getInstance().history;
        if (selectedPhotos.size() > 1) {
            // Locale.ENGLISH keeps the digits Western whichever locale the context is wrapped in.
            countView.setText(String.format(Locale.ENGLISH, "%02d ", selectedPhotos.size()) + getString(R.string.photos_selected));
        } else if (selectedPhotos.size() == 1) {
            countView.setText(String.format(Locale.ENGLISH, "%02d", selectedPhotos.size()) + getString(R.string.photo_selected));
        } else {
            countView.setText(countHint);
        }
        photoAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(selectedPhotos.size() - 1);
    }

    /**
     * The dialog is not kept in a field and cannot be cancelled; onAdClosed finishes the activity
     * right after showing it.
     */
    private void showLoading() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The request is built each time but queued only when the device is online and the stored next
     * refresh time has passed; parseCakeData advances that time.
     */
    private void loadCakeData() {

        final PreferenceStore s = new PreferenceStore(this);

        cakeDatabase = BirthdayDatabase.getInstance(this);

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiConfig.BDAY_VIDEO_URL + "scripts/select_data.php?tname=photo_on_cake&data=*",
                response -> parseCakeData(s, response),
                SelectPhotoActivity::logVolleyError);


        // Fetch only when online and the stored refresh time has passed
        if (AdManager.isOnline(this) && s.getLong(AppConfig.photoOnCakeReq) < System.currentTimeMillis()) {
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Four columns, backed by the same list object as history.
     */
    private void setupRecycler() {
        photoAdapter = new SelectedPhotoAdapter(selectedPhotos, this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoAdapter);
    }

    private void parseCakeData(PreferenceStore s, String response) {
        try {
            // The next refresh time is stored before parsing, so a malformed response still
            // postpones the next fetch by one full interval.
            s.putLong(AppConfig.photoOnCakeReq, System.currentTimeMillis() + AppConfig.REFRESH_INTERVAL_MS);

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Rows are inserted one by one, with no check for duplicates from earlier syncs.
                // Whether a repeat is replaced depends on the DAO's conflict strategy. A
                // non-numeric axis value throws NumberFormatException, which is caught together
                // with JSONException.
                cakeDatabase.getBirthdayDao().insertPhoto(new PhotoOnCake(jsonObject.getString("name"),
                        Float.parseFloat(jsonObject.getString("x_axes")),
                        Float.parseFloat(jsonObject.getString("y_axes")),
                        jsonObject.getString("lock_i").equals("1"),
                        jsonObject.getString("lock_a").equals("1")
                ));
                // Each row named N fetches the file N_prv.png and saves it under the same name.
                downloadPreview(ApiConfig.BDAY_VIDEO_URL + "/assets/photo_on_cake/".concat(jsonObject.getString("name").concat("_prv.png")), jsonObject.getString("name").concat("_prv.png"));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames need at least one photo; on success nextAction is set to 1 and the ad is shown.
     */
    public void proceedToNext() {
        try {
            if (selectedPhotos.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.please_select_at_least_1_photo), Toast.LENGTH_SHORT).show();
                return;
            }
            nextAction = 1; // Go to frames
            AdManager.getInstance(this).showInterstitial(SelectPhotoActivity.this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        frameMode = AppConfig.multiSelect;

        loadBannerAd(findViewById(R.id.bannerCon), findViewById(R.id.bannerTop));
        frameImage = getIntent().getBooleanExtra("frameImage", false);

        // Each new instance starts with an empty selection, whatever was picked earlier.
        BirthMyApplication.getInstance().history.clear();
        selectedPhotos = BirthMyApplication.getInstance().history;
        recyclerView = findViewById(R.id.selectedImageRecyclerView);
        View imgDone = findViewById(R.id.imgDone);
        // The hint is formatted with 10 in its placeholder.
        countHint = String.format(getString(R.string.you_need_photo), 10);
        countView = findViewById(R.id.imageCountView);
        countView.setText(countHint);

        // In single-select mode, or when the screen is opened to return a result, the selection
        // strip and its buttons are hidden.
        if (!frameMode || getIntent().getBooleanExtra("isResult", false)) {
            findViewById(R.id.imgDone).setVisibility(View.GONE);
            findViewById(R.id.txtClearAll).setVisibility(View.GONE);
            findViewById(R.id.btnNext).setVisibility(View.GONE);
            findViewById(R.id.selectedImageLayout).setVisibility(View.GONE);
        }

        setupRecycler();
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackClick(v));
        imgDone.setOnClickListener(v -> onDoneClick(v));
        findViewById(R.id.btnNext).setOnClickListener(v -> onNextClick(v));
        findViewById(R.id.txtClearAll).setOnClickListener(v -> onClearAllClick(v));

        // trackScreen needs no views, so it can start the cake sync before the tabs are built.
        trackScreen();
        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPhotoSelected(final String photoUri) {
        refreshSelection();
    }

    @Override
    public void onRemove(String photoUri) {
        // ArrayList.remove drops only the first entry equal to photoUri.
        BirthMyApplication.getInstance().history.remove(photoUri);
        refreshSelection();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * If a fragment is showing in frame_container, the default back handling runs; otherwise back
     * moves one pager page left without animation, and only page 0 leaves the screen.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment != null) {
            super.onBackPressed();
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onAdClosed() {
        if (nextAction == 1) {
            Intent intent = new Intent(SelectPhotoActivity.this, PhotoFramesDetailActivity.class);
            intent.putExtra("frameImage", this.getIntent().getBooleanExtra("frameImage", true));
            startActivity(intent);

            // Any destination other than 2 is logged as the cake event.
            if (HomeActivity.selectedDestination == 2) {
                Analytics.getInstance(SelectPhotoActivity.this).logEvent("btn_Frame_Photo_done");
            } else {
                Analytics.getInstance(SelectPhotoActivity.this).logEvent("btn_P_Cake_Photo_done");
            }
        } else if (nextAction == 2) {
            Log.d("TAG_Main", "OnAdsClosed: .....2");
            Analytics.getInstance(SelectPhotoActivity.this).logEvent("btn_Collage_Photo_done");
            showLoading();
            startActivity(new Intent(SelectPhotoActivity.this, CollageDetailActivity.class));
            finish();
        }
    }

    @Override
    protected void onPurchased(String adName, billing.AdError2 adError) {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    /**
     * The path is handed back twice, as the "isResult" extra and in TemplateDetailActivity's
     * static pendingFilePath, before the screen closes with RESULT_OK.
     */
    public void returnResult(String path) {
        try {
            Log.d("TAG_D", "onResultClick: " + path);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isResult", path);
            TemplateDetailActivity.pendingFilePath = path;
            setResult(RESULT_OK, returnIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the trailing separator stops a sibling
     * such as photo_on_cake2 from matching; on an IOException the file is treated as outside.
     */
    private static boolean isInFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Volley calls this when the cake request fails; the error is only logged, so no refresh time
     * is stored and the next eligible visit retries.
     */
    private static void logVolleyError(VolleyError error) {
        Log.i("TAG", "Error :" + error.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
