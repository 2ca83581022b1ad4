/*
 * Lets the user build a photo selection, showing it as a four-column grid above a tabbed pager and
 * moving on once enough photos are chosen. The selection lives in the application object's queue
 * rather than in this screen. Every refresh in updateUi re-reads that queue, redraws the count
 * text and grid, and scrolls to the end. Grid clicks, the OnItemPickedListener callback, resuming
 * and clearing all end in updateUi. Proceeding checks the application's history list, then either
 * opens PicturesSwipeActivity or, when launched from the preview, returns RESULT_OK to the caller.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import photo.adapter.PhotoListAdapter2;
import photo.adapter.StyleTabPagerAdapter;

import app.ads.BaseActivity;
import com.lorneto.photoframes.activities.AppSettings;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import java.util.ArrayList;

import app.gallery.SelectedPhotosFragment;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import billing.AdError2;

import app.model.Track;

import app.ui.LocaleContextWrapper;

public class ImageSelectionActivity extends BaseActivity implements SelectedPhotosFragment.OnItemPickedListener {

    /**
     * Points at the application's queue, and updateUi reassigns it each time, so it tracks the
     * shared selection instead of holding its own list.
     */
    private ArrayList selectedImages;
    private RecyclerView recyclerView;
    private TextView countText;
    private PhotoListAdapter2 adapter;
    private BirthMyApplication application;
    /**
     * Chooses how proceedToNext leaves this screen: open the next activity, or just hand a result
     * back to the preview that started it.
     */
    private boolean fromPreview = false;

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
        setContentView(R.layout.activity_photo_selection_vertical);
        Analytics.getInstance(this).logEvent("VM_PhotoSelection_StartScreen");

        findViewById(R.id.toolbar_back).setOnClickListener(this::onBackClicked);
        FrameLayout adContainer = findViewById(R.id.ad_vewss);
        FrameLayout adContainerReg = findViewById(R.id.adContainer);

        loadBannerAd(adContainer, adContainerReg);

        // Only the presence of the key matters; its value is never read.
        fromPreview = getIntent().hasExtra("extra_from_preview");
        recyclerView = findViewById(R.id.list);
        countText = findViewById(R.id.text_select_count);
        TextView clearText = findViewById(R.id.text_clear);

        // The cast requires the manifest to name BirthMyApplication as the application class,
        // otherwise this line throws ClassCastException.
        application = (BirthMyApplication) getApplicationContext();
        selectedImages = application.getQueue();

        // Must run before anything calls updateUi, since updateUi uses adapter; onResume follows
        // onCreate, so the adapter exists by the first refresh.
        setupRecycler();
        clearText.setOnClickListener(this::onClearClicked);
        findViewById(R.id.text_done).setOnClickListener(this::onDoneClicked);
        findViewById(R.id.next_slide_show).setOnClickListener(this::onNextClicked);
        setupTabs();
    }

    private void setupTabs() {
        StyleTabPagerAdapter tabPagerAdapter = new StyleTabPagerAdapter(this.getSupportFragmentManager(), this, 0);

        TabLayout tabLayout = this.findViewById(R.id.tabsStrip);
        ViewPager viewPager = this.findViewById(R.id.viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab arg0) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab arg0) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab arg0) {
            }

        });
        // The adapter is set before setupWithViewPager so that TabLayout can build its tabs from
        // the adapter's pages.
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        // When the fragment tagged "MY_FRAGMENT" is visible, back closes the whole activity at
        // once instead of letting the default handling pop the fragment back stack first.
        SelectedPhotosFragment myFragment = (SelectedPhotosFragment) getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        if (myFragment != null && myFragment.isVisible()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void setupRecycler() {
        // Item clicks only trigger a refresh; the adapter is handed this activity as context.
        adapter = new PhotoListAdapter2(this, this::onItemClicked);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUi();
        if (AppSettings.isAdFree()) {
            findViewById(R.id.ad_vewss).setVisibility(View.GONE);
        }

    }

    /**
     * The position is ignored because updateUi reads the whole selection again from the
     * application queue.
     */
    private void onItemClicked(int position) {

        updateUi();
    }

    private void updateUi() {
        selectedImages = application.getQueue();

        // Zero and one take the singular string and larger counts take the plural one; %02d pads
        // to two digits, so 1 gives "01" and 12 gives "12".
        if (selectedImages.size() == 0 || selectedImages.size() == 1) {
            countText.setText(String.format("%02d", selectedImages.size()) + getResources().getString(R.string.photo_selected));
        } else {
            countText.setText(String.format("%02d", selectedImages.size()) + getResources().getString(R.string.photoss_selected));
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last entry so the most recent pick stays in view after the grid redraws.
        recyclerView.scrollToPosition(selectedImages.size() - 1);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onClearClicked(View v) {
        // Clears both lists because the count shows the queue while proceedToNext tests history;
        // clearing only one would let them disagree.
        application.history.clear();
        application.getQueue().clear();
        // The close listener is optional, so it is notified only when one has been registered.
        if (application.getAdCloseListener() != null) {
            application.getAdCloseListener().onClosed();
        }
        updateUi();
    }

    private void onDoneClicked(View v) {
        proceedToNext();
    }

    private void onNextClicked(View v) {
        proceedToNext();
    }

    private void proceedToNext() {
        // A size above two means at least three history entries: two entries still shows the
        // toast, and three goes ahead.
        if (application.history.size() > 2) {
            if (!fromPreview) {
                startActivityLogged(this, new Intent(this, PicturesSwipeActivity.class));
            } else {
                // No data intent is attached because the selection already sits in the shared
                // application object.
                setResult(RESULT_OK);
                finish();
            }
            // Logged only on the two paths that actually leave this screen.
            Analytics.getInstance(this).logEvent("btn_VM_PhotoSelection_done");
        } else {
            Toast.makeText(application, "Please select at least 3 images", Toast.LENGTH_SHORT).show();
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The track itself is not used; the refresh reads the queue, which holds the current
     * selection.
     */
    @Override
    public void onItemPicked(Track track) {
        updateUi();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that every resource lookup in this activity resolves against
        // the default locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }
}
