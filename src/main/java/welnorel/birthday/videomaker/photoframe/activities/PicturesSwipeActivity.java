/*
 * Shows the chosen photos in a three-column grid where cells can be dragged to reorder them, along
 * with a one-time swap tutorial animation and a banner or native ad. Each drag step asks
 * PhotoListAdapter to move the photo and lowers the application's processLimit to the lowest
 * position touched. The grid is refreshed when a drag ends and again on resume. Exits go through
 * handleExit: a launch carrying extra_from_preview returns RESULT_OK to its caller, and any other
 * launch opens VideoPreviewActivity, from the menu button only after the interstitial closes. The
 * app field is set in onCreate and must be set before any drag or exit, because both of those read
 * it.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.PhotoListAdapter;

import app.ads.AdManager;
import app.ads.AdMobRectangleActivity;

import analytics.Analytics;

import com.lorneto.photoframes.activities.AppSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.utils.Logger;

import billing.AdError2;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

public class PicturesSwipeActivity extends AdMobRectangleActivity implements AdManager.AdCallback {
    /**
     * Elapsed-realtime timestamp in ms of the last click that throttleClick accepted. It is 0
     * until the first accepted click.
     */
    private long lastClickTime = 0;

    /**
     * Records the current time only when at least 1000 ms have passed since the recorded one. For
     * example, calls at 5000 ms and 5400 ms keep 5000, and a call at 6100 ms stores 6100.
     */
    private void throttleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
    }


    private Button action;
    private TextView timer;
    private LottieAnimationView animationView;
    private RecyclerView recyclerView;
    private PhotoListAdapter adapter;

    /**
     * Drag-only ItemTouchHelper callback for the grid. Long-press drags may move in all four
     * directions, and swiping is not enabled.
     */
    ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Allow drag and drop in all directions (grid layout)
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Every proposed move is accepted. The list change itself happens in onMoved, which
            // ItemTouchHelper calls after onMove returns true.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // No swipe action in grid
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            // Moves the photo using the holders' current adapter positions.
            adapter.movePhoto(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Lowers processLimit to the smallest index touched so far. For example, processLimit
            // 10 with a move from 4 to 7 gives min(10, 4) = 4, while a later move from 8 to 9
            // leaves it at 4.
            app.processLimit = Math.min(app.processLimit, Math.min(fromPos, toPos));
            BirthMyApplication.sIsAdShowing = true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The whole grid is rebound only once the drag ends (state IDLE), after the whole
            // sequence of moves. Exceptions from the refresh are ignored.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    };

    private void init() {
        // Three columns that scroll vertically and are not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        this.adapter = new PhotoListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.adapter);
        // Wires the drag callback to the grid. This needs adapter to be set first, because onMoved
        // uses it.
        new ItemTouchHelper(this.dragCallback).attachToRecyclerView(recyclerView);
    }

    /**
     * Set in onCreate from the presence of the extra_from_preview extra. It decides whether
     * leaving returns to the caller or opens the preview.
     */
    public boolean fromPreview = false;

    private void bindViews() {
        recyclerView = findViewById(R.id.rv_photos);
        findViewById(R.id.headerBack).setOnClickListener(this::onBackButtonClick);
        findViewById(R.id.menu).setOnClickListener(this::onMenuClick);

    }

    /**
     * Clears the application's isInitialized flag that onCreate set, then takes one of two routes.
     */
    private void handleExit() {
        // If from preview, finish and close it
        app.isInitialized = false;
        if (fromPreview) {
            // The caller gets RESULT_OK and this screen closes.
            setResult(RESULT_OK);
            finish();
        } else {
            openPreview();
        }

    }

    // Click handlers
    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    private void onMenuClick(View v) {
        throttleClick();
        if (!fromPreview) {
            // Outside the preview flow, the interstitial is shown first. Its onAdClosed callback
            // below then runs handleExit, which opens the preview.
            AdManager.getInstance(this).showInterstitial(this,
                    this,
                    findViewById(R.id.ll_bottom),
                    findViewById(R.id.rl_native_container));
        } else {
            handleExit();
        }
    }

    private void openPreview() {
        // The shared BirthMyApplication size fields are set to 720 wide by 480 high before
        // VideoPreviewActivity starts.
        BirthMyApplication.screenHeight = 480;
        BirthMyApplication.screenWidth = 720;
        safeStartActivity(PicturesSwipeActivity.this, new Intent(this, VideoPreviewActivity.class));
        Analytics.getInstance(this).logEvent("btn_VM_SwipImage_done");
    }

    private FrameLayout adContainer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_swipe);
        Analytics.getInstance(this).logEvent("VM_SwipImage_start_screen");

        // Check if coming from preview
        fromPreview = getIntent().hasExtra("extra_from_preview");

        // Assigned before bindViews and init, so the drag callback and handleExit find it set.
        app = BirthMyApplication.getInstance();
        app.isInitialized = true;

        // Initialize UI
        bindViews();
        init();


        adContainer2 = findViewById(R.id.ad_container2);
        // The user setting chooses between AdManager's banner and the base class's banner loader.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isNativeOrBanner()) {
            AdManager.getInstance(this).showBanner(this, adContainer2, null, null);
        } else {

            // After 500 ms, markDelayElapsed sets the inherited adDisplayReady flag.
            loadBannerAd(adContainer2, null);

            // Delay ad display
            new Handler().postDelayed(this::markDelayElapsed, 500);
        }
        PreferenceStore store = new PreferenceStore(this);
        // Initialize views
        animationView = findViewById(R.id.lottie_swap);
        action = findViewById(R.id.btn_disscard);
        timer = findViewById(R.id.tv_disscard_timer);
        findViewById(R.id.btn_swipe).setOnClickListener(this::onSwapButtonClick);
        action.setOnClickListener(this::onActionButtonClick);

        // Determine initial state
        if (!store.isSwipeTutorialShown()) {
            // On the first visit, the flag is stored and the tutorial button and animation stay
            // visible. On later visits both are hidden and paused at once.
            store.setSwipeTutorialShown(this, true);
        } else {
            findViewById(R.id.btn_swipe).setVisibility(View.GONE);
            animationView.pauseAnimation();
        }
    }

    private void onSwapButtonClick(View v) {
        toggleSwapAnimation();
    }

    private void onActionButtonClick(View v) {
        toggleSwapAnimation();
    }

    private boolean swapStage = true;

    /**
     * Both tutorial buttons call this method. swapStage starts true, so a click hides the
     * tutorial. The other branch loads the second asset set and changes both labels, and it runs
     * only while swapStage is false.
     */
    private void toggleSwapAnimation() {
        if (!swapStage) {
            // Restart the swap animation with the second asset set
            swapStage = true;
            animationView.pauseAnimation();
            animationView.setImageAssetsFolder("swap_anim_images_2");
            animationView.setAnimation(R.raw.swap_anim_2);
            animationView.playAnimation();
            action.setText(getResources().getString(R.string.lbl_got_it));
            timer.setText(getResources().getString(R.string.tap_screen_until_image_swap));

        } else {
            // Stop the animation and hide the tutorial
            animationView.pauseAnimation();

            findViewById(R.id.btn_swipe).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBillingReady() {
    }

    @Override
    protected void onOwnedSkuFound() {
    }

    @Override
    protected void onPurchased(String error, AdError2 loadAdError) {
    }

    private void markDelayElapsed() {
        // Inherited flag that the delayed handler posted in onCreate sets to true.
        adDisplayReady = true;
    }

    // Activity lifecycle
    @Override
    public void onBackPressed() {
        // A visible tutorial takes the first back press and is dismissed without leaving.
        if (findViewById(R.id.btn_swipe).getVisibility() == View.VISIBLE) {
            findViewById(R.id.btn_swipe).setVisibility(View.GONE);
            animationView.pauseAnimation();
        } else if (fromPreview) {
            // Handle back action from preview
            handleExit();
        } else {
            // Outside the preview flow, back closes this screen without opening the preview.
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies LocaleContextWrapper.defaultLocale to the base context before any resources are
        // loaded.
        Context context = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the grid on return. The null check covers the time before init has created the
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Hides the banner container when AppSettings reports ad-free status.
        if (AppSettings.isAdFree()) {
            adContainer2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
        // Called when the interstitial started by onMenuClick is dismissed. The exit then
        // continues to the preview.
        handleExit();
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Logs a fixed message first. A null intent is then ignored, and any other intent is
        // started on the given context.
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Application instance set in onCreate. The drag callback writes processLimit and handleExit
     * clears isInitialized through it.
     */
    private BirthMyApplication app;



}
