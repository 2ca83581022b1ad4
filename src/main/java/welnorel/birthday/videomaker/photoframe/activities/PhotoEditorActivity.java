/*
 * Edits one photo, taken from the app's shared history list at the index passed as the "pos"
 * extra, and writes the result back to the same index. A horizontal tool list opens one panel at a
 * time for crop, text, sticker, filter preset, GPU effect and a three-slider adjust; each panel
 * renders into its own candidate bitmap, and that panel's apply button copies the candidate into
 * currentBitmap, the committed image every tool starts from. Text and picture stickers are
 * full-size views stacked over the preview and tracked in one list, with at most one active text
 * sticker driving the text edit bar. Saving first shows an interstitial, then captures the whole
 * preview frame (image, border padding, border colour and stickers) to a PNG, updates the history
 * and queue entries, and finishes with RESULT_OK. onCreate must run initActivity before any
 * handler fires, because it binds every view and builds the adapters the handlers use.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.ColorAdapter;
import photo.adapter.FilterAdapter;
import photo.adapter.ToolAdapter;

import app.ads.AdManager;
import app.ads.BaseActivity;

import analytics.Analytics;

import com.safedk.android.utils.Logger;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import app.imagefilter.FilterPreset;
import app.imagefilter.ImageData;
import app.imagefilter.ToolItem;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import com.isseiaoki.simplecropview.CropImageView;

import birthday.util.BirthdayFileUtils;
import res.ArrayRes;
import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import res.StyleRes;

import t9.BitmapSticker;
import t9.TextEditDialog;
import t9.TextSticker;

import r9.FontListAdapter;

import util.BitmapUtils;

import v0.GPUImageFilterTools;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Supplies empty bodies for the three billing callbacks it overrides, and relies on the base
 * activity for the banner and interstitial helpers it calls.
 */
public class PhotoEditorActivity extends BaseActivity {
    protected LayoutInflater layoutInflater;

    private FrameLayout previewFrame;
    private ImageView previewImage;
    private Button applyButton;

    /**
     * The committed image. Crop apply, filter apply, effect apply and adjust apply replace it, and
     * every preview or render starts from it.
     */
    private Bitmap currentBitmap = null;
    /**
     * Candidate from the adjust panel: set when the adjust tool opens and re-rendered on every
     * slider move; the adjust apply button commits it and then clears it.
     */
    private Bitmap previewBackup;
    /**
     * Candidate from the effect panel, filled by applyCurrentFilter; the effect apply button
     * commits it if it is non-null and then clears it.
     */
    private Bitmap tempBitmapTwo = null;
    /**
     * Candidate from the filter preset panel, filled by applyStickerPreset; the filter apply
     * button commits it, and both filter buttons clear it.
     */
    private Bitmap tempBitmapOne = null;

    /**
     * Adjuster for the selected effect, rebuilt whenever an effect is picked or the effect tool
     * opens; the intensity slider feeds it when a drag ends.
     */
    private GPUImageFilterTools.FilterAdjuster intensity = null;
    /**
     * The three adjusters below wrap the hue, saturation and brightness filters of the adjust
     * chain. applyFilterChain rebuilds all three on each call, so they always belong to the most
     * recent chain.
     */
    private GPUImageFilterTools.FilterAdjuster paramIntensityOne = null;
    private GPUImageFilterTools.FilterAdjuster paramIntensityTwo = null;
    private GPUImageFilterTools.FilterAdjuster paramIntensityThree = null;

    protected ImageView fontTabIcon;
    protected ImageView colorTabIcon;
    protected ImageView shadowTabIcon;
    protected View mainPanel;
    protected View colorPanel;
    protected View shadowPanel;
    private TextEditDialog textEditDialog;

    /**
     * Picture sticker most recently added or selected. The reference stays set after edit mode
     * ends, so code must check it for null but cannot use it to tell whether a sticker is
     * selected.
     */
    private BitmapSticker activeBitmapSticker;
    /**
     * Text sticker that the edit bar, tabs, sliders and palettes act on. It is set when a text
     * sticker is added or selected, and each user of it checks for null first.
     */
    private TextSticker activeTextSticker;
    protected RecyclerView fontList;

    protected RecyclerView colorList;

    protected SeekBar backgroundOpacitySeek;
    protected SeekBar backgroundRoundnessSeek;
    protected SeekBar alphaSeek;
    protected SeekBar strokeSeek;
    /**
     * Adapter of the six-tool list; hideAllPanels sets its selection to -1 so no tool stays
     * highlighted once its panel closes.
     */
    private FilterAdapter toolAdapter;
    private RecyclerView toolList;
    private CropImageView cropView;
    private TextView tabLeft;
    private TextView tabRight;
    private SeekBar intensitySeek;
    private SeekBar seekOne;
    private SeekBar seekTwo;
    private SeekBar seekThree;

    /**
     * Preset list adapter, built lazily on the first visit to the filter tool and kept for the
     * rest of the activity.
     */
    private filters.FilterAdapter categoryAdapter;
    private View topPadding;
    private View bottomPadding;
    private View leftPadding;
    private View rightPadding;
    private SeekBar paddingSeek;
    private RelativeLayout canvasLayout;
    /**
     * Holds both TextSticker and BitmapSticker views in insertion order; bring-to-front moves an
     * entry to the end of this list.
     */
    private ArrayList stickers;
    /**
     * Shared application object whose history and queue lists are read at start and written on
     * save.
     */
    private final BirthMyApplication app = BirthMyApplication.getInstance();
    /**
     * Index of the chosen effect. The same index goes into GPUImageFilterTools.effectFilters() and
     * into the list from createFilters(), so the two must stay in the same order.
     */
    private int selectedEffect = 0;
    /**
     * Preview container size in pixels, recorded by the layout listener. Both stay 0 until the
     * first layout pass, and computeFittedSize divides by them.
     */
    private int containerWidth = 0;
    private int containerHeight = 0;
    protected TextView tabBackground;
    protected TextView tabAlpha;
    protected TextView tabStroke;

    protected View backgroundPanel;
    protected View alphaPanel;
    protected View strokePanel;

    protected View doneBar;
    protected View editBar;
    /**
     * Found by the same id as previewFrame, so both fields refer to one view: this one for the tap
     * handler and layout listener, previewFrame for padding, background and capture.
     */
    private View previewContainer;
    protected View toolPanel;

    protected View toolbarPanel;

    /**
     * Does nothing while no text sticker has been made active; the flip, rotate and zoom handlers
     * below share this guard and only forward to the active text sticker.
     */
    private void onStickerFlipHorizontalClick(View v) {
        if (activeTextSticker == null) {
            return;
        }
        activeTextSticker.flipHorizontal();

    }

    private void onStickerFlipVerticalClick(View v) {
        if (activeTextSticker == null) {
            return;
        }
        activeTextSticker.flipVertical();

    }

    private void onStickerRotateLeftClick(View v) {
        if (activeTextSticker == null) {
            return;
        }
        activeTextSticker.rotateLeft();

    }

    private void onStickerRotateRightClick(View v) {
        if (activeTextSticker == null) {
            return;
        }
        activeTextSticker.rotateRight();

    }

    private void onStickerZoomClick(View v) {
        if (activeTextSticker == null) {
            return;
        }
        activeTextSticker.zoom();

    }

    /**
     * resetTabStyles hides all three sub-panels and dims every tab first, so only the stroke tab
     * ends up highlighted and only its panel shows.
     */
    private void onStrokeTabClick(View v) {
        clearSelection();

        resetTabStyles();
        tabStroke.setTextColor(getResources().getColor(ColorRes.selectedTabText));
        tabStroke.setBackground(getResources().getDrawable(DrawableRes.tabSelectedBackground));
        strokePanel.setVisibility(View.VISIBLE);
        if (activeTextSticker != null) {

            // Syncs the slider to the sticker. If the value changes, the slider's listener fires
            // and writes the same width back to the sticker, which is harmless.
            strokeSeek.setProgress(activeTextSticker.getmStrokeWidth());
        }
    }

    private void onBackgroundTabClick(View v) {
        clearSelection();
        resetTabStyles();
        tabBackground.setTextColor(getResources().getColor(ColorRes.selectedTabText));
        tabBackground.setBackground(getResources().getDrawable(DrawableRes.tabSelectedBackground));
        backgroundPanel.setVisibility(View.VISIBLE);
        if (activeTextSticker != null) {

            // Both setProgress calls can trigger the slider listeners, each of which rebuilds the
            // background shape from the sticker's current colour, opacity and roundness.
            backgroundOpacitySeek.setProgress(activeTextSticker.getmTextBackgroundOpacity());
            backgroundRoundnessSeek.setProgress(activeTextSticker.getmTextBackgroundRoundness());
        }
    }

    private void onAlphaTabClick(View v) {
        clearSelection();
        resetTabStyles();
        tabAlpha.setTextColor(getResources().getColor(ColorRes.selectedTabText));
        tabAlpha.setBackground(getResources().getDrawable(DrawableRes.tabSelectedBackground));
        alphaPanel.setVisibility(View.VISIBLE);
        if (activeTextSticker != null) {
            // Shows the sticker's current alpha; a change here goes back to the sticker through
            // the alpha listener.
            alphaSeek.setProgress(activeTextSticker.getAlphaColor());
        }
    }

    /**
     * Commits the crop at full resolution. observeLayout registers a new one-shot layout listener
     * so the spacers refit to the cropped aspect ratio, and hiding the panels right after changes
     * visibility, which requests the layout pass that runs it.
     */
    private void onCropApply(View v) {
        currentBitmap = cropView.getCroppedBitmap();
        observeLayout();
        hideAllPanels();
    }

    /**
     * Border cancel. setProgress(0) also fires the padding listener, which zeroes the padding
     * again, and colour 0 makes the frame background transparent, so no border shows in the saved
     * capture.
     */
    private void onBackgroundReset(View v) {
        paddingSeek.setProgress(0);
        previewFrame.setPadding(0,0,0,0);
        previewFrame.setBackgroundColor(0);
        hideAllPanels();
    }

    /**
     * Creates a text sticker showing str, adds it over the preview and makes it the active sticker
     * with the edit bar visible.
     */
    private void addTextSticker(String str) {
        TextSticker sticker = new TextSticker(this, -1, 1L);
        sticker.setText(str);

        // The background starts transparent (colour 0) with the opacity and corner radius the new
        // sticker reports, so a later palette pick only has to change the colour.
        Drawable drawable = ContextCompat.getDrawable(this, DrawableRes.textBackgroundShape);

        GradientDrawable shape = (GradientDrawable) drawable;

        shape.setColor(0);
        shape.setAlpha(sticker.getmTextBackgroundOpacity());
        shape.setCornerRadius(sticker.getmTextBackgroundRoundness());
        sticker.setImageBitmapRes(shape);
        // The listener keeps the stickers list, the canvas children, the active references and the
        // edit bar consistent with what the user does to this sticker.
        sticker.setOperationListener(new TextSticker.TextStickerListener() {
            @Override
            public void onDelete() {
                // Removes the sticker from both the list and the canvas so the saved capture no
                // longer shows it.
                stickers.remove(sticker);
                canvasLayout.removeView(sticker);
                editBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onSelected(TextSticker s) {
                // Only one text sticker is in edit mode at a time: the previous one leaves edit
                // mode before this one becomes active.
                if (activeTextSticker != null) {
                    activeTextSticker.setInEdit(false);
                }
                activeTextSticker = s;
                activeTextSticker.setInEdit(true);
                editBar.setVisibility(View.VISIBLE);
                if (activeTextSticker == null) {
                    editBar.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onEdit(TextSticker s) {
                // Reuses the dialog made in showNewTextDialog. Passing the sticker makes
                // onTextEntered receive it as anchor and replace its text instead of adding a new
                // sticker.
                textEditDialog.setTextSticker(s);
                textEditDialog.show();
            }

            @Override
            public void onDeselected(TextSticker s) {
                // Deselecting a text sticker ends edit mode on the active picture sticker, not on
                // the text sticker passed in.
                if (activeBitmapSticker != null) {
                    activeBitmapSticker.setInEdit(false);
                }
            }

            @Override
            public void onBringToFront(TextSticker s) {
                // Already last means already at the front, so nothing moves. Otherwise, for
                // example with three stickers and s at index 0, it is removed and appended, giving
                // the order 1, 2, s.
                int position = stickers.indexOf(s);
                if (position == stickers.size() - 1) {
                    return;
                }
                TextSticker removeObject = (TextSticker) stickers.remove(position);
                stickers.add(stickers.size(), removeObject);

            }
        });

        // Full-size layout parameters; the sticker view covers the whole canvas and positions its
        // content itself.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        canvasLayout.addView(sticker, layoutParams);
        stickers.add(sticker);
        // clearStickerSelection runs before the new sticker enters edit mode, so the new one ends
        // up as the only sticker in edit mode.
        clearStickerSelection();
        sticker.setInEdit(true);
        activeTextSticker = sticker;

        editBar.setVisibility(View.VISIBLE);

    }

    /**
     * Adds a picture sticker made from src over the preview, for the bitmap returned by the
     * sticker picker, and makes it the active picture sticker.
     */
    private void addBitmapSticker(Bitmap src) {
        BitmapSticker sticker = new BitmapSticker(this);
        sticker.setBitmap(src);
        sticker.setOperationListener(new BitmapSticker.BitmapStickerListener() {
            @Override
            public void onDelete() {
                stickers.remove(sticker);
                canvasLayout.removeView(sticker);
                editBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onBringToFront(BitmapSticker s) {
                // Same end-of-list move as for text stickers; a sticker already last stays where
                // it is.
                int position = stickers.indexOf(s);
                if (position == stickers.size() - 1) {
                    return;
                }
                BitmapSticker removeObject = (BitmapSticker) stickers.remove(position);
                stickers.add(stickers.size(), removeObject);

            }

            @Override
            public void onSelected(BitmapSticker s) {
                // Ends edit mode on both kinds of active sticker before this one takes over, so
                // selecting a picture also takes the text sticker out of edit mode.
                if (activeTextSticker != null) {
                    activeTextSticker.setInEdit(false);
                }
                if (activeBitmapSticker != null) {
                    activeBitmapSticker.setInEdit(false);
                }
                activeBitmapSticker = s;
                activeBitmapSticker.setInEdit(true);

            }

            @Override
            public void onTouched(BitmapSticker s) {

                // The edit bar only acts on text stickers, so touching a picture sticker hides it.
                editBar.setVisibility(View.INVISIBLE);


            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        canvasLayout.addView(sticker, layoutParams);
        stickers.add(sticker);
        clearStickerSelection();
        sticker.setInEdit(true);
        // The new sticker is the active one, so a later clear (e.g. before saving) ends its edit mode
        activeBitmapSticker = sticker;

        clearSelection();
    }

    /**
     * Filter preset cancel: drops the preset candidate and shows the committed image again.
     */
    private void onRevertClick(View v) {
        hideAllPanels();
        tempBitmapOne = null;
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Ends edit mode on the active stickers before the preview is captured, then saves off the UI
     * thread behind a progress dialog.
     */
    private void saveImage() {
        clearStickerSelection();

        new AsyncTask<Void, Void, Void>() {

            Dialog progressDialog;

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Runs on the UI thread after doInBackground returns. The capture was queued on
                // the UI thread before that, so it has already run when the activity finishes
                // here.
                progressDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(PhotoEditorActivity.this,
                        getString(StringRes.saveDialogTitle), getString(StringRes.saveDialogMessage));
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Only builds the path and updates the history and queue here; the drawing and PNG
                // write are posted to the UI thread inside.
                saveImageToFile();

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Filter preset apply: commits the preset candidate if one was rendered, otherwise keeps the
     * current image, then clears the candidate.
     */
    private void onUndoClick(View v) {
        hideAllPanels();
        if (tempBitmapOne != null) {
            currentBitmap = tempBitmapOne;
        }
        tempBitmapOne = null;
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Effect cancel: shows the committed image again and leaves tempBitmapTwo untouched.
     */
    private void onDoneClick(View v) {

        hideAllPanels();
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Returns the three text-bar tabs to their inactive look and hides their panels; each tab
     * handler calls this and then highlights its own tab.
     */
    private void resetTabStyles() {

        tabBackground.setBackground(getResources().getDrawable(DrawableRes.tabBackground));
        tabAlpha.setBackground(getResources().getDrawable(DrawableRes.tabBackground));
        tabStroke.setBackground(getResources().getDrawable(DrawableRes.tabBackground));

        backgroundPanel.setVisibility(View.GONE);
        alphaPanel.setVisibility(View.GONE);
        strokePanel.setVisibility(View.GONE);

        tabStroke.setTextColor(getResources().getColor(ColorRes.inactive));
        tabBackground.setTextColor(getResources().getColor(ColorRes.inactive));
        tabAlpha.setTextColor(getResources().getColor(ColorRes.inactive));


    }

    /**
     * Effect apply: commits the effect candidate if one was rendered, then clears it and shows the
     * result.
     */
    private void onRedoClick(View v) {

        hideAllPanels();

        if (tempBitmapTwo != null) {
            currentBitmap = tempBitmapTwo;
        }

        tempBitmapTwo = null;
        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Closes every tool panel, clears the tool highlight and ends sticker editing; each tool and
     * panel button calls this first so at most one panel is open.
     */
    private void hideAllPanels() {
        toolAdapter.setSelectedPosition(-1);

        clearStickerSelection();
        findViewById(IdRes.cropPanel).setVisibility(View.GONE);
        findViewById(IdRes.borderPanel).setVisibility(View.GONE);
        findViewById(IdRes.effectPanel).setVisibility(View.GONE);
        findViewById(IdRes.filterPanel).setVisibility(View.GONE);
        findViewById(IdRes.adjustPanel).setVisibility(View.GONE);
    }

    /**
     * Adjust cancel: shows the committed image again and leaves previewBackup untouched.
     */
    private void onCancelClick(View v) {
        hideAllPanels();
        previewImage.setImageBitmap(currentBitmap);
    }

    private void resetIconTint() {
        fontTabIcon.setColorFilter(getResources().getColor(ColorRes.inactive));
        colorTabIcon.setColorFilter(getResources().getColor(ColorRes.inactive));
        shadowTabIcon.setColorFilter(getResources().getColor(ColorRes.inactive));
    }

    /**
     * Adjust apply: commits the latest chain render held in previewBackup, then clears it; the
     * image shown is the one set on the last line.
     */
    private void onRestoreClick(View v) {
        hideAllPanels();
        previewImage.setImageBitmap(currentBitmap);
        hideAllPanels();
        if (previewBackup != null) {
            currentBitmap = previewBackup;
        }
        previewBackup = null;

        previewImage.setImageBitmap(currentBitmap);
    }

    /**
     * Renders currentBitmap through the effect at index selected, using a new GPUImage each time.
     * The output goes to tempBitmapTwo, so repeated renders never stack on an earlier effect.
     */
    private void applyCurrentFilter(int selected) {

        GPUImage filterBuilder = new GPUImage(this);
        filterBuilder.setImage(currentBitmap);

        GPUImageFilter filter = GPUImageFilterTools.effectFilters()[selected];

        filterBuilder.setFilter(filter);
        tempBitmapTwo = filterBuilder.getBitmapWithFilterApplied();

        previewImage.setImageBitmap(tempBitmapTwo);
    }

    /**
     * Both save buttons show an interstitial and pass saveImage as the callback, so the save runs
     * through the ad manager rather than directly.
     */
    private void onDoneAdClick(View v) {

        AdManager.getInstance(this).showInterstitial(PhotoEditorActivity.this,
                PhotoEditorActivity.this::saveImage, findViewById(IdRes.adOverlay), findViewById(IdRes.adOverlayContent));
    }

    private void onSaveAdClick(View v) {
        AdManager.getInstance(this).showInterstitial(PhotoEditorActivity.this,
                PhotoEditorActivity.this::saveImage, findViewById(IdRes.adOverlay), findViewById(IdRes.adOverlayContent));
    }

    /**
     * Returns a mirrored copy: direction 1 flips top to bottom (y scaled by -1), 0 flips left to
     * right (x scaled by -1), and any other value returns input unchanged. A 400x300 input gives a
     * mirrored 400x300 bitmap.
     */
    private Bitmap flipBitmap(Bitmap input, int direction) {
        Matrix matrix = new Matrix();
        if (direction == 1) {
            matrix.preScale(1.0F, -1.0F);
        } else {
            if (direction != 0) {
                return input;
            }

            matrix.preScale(-1.0F, 1.0F);
        }
        input = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
        return input;
    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String error, billing.AdError2 errorCode) {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    /**
     * Decodes the full-resolution file whose path sits in the history list at the "pos" extra,
     * defaulting to index 0. BitmapFactory returns null if the file cannot be decoded.
     */
    private Bitmap loadSourceBitmap() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(
                (String) app.history.get(getIntent().getIntExtra("pos", 0)), opts);
    }

    /**
     * The list order is the index contract with onToolSelected: 0 crop, 1 text, 2 sticker, 3
     * filter, 4 effect, 5 adjust. Reordering here needs the same change in that switch.
     */
    private ArrayList createToolItems() {
        ArrayList list = new ArrayList();
        list.add(new ToolItem(getResources().getString(StringRes.crop), DrawableRes.icCrop, true));
        list.add(new ToolItem(getResources().getString(StringRes.text), DrawableRes.icText, false));
        list.add(new ToolItem(getResources().getString(StringRes.sticker), DrawableRes.icSticker, false));
        list.add(new ToolItem(getResources().getString(StringRes.filter), DrawableRes.icFilter, false));
        list.add(new ToolItem(getResources().getString(StringRes.effect), DrawableRes.icEffect, false));
        list.add(new ToolItem(getResources().getString(StringRes.adjust), DrawableRes.icAdjust, false));
        return list;
    }

    /**
     * One colour picker serves all three text colour buttons. The anchor is the button that opened
     * it, and onColorPicked uses its id to decide which property of sticker the chosen colour
     * sets.
     */
    private void showTextDialog(TextSticker sticker, View anchor) {
        ColorPickerDialogBuilder.with(this, StyleRes.colorPickerDialog).setTitle(getResources().getString(StringRes.chooseColor)).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener((color) -> {
            //select color
            onColorChanged(color);
        }).setPositiveButton(getResources().getString(StringRes.ok), (dialogInterface, i, i2) -> {
            //ok

            onColorPicked(anchor, sticker, dialogInterface, i, i2);
        }).setNegativeButton(getResources().getString(StringRes.cancel), (dialogInterface, i) -> {
            onDialogCancel(dialogInterface, i);

        }).build().show();
    }

    private void setupColorLists() {
        // All three palettes read the same COLORS string array, and each callback receives only an
        // index into it, which the handlers parse with Color.parseColor.
        ColorAdapter mainColorAdapter = new ColorAdapter(getResources().getStringArray(ArrayRes.COLORS), index -> {
            applyTextFill(index);
        });
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(mainColorAdapter);
        // Setup second palette
        RecyclerView shadowList = findViewById(IdRes.fontColorList);
        ColorAdapter shadowAdapter = new ColorAdapter(getResources().getStringArray(ArrayRes.COLORS), index -> {
            applyFontColorShadow(index);
        });
        shadowList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shadowList.setAdapter(shadowAdapter);

        // Setup third palette
        RecyclerView strokeList = findViewById(IdRes.strokeColorList);
        ColorAdapter strokeAdapter = new ColorAdapter(getResources().getStringArray(ArrayRes.COLORS), index -> {
            applyStrokeColor(index);
        });
        strokeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strokeList.setAdapter(strokeAdapter);
    }

    private void setupTextButtons() {
        // Open color picker for text background color
        findViewById(IdRes.backgroundColorButton).setOnClickListener(v -> onColorTextClick(v));

        // Open color picker for font color
        findViewById(IdRes.fontColorButton).setOnClickListener(v -> onShadowColorClick(v));

        // Open color picker for stroke color
        findViewById(IdRes.strokeColorButton).setOnClickListener(v -> onStrokeColorClick(v));
    }

    /**
     * Highlights the left tab and swaps the two tab content views; showTabRight is its mirror.
     */
    private void showTabLeft(View v) {
        tabLeft.setTextColor(getResources().getColor(ColorRes.accent));
        tabRight.setTextColor(getResources().getColor(ColorRes.inactive));

        findViewById(IdRes.rightTabContent).setVisibility(View.GONE);
        findViewById(IdRes.leftTabContent).setVisibility(View.VISIBLE);

    }

    /**
     * Builds a colour-matrix version of currentBitmap: saturation from the preset's fade, then
     * per-channel gains, with alpha kept at 1. A null preset returns currentBitmap itself, not a
     * copy.
     */
    private Bitmap applyFilterPreset(FilterPreset preset) {
        if (preset != null) {
            Bitmap output = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();

            ColorMatrix cmOne = new ColorMatrix();
            cmOne.setSaturation(preset.getFade());
            ColorMatrix cmTwo = new ColorMatrix();
            cmTwo.setScale(
                    preset.getRedGain(),
                    preset.getGreenGain(),
                    preset.getBlueGain(),
                    1.0f
            );

            // postConcat applies the saturation step first and the gains second. For example, fade
            // 0 first turns a pixel grey, then gains 1.2, 1.0, 1.0 tint that grey towards red.
            cmOne.postConcat(cmTwo);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cmOne);
            paint.setColorFilter(filter);

            // Draws the original onto a new ARGB_8888 bitmap of the same size, so currentBitmap is
            // left as it was.
            canvas.drawBitmap(currentBitmap, 0f, 0f, paint);
            return output;
        }
        return currentBitmap;
    }

    private void showTabRight(View v) {
        tabRight.setTextColor(getResources().getColor(ColorRes.accent));
        tabLeft.setTextColor(getResources().getColor(ColorRes.inactive));

        findViewById(IdRes.rightTabContent).setVisibility(View.VISIBLE);
        findViewById(IdRes.leftTabContent).setVisibility(View.GONE);

    }

    /**
     * Returns a new list of 13 filter instances on every call, indexed 0 to 12. The local variable
     * names do not match the filter types they hold.
     */
    private ArrayList createFilters() {
        ArrayList filters = new ArrayList();
        filters.add(new GPUImageEmbossFilter());
        // Starts at shadows 0.0 and highlights 1.0.
        GPUImageHighlightShadowFilter brightnessFilter =  new GPUImageHighlightShadowFilter(0.0f, 1.0f);
        filters.add(brightnessFilter);
        GPUImageSepiaToneFilter contrastFilter = new GPUImageSepiaToneFilter();
        filters.add(contrastFilter);
        GPUImageLuminanceThresholdFilter exposureFilter = new GPUImageLuminanceThresholdFilter( 1.0f );
        filters.add(exposureFilter);
        filters.add(new GPUImageBoxBlurFilter());
        GPUImageExposureFilter gamaFilter =new GPUImageExposureFilter(0.0f);
        filters.add(gamaFilter);
        GPUImageRGBFilter filter =  new GPUImageRGBFilter( 1.0f, 1.0f, 1.0f);
        filters.add(filter);

        // Vignette centred at (0.5, 0.5) in normalised image coordinates, in black, starting at
        // 0.3 and ending at 0.75.
        GPUImageVignetteFilter sketchFilter = new GPUImageVignetteFilter( new PointF( 0.5f, 0.5f ), new float[]{ 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f );
        filters.add(sketchFilter);
        GPUImageSketchFilter lighltnessFilter =  new GPUImageSketchFilter();
        filters.add(lighltnessFilter);
        GPUImageWhiteBalanceFilter luminanceFilter =  new GPUImageWhiteBalanceFilter();
        filters.add(luminanceFilter);
        filters.add(new GPUImageToonFilter());
        GPUImageSaturationFilter hueFilter =  new GPUImageSaturationFilter( 1.0f );
        filters.add(hueFilter);
        GPUImageCrosshatchFilter grayFilter =  new GPUImageCrosshatchFilter();
        filters.add(grayFilter);
        return filters;
    }

    /**
     * Resets the intensity slider to 50 for each newly picked effect and then renders the preview.
     * The last line shows the rendered preview in tempBitmapTwo.
     */
    private void onFilterSelected(int selected) {

        selectedEffect = selected;
        intensitySeek.setVisibility(View.VISIBLE);
        // The adjuster is rebuilt because the filter changed. The intensity slider's
        // onProgressChanged is empty, so setProgress(50) alone would not reach the filter, and
        // adjust is called explicitly before rendering.
        intensity = new GPUImageFilterTools.FilterAdjuster(GPUImageFilterTools.effectFilters()[selectedEffect]);
        intensitySeek.setProgress(50);
        intensity.adjust(intensitySeek.getProgress());
        applyCurrentFilter(selected);
        previewImage.setImageBitmap(tempBitmapTwo);
    }

    /**
     * The adapter shows the file names under assets/fonts and reports a row index; applyFont lists
     * the folder again and uses that index, so both lists must come back in the same order.
     */
    private void setupFontList() {
        String[] fontFiles = loadFontNames();
        FontListAdapter adapter = new FontListAdapter(this, fontFiles, selectedIndex -> {

                    applyFont(selectedIndex);
                }
        );
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fontList.setAdapter(adapter);
    }

    /**
     * Shows the main text panel with its font, colour and shadow sub-panels hidden and all three
     * icons dimmed; each text tab handler calls this and then reveals and tints its own.
     */
    private void resetFilterPanel() {
        resetIconTint();
        toolPanel.setVisibility(View.GONE);
        mainPanel.setVisibility(View.VISIBLE);
        fontList.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        shadowPanel.setVisibility(View.GONE);

    }

    /**
     * Opens the tool at index after closing every panel. The text and sticker tools open a dialog
     * or activity and do not highlight their tool.
     */
    private void onToolSelected(int index) {
        hideAllPanels();

        switch (index) {
            case 0:
                toolAdapter.setSelectedPosition(index);
                //crop
                cropView.setImageBitmap(currentBitmap);

                findViewById(IdRes.cropPanel).setVisibility(View.VISIBLE);

                break;
            case 1:
                //text
                showNewTextDialog();
                break;
            case 2:
                //sticker
                startActivityForResultLogged(this,
                        new Intent(this, StickersActivity.class),
                        AppConfig.REQUEST_STICKER
                );

                break;
            case 3:
                //filter
                toolAdapter.setSelectedPosition(index);
                findViewById(IdRes.filterPanel).setVisibility(View.VISIBLE);
                // Builds the preset list on the first visit only; on later visits the existing
                // adapter is kept.
                showStickerList();
                break;

            case 4:
                //effect
                toolAdapter.setSelectedPosition(index);
                findViewById(IdRes.effectPanel).setVisibility(View.VISIBLE);
                // The adjuster here wraps an instance from a newly built createFilters list, not
                // the array applyCurrentFilter renders with, and the slider is set to 90 without
                // rendering the preview.
                GPUImageFilter effectFilter = (GPUImageFilter) createFilters().get(selectedEffect);
                intensity = new GPUImageFilterTools.FilterAdjuster(effectFilter);
                intensitySeek.setProgress(90);
                intensity.adjust(intensitySeek.getProgress());
                break;
            case 5:
                //adjust
                toolAdapter.setSelectedPosition(index);
                findViewById(IdRes.adjustPanel).setVisibility(View.VISIBLE);
                // applyFilterChain overwrites this value at once with a render that uses the
                // sliders' current positions, so reopening the tool restores the last slider
                // settings applied to the current image.
                previewBackup = currentBitmap;
                int selectedOne = seekOne.getProgress();
                int selectedTwo = seekTwo.getProgress();
                int selectedThree = seekThree.getProgress();
                applyFilterChain(selectedOne, selectedTwo, selectedThree);
                break;
        }
    }

    /**
     * Shows the tool panel, hides the main text panel and ends sticker editing, which also hides
     * the edit bar.
     */
    private void showToolPanel() {
        resetIconTint();
        clearStickerSelection();
        editBar.setVisibility(View.INVISIBLE);
        toolPanel.setVisibility(View.VISIBLE);
        mainPanel.setVisibility(View.GONE);
    }

    /**
     * Maps a row of the crop ratio list to a mode: 0 fits the image, 1 is free, and 2 to 12 are
     * width-to-height ratios; for example 11 gives 9:16 portrait and 12 gives 16:9 landscape.
     * Other indices leave the mode unchanged.
     */
    private void applyCropMode(int index) {
        switch (index) {
            case 0:
                cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

                break;
            case 1:
                cropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case 2:
                cropView.setCustomRatio(1, 1);
                break;
            case 3:
                cropView.setCustomRatio(1, 2);
                break;
            case 4:
                cropView.setCustomRatio(2, 1);

                break;
            case 5:
                cropView.setCustomRatio(2, 3);

                break;
            case 6:
                cropView.setCustomRatio(3, 2);

                break;
            case 7:
                cropView.setCustomRatio(3, 4);

                break;
            case 8:
                cropView.setCustomRatio(4, 3);

                break;
            case 9:
                cropView.setCustomRatio(5, 7);

                break;
            case 10:
                cropView.setCustomRatio(7, 5);

                break;
            case 11:
                cropView.setCustomRatio(9, 16);

                break;
            case 12:
                cropView.setCustomRatio(16, 9);

                break;

        }
    }

    /**
     * Renders currentBitmap through hue, then saturation, then brightness, each set from one
     * slider value. Because each call starts again from currentBitmap, moving a slider replaces
     * the previous result instead of stacking on it.
     */
    private void applyFilterChain(int sliderOne, int sliderTwo, int sliderThree) {
        GPUImage filterBuilder = new GPUImage(this);
        filterBuilder.setImage(currentBitmap);
        GPUImageFilterGroup chain = new GPUImageFilterGroup();
        chain.addFilter(new GPUImageHueFilter());

        GPUImageSaturationFilter hueFilter = new GPUImageSaturationFilter();
        chain.addFilter(hueFilter);
        GPUImageBrightnessFilter lastFilter = new GPUImageBrightnessFilter();

        chain.addFilter(lastFilter);
        List list = chain.getFilters();

        // Adjusters are built over the group's own filter list, in the order the filters were
        // added, so slider one drives hue, two saturation and three brightness.
        paramIntensityOne = new GPUImageFilterTools.FilterAdjuster((GPUImageFilter) list.get(0));
        paramIntensityOne.adjust(sliderOne);

        paramIntensityTwo = new GPUImageFilterTools.FilterAdjuster((GPUImageFilter) list.get(1));
        paramIntensityTwo.adjust(sliderTwo);
        paramIntensityThree = new GPUImageFilterTools.FilterAdjuster((GPUImageFilter) list.get(2));
        paramIntensityThree.adjust(sliderThree);
        filterBuilder.setFilter(chain);
        // The render is kept in previewBackup, so the adjust apply button commits exactly what is
        // on screen.
        previewBackup = filterBuilder.getBitmapWithFilterApplied();
        previewImage.setImageBitmap(previewBackup);

    }

    /**
     * Ignores empty input. A non-null anchor is treated as the TextSticker being edited and gets
     * the new text; a null anchor, as set by showNewTextDialog, adds a new sticker.
     */
    private void onTextEntered(View anchor, String input) {

        if (!input.equals("")) {
            if (anchor != null) {
                TextSticker sticker = (TextSticker) anchor;
                sticker.setText(input);
            } else {
                addTextSticker(input);
            }
            clearSelection();
        }

    }

    /**
     * Must run before any sticker is added, since both add methods append to this list and add
     * views to this canvas.
     */
    private void initCanvas() {
        canvasLayout = findViewById(IdRes.stickerCanvas);
        stickers = new ArrayList();
    }

    /**
     * Captures the preview frame and writes it as PNG; PNG is lossless, so the quality argument of
     * 100 does not change the output. On FileNotFoundException the trace is printed and nothing is
     * written, and the bitmap is recycled either way.
     */
    private void saveBitmap(File file) {
        Bitmap finalBitmap = captureView(previewFrame);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        finalBitmap.recycle();
        System.gc();
    }

    /**
     * Binds the text edit bar and its panels and wires their handlers. editBar is assigned here,
     * and clearStickerSelection reads it, so this must run before any panel closes.
     */
    private void initViews() {

        // Text panel UI wiring
        setupTextButtons();
        editBar = findViewById(IdRes.textEditBar);
        toolPanel = findViewById(IdRes.textToolsLayout);
        doneBar = findViewById(IdRes.doneBar);
        fontTabIcon = findViewById(IdRes.fontTabIcon);
        colorTabIcon = findViewById(IdRes.colorTabIcon);
        shadowTabIcon = findViewById(IdRes.shadowTabIcon);
        fontList = findViewById(IdRes.fontList);
        colorList = findViewById(IdRes.backgroundColorList);
        tabBackground = findViewById(IdRes.backgroundTab);
        tabAlpha = findViewById(IdRes.alphaTab);
        tabStroke = findViewById(IdRes.strokeTab);
        mainPanel = findViewById(IdRes.mainPanel);
        colorPanel = findViewById(IdRes.colorPanel);
        shadowPanel = findViewById(IdRes.shadowPanel);
        backgroundPanel = findViewById(IdRes.backgroundPanel);
        alphaPanel = findViewById(IdRes.alphaPanel);
        strokePanel = findViewById(IdRes.strokePanel);
        backgroundOpacitySeek = findViewById(IdRes.backgroundOpacitySeek);
        backgroundRoundnessSeek = findViewById(IdRes.backgroundRoundnessSeek);
        alphaSeek = findViewById(IdRes.alphaSeek);
        strokeSeek = findViewById(IdRes.strokeSeek);
        setupFontList();
        setupColorLists();

        findViewById(IdRes.textBackButton).setOnClickListener(v -> onStickerNewClick(v));

        findViewById(IdRes.textEditButton).setOnClickListener(v -> onStickerEditClick(v));

        fontTabIcon.setOnClickListener(v -> onFirstTabClick(v));

        colorTabIcon.setOnClickListener(v -> onSecondTabClick(v));

        shadowTabIcon.setOnClickListener(v -> onThirdTabClick(v));

        findViewById(IdRes.textDeleteButton).setOnClickListener(v -> onTextDeleteClick(v));

        findViewById(IdRes.textFlipHorizontal).setOnClickListener(v -> onStickerFlipHorizontalClick(v));

        findViewById(IdRes.textFlipVertical).setOnClickListener(v -> onStickerFlipVerticalClick(v));

        findViewById(IdRes.textRotateLeft).setOnClickListener(v -> onStickerRotateLeftClick(v));

        findViewById(IdRes.textRotateRight).setOnClickListener(v -> onStickerRotateRightClick(v));

        findViewById(IdRes.textZoom).setOnClickListener(v -> onStickerZoomClick(v));

        // Text bar extra tools wiring
        tabStroke.setOnClickListener(v -> onStrokeTabClick(v));
        tabBackground.setOnClickListener(v -> onBackgroundTabClick(v));
        tabAlpha.setOnClickListener(v -> onAlphaTabClick(v));

        // Rebuilds the background shape with the new opacity while keeping the sticker's colour
        // and roundness.
        backgroundOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (activeTextSticker != null) {

                    // Font size is read before setImageBitmapRes and written back after it, so the
                    // text keeps the size it had, whatever that call does.
                    float previous = activeTextSticker.getmFontSize();
                    Drawable drawable = ContextCompat.getDrawable(PhotoEditorActivity.this, DrawableRes.textBackgroundShape);

                    activeTextSticker.setmTextBackgroundOpacity(progress);

                    GradientDrawable shape = (GradientDrawable) drawable;
                    shape.setColor(activeTextSticker.getmBackgroundColor());

                    shape.setAlpha(progress);

                    shape.setCornerRadius(activeTextSticker.getmTextBackgroundRoundness());
                    activeTextSticker.setImageBitmapRes(shape);
                    activeTextSticker.setmFontSize(previous);


                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same rebuild as the opacity slider, except that the roundness changes and the stored
        // opacity is kept.
        backgroundRoundnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (activeTextSticker != null) {

                    float previous = activeTextSticker.getmFontSize();
                    Drawable drawable = ContextCompat.getDrawable(PhotoEditorActivity.this, DrawableRes.textBackgroundShape);

                    activeTextSticker.setmTextBackgroundRoundness(progress);

                    GradientDrawable shape = (GradientDrawable) drawable;
                    shape.setColor(activeTextSticker.getmBackgroundColor());

                    shape.setAlpha(activeTextSticker.getmTextBackgroundOpacity());

                    shape.setCornerRadius(activeTextSticker.getmTextBackgroundRoundness());
                    activeTextSticker.setImageBitmapRes(shape);

                    activeTextSticker.setmFontSize(previous);


                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Alpha and stroke width go straight to the active sticker without any background rebuild.
        alphaSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (activeTextSticker != null) {
                    activeTextSticker.setAlphaColor(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        strokeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (activeTextSticker != null) {
                    activeTextSticker.setmStrokeWidth(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Renders a preset into the preset candidate and shows it. The progress dialog is dismissed by
     * a handler on this thread after 1000 ms, whether or not the render has finished.
     */
    private void applyStickerPreset(FilterPreset stickerPreset, int a, int b) {

        ProgressDialog dialog = ProgressDialog.show(this,
                "", getResources().getString(StringRes.applyingFilter), true);

        Handler handler = new Handler();
        handler.postDelayed(dialog::dismiss, 1000);


        // Renders synchronously on the UI thread from currentBitmap, so choosing another preset
        // replaces the candidate rather than stacking on it.
        tempBitmapOne = applyFilterPreset(stickerPreset);
        previewImage.setImageBitmap(tempBitmapOne);


    }

    /**
     * Binds the screen, logs the screen event, loads the banner ad and loads the source photo into
     * both the crop view and the preview.
     */
    private void initActivity() {
        findViewById(IdRes.backButton).setOnClickListener(v -> onBackButton(v));
        Analytics.getInstance(this).logEvent("Photo_Editor_Screen");
        loadBannerAd((FrameLayout) findViewById(IdRes.adContainer), (FrameLayout) findViewById(IdRes.adPlaceholder));
        layoutInflater = LayoutInflater.from(this);
        applyButton = findViewById(IdRes.doneButton);
        topPadding = findViewById(IdRes.topSpace);
        leftPadding = findViewById(IdRes.leftSpace);
        rightPadding = findViewById(IdRes.rightSpace);
        bottomPadding = findViewById(IdRes.bottomSpace);
        toolbarPanel = findViewById(IdRes.toolbar);
        previewContainer = findViewById(IdRes.previewContainer);
        previewContainer.setOnClickListener(v -> onPreviewTap(v));
        // The listener only runs on a later layout pass. By then currentBitmap and previewImage
        // have been assigned below, which it needs in order to size the spacers.
        observeLayout();

        currentBitmap = loadSourceBitmap();
        previewFrame = findViewById(IdRes.previewContainer);
        toolList = findViewById(IdRes.toolList);
        cropView = findViewById(IdRes.cropImageView);
        tabLeft = findViewById(IdRes.leftTab);
        tabRight = findViewById(IdRes.rightTab);
        previewImage = findViewById(IdRes.previewImage);
        intensitySeek = findViewById(IdRes.intensitySeek);
        seekOne = findViewById(IdRes.adjustSeekOne);
        seekTwo = findViewById(IdRes.adjustSeekTwo);
        seekThree = findViewById(IdRes.adjustSeekThree);
        cropView.setImageBitmap(currentBitmap);

        // The crop view starts in free mode until a ratio is picked from the list.
        cropView.setCropMode(CropImageView.CropMode.FREE);
        previewImage.setImageBitmap(currentBitmap);

        setupButtons();

        // toolAdapter is created here, and hideAllPanels uses it, so this setup has to finish
        // before any panel button can be pressed.
        setupToolList();
    }

    /**
     * Wires each panel's cancel and apply buttons, the adjust and intensity sliders and the
     * remaining lists, then builds the sticker canvas and the text bar.
     */
    private void setupButtons() {

        applyButton.setOnClickListener((v) -> {
            onDoneAdClick(v);
        });
        findViewById(IdRes.saveButton).setOnClickListener(v -> onSaveAdClick(v));
        findViewById(IdRes.rotateLeftButton).setOnClickListener(v -> onRotateLeftClick(v));
        findViewById(IdRes.rotateRightButton).setOnClickListener(v -> onRotateRightClick(v));
        findViewById(IdRes.flipHorizontalButton).setOnClickListener(v -> onCropFlipHorizontal(v));
        findViewById(IdRes.flipVerticalButton).setOnClickListener(v -> onCropFlipVertical(v));
        findViewById(IdRes.leftTab).setOnClickListener(v -> showTabLeft(v));
        findViewById(IdRes.rightTab).setOnClickListener(v -> showTabRight(v));
        findViewById(IdRes.cropCancelButton).setOnClickListener(v -> onHideAllClick(v));
        findViewById(IdRes.cropApplyButton).setOnClickListener(v -> onCropApply(v));
        findViewById(IdRes.borderCancelButton).setOnClickListener(v -> onBackgroundReset(v));
        findViewById(IdRes.borderDoneButton).setOnClickListener(v -> onSecondaryCancel(v));
        findViewById(IdRes.filterCancelButton).setOnClickListener(v -> onRevertClick(v));
        findViewById(IdRes.filterApplyButton).setOnClickListener(v -> onUndoClick(v));
        findViewById(IdRes.effectCancelButton).setOnClickListener(v -> onDoneClick(v));
        findViewById(IdRes.effectApplyButton).setOnClickListener(v -> onRedoClick(v));
        findViewById(IdRes.adjustCancelButton).setOnClickListener(v -> onCancelClick(v));
        findViewById(IdRes.adjustApplyButton).setOnClickListener(v -> onRestoreClick(v));
        seekThree.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Each adjust slider re-renders the whole chain with its new value and the other
                // two sliders' current values; the adjust call before it acts on the previous
                // chain's filter.
                paramIntensityThree.adjust(progress);
                applyFilterChain(seekOne.getProgress(), seekTwo.getProgress(), progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekTwo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paramIntensityTwo.adjust(progress);
                applyFilterChain(seekOne.getProgress(), progress, seekThree.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekOne.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                paramIntensityOne.adjust(progress);
                applyFilterChain(progress, seekTwo.getProgress(), seekThree.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The effect is rendered once when a drag ends, not for every progress step.
        intensitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                intensity.adjust(seekBar.getProgress());
                applyCurrentFilter(selectedEffect);
            }
        });

        setupStickerList();
        setupPaddingSeek();
        setupFilterList();
        // Initialize text sticker canvas and panels
        initCanvas();
        initViews();
    }

    private static void onColorChanged(int color) {

    }

    /**
     * i is the chosen colour. The button id picks whether it becomes the font colour, the stroke
     * colour or the background colour; any other id changes nothing. The button itself is tinted
     * as a swatch.
     */
    private void onColorPicked(View view, TextSticker sticker, DialogInterface dialogInterface, int i, Integer[] integers) {
        int id = view.getId();
        if (id == IdRes.fontColorButton) {
            view.setBackgroundColor(i);
            sticker.setFontColor(i);
        } else if (id == IdRes.strokeColorButton) {
            view.setBackgroundColor(i);
            sticker.setStrokColor(i);
        } else if (id == IdRes.backgroundColorButton) {
            view.setBackgroundColor(i);
            // Rebuilds the background shape with the new colour and the sticker's opacity and
            // roundness, and stores the colour so later opacity or roundness changes keep it.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(this, DrawableRes.textBackgroundShape);
            shape.setColor(i);
            shape.setAlpha(sticker.getmTextBackgroundOpacity());
            shape.setCornerRadius(sticker.getmTextBackgroundRoundness());
            sticker.setImageBitmapRes(shape);
            sticker.setmBackgroundColor(i);
        }
    }

    private static void onDialogCancel(DialogInterface dialogInterface, int i) {

    }

    /**
     * The three colour buttons open the same picker; the button passed along is what tells
     * onColorPicked which property to set.
     */
    private void onColorTextClick(View v) {
        showTextDialog(activeTextSticker, v);
    }

    private void onShadowColorClick(View v) {
        showTextDialog(activeTextSticker, v);
    }

    private void onStrokeColorClick(View v) {
        showTextDialog(activeTextSticker, v);
    }

    /**
     * Effect list whose row index is passed to onFilterSelected as the effect index; -1 means no
     * row starts selected.
     */
    private void setupFilterList() {
        RecyclerView filterList = findViewById(IdRes.effectList);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ToolAdapter filterAdapter = new ToolAdapter(this, pos -> {
            onFilterSelected(pos);
        }, false);
        filterAdapter.setSelectedIndex(-1);
        filterList.setAdapter(filterAdapter);
    }

    /**
     * Sets the background colour of the active text sticker from the palette index, keeping its
     * opacity, roundness and font size, and stores the colour for later background rebuilds.
     */
    private void applyTextFill(int index) {
        if (activeTextSticker != null) {

            float previous = activeTextSticker.getmFontSize();
            Drawable drawable = ContextCompat.getDrawable(this, DrawableRes.textBackgroundShape);

            GradientDrawable shape = (GradientDrawable) drawable;
            shape.setColor(Color.parseColor(getResources().getStringArray(ArrayRes.COLORS)[index]));

            shape.setAlpha(activeTextSticker.getmTextBackgroundOpacity());
            shape.setCornerRadius(activeTextSticker.getmTextBackgroundRoundness());
            activeTextSticker.setImageBitmapRes(shape);
            activeTextSticker.setmBackgroundColor(Color.parseColor(getResources().getStringArray(ArrayRes.COLORS)[index]));
            activeTextSticker.setmFontSize(previous);
        }
    }

    /**
     * The border is the frame's padding in pixels, set equally on all four sides; progress 20, for
     * example, leaves a 20-pixel band where the frame background shows as the border colour.
     */
    private void setupPaddingSeek() {
        paddingSeek = findViewById(IdRes.borderSizeSeek);
        paddingSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                previewFrame.setPadding(progress, progress, progress, progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ColorAdapter paddingColorAdapter = new ColorAdapter(getResources().getStringArray(ArrayRes.COLORS), index -> {
            applyBackgroundPadding(index);
        });
        RecyclerView paddingColorList = findViewById(IdRes.borderColorList);
        paddingColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        paddingColorList.setAdapter(paddingColorAdapter);
    }

    /**
     * Sets the font colour of the active text sticker from the palette index; nothing happens
     * without an active text sticker.
     */
    private void applyFontColorShadow(int index) {
        if (activeTextSticker != null) {
            activeTextSticker.setFontColor(Color.parseColor(getResources().getStringArray(ArrayRes.COLORS)[index]));

        }
    }

    /**
     * Each tool row reports its position, which onToolSelected reads against the order built in
     * createToolItems.
     */
    private void setupToolList() {
        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList items = createToolItems();
        toolAdapter = new FilterAdapter(this, items, pos -> {
            onToolSelected(pos);

        });
        toolList.setAdapter(toolAdapter);
    }

    /**
     * Sets the stroke colour of the active text sticker from the palette index.
     */
    private void applyStrokeColor(int index) {
        if (activeTextSticker != null) {
            activeTextSticker.setStrokColor(Color.parseColor(getResources().getStringArray(ArrayRes.COLORS)[index]));

        }
    }

    /**
     * Builds the crop ratio list; a row position becomes the index read by applyCropMode.
     */
    private void setupStickerList() {
        RecyclerView cropList = findViewById(IdRes.cropRatioList);
        cropList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ToolAdapter cropAdapter = new ToolAdapter(this, pos -> {

            applyCropMode(pos);
        }, true);
        cropList.setAdapter(cropAdapter);
    }

    /**
     * Registers a listener that runs once on the next layout: it records the container size and,
     * on a display at least as tall as it is wide, sizes the spacers for currentBitmap. It then
     * removes itself.
     */
    private void observeLayout() {
        try {
            if (previewContainer != null) {
                previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        containerWidth = previewContainer.getWidth();
                        containerHeight = previewContainer.getHeight();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        int heightDifference = displayMetrics.heightPixels;

                        // On a wider-than-tall display the spacers are left as they are and the
                        // image is not shown again here.
                        if (heightDifference >= displayMetrics.widthPixels) {
                            try {
                                adjustPreviewSize(currentBitmap.getWidth(), currentBitmap.getHeight());
                                previewImage.setImageBitmap(currentBitmap);
                            } catch (Exception e) {

                            }

                        }
                        previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs on the background thread. It builds the file name from the current time in milliseconds
     * plus "edit.png" inside the editor folder, which mkdir creates only if its parent exists.
     */
    private void saveImageToFile() {
        File outputDir = new File(BirthdayFileUtils.editorDir.getAbsolutePath());
        if(!outputDir.exists()) {
            outputDir.mkdir();
        }

        File outputFile = new File(outputDir,
                System.currentTimeMillis() + "edit.png");
        // The view capture is posted to the UI thread because it draws and lays out views; the
        // file is written during that posted call, not before this method returns.
        runOnUiThread(() -> saveBitmap(outputFile));
        ImageData imageData = new ImageData();
        imageData.setImagePath(outputFile.getAbsolutePath());
        // Both history and queue are updated at the same "pos" index the photo was loaded from, so
        // that index must already exist in both lists.
        app.history.set(getIntent().getIntExtra("pos", 0), outputFile.getAbsolutePath());

        app.getQueue().set(getIntent().getIntExtra("pos", 0), imageData);

    }

    /**
     * Loads the typeface from assets/fonts by the index the font list reported and applies it to
     * the active text sticker.
     */
    private void applyFont(int index) {
        if (activeTextSticker != null) {
            String[] fontFiles = loadFontNames();
            Typeface typeface = Typeface.createFromAsset(getAssets(),
                    "fonts/" + fontFiles[index]);
            activeTextSticker.setmTypeface(typeface);
        }
    }

    /**
     * Returns the file names in assets/fonts, or null if the folder cannot be listed.
     */
    private String[] loadFontNames() {
        try {
            return getAssets().list("fonts");
        } catch (IOException e) {
            return null;
        }

    }

    /**
     * Ends edit mode on both active stickers and hides the edit bar; the stickers keep their
     * references as active.
     */
    private void clearStickerSelection() {
        if (activeBitmapSticker != null) {

            activeBitmapSticker.setInEdit(false);
        }
        if (activeTextSticker != null) {

            activeTextSticker.setInEdit(false);
        }
        editBar.setVisibility(View.INVISIBLE);
    }

    // Builds the filter preset list once, using a small thumbnail of the current image
    private void showStickerList() {
        // The 130x130 thumbnail is taken from currentBitmap at the first visit, and the adapter is
        // not rebuilt afterwards.
        if (categoryAdapter == null) {
            RecyclerView presetList = findViewById(IdRes.filterPresetList);
            Bitmap thumbnail = BitmapUtils.resize(currentBitmap, 130, 130);
            categoryAdapter = new filters.FilterAdapter(this, new FilterPreset().getCategories(this), thumbnail,
                    (preset, a, b) -> applyStickerPreset(preset, a, b));
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            presetList.setLayoutManager(manager);
            presetList.setAdapter(categoryAdapter);
            categoryAdapter.attachLayoutManager(manager);
        }
    }

    /**
     * Wired to the text bar's back button: shows the tool panel and ends sticker editing.
     */
    private void onStickerNewClick(View v) {
        showToolPanel();
        clearSelection();
    }

    /**
     * The dialog exists whenever a text sticker is active, since text stickers are only added from
     * input entered in that dialog.
     */
    private void onStickerEditClick(View v) {
        if (activeTextSticker != null) {
            textEditDialog.setTextSticker(activeTextSticker);
            textEditDialog.show();
        }
    }

    /**
     * Shows the font list in the main text panel and tints its icon; the colour and shadow tab
     * handlers below follow the same pattern.
     */
    private void onFirstTabClick(View v) {

        resetFilterPanel();
        fontTabIcon.setColorFilter(getResources().getColor(ColorRes.accent));
        fontList.setVisibility(View.VISIBLE);
        clearSelection();
    }

    private void onSecondTabClick(View v) {
        resetFilterPanel();
        colorTabIcon.setColorFilter(getResources().getColor(ColorRes.accent));
        colorPanel.setVisibility(View.VISIBLE);
        clearSelection();
    }

    private void onThirdTabClick(View v) {

        resetFilterPanel();
        shadowTabIcon.setColorFilter(getResources().getColor(ColorRes.accent));
        shadowPanel.setVisibility(View.VISIBLE);
        clearSelection();
    }

    /**
     * Asks the active text sticker to delete itself.
     */
    private void onTextDeleteClick(View v) {

        if (activeTextSticker != null) {
            activeTextSticker.delete();
        }
    }

    /**
     * Centres the fitted image by giving each side spacer half the leftover width and each top and
     * bottom spacer half the leftover height. With a 1080x1500 container and a 2000x1000 image,
     * the fitted size is 1080x540, so the side spacers are hidden and top and bottom are 480 each.
     */
    protected void adjustPreviewSize(int width, int height) {
        int[] size = computeFittedSize(width, height);
        int horizontal = (containerWidth - size[0]) / 2;
        int vertical = (containerHeight - size[1]) / 2;

        if (horizontal <= 0) {
            leftPadding.setVisibility(View.GONE);
            rightPadding.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(horizontal, LinearLayout.LayoutParams.MATCH_PARENT);
            leftPadding.setLayoutParams(params);
            rightPadding.setLayoutParams(params);
            leftPadding.setVisibility(View.VISIBLE);
            rightPadding.setVisibility(View.VISIBLE);
        }
        if (vertical <= 0) {
            topPadding.setVisibility(View.GONE);
            bottomPadding.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vertical);
            topPadding.setLayoutParams(params);
            bottomPadding.setLayoutParams(params);
            topPadding.setVisibility(View.VISIBLE);
            bottomPadding.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Scales by the larger of the two size-to-container ratios so the image fills one dimension
     * and fits in the other. For a 600x1200 image in 1080x1500, the ratios are 0.556 and 0.8,
     * giving 750x1500. With a container size of 0 the ratio is infinite and that fitted dimension
     * becomes 0.
     */
    public int[] computeFittedSize(int actualWidth, int actualHeight) {
        int[] fittedSize = new int[2];

        float widthRatio = actualWidth / (float) containerWidth;
        float heightRatio = actualHeight / (float) containerHeight;

        float maxRatio = Math.max(widthRatio, heightRatio);

        if (maxRatio == widthRatio) {
            fittedSize[0] = containerWidth;
            fittedSize[1] = (int) (actualHeight / maxRatio);
        } else {
            fittedSize[0] = (int) (actualWidth / maxRatio);
            fittedSize[1] = containerHeight;
        }

        return fittedSize;
    }

    /**
     * Wraps the base context with the default locale before the activity uses it, so string
     * resources resolve in that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    public void clearSelection() {
    }

    /**
     * Draws the view and all its children (border padding, background and stickers) into a bitmap
     * at the view's measured size. createBitmap throws if that size is 0, so the view must already
     * have been measured.
     */
    protected Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();

        view.layout(left, top, right, bottom);
        view.draw(canvas);
        return returnedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the sticker request reaches here; it decodes the "result" bytes
        // and adds them as a picture sticker. Any decode or extras failure is ignored.
        if (requestCode == AppConfig.REQUEST_STICKER && resultCode == RESULT_OK) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    byte[] resultBytes = extras.getByteArray("result");
                    if (resultBytes != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(resultBytes, 0, resultBytes.length);
                        if (bitmap != null) {
                            addBitmapSticker(bitmap);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            // Any other request code or result code shows the no-sticker toast.
            Toast.makeText(this, getResources().getString(StringRes.noStickerSelected), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityPhotoEditor);
        initActivity();

    }

    /**
     * A new dialog is made each time the text tool is picked; a null sticker marks the input as a
     * new sticker in onTextEntered.
     */
    protected void showNewTextDialog() {
        textEditDialog = new TextEditDialog(this);
        textEditDialog.setOnTextEnteredListener((anchor, input) -> onTextEntered(anchor, input));

        textEditDialog.setTextSticker(null);
        textEditDialog.show();
    }

    // Standard clicks
    private void onBackButton(View v) {
        onBackPressed();
    }

    private void onPreviewTap(View v) {
        clearStickerSelection();
    }

    private void onHideAllClick(View v) {
        hideAllPanels();
    }

    private void onSecondaryCancel(View v) {
        hideAllPanels();
    }

    /**
     * Rotations happen only inside the crop view and reach currentBitmap only when the crop is
     * applied.
     */
    private void onRotateLeftClick(View v) {
        cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }

    private void onRotateRightClick(View v) {
        cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }

    /**
     * Replaces the crop view's image with a mirrored copy; like rotation, the flip is committed
     * only by crop apply.
     */
    private void onCropFlipHorizontal(View v) {
        cropView.setImageBitmap(flipBitmap(cropView.getImageBitmap(), 0));
    }

    private void onCropFlipVertical(View v) {
        cropView.setImageBitmap(flipBitmap(cropView.getImageBitmap(), 1));
    }

    /**
     * Sets the frame background, which shows through the padding as the border colour in the
     * preview and in the saved capture.
     */
    private void applyBackgroundPadding(int index) {
        previewFrame.setBackgroundColor(Color.parseColor(getResources().getStringArray(ArrayRes.COLORS)[index]));
    }

    /**
     * Logs a fixed call-trace message, ignores a null intent and otherwise starts the activity for
     * a result with the given request code.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
