/*
 * Shows a tabbed pager of frame categories with top and bottom banner ads, then opens
 * TextOnCakeActivity after an interstitial ad. onCreate logs an analytics event, gets the DAO,
 * loads both banners, wires the back button and builds the tabs. A successful template result or a
 * completed purchase hides the banner and calls showAdThenLaunch. The interstitial callback then
 * flows through launchTextOnCakeAt and startTextOnCakeActivity to startActivityLogged. The
 * purchase path launches at the shared selectedPosition, while the result path uses the position
 * returned in the intent.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.safedk.android.utils.Logger;

import app.birthday.dao.BirthdayDao;

import analytics.Analytics;

import gallery.adapters.FrameCategoryAdapter;
import gallery.adapters.FrameCategoryPagerAdapter;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

public class FramCatagoryActivity extends BaseActivity {

    private BirthdayDao photoFrameDao;
    private FrameCategoryAdapter adapter;
    /**
     * Position used when a purchase completes; it starts at 0 and nothing here reassigns it.
     */
    private int selectedPosition = 0;

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String message, AdError2 adError) {
        // A purchase hides both banner containers, not just the bottom one, before launching.
        findViewById(R.id.bannerCon).setVisibility(View.GONE);
        findViewById(R.id.bannerTop).setVisibility(View.GONE);
        showAdThenLaunch(this.selectedPosition);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any view is inflated, makes resources resolve in the default
        // locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fram_catagory);

        Analytics.getInstance(this).logEvent("Text_On_Cake_Ctg_Screen");

        photoFrameDao = BirthdayDatabase.getInstance(this).getBirthdayDao();
        FrameLayout admobBanner = findViewById(R.id.bannerCon)   ;
        FrameLayout admobBannerTop = findViewById(R.id.bannerTop);;
        // The bottom container is passed first and the top container second.
        loadBannerAd(admobBanner,admobBannerTop);

        findViewById(R.id.imgBack).setOnClickListener(this::onBackClicked);

        setupTabs();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Non-ad-free users return early and keep the banner; ad-free users get the bottom banner
        // hidden on every resume.
        if (!AppSettings.isAdFree()) {
            return;
        }
        findViewById(R.id.bannerCon).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_TEMPLATE launches; a missing "pos" extra falls back to
        // position 0.
        if (requestCode == AppConfig.REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            findViewById(R.id.bannerCon).setVisibility(View.GONE);
            int pos = data.getIntExtra("pos", 0);
            showAdThenLaunch(pos);
        }
    }

    private void setupTabs() {
        FrameCategoryPagerAdapter frameCategoryPagerAdapter = new FrameCategoryPagerAdapter(getSupportFragmentManager(), this,
                0);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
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
        viewPager.setAdapter(frameCategoryPagerAdapter);
        // The tabs are built from the pager adapter, so setAdapter has to run first.
        tabLayout.setupWithViewPager(viewPager);
    }



    void showAdThenLaunch(int position) {

        // The launch is wrapped in a lambda that AdManager runs itself; the last two views are the
        // interstitial layout and the black overlay view.
        AdManager.getInstance(this).showInterstitial(this, () -> launchTextOnCakeAt(position), findViewById(R.id.layoutAdsIntestitial),findViewById(R.id.viewBlack));
    }

    private void launchTextOnCakeAt(int pos) {

        startTextOnCakeActivity(pos);
    }


    private void startTextOnCakeActivity(int pos) {
        Intent intent = new Intent(this, TextOnCakeActivity.class);

        Bundle bundle = new Bundle();
        // The item list and start index travel nested inside the "BUNDLE" extra under the keys
        // "ARRAYLIST" and "value".
        bundle.putSerializable("ARRAYLIST", adapter.getItems());
        bundle.putInt("value", pos);
        intent.putExtra("BUNDLE", bundle);

        

        startActivityLogged(this, intent);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so even a null intent produces an entry.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
