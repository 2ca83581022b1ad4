/*
 * Lets the user put text and image stickers on a cake picture and save the result as a PNG, then
 * opens a preview screen. The launching bundle picks one of two modes. In template mode, cakes
 * with positioned text layers are read from the local database. Otherwise a list of MediaItem
 * cakes comes with the intent, and each cake is loaded from a local path or downloaded and cached
 * at that path. Stickers are child views of stickerRoot and are also kept in stickerList, and the
 * last selected sticker of each kind is the target of the font, color and adjustment controls.
 * Saving draws maskView into a file from a background executor, shows an interstitial and opens
 * the preview once the ad closes, while a locked cake sends non-premium users to a rewarded ad
 * instead.
 */
package com.lorneto.photoframes.activities;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import app.birthday.dao.BirthdayDao;

import app.templatedetail.TemplateDetailActivity;

import cake.CakeWithTexts;
import model.TextSpaceWithDetails;

import gallery.adapters.CollageFrameAdapter;
import gallery.adapters.FrameListAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import model.MediaItem;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import photo.adapter.ColorAdapter;
import r9.FontListAdapter;

import t9.BitmapSticker;
import app.textsticker.CakeTemplateTextView;
import t9.TextEditDialog;
import t9.TextSticker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;
import x9.MediaObserver;

/**
 * Acts as the listener for both frame adapters: CollageFrameAdapter in list mode and
 * FrameListAdapter in template mode call onFrameSelected or onLockedFrameClicked with the tapped
 * index, and AdManager reports closed ads through onAdClosed.
 */
public class TextOnCakeActivity extends BaseActivity
        implements
        AdManager.AdCallback,
        CollageFrameAdapter.FrameClickListener,
        FrameListAdapter.FrameSelectionListener {
    /**
     * Toolbar icons and labels are looked up in initToolbarViews; updateMenuSelection recolors
     * only the layout and ratio pairs plus the pair it is given.
     */
    protected ImageView textIcon;
    protected ImageView bgColorIcon;
    protected TextView layoutLabel;
    protected TextView ratioLabel;
    protected TextView borderLabel;
    protected TextView stickersLabel;
    protected TextView textLabel;
    protected TextView bgColorLabel;
    /**
     * Becomes VISIBLE when a text sticker is selected and INVISIBLE on deselection; onBackPressed
     * checks it to decide between collapsing panels and finishing.
     */
    protected View textOptionLayout;
    /**
     * Shown by showEmptyState and hidden by showBottomMenu, so it and bottomOptionView swap
     * places.
     */
    protected View emptyView;
    /**
     * The three text-menu icons are reset to textColor by resetMenuIconColors, then the chosen one
     * is tinted colorSetected by its show*Menu method.
     */
    protected ImageView fontIcon;
    protected ImageView colorIcon;
    protected ImageView adjustmentIcon;
    /**
     * Holds the font list, color panels and adjustment panel; while it is visible, back returns to
     * the empty state instead of finishing.
     */
    protected View bottomOptionView;
    protected View colorsLayout;
    protected View adjustmentLayout;
    protected View textMenuView;
    /**
     * Vertical list of the font files under assets/fonts, filled by setupFontList.
     */
    protected RecyclerView fontList;
    /**
     * Horizontal swatch list that sets the selected text sticker's background color.
     */
    protected RecyclerView colorList;
    /**
     * These three labels work as tabs; tapping one shows its panel through showBackgroundControls,
     * showFontColorControls or showStrokeControls.
     */
    protected TextView backgroundColorLabel;
    protected TextView fontColorLabel;
    protected TextView strokeColorLabel;
    /**
     * Panels for background, font color and stroke settings; resetToolbarSelection hides all three
     * before one is shown, so at most one is visible.
     */
    protected View backgroundLayout;
    protected View fontColorLayout;
    protected View strokeColorLayout;

    protected LayoutInflater layoutInflater;
    /**
     * Its progress is passed straight to GradientDrawable.setAlpha, where 0 is fully transparent
     * and 255 fully opaque.
     */
    protected SeekBar opacitySeekBar;
    /**
     * The view drawn into the saved bitmap; its current width and height give the output size in
     * pixels.
     */
    protected View maskView;
    /**
     * Its progress becomes the background corner radius in pixels through
     * GradientDrawable.setCornerRadius.
     */
    protected SeekBar roundnessSeekBar;
    /**
     * Feeds setAlphaColor on the selected text sticker.
     */
    protected SeekBar colorOpacitySeekBar;
    /**
     * Feeds setmStrokeWidth on the selected text sticker.
     */
    protected SeekBar strokeSeekBar;

    /**
     * Opens a flower-wheel color dialog for the sticker passed in; the sticker and the clicked
     * swatch are captured when the dialog opens, so changing the selection while it is open does
     * not change the target. Live preview and cancel do nothing, and OK hands the color to
     * applyPickedColor, which uses the swatch's id to choose the property.
     */
    private void showColorPicker(final TextSticker textSticker, final View view) {
        ColorPickerDialogBuilder.with(TextOnCakeActivity.this,
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.style.ColorPickerDialogTheme)
                .setTitle(getResources().getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.choose_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(color -> onColorPreview(color))
                .setPositiveButton(getResources()
                                .getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.ok),
                        (dialogInterface, color, library) -> applyPickedColor(view, textSticker, dialogInterface, color, library))
                .setNegativeButton(getResources()
                                .getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.rating_dialog_cancel),
                        (dialogInterface, which) -> onColorPickerCancel(dialogInterface, which))
                .build()
                .show();
    }

    /**
     * The StickersActivity result comes back on REQUEST_STICKER and is turned into an image
     * sticker in onActivityResult.
     */
    private void onStickerButtonClick(View view) {
        Analytics.getInstance(TextOnCakeActivity.this).logEvent("btn_Text_on_Cake_sticker");
        safeStartActivityForResult(TextOnCakeActivity.this,
                new Intent(TextOnCakeActivity.this, StickersActivity.class), AppConfig.REQUEST_STICKER);
    }

    /**
     * All three swatch lists are built from the same colors array. A click passes only an index,
     * and the apply*At methods read the array again and parse that entry with Color.parseColor, so
     * each entry must be a color string such as "#FF0000".
     */
    private void setupColorLists() {
        ColorAdapter colorListAdapter = new ColorAdapter(
                getResources().getStringArray(
                        com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors),
                position -> applyBackgroundColorAt(position));
        colorList.setLayoutManager(new LinearLayoutManager(TextOnCakeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(colorListAdapter);

        // This list and the stroke list are only looked up locally; no field keeps them.
        RecyclerView fontColorRv = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.recyclerViewColorsFont);
        ColorAdapter fontColorAdapter = new ColorAdapter(
                getResources().getStringArray(
                        com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors),
                position -> applyFontColorAt(position));
        fontColorRv.setLayoutManager(new LinearLayoutManager(TextOnCakeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        fontColorRv.setAdapter(fontColorAdapter);

        RecyclerView strokeColorRv = findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.recyclerViewColorsStroke);
        ColorAdapter strokeColorAdapter = new ColorAdapter(
                getResources().getStringArray(
                        com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors),
                position -> applyStrokeColorAt(position));
        strokeColorRv.setLayoutManager(new LinearLayoutManager(TextOnCakeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        strokeColorRv.setAdapter(strokeColorAdapter);
    }

    /**
     * With no template sticker selected, or a selected one that is not deletable, a fresh dialog
     * with no target is built, so the entered text becomes a new TextSticker. Otherwise the
     * current dialog is aimed at the selected template sticker and shown again.
     */
    private void onTextButtonClick(View view) {
        if (this.selectedTemplateSticker == null || !this.selectedTemplateSticker.isDeletable()) {
            Analytics.getInstance(TextOnCakeActivity.this).logEvent("btn_Text_on_Cake_text");
            initTextDialog();
            this.editDialog.show();
            return;
        }
        this.editDialog.setTemplateSticker(this.selectedTemplateSticker);
        this.editDialog.show();
    }

    /**
     * Each swatch image opens the custom color picker, and the tapped view is passed along so
     * applyPickedColor can tell background, font and stroke apart by its id.
     */
    private void setupColorClicks() {
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgColorBackground)
                .setOnClickListener(
                        new View.OnClickListener() {
                            public final void onClick(View view) {
                                onBackgroundColorClick(view);
                            }
                        });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgColorsC)
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        onFontColorClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgStrokeColor)
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        onStrokeColorClick(view);
                    }
                });
    }

    /**
     * The base context is wrapped before super gets it, so every resource lookup in this activity
     * resolves under LocaleContextWrapper.defaultLocale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(context);
    }

    /**
     * Opens the photo picker, and the chosen photo returns on photoRequestCode as a new image
     * sticker; the tap also counts toward the interstitial counter.
     */
    private void onBgColorButtonClick(View view) {
        Analytics.getInstance(TextOnCakeActivity.this).logEvent("btn_Text_on_Cake_add_image");
        openPhotoPicker();
        maybeShowAd();
    }

    /**
     * Always writes to cake_image.png in the app's files directory, so each save replaces the
     * last; any old file is deleted first. Returns null only if scheduling the render throws, and
     * saveCakeAndPreview then skips the preview.
     */
    private File saveCakeImageFile() {
        // String concatenation gives the files directory path with a trailing separator, which
        // File accepts as the parent.
        File cakeImageFile = new File(getFilesDir() + File.separator);
        File file = new File(cakeImageFile, "cake_image.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            // Drawing views must happen on the main thread. Called from the save executor,
            // runOnUiThread queues the render there and this method returns the File without
            // waiting for it.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    renderCakeToFile(file);
                }
            });
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registered in onCreate on the external images content URI and unregistered in onDestroy.
     */
    private MediaObserver mediaObserver;
    /**
     * Template mode only: the first applyStickerAt call just sets this flag, and later calls
     * rebuild the template texts at once.
     */
    boolean templateReady;
    /**
     * Read from bundle key "isTemp"; chooses between templateList of CakeWithTexts and
     * templateItems of MediaItem throughout the class.
     */
    private boolean isTemplate;
    /**
     * Last image sticker put in edit state; kept after deselection so setInEdit(false) can be sent
     * to it later.
     */
    private BitmapSticker selectedImageSticker;
    private RecyclerView framesList;
    /**
     * Every sticker added to stickerRoot in insertion order; bring-to-front moves an entry to the
     * end, and delete removes it.
     */
    private ArrayList stickerList;
    /**
     * Request code for SelectPhotoActivity; onActivityResult matches it to add the chosen photo.
     */
    private final int photoRequestCode = 100;
    /**
     * Replaced by initTextDialog; the template sticker listeners use it, so it must exist before
     * template texts are placed.
     */
    private TextEditDialog editDialog;
    private ProgressBar progressBar;
    /**
     * Set once a save file exists; onAdClosed opens the preview only when it is true.
     */
    private boolean pendingPreview = false;
    /**
     * MediaItem list from bundle key "ARRAYLIST"; used only when isTemplate is false.
     */
    private ArrayList templateItems;
    /**
     * All cakes with their text layers from the database; used only in template mode.
     */
    private ArrayList templateList;
    /**
     * Spinner shown while a cake image downloads in applyStickerAt.
     */
    private ProgressDialog progressDialog;
    /**
     * Target of every font, color, style and seek bar control; when null those controls do
     * nothing.
     */
    private TextSticker selectedTextSticker;
    /**
     * Created only in loadFrames, so it exists only in list mode.
     */
    private CollageFrameAdapter frameAdapter;
    /**
     * Set when a template text is added, dragged or touched; onTextButtonClick reads it to aim the
     * edit dialog.
     */
    private CakeTemplateTextView selectedTemplateSticker;
    protected ImageView layoutIcon;
    protected ImageView ratioIcon;
    protected ImageView borderIcon;
    protected ImageView stickersIcon;
    /**
     * Parent of all stickers; each sticker is added with MATCH_PARENT size, so its width and
     * height set the frame for template text placement.
     */
    private RelativeLayout stickerRoot;
    private View blurView;
    /**
     * Shows the cake picture; a tap on it returns to the empty state.
     */
    private ImageView sourceImage;
    private ImageView saveIcon;
    /**
     * Index into templateItems or templateList; starts from bundle key "pos", default 0, and
     * applyStickerAt updates it only in template mode.
     */
    private int selectedPosition = 0;

    /**
     * The adapter gets the font file names; a click index goes to applyFontAt, which lists the
     * folder again and uses the same index, so both listings must come back in the same order.
     */
    private void setupFontList() {
        String[] fontNames = loadFontNames();

        FontListAdapter fontListAdapter = new FontListAdapter(
                TextOnCakeActivity.this,
                fontNames,
                position -> applyFontAt(position)
        );

        fontList.setLayoutManager(
                new LinearLayoutManager(TextOnCakeActivity.this, LinearLayoutManager.VERTICAL, false)
        );
        fontList.setAdapter(fontListAdapter);
    }

    /**
     * Walks backwards so removing a child does not shift the indices still to be visited. Only
     * CakeTemplateTextView children are removed; image and plain text stickers stay. Removed
     * stickers stay in stickerList.
     */
    private void refreshTemplateStickers() {
        // remove old template stickers
        for (int i = stickerRoot.getChildCount() - 1; i >= 0; i--) {
            // Each removal shifts only children after index i, which the backward walk has already
            // passed.
            View child = stickerRoot.getChildAt(i);
            if (child instanceof CakeTemplateTextView) {
                stickerRoot.removeViewAt(i);
            }
        }

        // add current template stickers
        for (TextSpaceWithDetails details : ((CakeWithTexts) templateList.get(selectedPosition)).texts) {
            // Each call leaves the newly added sticker selected, so after the loop
            // selectedTemplateSticker is the template's last text.
            addTemplateSticker(details);
        }
    }


    /**
     * "isResult" asks SelectPhotoActivity to return instead of moving on; the chosen file is later
     * read from TemplateDetailActivity.pendingFilePath, not from the result intent. Any exception
     * while starting it is swallowed.
     */
    private void openPhotoPicker() {
        try {

            Intent i = new Intent(TextOnCakeActivity.this, SelectPhotoActivity.class);
            i.putExtra("isResult", true);
            safeStartActivityForResult(TextOnCakeActivity.this, i, photoRequestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Back first collapses an open text or bottom panel; only when neither is visible does it
     * finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (bottomOptionView.getVisibility() == View.VISIBLE || textOptionLayout.getVisibility() == View.VISIBLE) {
            showEmptyState();
        } else {
            finish();
        }
    }

    /**
     * Reads every cake synchronously from the DAO on the calling thread and binds it to a
     * FrameListAdapter that reports taps to this activity. The initial selection runs
     * applyStickerAt, which on this first call only sets templateReady, so the texts are placed by
     * the delayed refresh below once stickerRoot has a size.
     */
    private void loadTemplateFromDatabase() {
        BirthdayDatabase db = BirthdayDatabase.getInstance(this);
        BirthdayDao dao = db.getBirthdayDao();
        templateList = new ArrayList<>();
        templateList.addAll(dao.getAllCakes());
        FrameListAdapter adapter = new FrameListAdapter(this, templateList, this, false);
        framesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        framesList.setAdapter(adapter);
        // Highlights the starting row to match selectedPosition.
        adapter.setSelectedPosition(selectedPosition);
        // In template mode a non-premium user always gets the locked path for the first cake,
        // whatever cake it is; loadFrames checks the item's own premium flag instead.
        if (!AppSettings.isPremium()) {
            onLockedFrameClicked(selectedPosition);
        } else {
            onFrameSelected(selectedPosition);
        }
        // Built here because template sticker double-taps and flips open editDialog; list mode
        // builds it on the first text button tap.
        initTextDialog();
        // wait for the sticker root to be laid out before placing the template texts
        new Handler().postDelayed(() -> {
            // addTemplateSticker reads stickerRoot's width and height, which are 0 before layout;
            // the one-second wait gives layout time to run.
            refreshTemplateStickers();
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and hides it in
        // the recent-apps preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.layout.activity_text_on_cake);
        Analytics.getInstance(this).logEvent("Text_on_Cake_Screen");
        // The launching intent nests its extras in a bundle under "BUNDLE" with keys "pos",
        // "isTemp" and "ARRAYLIST"; without it position stays 0 and list mode is chosen.
        Bundle frameBundle = getIntent().getBundleExtra("BUNDLE");
        if (frameBundle != null) {
            this.selectedPosition = frameBundle.getInt("pos", 0);
            this.isTemplate = frameBundle.getBoolean("isTemp", false);
        }
        // This order is required: initToolbarViews assigns layoutIcon and layoutLabel, which
        // initButtonListeners passes to updateMenuSelection, and it also creates stickerList
        // before any sticker is added.
        initToolbarViews();
        initButtonListeners();
        initViews();
        loadBannerAd((FrameLayout) findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerCon),
                (FrameLayout) findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerTop));
        loadRewardedAd();
        // Template mode builds its list from the database; list mode reads the MediaItem list from
        // the bundle and shows the cake at "pos".
        if (this.isTemplate) {
            loadTemplateFromDatabase();
        } else {
            this.templateItems = (ArrayList) frameBundle.getSerializable("ARRAYLIST");
            loadFrames();
        }
        // Registered last, after the views and lists it may rely on have been set up.
        registerMediaObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field keeps a second onDestroy from unregistering the same observer again.
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
        }
    }

    /**
     * Passing true also reports changes to URIs below the images collection, not only to the
     * collection URI itself.
     */
    private void registerMediaObserver() {
        mediaObserver =
                new MediaObserver(new Handler());
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                mediaObserver
        );
    }

    /**
     * Resets all three menu icons and hides every panel; each show*Menu caller then tints one icon
     * and shows one panel.
     */
    private void showBottomMenu() {
        resetMenuIconColors();
        emptyView.setVisibility(View.GONE);
        bottomOptionView.setVisibility(View.VISIBLE);
        fontList.setVisibility(View.GONE);
        colorsLayout.setVisibility(View.GONE);
        adjustmentLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by back, the tick button and taps on the cake: it ends sticker editing and swaps the
     * bottom menu for the empty view.
     */
    private void showEmptyState() {
        resetMenuIconColors();
        deselectAllStickers();
        textOptionLayout.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        bottomOptionView.setVisibility(View.GONE);
    }

    /**
     * Runs at the end of initToolbarViews; the list created here must exist before any add*Sticker
     * call.
     */
    private void initStickerRoot() {
        stickerRoot = findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.stickerRootView);
        stickerList = new ArrayList<>();
    }

    /**
     * setupColorClicks only needs findViewById, so it can run first. setupFontList and
     * setupColorLists must run after fontList and colorList are assigned, or they would use null
     * fields.
     */
    private void initViews() {
        setupColorClicks();
        textOptionLayout = findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutTextOption);
        emptyView = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.emptyView);
        textMenuView = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.textmenu);
        fontIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgFont);
        colorIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgColor);
        adjustmentIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgAjustment);
        fontList = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.recyclerViewFont);
        colorList = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.recyclerViewColors);
        backgroundColorLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtBackgroundColor);
        fontColorLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtFontColor);
        strokeColorLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtStrokeColor);
        bottomOptionView = findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.ViewBottomOption);
        colorsLayout = findViewById(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutColors);
        adjustmentLayout = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutAdjusment);
        backgroundLayout = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutBackground);
        fontColorLayout = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutColorsFont);
        strokeColorLayout = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutColorsStroke);
        opacitySeekBar = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.seekbarOpacity);
        roundnessSeekBar = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.seekbarRoundness);
        colorOpacitySeekBar = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.seekbarColorOpacity);
        strokeSeekBar = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.seekbarstrokeS);
        setupFontList();
        setupColorLists();
        // Setting a listener makes the panel clickable, so taps on it are consumed here instead of
        // reaching views beneath; the handler itself does nothing.
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutTextOption).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onTextOptionClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgTick).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onTickClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgUpdateT).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onUpdateTextClick(view);
                    }
                });
        fontIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showFontMenu(view);
            }
        });
        colorIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showColorMenu(view);
            }
        });
        adjustmentIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showAdjustmentMenu(view);
            }
        });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgBold).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onBoldClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgItalic).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onItalicClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgUnderline).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onUnderlineClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgCapital).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onCapitalClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgSmall).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onSmallCaseClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgNormal).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onNormalCaseClick(view);
                    }
                });
        strokeColorLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showStrokeControls(view);
            }
        });
        backgroundColorLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showBackgroundControls(view);
            }
        });
        fontColorLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showFontColorControls(view);
            }
        });
        // Each change rebuilds the sticker_bg drawable from the stored color and roundness plus
        // the new alpha. The font size is read before setImageBitmapRes and written back after, so
        // it stays as it was across the background change.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedTextSticker != null) {
                    float getmFontSize = selectedTextSticker.getmFontSize();
                    Drawable d = ContextCompat.getDrawable(TextOnCakeActivity.this,
                            com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg);
                    // Storing the opacity on the sticker lets the roundness and color handlers
                    // rebuild with the same alpha later.
                    selectedTextSticker.setmTextBackgroundOpacity(progress);
                    ((GradientDrawable) d).setColor(selectedTextSticker.getmBackgroundColor());
                    ((GradientDrawable) d).setAlpha(progress);
                    ((GradientDrawable) d).setCornerRadius(
                            (float) selectedTextSticker.getmTextBackgroundRoundness());
                    selectedTextSticker.setImageBitmapRes(d);
                    selectedTextSticker.setmFontSize(getmFontSize);
                }
            }
        });
        // Same rebuild as the opacity bar, but the new value is the corner radius and the alpha
        // comes from the sticker's stored opacity.
        roundnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedTextSticker != null) {
                    float mFontSize = selectedTextSticker.getmFontSize();
                    Drawable d = ContextCompat.getDrawable(TextOnCakeActivity.this,
                            com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg);
                    // Stored first so that the read of getmTextBackgroundRoundness below returns
                    // the new value.
                    selectedTextSticker.setmTextBackgroundRoundness(progress);
                    ((GradientDrawable) d).setColor(selectedTextSticker.getmBackgroundColor());
                    ((GradientDrawable) d).setAlpha(selectedTextSticker.getmTextBackgroundOpacity());
                    ((GradientDrawable) d).setCornerRadius(
                            (float) selectedTextSticker.getmTextBackgroundRoundness());
                    selectedTextSticker.setImageBitmapRes(d);
                    selectedTextSticker.setmFontSize(mFontSize);
                }
            }
        });
        colorOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedTextSticker != null) {
                    selectedTextSticker.setAlphaColor(progress);
                }
            }
        });
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedTextSticker != null) {
                    selectedTextSticker.setmStrokeWidth(progress);
                }
            }
        });
    }

    /**
     * Ends edit mode on the last selected sticker of each kind and hides the text options. The
     * references are kept, so the text controls still act on selectedTextSticker.
     */
    private void deselectAllStickers() {
        Log.d("TAG___", "setCurrentEdit: ");
        if (selectedImageSticker != null) {
            selectedImageSticker.setInEdit(false);
        }
        if (selectedTextSticker != null) {
            selectedTextSticker.setInEdit(false);
        }
        if (selectedTemplateSticker != null) {
            selectedTemplateSticker.setInEdit(false);
        }
        textOptionLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the progress dialog before anything can trigger a download, wires the top bar, and
     * ends by setting up stickerRoot and stickerList.
     */
    private void initToolbarViews() {
        initProgressDialog();
        saveIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgSaveIcon);
        layoutIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgLayout);
        ratioIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgRatio);
        borderIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgBorder);
        stickersIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgStickers);
        textIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgText);
        bgColorIcon = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgBgColor);
        layoutLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtLayout);
        ratioLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtRatio);
        borderLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtBorder);
        stickersLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtStickers);
        textLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtText);
        bgColorLabel = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtBgColor);
        sourceImage = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgSourc);
        blurView = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgblur);
        // Its handler does nothing, but being clickable it absorbs taps while it covers the screen
        // during a save; onSaveClick shows it and onAdClosed hides it.
        blurView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBlurClick(view);
            }
        });
        progressBar = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.progressBar);

        layoutInflater = LayoutInflater.from(this);
        maskView = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.maskView);
        sourceImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onSourceImageClick(view);
            }
        });
        framesList = findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.recyclerViewFrames);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgBack).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onBackClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgSave).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onSaveClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtUnlock).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onUnlockClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.viewLockScreen).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onLockedClick(view);
                    }
                });
        initStickerRoot();
    }

    /**
     * Ends sticker editing before the capture so edit state is cleared before maskView is drawn,
     * then shows the progress bar.
     */
    private void showSaveProgress() {
        deselectAllStickers();
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A premium cake for a non-premium user goes through onLockedFrameClicked; any other goes
     * through onFrameSelected. The adapter is built after that first selection, which the download
     * branch tolerates because it touches frameAdapter only after the image arrives plus a 100 ms
     * delay.
     */
    private void loadFrames() {
        if (((MediaItem) this.templateItems.get(this.selectedPosition)).isPremium() && !AppSettings.isPremium()) {
            onLockedFrameClicked(this.selectedPosition);
        } else {
            onFrameSelected(this.selectedPosition);
        }
        // The adapter gets this activity as its listener, so later taps come back to
        // onFrameSelected or onLockedFrameClicked.
        this.frameAdapter = new CollageFrameAdapter(this,
                this.templateItems, this);
        this.framesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.framesList.setAdapter(this.frameAdapter);
        this.frameAdapter.setSelectedPosition(this.selectedPosition);
    }

    /**
     * Starts with the layout tab highlighted and wires the five bottom toolbar buttons.
     */
    void initButtonListeners() {
        updateMenuSelection(this.layoutIcon, this.layoutLabel);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnLayout).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onLayoutButtonClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnBorder).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onBorderButtonClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnStickers).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onStickerButtonClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnText).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onTextButtonClick(view);
                    }
                });
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnBgColor).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        onBgColorButtonClick(view);
                    }
                });
    }

    /**
     * Resets only the layout and ratio pairs to textColor, then tints the given pair
     * colorSetected. A null label leaves everything reset; a non-null label needs a non-null
     * image.
     */
    protected void updateMenuSelection(ImageView selectedImage, TextView selectedLabel) {
        layoutIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        ratioIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        layoutLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        ratioLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));

        if (selectedLabel != null) {
            selectedLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.colorSetected));
            selectedImage.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.colorSetected));
        }
    }

    /**
     * Starts at 3, so the first interstitial can appear on the fourth counted action.
     */
    private int adCounter = 3;

    // shows an interstitial on every sixth counted action
    public void maybeShowAd() {
        // Only counts when the user settings enable interstitials. From 1 the calls raise the
        // counter to 2, 3, 4, 5 and 6, and the sixth call shows an ad and resets it to 1. If
        // showAd returns false the counter stays at 6 and the next call tries again.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            if (this.adCounter == 6) {
                if (AdManager.getInstance(this).showAd(this, null, null, null)) {
                    this.adCounter = 1;
                }
            } else {
                this.adCounter = adCounter + 1;
            }
        }
    }

    /**
     * Runs on the save executor thread, so every view change goes through runOnUiThread. The file
     * path is handed to SavePreviewActivity through a static field, and the preview itself is
     * opened by onAdClosed once the interstitial ends.
     */
    private void saveCakeAndPreview() {

        runOnUiThread(() -> showSaveProgress());

        File file = saveCakeImageFile();
        if (file != null) {

            pendingPreview = true;
            SavePreviewActivity.sharedImagePath = file.getAbsolutePath();

            runOnUiThread(() -> showInterstitialAd());
        }


    }


    /**
     * BaseActivity billing hooks overridden with no behavior here.
     */
    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    /**
     * showInterstitialAd passes this activity to AdManager.showAd, whereas maybeShowAd passes null
     * in that place. With a save pending, the preview opens and the blur and progress bar are
     * hidden.
     */
    @Override
    public void onAdClosed() {
        if (pendingPreview) {
            safeStartActivity(TextOnCakeActivity.this, new Intent(TextOnCakeActivity.this, SavePreviewActivity.class));
            blurView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

        }

    }

    /**
     * -1 means no locked cake is showing; any other value is the index of the locked cake, and
     * onSaveClick uses it to require the rewarded ad.
     */
    private int unlockedPosition = -1;

    @Override
    public void onLockedFrameClicked(int position) {

        unlockedPosition = position;

        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtUnlock).setVisibility(View.VISIBLE);
        maybeShowAd();
        applyStickerAt(position);
        saveIcon.setImageResource(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_crown_save);
    }

    @Override
    public void onFrameSelected(int position) {
        maybeShowAd();
        applyStickerAt(position);
        saveIcon.setImageResource(
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_save_icon);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtUnlock).setVisibility(View.INVISIBLE);
        unlockedPosition = -1;

    }

    /**
     * Picks the property by the swatch id: stroke sets the stroke color, font sets the font color,
     * and background rebuilds the sticker_bg drawable with the sticker's opacity and roundness and
     * stores the color. Each branch paints the swatch too; any other id, or a null sticker,
     * changes nothing.
     */
    private void applyPickedColor(View view, TextSticker textSticker, DialogInterface dialogInterface, int color,
                                  Integer[] library) {
        if (textSticker == null) {
            return;
        }
        int id = view.getId();
        if (id != com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgColorBackground) {
            if (id != com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgColorsC) {
                if (id == com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imgStrokeColor) {
                    view.setBackgroundColor(color);
                    textSticker.setStrokColor(color);
                    return;
                }
                return;
            }
            view.setBackgroundColor(color);
            textSticker.setFontColor(color);
            return;
        }
        view.setBackgroundColor(color);
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this,
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg);
        drawable.setColor(color);
        drawable.setAlpha(textSticker.getmTextBackgroundOpacity());
        drawable.setCornerRadius((float) textSticker.getmTextBackgroundRoundness());
        textSticker.setImageBitmapRes(drawable);
        textSticker.setmBackgroundColor(color);
    }

    /**
     * List mode: a path that starts with "file" or names an existing file is loaded directly;
     * otherwise the image comes from BDAY_VIDEO_URL plus "/assets/text_on_cake/img_" plus the item
     * name and is written to the item's path, so the next call takes the local branch. Template
     * mode loads the cake's image URL and rebuilds the texts on every call after the first.
     */
    private void applyStickerAt(int pos) {

        if (!isTemplate) {
            String path = ((MediaItem) templateItems.get(pos)).getPath();

            Log.d("TAG_path", "getStickerBitmap: " + path);

            if (path.startsWith("file") || new File(path).exists()) {

                // With both caches off, Glide reads the path again each time instead of reusing an
                // earlier decode.
                Glide.with(this)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(sourceImage);

            } else {
                progressDialog.show();
                // For an item named "cake1.png" the URL ends in
                // "/assets/text_on_cake/img_cake1.png".
                String url = ApiConfig.BDAY_VIDEO_URL +
                        "/assets/text_on_cake/img_".concat(((MediaItem) templateItems.get(pos)).getName());
                Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        // Writing to the item's own path is what turns later calls into local
                        // loads.
                        saveBitmapToFile(bitmap, ((MediaItem) templateItems.get(pos)).getPath());

                        // The bitmap is shown 100 ms later, together with hiding the spinner and
                        // rebinding the row.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sourceImage.setImageBitmap(bitmap);
                                progressDialog.dismiss();
                                // Rebinds the row so the adapter sees the file that now exists on
                                // disk.
                                frameAdapter.notifyItemChanged(pos);
                            }
                        }, 100);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

            }

        } else {
            Glide.with(this)
                    .load(((CakeWithTexts) templateList.get(pos)).cake.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(sourceImage);

            // Only template mode updates selectedPosition here; refreshTemplateStickers reads it
            // to pick the cake's texts.
            selectedPosition = pos;
            // The first call, from loadTemplateFromDatabase, only sets the flag because
            // stickerRoot may not be laid out yet; the delayed refresh there places the texts.
            if (templateReady) {

                refreshTemplateStickers();
            } else {
                templateReady = true;
            }

        }
    }


    /**
     * These overrides only call super.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Writes a lossless PNG to the given path; a failure is printed and otherwise ignored, and if
     * no file is left there the next applyStickerAt downloads the image again.
     */
    private void saveBitmapToFile(Bitmap bitmap, String filename) {

        File savedFile = new File(filename);

        try {
            FileOutputStream fos = new FileOutputStream(savedFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPurchased(String adType, billing.AdError2 error) {
        // Hides both banner containers.
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerCon).setVisibility(View.GONE);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerTop).setVisibility(View.GONE);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerCon).setVisibility(View.GONE);

        // In template mode the cake and its texts are shown already (re-applying would reset the
        // edited texts) and there is no frame adapter.
        if (!isTemplate) {
            // Shows the unlocked cake again and highlights it in the list.
            applyStickerAt(unlockedPosition);
            frameAdapter.setSelectedPosition(unlockedPosition);
        }
        // The reward unlocks the cake: the unlock label and crown go, and saving goes through.
        unlockedPosition = -1;
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.txtUnlock).setVisibility(View.INVISIBLE);
        saveIcon.setImageResource(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_save_icon);
    }

    /**
     * Handles three results: REQUEST_TEMPLATE selects cake "pos" (default 0), REQUEST_STICKER
     * decodes the byte array under "result" into an image sticker, and photoRequestCode decodes
     * the file at TemplateDetailActivity.pendingFilePath into one. Results other than RESULT_OK
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.bannerCon).setVisibility(View.GONE);
            applyStickerAt(data.getIntExtra("pos", 0));
            frameAdapter.setSelectedPosition(data.getIntExtra("pos", 0));
        } else if (requestCode == AppConfig.REQUEST_STICKER && resultCode == RESULT_OK) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // A missing extras bundle, a missing array or bytes that do not decode add
                    // nothing; exceptions here are swallowed.
                    byte[] res = extras.getByteArray("result");
                    if (res != null) {
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(res, 0, res.length);
                        if (decodeByteArray != null) {
                            addImageStickerFromResult(decodeByteArray);
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            try {
                // The photo path comes from a static field set by the picker flow, not from the
                // result intent.
                Uri uri = Uri.fromFile(new File(TemplateDetailActivity.pendingFilePath));
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                // Photos use addImageSticker; sticker-screen results use
                // addImageStickerFromResult, which differs in how selection clears and in counting
                // toward ads.
                addImageSticker(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives AdManager the interstitial container and black overlay views, and this activity as the
     * callback that later runs onAdClosed.
     */
    private void showInterstitialAd() {
        AdManager.getInstance(this).showAd(this, this,
                findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.layoutAdsIntestitial),
                findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.viewBlack));

    }

    /**
     * maskView must already be laid out, since Bitmap.createBitmap rejects a width or height of 0.
     * ARGB_8888 keeps transparent areas in the PNG, and recycle frees the pixel memory right after
     * compressing, so the bitmap cannot be used again.
     */
    private void renderCakeToFile(File file) {

        Bitmap bitmap = Bitmap.createBitmap(
                maskView.getWidth(),
                maskView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        // Draws maskView and its child views at their current on-screen state into the offscreen
        // canvas.
        maskView.draw(canvas);

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        bitmap.recycle();
        System.gc();
    }


    /**
     * Adds a photo as a full-size BitmapSticker on top of earlier stickers and puts it in edit
     * mode. Its selection handler ends edit mode only on the text and image stickers, not on a
     * template sticker.
     */
    private void addImageSticker(Bitmap bitmap) {
        final BitmapSticker sticker = new BitmapSticker(this);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new BitmapSticker.BitmapStickerListener() {
            @Override
            public void onDelete() {
                stickerList.remove(sticker);
                stickerRoot.removeView(sticker);
            }

            @Override
            public void onBringToFront(BitmapSticker sticker) {
                // Moves the sticker to the end of stickerList: for [A, B, C] with B tapped the
                // list becomes [A, C, B]; when it is already last nothing changes.
                int pos = stickerList.indexOf(sticker);
                if (pos == stickerList.size() - 1) {
                    return;
                }
                BitmapSticker bitmapSticker = (BitmapSticker) stickerList.remove(pos);
                stickerList.add(stickerList.size(), bitmapSticker);
            }

            @Override
            public void onSelected(BitmapSticker bitmapSticker) {
                if (selectedTextSticker != null) {
                    selectedTextSticker.setInEdit(false);
                }
                if (selectedImageSticker != null) {
                    selectedImageSticker.setInEdit(false);
                }
                selectedImageSticker = bitmapSticker;
                selectedImageSticker.setInEdit(true);
            }

            @Override
            public void onTouched(BitmapSticker bitmapSticker) {
                textOptionLayout.setVisibility(View.INVISIBLE);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerRoot.addView(sticker, params);
        stickerList.add(sticker);
        deselectAllStickers();
        sticker.setInEdit(true);

    }


    /**
     * Parses the swatch string at the index, rebuilds the background with the sticker's opacity
     * and roundness, and stores the color so later opacity and roundness rebuilds keep it. Font
     * size is saved and restored around the change.
     */
    private void applyBackgroundColorAt(int position) {
        if (this.selectedTextSticker != null) {
            float getmFontSize = this.selectedTextSticker.getmFontSize();
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this,
                    com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg);
            drawable.setColor(Color.parseColor(
                    getResources().getStringArray(
                            com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors)[position]));
            drawable.setAlpha(this.selectedTextSticker.getmTextBackgroundOpacity());
            drawable.setCornerRadius(
                    (float) this.selectedTextSticker.getmTextBackgroundRoundness());
            this.selectedTextSticker.setImageBitmapRes(drawable);
            this.selectedTextSticker.setmBackgroundColor(
                    Color.parseColor(
                            getResources().getStringArray(
                                    com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors)[position]));
            this.selectedTextSticker.setmFontSize(getmFontSize);
        }
    }


    /**
     * AssetManager.list returns the file names directly under assets/fonts; an IOException gives
     * null.
     */
    private String[] loadFontNames() {
        try {
            return getAssets().list("fonts");
        } catch (IOException e) {
            return null;
        }
    }

    private void applyFontColorAt(int position) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.setFontColor(Color.parseColor(
                    getResources().getStringArray(
                            com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors)[position]));
        }
    }

    /**
     * Lists the folder again and builds the typeface from "fonts/" plus the name at the clicked
     * index.
     */
    private void applyFontAt(int position) {
        if (selectedTextSticker != null) {

            String[] fontFiles = loadFontNames(); // list from assets/fonts

            Typeface typeface = Typeface.createFromAsset(
                    getAssets(),
                    "fonts/" + fontFiles[position]
            );

            selectedTextSticker.setmTypeface(typeface);
        }
    }

    private void applyStrokeColorAt(int position) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.setStrokColor(Color.parseColor(
                    getResources().getStringArray(
                            com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.array.colors)[position]));
        }
    }

    /**
     * Each save creates a new single-thread executor and runs the whole save flow off the main
     * thread.
     */
    public void startSaveTask() {
        Analytics.getInstance(this).logEvent("btn_Text_on_Cake_SAVE");
        Executors.newSingleThreadExecutor().execute(() -> saveCakeAndPreview());

    }

    /**
     * Live preview and cancel in the color picker do nothing.
     */
    private static void onColorPreview(int color) {
    }

    private static void onColorPickerCancel(DialogInterface dialogInterface, int which) {
    }

    /**
     * The three swatch handlers share one picker; the view passed in decides which property
     * changes.
     */
    private void onBackgroundColorClick(View view) {
        showColorPicker(this.selectedTextSticker, view);
    }

    private void onFontColorClick(View view) {
        showColorPicker(this.selectedTextSticker, view);
    }

    private void onStrokeColorClick(View view) {
        showColorPicker(this.selectedTextSticker, view);
    }

    /**
     * Handlers for the text option panel and blur overlay exist only so those views take clicks;
     * they do nothing.
     */
    private static void onTextOptionClick(View view) {
    }

    private static void onBlurClick(View view) {
    }

    /**
     * Tapping the cake ends sticker editing and closes the panels.
     */
    private void onSourceImageClick(View view) {
        showEmptyState();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Logs the call through Logger, ignores a null intent, and otherwise starts the activity for a
     * result.
     */
    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above for a plain start: logs, ignores a null intent, then calls startActivity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The unlock label opens the rewarded ad from BaseActivity.
     */
    private void onUnlockClick(View view) {
        showRewardedAd();
    }

    /**
     * Shown when the lock overlay is tapped.
     */
    private void onLockedClick(View view) {
        Toast.makeText(this,
                "First, unlock the cake feature in order to utilize it.",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Premium users always save. Others save only when unlockedPosition is -1: after a locked cake
     * at index 4 is shown, it is 4, so the tap opens the rewarded ad; once onPurchased resets it
     * to -1, the next tap saves.
     */
    private void onSaveClick(View view) {
        if (AppSettings.isPremium()) {
            blurView.setVisibility(View.VISIBLE);
            startSaveTask();
        } else {
            if (unlockedPosition == -1) {
                blurView.setVisibility(View.VISIBLE);
                startSaveTask();
            } else showRewardedAd();

        }
    }

    /**
     * The tick closes all panels, ends editing, and counts toward the interstitial.
     */
    private void onTickClick(View view) {
        showEmptyState();
        maybeShowAd();
    }

    /**
     * The case and style buttons act only on the selected text sticker and are ignored when none
     * is selected.
     */
    private void onSmallCaseClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyLowerCase();
        }
    }

    private void onNormalCaseClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyNormalCase();
        }
    }

    /**
     * resetToolbarSelection runs first so only this tab is highlighted and only its panel shown.
     * setProgress fires the bar's listener when the value changes, which writes the same width
     * back to the sticker.
     */
    private void showStrokeControls(View view) {
        maybeShowAd();
        resetToolbarSelection();
        strokeColorLayout.setVisibility(View.VISIBLE);
        strokeColorLabel.setTextColor(
                getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.white));
        strokeColorLabel.setBackground(
                getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text_selected_night));
        if (this.selectedTextSticker != null) {
            strokeSeekBar.setProgress(this.selectedTextSticker.getmStrokeWidth());
        }
    }

    /**
     * Highlights the background tab and shows its panel, then moves both bars to the sticker's
     * values; each setProgress that changes the value fires the listener that rebuilds the
     * background drawable.
     */
    private void showBackgroundControls(View view) {
        maybeShowAd();
        resetToolbarSelection();
        backgroundColorLabel.setTextColor(
                getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.white));
        backgroundColorLabel.setBackground(
                getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text_selected_night));
        backgroundLayout.setVisibility(View.VISIBLE);
        if (this.selectedTextSticker != null) {
            opacitySeekBar.setProgress(this.selectedTextSticker.getmTextBackgroundOpacity());
            // Like the opacity bar above, this line needs a selected text sticker.
            roundnessSeekBar.setProgress(this.selectedTextSticker.getmTextBackgroundRoundness());
        }
    }

    /**
     * Highlights the font color tab and shows its panel; the opacity bar is synced to the
     * sticker's getAlphaColor.
     */
    private void showFontColorControls(View view) {
        maybeShowAd();
        resetToolbarSelection();
        fontColorLabel.setTextColor(
                getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.white));
        fontColorLabel.setBackground(
                getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text_selected_night));
        fontColorLayout.setVisibility(View.VISIBLE);
        if (this.selectedTextSticker != null) {
            colorOpacitySeekBar.setProgress(this.selectedTextSticker.getAlphaColor());
        }
    }

    /**
     * Aims the current dialog at the selected text sticker so edited text replaces that sticker's
     * text.
     */
    private void onUpdateTextClick(View view) {
        if (this.selectedTextSticker != null) {
            this.editDialog.setTextSticker(this.selectedTextSticker);
            this.editDialog.show();
        }
    }

    /**
     * Each menu tap resets the bottom area, tints its own icon, shows its own panel and counts
     * toward the interstitial.
     */
    private void showFontMenu(View view) {
        showBottomMenu();
        fontIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.colorSetected));
        fontList.setVisibility(View.VISIBLE);
        maybeShowAd();
    }

    private void showColorMenu(View view) {
        showBottomMenu();
        colorIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.colorSetected));
        colorsLayout.setVisibility(View.VISIBLE);
        maybeShowAd();
    }

    private void showAdjustmentMenu(View view) {
        showBottomMenu();
        adjustmentIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.colorSetected));
        adjustmentLayout.setVisibility(View.VISIBLE);
        maybeShowAd();
    }

    private void onBoldClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyBold();
        }
    }

    private void onItalicClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyItalic();
        }
    }

    private void onUnderlineClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyUnderline();
        }
    }

    private void onCapitalClick(View view) {
        if (this.selectedTextSticker != null) {
            this.selectedTextSticker.applyUpperCase();
        }
    }

    /**
     * Creates a black TextSticker with a transparent background, adds it above the other stickers
     * and makes it the selected text sticker with the text options shown. Its listener keeps
     * stickerList and stickerRoot in step on delete and reroutes edit taps to the dialog.
     */
    private void addTextSticker(final String text) {
        final TextSticker sticker = new TextSticker(this, Color.BLACK, 1L);
        sticker.setText(text);
        GradientDrawable drawable = ((GradientDrawable) ContextCompat.getDrawable(this,
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg));
        // Color 0 is ARGB 0x00000000, fully transparent, so a new sticker has no visible
        // background until a color is picked.
        drawable.setColor(0);
        drawable.setAlpha(sticker.getmTextBackgroundOpacity());
        drawable.setCornerRadius(
                (float) sticker.getmTextBackgroundRoundness());
        sticker.setImageBitmapRes(drawable);
        sticker.setOperationListener(new TextSticker.TextStickerListener() {
            @Override
            public void onDelete() {
                stickerList.remove(sticker);
                stickerRoot.removeView(sticker);
                textOptionLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSelected(TextSticker simpleTextSticker) {
                Log.d("TEXT_STIKCERS", "OnTabTextStikers");
                if (selectedTextSticker != null) {
                    selectedTextSticker.setInEdit(false);
                }

                // The newly tapped sticker becomes the target of every text control.
                selectedTextSticker = simpleTextSticker;
                selectedTextSticker.setInEdit(true);

                textOptionLayout.setVisibility(View.VISIBLE);
                if (selectedTextSticker == null) {
                    textOptionLayout.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onEdit(TextSticker simpleTextSticker) {

                // Clearing the template target aims the dialog at this text sticker alone.
                editDialog.setTextSticker(simpleTextSticker);
                editDialog.setTemplateSticker(null);
                editDialog.show();
            }

            @Override
            public void onDeselected(TextSticker textSticker) {

                // After ending edit mode on every kind, the same sticker is marked in edit again
                // and stays the text target.
                deselectAllStickers();
                selectedTextSticker = textSticker;
                textSticker.setInEdit(true);
                if (selectedTextSticker != null)
                    textOptionLayout.setVisibility(View.VISIBLE);


            }

            @Override
            public void onBringToFront(TextSticker textSticker) {
                // Moves the sticker to the end of stickerList; it is left in place when already
                // last.
                int pos = stickerList.indexOf(textSticker);
                if (pos == stickerList.size() - 1) {

                    return;
                }
                TextSticker sticker = (TextSticker) stickerList.remove(pos);
                stickerList.add(stickerList.size(), sticker);
                Log.d("TEXT_STIKCERS", "OnTop");
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerRoot.addView(sticker, params);
        stickerList.add(sticker);
        deselectAllStickers();
        sticker.setInEdit(true);
        selectedTextSticker = sticker;
        textOptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a sticker-screen image as a full-size BitmapSticker. Unlike addImageSticker, deleting
     * it hides the text options, selecting it ends edit mode on all three kinds, and adding it
     * counts toward the interstitial.
     */
    private void addImageStickerFromResult(Bitmap downBitmap) {
        final BitmapSticker sticker = new BitmapSticker(this);
        sticker.setBitmap(downBitmap);
        sticker.setOperationListener(new BitmapSticker.BitmapStickerListener() {
            @Override
            public void onDelete() {
                stickerList.remove(sticker);
                stickerRoot.removeView(sticker);
                textOptionLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onBringToFront(BitmapSticker sticker) {
                int pos = stickerList.indexOf(sticker);
                if (pos == stickerList.size() - 1) {

                } else {
                    BitmapSticker currentSticker = (BitmapSticker) stickerList.remove(pos);
                    stickerList.add(stickerList.size(), currentSticker);
                }
            }

            @Override
            public void onSelected(BitmapSticker sticker) {
                deselectAllStickers();
                selectedImageSticker = sticker;
                selectedImageSticker.setInEdit(true);
            }

            @Override
            public void onTouched(BitmapSticker sticker) {
                textOptionLayout.setVisibility(View.INVISIBLE);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerRoot.addView(sticker, params);
        stickerList.add(sticker);
        deselectAllStickers();
        sticker.setInEdit(true);
        maybeShowAd();
    }

    /**
     * Builds a CakeTemplateTextView from the stored text layer and gives it stickerRoot's current
     * width and height for placement, both 0 before layout. It is added on top, tracked in
     * stickerList, and becomes the selected template sticker.
     */
    private void addTemplateSticker(final TextSpaceWithDetails details) {
        final CakeTemplateTextView sticker = new CakeTemplateTextView(this, details, 1L);
        sticker.setText(details.textLayer.getText());
        float width = stickerRoot.getWidth();
        float height = stickerRoot.getHeight();
        Log.d("TAG_infooo", "addTextTemplates: " + width + " : " + height);
        sticker.setStickerDrawable((GradientDrawable) ContextCompat.getDrawable(this,
                com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.sticker_bg), width, height);
        sticker.setOperationListener(new CakeTemplateTextView.OperationListener() {
            @Override
            public void onDelete() {
                // Template texts not marked deletable ignore the delete action.
                if (sticker.isDeletable()) {
                    stickerList.remove(sticker);
                    stickerRoot.removeView(sticker);
                }
            }

            @Override
            public void onFlip(CakeTemplateTextView sticker) {
                // Flip and double tap both open the edit dialog on this template text.
                editDialog.setTemplateSticker(sticker);
                editDialog.show();
            }

            @Override
            public void onTouchEnded(CakeTemplateTextView sticker) {
                // Touch end and drag start both end edit mode on the other stickers and make this
                // one the selected template sticker.
                deselectAllStickers();
                selectedTemplateSticker = sticker;
                sticker.setInEdit(true);
            }

            @Override
            public void onDragStart(CakeTemplateTextView sticker) {
                deselectAllStickers();
                selectedTemplateSticker = sticker;
                selectedTemplateSticker.setInEdit(true);
            }

            @Override
            public void onDoubleTap(CakeTemplateTextView sticker) {
                editDialog.setTemplateSticker(sticker);
                editDialog.show();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerRoot.addView(sticker, params);
        stickerList.add(sticker);
        deselectAllStickers();
        sticker.setInEdit(true);
        selectedTemplateSticker = sticker;
    }

    /**
     * Empty text is ignored. A non-null view must be a TextSticker and gets the new text; a null
     * view means a new sticker is created. Both cases count toward the interstitial.
     */
    private void onTextSubmitted(View view, String newText) {
        if (!newText.equals("")) {
            if (view != null) {
                TextSticker simpleTextSticker = (TextSticker) view;

                simpleTextSticker.setText(newText);
            } else {
                addTextSticker(newText);
            }
            maybeShowAd();
        }
    }

    /**
     * Clears the highlight from all three color tabs and hides their panels, so the caller can
     * show exactly one.
     */
    private void resetToolbarSelection() {
        backgroundColorLabel.setBackground(getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text));
        fontColorLabel.setBackground(getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text));
        strokeColorLabel.setBackground(getResources().getDrawable(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.drawable.ic_bg_text));
        strokeColorLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        backgroundColorLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        fontColorLabel.setTextColor(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        backgroundLayout.setVisibility(View.GONE);
        fontColorLayout.setVisibility(View.GONE);
        strokeColorLayout.setVisibility(View.GONE);
    }

    /**
     * Applies edited text to a template sticker; empty text or a null view is ignored, and the
     * view must be a CakeTemplateTextView.
     */
    private static void applyTemplateText(View view, String newText) {
        if (!newText.equals("") && view != null) {
            CakeTemplateTextView templateTextSticker = (CakeTemplateTextView) view;

            templateTextSticker.setText(newText);
        }
    }

    /**
     * Returns the font, color and adjustment icons to the normal text color.
     */
    private void resetMenuIconColors() {
        fontIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        colorIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
        adjustmentIcon.setColorFilter(getResources().getColor(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.color.textColor));
    }

    /**
     * Highlights the layout tab and makes the topItems view visible.
     */
    private void onLayoutButtonClick(View view) {
        updateMenuSelection(this.layoutIcon, this.layoutLabel);
        Analytics.getInstance(TextOnCakeActivity.this).logEvent("btn_Text_on_Cake_frames");
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.topItems).setVisibility(View.VISIBLE);
        maybeShowAd();
    }

    /**
     * Opens StickersActivity with "val" set to 2 under REQUEST_STICKER, so its result takes the
     * same image sticker path as the sticker button.
     */
    private void onBorderButtonClick(View view) {
        Analytics.getInstance(TextOnCakeActivity.this).logEvent("btn_Text_on_Cake_quotes");
        safeStartActivityForResult(TextOnCakeActivity.this, new Intent(TextOnCakeActivity.this,
                        StickersActivity.class).putExtra("val", 2),
                AppConfig.REQUEST_STICKER);
    }

    /**
     * Cancelable, so back hides the spinner; a running download still finishes and calls dismiss
     * when done.
     */
    public void initProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(
                getResources().getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.downloading));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(true);
    }

    /**
     * Replaces any earlier dialog with one that has no target, so entered text creates a new
     * sticker unless a caller sets a target. Entered text goes to onTextSubmitted and updated text
     * to applyTemplateText.
     */
    protected void initTextDialog() {
        this.editDialog = new TextEditDialog(this);
        this.editDialog.setOnTextEnteredListener((view, str) -> onTextSubmitted(view, str));
        this.editDialog.setOnTextUpdatedListener((view, str) -> applyTemplateText(view, str));
        this.editDialog.setTextSticker(null);
        this.editDialog.setTemplateSticker(null);
    }

}
