/*
 * Runs the collage editing screen: it lays out a template's photo cells in a CollageView sized to
 * the chosen aspect ratio, and lets the user change spacing, corner rounding, background, stickers
 * and text, plus edits on one selected cell (rotate, flip, filter, replace, reset).
 * refreshTemplate rebuilds the whole collage view whenever the ratio changes, and is also invoked
 * through the overridden superclass hook. The fields backgroundBitmap and backgroundColor are
 * shared by refreshTemplate, the background setters and captureCanvas; a live, unrecycled bitmap
 * always wins over the colour. collageItem is set by onCollageItemChanged and is then the target
 * of every cell-edit action. captureCanvas flattens background, collage and stickers into one
 * bitmap.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.safedk.android.utils.Logger;

import gallery.adapters.BackgroundAdapter;

import collage.CollageItem;
import collage.CollageView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.flask.colorpicker.ColorPickerView;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import filters.FilterAdapter;

import app.imagefilter.FilterPreset;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;

import t9.BitmapSticker;
import t9.TextSticker;

import app.templatedetail.TemplateDetailActivity;

import templates.Template;

import analytics.Analytics;

import app.template.BitmapCache;
import app.template.ViewUtils;
import imageutils.UriUtils;

public class CollageDetailActivity extends TemplateDetailActivity implements CollageView.QuickActionClickListener {

    ImageView ratio11Image;
    LinearLayout ratioLayout;
    ImageView ratio12Image;
    ImageView ratio13Image;
    ImageView ratio14Image;
    FrameLayout templateLayout;
    LinearLayout spaceLayout;
    private SeekBar spaceSeekBar, cornerSeekBar;
    /**
     * Both are in pixels as returned by ViewUtils.dpToPx. cornerSize starts at 0. spaceSize is set
     * to the value for 2 in onCreate unless saved state overrides it.
     */
    private float spaceSize, cornerSize = 0;
    /**
     * Static upper bounds (ViewUtils.dpToPx of 30 and 60) that map seek bar progress to pixels;
     * they are reassigned on every onCreate.
     */
    private static float maxSpaceDp;
    private static float maxCornerDp;
    private CollageView collageView;
    private int backgroundColor = Color.WHITE;
    private Bitmap savedBackgroundBitmap = null;
    private Bitmap backgroundBitmap;
    /**
     * Held only until the first refreshTemplate restores the collage view from it, then set back
     * to null so later rebuilds don't reapply old state.
     */
    private Bundle savedState;
    private SharedPreferences templatePrefs;
    private RecyclerView effectsRecycler;
    /**
     * The cell last reported by onCollageItemChanged; the rotate, flip, filter, reset and
     * image-replace actions all act on it and expect it to be set.
     */
    private CollageItem collageItem;
    private View backgroundsLayout;
    private RecyclerView backgroundsRecycler;
    private BackgroundAdapter backgroundAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.getInstance(this).logEvent("Collage_Screen");
        // These limits must be set before the seek bar listeners or refreshTemplate divide by
        // them.
        maxSpaceDp = ViewUtils.dpToPx(this, 30.0F);
        maxCornerDp = ViewUtils.dpToPx(this, 60.0F);
        spaceSize = ViewUtils.dpToPx(this, 2.0F);

        // Restores the values written in onSaveInstanceState under the same keys; the bundle is
        // also kept whole so refreshTemplate can hand it to the new CollageView.
        if (savedInstanceState != null) {
            spaceSize = savedInstanceState.getFloat("mSpace");
            cornerSize = savedInstanceState.getFloat("mCorner");
            backgroundColor = savedInstanceState.getInt("mBackgroundColor");
            savedBackgroundBitmap = savedInstanceState.getParcelable("mBackgroundUri");
            savedState = savedInstanceState;
            // A non-null restored bitmap becomes the live background, so refreshTemplate will draw
            // it instead of backgroundColor.
            if (savedBackgroundBitmap != null) {
                backgroundBitmap = savedBackgroundBitmap;
            }
        }

        spaceSeekBar = findViewById(R.id.seekbarSpace);
        spaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress linearly onto 0..maxSpaceDp: with maxSpaceDp at 90 px, progress
                // 150 gives 90 * 150 / 300 = 45 px.
                spaceSize = maxSpaceDp * progress / 300.0F;
                if (collageView != null) {
                    collageView.setSpaceAndCorner(spaceSize, cornerSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        templatePrefs = getSharedPreferences("templateDetailPref", MODE_PRIVATE);
        templateLayout = findViewById(R.id.templateLayout);
        spaceLayout = findViewById(R.id.spaceLayout);
        ratioLayout = findViewById(R.id.LnRation);
        ratio11Image = findViewById(R.id.imgRatio_1_1);
        ratio12Image = findViewById(R.id.imgRatio_1_2);
        ratio13Image = findViewById(R.id.imgRatio_1_3);
        ratio14Image = findViewById(R.id.imgRatio_1_4);
        ratio11Image.setOnClickListener(view -> onRatio11Clicked(view));
        ratio12Image.setOnClickListener(view -> onRatio12Clicked(view));
        ratio13Image.setOnClickListener(view -> onRatio13Clicked(view));
        ratio14Image.setOnClickListener(view -> onRatio14Clicked(view));

        cornerSeekBar = findViewById(R.id.seekBarCorner);
        cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping with divisor 200: with maxCornerDp at 180 px, progress 100 gives 90
                // px of corner radius.
                cornerSize = maxCornerDp * progress / 200.0F;
                if (collageView != null) {
                    collageView.setSpaceAndCorner(spaceSize, cornerSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        backgroundsLayout = findViewById(R.id.mLayoutBGs);
        backgroundsRecycler = findViewById(R.id.recyclerViewBGs);

        findViewById(R.id.imgColorBg).setOnClickListener(view -> showColorDialog(view));
        bindLayoutButtons();
        bindEditorButtons();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putFloat("mSpace", spaceSize);
        outState.putFloat("mCorner", cornerSize);
        outState.putInt("mBackgroundColor", backgroundColor);
        outState.putParcelable("mBackgroundUri", backgroundBitmap != null && !backgroundBitmap.isRecycled() ? backgroundBitmap : null);

        if (collageView != null) {
            collageView.saveInstanceState(outState);
        }
    }

    /**
     * Wires the bottom tool buttons; each panel button shows its own panel and hides the others.
     */
    void bindLayoutButtons() {
        layoutIcon = findViewById(R.id.imgLayout);
        findViewById(R.id.btnLayout).setOnClickListener(view -> showLayoutPanel(view));
        findViewById(R.id.btnRatio).setOnClickListener(view -> showRatioPanel(view));
        findViewById(R.id.btnBorder).setOnClickListener(view -> showBorderPanel(view));
        findViewById(R.id.btnStickers).setOnClickListener(view -> openStickers(view));
        findViewById(R.id.btnText).setOnClickListener(view -> openText(view));
        findViewById(R.id.btnBgColor).setOnClickListener(view -> showBackgroundPanel(view));
    }

    /**
     * Wires the cell editor overlay, shown after a cell is tapped, together with its action
     * buttons.
     */
    private void bindEditorButtons() {
        hiddenOverlay = findViewById(R.id.layoutCollageList);
        effectsRecycler = findViewById(R.id.recyclerViewEffects);
        // Giving the overlay a no-op click listener makes it clickable, so taps on it are consumed
        // instead of reaching the collage underneath.
        hiddenOverlay.setOnClickListener(view -> consumeClick(view));
        // Tapping the container outside a cell closes the overlay and clears edit state.
        containerLayout.setOnClickListener(view -> onOverlayOpened(view));
        findViewById(R.id.layoutCancel).setOnClickListener(view -> hideOverlay(view));
        findViewById(R.id.layoutLeft).setOnClickListener(view -> rotateLeft(view));
        findViewById(R.id.layoutRight).setOnClickListener(view -> rotateRight(view));
        findViewById(R.id.layoutFlipHoriz).setOnClickListener(view -> onFlipHorizontalClick(view));
        findViewById(R.id.layoutFlipVerticle).setOnClickListener(view -> onFlipVerticalClick(view));
        findViewById(R.id.loyoutChangeImage).setOnClickListener(view -> changeImage(view));
        findViewById(R.id.layoutReset).setOnClickListener(view -> resetImage(view));
        findViewById(R.id.layoutEffects).setOnClickListener(view -> showEffectsPanel(view));
    }

    @Override
    protected void refreshTemplate(Template template) {
        try {
            collageView = new CollageView(this, template.getPhotoItems());
            collageView.setQuickActionClickListener(this);

            // The isRecycled check matters because recycleBackgroundBitmap and finish may have
            // recycled this bitmap.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                collageView.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
            } else {
                collageView.setBackgroundColor(backgroundColor);
            }
            int maxWidth = containerLayout.getWidth();
            int maxHeight = containerLayout.getHeight();

            // Ratio 0 is square; ratios 2 and 3 fit a fixed aspect ratio inside the container
            if (ratio != 0) {
                // Landscape 1000x800 container at ratio 2: 800 * 1.61803398875 = 1294 >= 1000, so
                // the height shrinks to (int)(1000 / 1.61803398875) = 618, giving 1000x618.
                // Portrait 600x1200: 600 * 1.61803398875 = 970 < 1200, so the height becomes 970.
                if (ratio == 2) {
                    if (maxWidth > maxHeight) {
                        if (maxHeight * 1.61803398875 >= maxWidth) {
                            maxHeight = (int) (maxWidth / 1.61803398875);
                        } else {
                            maxWidth = (int) (maxHeight * 1.61803398875);
                        }
                    } else if (maxWidth * 1.61803398875 < maxHeight) {
                        maxHeight = (int) (maxWidth * 1.61803398875);
                    } else {
                        maxWidth = (int) (maxHeight / 1.61803398875);
                    }
                } else if (ratio == 3) {
                    if (maxWidth > maxHeight) {
                        if (maxHeight * 1.21803398875 >= maxWidth) {
                            maxHeight = (int) (maxWidth / 1.21803398875);
                        } else {
                            maxWidth = (int) (maxHeight * 1.21803398875);
                        }
                    } else if (maxWidth * 1.21803398875 < maxHeight) {
                        maxHeight = (int) (maxWidth * 1.21803398875);
                    } else {
                        maxWidth = (int) (maxHeight / 1.21803398875);
                    }
                }
            } else if (maxWidth > maxHeight) {
                maxWidth = maxHeight;
            } else {
                maxHeight = maxWidth;
            }

            scale = ViewUtils.computeSampleScale(maxWidth, maxHeight);
            collageView.setup(maxWidth, maxHeight, scale, spaceSize, cornerSize);

            // Restoring after setup lets the saved cell state override the defaults that setup has
            // just applied.
            if (savedState != null) {
                collageView.restoreInstanceState(savedState);
                savedState = null;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxWidth, maxHeight);
            // Centres the sized collage in the container.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            containerLayout.removeAllViews();
            // The collage and the sticker layer get the same size and centring, so stickers line
            // up with the photo area. Adding the sticker container second keeps it on top.
            containerLayout.addView(collageView, params);
            containerLayout.addView(stickerContainer, params);

            // These are the inverse of the listener mappings. A change of progress fires
            // onProgressChanged, which recomputes spaceSize and cornerSize from the truncated
            // integer and pushes them to the new view: at 90 px max, 6 px gives progress 20, which
            // maps back to exactly 6 px.
            spaceSeekBar.setProgress((int) (spaceSize * 300.0F / maxSpaceDp));
            cornerSeekBar.setProgress((int) (cornerSize * 200.0F / maxCornerDp));

            if (loadingDialog != null && loadingDialog.isShowing()) {
                // The loading dialog is closed 200 ms later instead of at once, after the new
                // views have been added.
                new Handler().postDelayed(() -> dismissDialog(), 200L);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rotates the selected cell's current image a quarter turn anticlockwise. The rotated image
     * also replaces the cached base image under the path plus "orignal" key, so the cache follows
     * the new orientation.
     */
    private void rotateLeft(View v) {
        Bitmap bitmapPhoto = collageItem.getImage();
        bitmapPhoto = rotateBitmap(bitmapPhoto, -90);
        collageItem.setImage(bitmapPhoto);
        BitmapCache.getInstance().put(collageItem.getPhotoItem().imagePath + "orignal", bitmapPhoto);
        effectsRecycler.setVisibility(View.GONE);
    }

    private void rotateRight(View v) {
        Bitmap bitmapPhoto = collageItem.getImage();
        bitmapPhoto = rotateBitmap(bitmapPhoto, 90);
        collageItem.setImage(bitmapPhoto);
        BitmapCache.getInstance().put(collageItem.getPhotoItem().imagePath + "orignal", bitmapPhoto);
        effectsRecycler.setVisibility(View.GONE);
    }

    /**
     * Unlike rotation, flipping transforms the current image and the cached base image separately,
     * so each keeps its own content and both stay mirrored the same way. The key string must match
     * the one used by put for get to find the bitmap.
     */
    private void onFlipHorizontalClick(View v) {
        Bitmap bitmapPhoto = collageItem.getImage();
        bitmapPhoto = flipHorizontal(bitmapPhoto);
        collageItem.setImage(bitmapPhoto);
        Bitmap baseBitmap = BitmapCache.getInstance().get(collageItem.getPhotoItem().imagePath + "orignal");
        baseBitmap = flipHorizontal(baseBitmap);
        BitmapCache.getInstance().put(collageItem.getPhotoItem().imagePath + "orignal", baseBitmap);
        effectsRecycler.setVisibility(View.GONE);
    }

    private void onFlipVerticalClick(View v) {
        Bitmap bitmapPhoto = collageItem.getImage();
        bitmapPhoto = flipVertical(bitmapPhoto);
        collageItem.setImage(bitmapPhoto);
        Bitmap baseBitmap = BitmapCache.getInstance().get(collageItem.getPhotoItem().imagePath + "orignal");
        baseBitmap = flipVertical(baseBitmap);
        BitmapCache.getInstance().put(collageItem.getPhotoItem().imagePath + "orignal", baseBitmap);
        effectsRecycler.setVisibility(View.GONE);
    }

    /**
     * The chosen image comes back through onImagePicked or through onActivityResult with request
     * code 99. Both assign it to the selected cell.
     */
    private void changeImage(View v) {
        pickImage();
        effectsRecycler.setVisibility(View.GONE);
    }

    private void resetImage(View v) {
        collageItem.reset();
        effectsRecycler.setVisibility(View.GONE);
    }

    /**
     * Stores the filter's category positions on the cell, so setupEffects can highlight the same
     * filter when the cell is selected again.
     */
    private void applyFilter(FilterPreset filterPreset, int ctgChildPos, int ctgParentPos) {
        maybeShowInterstitial();
        collageItem.setmFilterCtgParentPos(ctgParentPos);
        collageItem.setmFilterCtgChildPos(ctgChildPos);
        collageItem.setImageFilter(filterPreset);
    }

    @Override
    public void onCollageItemChanged(CollageItem collageItem) {
        if (this.collageItem != collageItem || hiddenOverlay.getVisibility() != View.VISIBLE) {
            if (collageItem != this.collageItem) {
                effectsRecycler.setVisibility(View.GONE);
            }
            this.collageItem = collageItem;
            hiddenOverlay.setVisibility(View.VISIBLE);
            clearEditState();
            setupEffects();
        }
    }

    @Override
    public Bitmap captureCanvas() {
        try {
            // Clears edit state before the collage is rendered into a bitmap.
            clearEditState();

            Bitmap bitmap = this.collageView.createCollageBitmap();
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                // Source and destination rects both cover the full bitmaps, so the background is
                // scaled on each axis on its own. A 1080x1920 image drawn into 800x800 loses its
                // aspect ratio.
                canvas.drawBitmap(this.backgroundBitmap, new Rect(0, 0, this.backgroundBitmap.getWidth(), this.backgroundBitmap.getHeight()), new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
            } else {
                canvas.drawColor(this.backgroundColor);
            }

            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            bitmap.recycle();

            Bitmap stickerBitmap = captureView(stickerContainer);
            canvas.drawBitmap(stickerBitmap, 0.0f, 0.0f, paint);
            stickerBitmap.recycle();

            System.gc();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    private void dismissDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void finish() {
        recycleBackgroundBitmap();
        if (this.collageView != null) {
            this.collageView.release();
        }
        super.finish();
    }

    /**
     * Recycles and then nulls the field, so later checks treat the background as absent. The guard
     * makes repeat calls harmless.
     */
    private void recycleBackgroundBitmap() {
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
            System.gc();
        }
    }

    private void showEffectsPanel(View v) {
        effectsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the filter strip for the selected cell. It builds previews from a 200x200 thumbnail
     * of its current image and preselects the cell's stored category positions.
     */
    private void setupEffects() {
        Bitmap scaledBitmap = scaleBitmap(collageItem.getImage(), 200, 200);
        FilterAdapter adapter = new FilterAdapter(this, new FilterPreset().getCategories(this), scaledBitmap, (filterPreset, ctgChildPos, ctgParentPos) -> applyFilter(filterPreset, ctgChildPos, ctgParentPos));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectsRecycler.setLayoutManager(linearLayoutManager);
        effectsRecycler.setAdapter(adapter);
        adapter.setSelection(collageItem.getmFilterCtgChildPos(), collageItem.getmFilterCtgParentPos());
        adapter.attachLayoutManager(linearLayoutManager);
    }

    /**
     * Each ratio button saves its code under "ratio" and rebuilds the collage. The mapping is:
     * first button 0, second 2, third 1, fourth 3.
     */
    private void onRatio11Clicked(View view) {
        highlightRatio(ratio11Image);
        templatePrefs.edit().putInt("ratio", 0).apply();
        ratio = 0;
        refreshTemplate(selectedTemplate);
    }

    private void onRatio12Clicked(View view) {
        highlightRatio(ratio12Image);
        templatePrefs.edit().putInt("ratio", 2).apply();
        ratio = 2;
        refreshTemplate(selectedTemplate);
        maybeShowInterstitial();
    }

    private void onRatio13Clicked(View view) {
        highlightRatio(ratio13Image);
        templatePrefs.edit().putInt("ratio", 1).apply();
        ratio = 1;
        refreshTemplate(selectedTemplate);
    }

    /**
     * Creates a new adapter over the asset list each time the background panel opens. Choosing an
     * item loads that asset as the background.
     */
    private void setupBackgrounds() {
        backgroundAdapter = new BackgroundAdapter(this, listBackgroundAssets(), pos -> loadBackgroundAsset(pos));
        backgroundsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundsRecycler.setAdapter(backgroundAdapter);
    }

    /**
     * Recycles the old background before replacing it, so at most one background bitmap is held
     * here.
     */
    protected void setBackgroundBitmap(Bitmap bitmap) {
        recycleBackgroundBitmap();
        backgroundBitmap = bitmap;
        collageView.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
    }

    /**
     * The createScaledBitmap call at the same size produces the source for the rotated
     * createBitmap. A 90 degree turn swaps the dimensions, so 400x300 becomes 300x400.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotation);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the file names under the "background" assets folder. On an IOException it returns
     * the empty array it started with.
     */
    private String[] listBackgroundAssets() {
        String[] list = new String[0];
        try {
            Log.d("STICKER_ADD", "Called");
            list = getAssets().list("background");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Treats pos as an index into a fresh listing of the assets folder, assumed to be in the same
     * order the adapter was given.
     */
    private void loadBackgroundAsset(int pos) {
        String[] files = listBackgroundAssets();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = getAssets().open("background/" + listBackgroundAssets()[pos]);
            Log.d(TAG, files[0]);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        setBackgroundBitmap(bitmap);
    }

    /**
     * Tints all four ratio icons with the normal colour first, so only the chosen one keeps the
     * selected tint.
     */
    private void highlightRatio(ImageView imgHightLight) {
        ratio11Image.setColorFilter(getResources().getColor(R.color.textColor));
        ratio12Image.setColorFilter(getResources().getColor(R.color.textColor));
        ratio13Image.setColorFilter(getResources().getColor(R.color.textColor));
        ratio14Image.setColorFilter(getResources().getColor(R.color.textColor));
        imgHightLight.setColorFilter(getResources().getColor(R.color.colorSetected));
    }

    private void onRatio14Clicked(View view) {
        highlightRatio(ratio14Image);
        templatePrefs.edit().putInt("ratio", 3).apply();
        ratio = 3;
        refreshTemplate(selectedTemplate);
        maybeShowInterstitial();
    }

    /**
     * Applies the confirmed colour, which also drops any background image. Setting the background
     * list's selection to -1 leaves no asset marked as chosen.
     */
    private void onColorConfirmed(DialogInterface dialogInterface, int i, Integer[] integer) {
        setBackgroundColorValue(i);
        backgroundAdapter.setSelectedPosition(-1);
    }

    /**
     * Does nothing, so the colour is only applied when the positive button confirms it.
     */
    private static void onColorPicked(int i) {
    }

    /**
     * The picker opens on the current background colour; only the positive button changes
     * anything.
     */
    private void showColorDialog(View view) {
        ColorPickerDialogBuilder.with(this)
                .setTitle(getResources().getString(R.string.choose_color))
                .initialColor(backgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(i -> onColorPicked(i))
                .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i, integer) -> onColorConfirmed(dialogInterface, i, integer))
                .setNegativeButton(getResources().getString(R.string.rating_dialog_cancel), (dialogInterface, i) -> onColorDialogCancel(dialogInterface, i))
                .build()
                .show();
    }

    private static void onColorDialogCancel(DialogInterface dialogInterface, int i) {
    }

    /**
     * Each panel method shows its own panel and hides the rest. The template list is set INVISIBLE
     * rather than GONE when hidden, so its space in the layout stays reserved.
     */
    private void showLayoutPanel(View v) {
        resetIconColors(layoutIcon, layoutText);
        Analytics.getInstance(this).logEvent("btn_Collage_layout");
        templateLayout.setVisibility(View.VISIBLE);
        backgroundsLayout.setVisibility(View.GONE);
        spaceLayout.setVisibility(View.GONE);
        ratioLayout.setVisibility(View.GONE);
        maybeShowInterstitial();
    }

    private void showRatioPanel(View v) {
        resetIconColors(ratioIcon, ratioText);
        Analytics.getInstance(this).logEvent("btn_Collage_ratio");
        backgroundsLayout.setVisibility(View.GONE);
        templateLayout.setVisibility(View.INVISIBLE);
        spaceLayout.setVisibility(View.GONE);
        ratioLayout.setVisibility(View.VISIBLE);
        maybeShowInterstitial();
    }

    private void showBorderPanel(View v) {
        resetIconColors(borderIcon, borderText);
        Analytics.getInstance(this).logEvent("btn_Collage_ratio");
        templateLayout.setVisibility(View.INVISIBLE);
        spaceLayout.setVisibility(View.VISIBLE);
        backgroundsLayout.setVisibility(View.GONE);
        ratioLayout.setVisibility(View.GONE);
        maybeShowInterstitial();
    }

    /**
     * Opens the sticker picker with AppConfig.requestCodeCrop. Any result code other than 99 is
     * passed on to the superclass's onActivityResult.
     */
    private void openStickers(View v) {
        Analytics.getInstance(this).logEvent("btn_Collage_sticker");
        startActivityForResultLogged(this, new Intent(this, StickersActivity.class), AppConfig.requestCodeCrop);
    }

    private void openText(View v) {
        Analytics.getInstance(this).logEvent("btn_Collage_text");
        showTextDialog();
    }

    private void showBackgroundPanel(View v) {
        resetIconColors(bgColorIcon, bgColorText);
        Analytics.getInstance(this).logEvent("btn_Collage_background");
        templateLayout.setVisibility(View.INVISIBLE);
        spaceLayout.setVisibility(View.INVISIBLE);
        ratioLayout.setVisibility(View.GONE);
        backgroundsLayout.setVisibility(View.VISIBLE);
        setupBackgrounds();
        maybeShowInterstitial();
    }

    private static void consumeClick(View v) {
    }

    /**
     * Closes the cell editor and clears edit state when the container is tapped.
     */
    private void onOverlayOpened(View v) {
        hiddenOverlay.setVisibility(View.GONE);
        clearEditState();
    }

    private void hideOverlay(View v) {
        hiddenOverlay.setVisibility(View.GONE);
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setCurrentTextSticker(TextSticker textSticker) {
        super.setCurrentTextSticker(textSticker);
        hiddenOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void setCurrentBitmapSticker(BitmapSticker bitmapSticker) {
        super.setCurrentBitmapSticker(bitmapSticker);
        hiddenOverlay.setVisibility(View.GONE);
    }

    /**
     * Dropping the background image matters: refreshTemplate and captureCanvas prefer a live
     * bitmap over the colour, so it would otherwise hide the new colour.
     */
    public void setBackgroundColorValue(int pickedColor) {
        recycleBackgroundBitmap();
        backgroundColor = pickedColor;
        collageView.setBackgroundColor(pickedColor);
    }

    @Override
    protected void onImagePicked(Uri uri) {
        if (collageItem != null) {
            collageItem.setImagePath(UriUtils.getPath(this, uri));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 99 && resultCode == RESULT_OK) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
            if (collageItem != null && selectedImages != null && !selectedImages.isEmpty()) {
                collageItem.setImagePath(selectedImages.get(0));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_collage;
    }
}
