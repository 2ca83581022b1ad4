/*
 * Lays out a photo-frame template as an editable collage and lets the user edit and export it.
 * refreshTemplate builds a FrameCollageView from the template's frame image and photo slots, and
 * places a sticker layer of the same size on top of it. Toolbar buttons switch between the layout
 * panel and a lazily built filter list, flip the current photo, open stickers or text, or replace
 * a photo. photoView tracks the slot being edited: it starts as slot 0 and changes when a slot's
 * quick action is tapped. Picked or captured images go into that slot, and captureCanvas merges
 * the frame and sticker layers into one bitmap.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.FilterPreset;
import app.templatedetail.TemplateDetailActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import analytics.Analytics;

import filters.FilterAdapter;

import templates.Template;

import java.util.List;

import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;

import frames.ImageFrame;
import frameview.FramePhotoView;
import frameview.FrameCollageView;

import app.template.BitmapCache;
import imageutils.BitmapLoader;
import imageutils.UriUtils;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

public class PhotoFramesDetailActivity extends TemplateDetailActivity implements FrameCollageView.QuickActionClickListener {
    /**
     * The photo slot that flips, filters and image replacements apply to. Set to slot 0 on each
     * template refresh, and replaced by onQuickActionClick.
     */
    private FramePhotoView photoView;
    FrameLayout templateLayout;
    FilterAdapter filterAdapter;
    private FrameCollageView editView;

    private void onLayoutClick(View filterLayout, View btnLayout) {
        Analytics.getInstance(this).logEvent("btn_Frames_layout");

        resetIconColors(layoutIcon, layoutText);

        templateLayout.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
    }

    private void onRatioClick(View filterLayout, RecyclerView filterRecycler, View btnRatio) {
        Analytics.getInstance(this).logEvent("btn_Frames_filters");

        resetIconColors(ratioIcon, ratioText);

        // INVISIBLE rather than GONE keeps the template panel's space in the layout while the
        // filter panel shows.
        templateLayout.setVisibility(View.INVISIBLE);
        filterLayout.setVisibility(View.VISIBLE);

        setupFilterList(filterRecycler);
        maybeShowInterstitial();
    }

    private void onBorderClick(View btnBorder) {
        Analytics.getInstance(this).logEvent("btn_Frames_flip");

        // Flips the displayed image and also the cached copy stored under imagePath + "orignal"
        // (spelled as in the code), so both stay in the same orientation.
        Bitmap bitmap = flipHorizontal(photoView.getImage());
        photoView.setImage(bitmap);

        Bitmap original = BitmapCache.getInstance()
                .get(photoView.getPhotoItem().imagePath + "orignal");

        bitmap = flipHorizontal(original);
        BitmapCache.getInstance().put(photoView.getPhotoItem().imagePath + "orignal", bitmap);

        maybeShowInterstitial();
    }

    private void onStickerClick(View btnStickers) {
        Analytics.getInstance(this).logEvent("btn_Frames_sticker");
        startActivityForResult(new Intent(PhotoFramesDetailActivity.this, StickersActivity.class).putExtra(AppConfig.extraFromKey, true), AppConfig.requestCodeCrop);
    }

    private void onTextClick(View btnText) {
        Analytics.getInstance(this).logEvent("btn_Frames_text");
        showTextDialog();
    }

    private void onBgColorClick(View btnBgColor) {
        Analytics.getInstance(this).logEvent("btn_Frames_change_image");
        pickImage();
    }

    private void applyFilter(FilterPreset filter, int category, int componentIndex) {
        // Any exception from the ad check or from setting the filter is caught and ignored.
        try {
            maybeShowInterstitial();
            photoView.setImageFilter(filter);
        } catch (Exception ignored) {
        }
    }

    private void setupClickListeners() {

        containerLayout.setOnClickListener(this::onPreviewClick);
        View filterLayout = findViewById(R.id.mFilterLayout);
        RecyclerView filterRecycler = findViewById(R.id.recycler_viewFIlter);
        resetIconColors(layoutIcon, layoutText);

        findViewById(R.id.btnLayout).setOnClickListener(v -> onLayoutClick(filterLayout, v));
        findViewById(R.id.btnRatio).setOnClickListener(v -> onRatioClick(filterLayout, filterRecycler, v));

        findViewById(R.id.btnBorder).setOnClickListener(v -> onBorderClick(v));

        findViewById(R.id.btnStickers).setOnClickListener(v -> onStickerClick(v));

        findViewById(R.id.btnText).setOnClickListener(v -> onTextClick(v));

        findViewById(R.id.btnBgColor).setOnClickListener(v -> onBgColorClick(v));
    }

    private void setupFilterList(RecyclerView filterRecycler) {
        // Built only once; later calls return at once. The 130x130 thumbnails therefore come from
        // the photo shown when the filter panel first opened.
        if (filterAdapter != null) return;

        Bitmap thumb = scaleBitmap(photoView.getImage(), 130, 130);
        filterAdapter = new FilterAdapter(this, new FilterPreset().getCategories(this), thumb, (f, cat, idx) -> applyFilter(f, cat, idx));
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layout);
        filterRecycler.setAdapter(filterAdapter);
        // The adapter gets the same horizontal manager that the RecyclerView uses.
        filterAdapter.attachLayoutManager(layout);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    @Override
    public void onQuickActionClick(FramePhotoView photoView) {
        // Records the tapped slot so the later onImagePicked or onImageCaptured call updates that
        // slot.
        this.photoView = photoView;
        choosePhoto();
    }

    @Override
    public void finish() {
        // On finish the collage view is released with true; refreshTemplate releases an outgoing
        // view with false.
        if (editView != null) {
            editView.release(true);
        }
        super.finish();
    }

    @Override
    protected void refreshTemplate(Template template) {
        if (editView != null) {
            editView.release(false);
        }

        // fitSize turns the frame bitmap's width and height into the view size; that size is used
        // for the collage setup and for both layers' layout params.
        Bitmap bitmap = BitmapLoader.load(this, template.getFramePath());
        int[] dims = fitSize(bitmap.getWidth(), bitmap.getHeight());
        editView = new FrameCollageView(this, template.getPhotoItems(), bitmap);
        editView.setQuickActionClickListener(this);
        editView.setup(dims[0], dims[1], scale);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(dims[0], dims[1]);
        // The frame and the sticker layer share these params, so they overlap exactly.
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Removes all children, then adds the collage and after it the sticker layer. The later
        // child draws on top, so stickers appear above the frame.
        containerLayout.removeAllViews();
        containerLayout.addView(editView, layoutParam);
        containerLayout.addView(stickerContainer, layoutParam);

        photoView = editView.getPhotoView(0);

        // A loading dialog that is still showing is dismissed 200 ms after the new view is added.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            new Handler().postDelayed(() -> {
                dismissDialog();
            }, 200);
        }
    }

    @Override
    public Bitmap captureCanvas() {
        try {
            // Clears edit state first, then draws the frame and then the sticker layer, both at
            // 0,0, into an ARGB_8888 bitmap the size of the frame. The sticker layer is skipped if
            // captureView returns null, and the intermediate bitmaps are recycled after drawing.
            // Any exception makes the method return null.
            clearEditState();

            Bitmap frame = editView.toBitmap();
            Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(frame, 0, 0, paint);
            frame.recycle();


            Bitmap stickersBitmap = captureView(stickerContainer);
            if (stickersBitmap != null) {
                canvas.drawBitmap(stickersBitmap, 0, 0, paint);
                stickersBitmap.recycle();
            }

            System.gc();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List<ImageFrame> imageList = selectedTemplate.getPhotoItems();
        // Adds only slot paths that are non-null and non-empty to photoPaths.
        for (ImageFrame imageItem : imageList) {
            if (imageItem.imagePath != null && imageItem.imagePath.length() > 0) {
                photoPaths.add(imageItem.imagePath);
            }
        }
        templateLayout = findViewById(R.id.templateLayout);
        setupClickListeners();
    }

    @Override
    protected void onImagePicked(Uri uri) {
        // If no slot has been chosen, the picked image is ignored; otherwise UriUtils turns the
        // Uri into a file path for the slot.
        if (photoView != null) {
            photoView.setImagePath(UriUtils.getPath(this, uri));
        }
    }

    @Override
    protected void onImageCaptured(Uri uri) {
        if (photoView != null) {
            photoView.setImagePath(UriUtils.getPath(this, uri));
        }
    }

    private void dismissDialog() {
        loadingDialog.dismiss();
    }

    private void onPreviewClick(View v) {
        clearEditState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frames_detail;
    }


}
