/*
 * Hosts an abstract photo-template editor: it fills a chosen template's frames with the picked
 * photos, lets the user add and style text and bitmap stickers over it, and saves the rendered
 * canvas as a PNG. onCreate loads templates from frame storage, a catalog or database cake
 * entries, keeps those whose frame count matches the picked photos, picks the first or restored
 * one and builds the template strip. Subclasses draw through refreshTemplate and provide the saved
 * image through captureCanvas. The current text and bitmap sticker fields are shared by every
 * listener, and the selection helpers keep at most one of them in edit mode. Saving runs on a
 * background executor but posts its UI and file work to the main thread, then shows an
 * interstitial whose close opens the save preview or home depending on two flags.
 */
package app.templatedetail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import model.PhotoOnCake;

import gallery.adapters.TemplateAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import templates.Template;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import frames.ImageFrame;

import app.template.ViewUtils;
import app.template.SessionPrefs;
import app.template.TemplateCatalog;

import app.listener.ItemSelectListener;

import photo.adapter.ColorAdapter;
import r9.FontListAdapter;

import s6.FrameStorage;

import t9.BitmapSticker;
import t9.TextEditDialog;
import t9.TextSticker;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;
import x9.MediaObserver;

public abstract class TemplateDetailActivity extends PhotoPickingActivity implements TemplateAdapter.TemplateAdapterListener, AdManager.AdCallback {
    /**
     * Path of a pending camera capture; onActivityResult turns it into a file Uri for request code
     * 9980 and then resets it to empty.
     */
    public static String pendingFilePath = "";
    public static final String TAG = "h0";
    /**
     * Call counter for maybeShowInterstitial; starting at 3, the first three calls raise it to 6
     * and the fourth shows an ad, and after a shown ad it restarts at 1 so the next show comes on
     * the sixth call.
     */
    private int adShowCount = 3;
    /**
     * Photo paths taken from the application history in onCreate; on a fresh start they seed the
     * first template's frames in order.
     */
    ArrayList savedPaths = null;
    /**
     * Sample scale computed once from the container's width and height after its first layout,
     * before the first refreshTemplate call.
     */
    protected float scale = 1.0f;
    /**
     * Replaced by a new list on every loadTemplates call, which is why onCreate builds the adapter
     * only after templates are loaded.
     */
    protected ArrayList templates = new ArrayList();
    protected TemplateAdapter templateAdapter;
    protected TextSticker currentTextSticker;
    protected BitmapSticker currentBitmapSticker;
    /**
     * Text and bitmap stickers in z-order: the last entry is the front one, and both
     * bring-to-front handlers move a sticker to the end.
     */
    protected ArrayList stickers;
    protected Template selectedTemplate;
    /**
     * Read from the private "templateDetailPref" preferences under "ratio", defaulting to 0.
     */
    protected int ratio = 0;
    /**
     * Number of picked photos; when above zero, loadTemplates keeps only templates with exactly
     * that many frames. It is also saved and restored with the instance state.
     */
    private int photoCount = 0;
    /**
     * Read in onAdClosed: set by saveCollageTask so the save preview opens once the interstitial
     * closes.
     */
    private boolean openSavePreview = false;
    /**
     * Read in onAdClosed after openSavePreview: set by the exit dialog's secondary action so
     * closing the ad returns to a home screen.
     */
    private boolean openHomeAfterSave = false;
    /**
     * Photo paths carried over between templates; applyTemplate gathers the old template's paths
     * here and copies them into empty frames of the new one.
     */
    protected List photoPaths = new ArrayList();
    /**
     * Optional view hidden whenever a text sticker is selected or a bitmap sticker is touched; the
     * null checks allow it to stay unset.
     */
    protected View hiddenOverlay;


    /**
     * Returns the bitmap saveBitmap writes to collage.png; that bitmap is recycled right after
     * compression, so it must not be used elsewhere.
     */
    protected abstract Bitmap captureCanvas();

    /**
     * Layout passed to setContentView in onCreate; it must contain every view id this class looks
     * up.
     */
    protected abstract int getLayoutResId();

    /**
     * Called after each applyTemplate and once from the container's first global layout, with the
     * selected template, which may be null if loading failed.
     */
    protected abstract void refreshTemplate(Template template);

    protected RelativeLayout containerLayout;
    protected RecyclerView templateRecycler;
    private BirthMyApplication app;
    protected RelativeLayout stickerContainer;
    private ImageView saveIcon;
    protected ImageView layoutIcon;
    protected ImageView ratioIcon;
    protected ImageView borderIcon;
    protected ImageView stickersIcon;
    protected ImageView textIcon;
    protected ImageView bgColorIcon;
    protected TextView layoutText;
    protected TextView ratioText;
    protected TextView borderText;
    protected TextView stickersText;
    protected TextView textText;
    protected TextView bgColorText;
    SessionPrefs templateHelper;
    protected TextEditDialog textEditDialog;
    protected ProgressDialog loadingDialog;
    protected View textMenuView;
    ProgressDialog saveProgressDialog;
    private MediaObserver contentObserver;
    protected ImageView fontIcon;
    protected ImageView colorIcon;
    protected ImageView adjustmentIcon;
    protected View bottomOptionView;
    protected View textOptionLayout;
    protected View emptyView;
    protected RecyclerView fontRecycler;
    protected RecyclerView colorsRecycler;
    protected TextView backgroundColorText;
    protected TextView fontColorText;
    protected TextView strokeColorText;
    protected View colorsLayout;
    protected View adjustmentLayout;
    protected View backgroundLayout;
    protected View fontColorLayout;
    protected View strokeColorLayout;
    protected SeekBar opacitySeekBar;
    protected SeekBar roundnessSeekBar;
    protected SeekBar colorOpacitySeekBar;
    protected SeekBar strokeSeekBar;
    private Dialog exitDialog;
    /**
     * Chooses the template source in loadTemplates: frames from storage when true, catalog or
     * database templates when false; taken from the intent extra "frameImage" (default true) or
     * from saved state.
     */
    private boolean isFrameImage = true;
    /**
     * -1 means the current template was chosen through onTemplateClicked; any other value is the
     * adapter position from onTemplateSelected, which makes the done button ask for the rewarded
     * ad unless the user is premium.
     */
    private int selectedTemplateIndex = -1;


    /**
     * Wires the text-editing panel: finds its views, fills the font and color lists and attaches
     * click and seek bar listeners. Called at the end of onCreate after the layout is set, and
     * each listener acts only on the current text sticker.
     */
    private void bindViews() {
        setupColorClicks();

        textOptionLayout = findViewById(R.id.layoutTextOption);
        emptyView = findViewById(R.id.emptyView);
        textMenuView = findViewById(R.id.textmenu);

        fontIcon = findViewById(R.id.imgFont);
        colorIcon = findViewById(R.id.imgColor);
        adjustmentIcon = findViewById(R.id.imgAjustment);

        fontRecycler = findViewById(R.id.recyclerViewFont);
        colorsRecycler = findViewById(R.id.recyclerViewColors);

        backgroundColorText = findViewById(R.id.txtBackgroundColor);
        fontColorText = findViewById(R.id.txtFontColor);
        strokeColorText = findViewById(R.id.txtStrokeColor);

        bottomOptionView = findViewById(R.id.ViewBottomOption);
        colorsLayout = findViewById(R.id.layoutColors);
        adjustmentLayout = findViewById(R.id.layoutAdjusment);
        backgroundLayout = findViewById(R.id.layoutBackground);
        fontColorLayout = findViewById(R.id.layoutColorsFont);
        strokeColorLayout = findViewById(R.id.layoutColorsStroke);

        opacitySeekBar = findViewById(R.id.seekbarOpacity);
        roundnessSeekBar = findViewById(R.id.seekbarRoundness);
        colorOpacitySeekBar = findViewById(R.id.seekbarColorOpacity);
        strokeSeekBar = findViewById(R.id.seekbarstrokeS);

        setupFontList();
        setupColorLists();

        findViewById(R.id.imgTick).setOnClickListener(v -> onTickClick(v));
        findViewById(R.id.imgUpdateT).setOnClickListener(v -> onUpdateTextClick(v));
        fontIcon.setOnClickListener(v -> onFontTabClick(v));
        colorIcon.setOnClickListener(v -> onColorTabClick(v));
        adjustmentIcon.setOnClickListener(v -> onAdjustmentTabClick(v));
        findViewById(R.id.imgBold).setOnClickListener(v -> onBoldClick(v));
        findViewById(R.id.imgItalic).setOnClickListener(v -> onItalicClick(v));
        findViewById(R.id.imgUnderline).setOnClickListener(v -> onUnderlineClick(v));
        findViewById(R.id.imgCapital).setOnClickListener(v -> onCapitalClick(v));
        findViewById(R.id.imgSmall).setOnClickListener(v -> onSmallClick(v));
        findViewById(R.id.imgNormal).setOnClickListener(v -> onNormalClick(v));

        strokeColorText.setOnClickListener(v -> onStrokeTabClick(v));
        backgroundColorText.setOnClickListener(v -> onBackgroundTabClick(v));
        fontColorText.setOnClickListener(v -> onFontColorTabClick(v));

        // Opacity slider: rebuilds the sticker's background drawable with the new alpha while
        // keeping its stored color and corner radius; the font size is read first and set again
        // after the swap so the text keeps its size.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentTextSticker != null) {
                    GradientDrawable gradientDrawable;
                    float currentFontSize = currentTextSticker.getmFontSize();
                    Drawable bmd = ContextCompat.getDrawable(TemplateDetailActivity.this, R.drawable.sticker_bg);

                    currentTextSticker.setmTextBackgroundOpacity(progress);
                    // The cast happens before the null check, so only a missing drawable is
                    // skipped here.
                    if ((gradientDrawable = (GradientDrawable) bmd) != null) {
                        gradientDrawable.setColor(currentTextSticker.getmBackgroundColor());
                        gradientDrawable.setAlpha(progress);
                        gradientDrawable.setCornerRadius(currentTextSticker.getmTextBackgroundRoundness());
                        currentTextSticker.setImageBitmapRes(gradientDrawable);
                        currentTextSticker.setmFontSize(currentFontSize);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        // Roundness slider: same rebuild as opacity, but the new value becomes the corner radius
        // and the stored opacity is reused as alpha.
        roundnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentTextSticker != null) {
                    GradientDrawable gradientDrawable;
                    float currentFontSize = currentTextSticker.getmFontSize();

                    Drawable bmd = ContextCompat.getDrawable(TemplateDetailActivity.this, R.drawable.sticker_bg);

                    currentTextSticker.setmTextBackgroundRoundness(progress);
                    if ((gradientDrawable = (GradientDrawable) bmd) != null) {
                        gradientDrawable.setColor(currentTextSticker.getmBackgroundColor());
                        gradientDrawable.setAlpha(currentTextSticker.getmTextBackgroundOpacity());
                        gradientDrawable.setCornerRadius(currentTextSticker.getmTextBackgroundRoundness());
                        currentTextSticker.setImageBitmapRes(gradientDrawable);
                        currentTextSticker.setmFontSize(currentFontSize);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        // Passes the slider value straight to the sticker as the alpha of its text color.
        colorOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentTextSticker != null) {
                    currentTextSticker.setAlphaColor(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        // Passes the slider value straight to the sticker as its stroke width.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentTextSticker != null) {
                    currentTextSticker.setmStrokeWidth(progress);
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
     * Runs on the main thread: turns off edit mode on both current stickers and hides the text
     * panel before the progress dialog appears.
     */
    private void showSaveProgress() {
        clearEditState();
        saveProgressDialog.show();
    }
    private void showInterstitialAd() {
        AdManager.getInstance(this).showInterstitial(this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
    }
    /**
     * Runs on the executor thread. Both runOnUiThread posts go to the main queue in order, so the
     * save dialog shows before saveBitmap runs and the ad is requested after the write was queued;
     * the flags are set first so the ad close opens the save preview.
     */
    private void saveCollageTask() {
        runOnUiThread(this::showSaveProgress);
        saveCollageImage();
        openHomeAfterSave = false;
        openSavePreview = true;
        runOnUiThread(this::showInterstitialAd);
    }

    /**
     * Positive-button handler of the color picker; the id of the tapped swatch decides the target:
     * text color, stroke color, or background, where the background drawable is rebuilt with the
     * sticker's opacity and roundness before the color is stored.
     */
    private void onColorPicked(View v, TextSticker textSticker, DialogInterface dialog, int selectedColor, Integer[] allColors) {
        int id = v.getId();
        if (id == R.id.imgColorsC) {
            v.setBackgroundColor(selectedColor);
            textSticker.setFontColor(selectedColor);
        } else if (id == R.id.imgStrokeColor) {
            v.setBackgroundColor(selectedColor);
            textSticker.setStrokColor(selectedColor);
        } else if (id == R.id.imgColorBackground) {
            v.setBackgroundColor(selectedColor);
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.sticker_bg);
            drawable.setColor(selectedColor);
            drawable.setAlpha(textSticker.getmTextBackgroundOpacity());
            drawable.setCornerRadius(textSticker.getmTextBackgroundRoundness());
            textSticker.setImageBitmapRes(drawable);
            textSticker.setmBackgroundColor(selectedColor);
        }
    }
    /**
     * Position indexes R.array.colors, the same array handed to the font-color adapter, so list
     * position and color stay aligned.
     */
    private void applyFontColor(int position) {
        if (currentTextSticker != null) {
            currentTextSticker.setFontColor(Color.parseColor(getResources().getStringArray(R.array.colors)[position]));
        }
    }
    /**
     * Same lookup as applyFontColor, applied to the stroke color.
     */
    private void applyStrokeColor(int position) {
        if (currentTextSticker != null) {
            currentTextSticker.setStrokColor(Color.parseColor(getResources().getStringArray(R.array.colors)[position]));
        }
    }
    /**
     * Lists assets/fonts again on each call and loads the typeface at that position; setupFontList
     * fed the adapter from the same listing, so positions match.
     */
    private void applyFont(int position) {
        if (currentTextSticker != null) {
            String[] items = loadFontNames();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + items[position]);
            currentTextSticker.setmTypeface(typeface);
        }
    }

    /**
     * Style buttons below each act on the current text sticker only and do nothing when none
     * exists.
     */
    private void onUnderlineClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyUnderline();
        }
    }

    private void onCapitalClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyUpperCase();
        }
    }

    private void onSmallClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyLowerCase();
        }
    }

    private void onNormalClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyNormalCase();
        }
    }
    /**
     * Shows the stroke tab: resetTextTabs clears every tab first, then this one is highlighted.
     * setProgress fires the stroke listener, which writes the same width back to the sticker.
     */
    private void onStrokeTabClick(View v) {
        resetTextTabs();
        strokeColorLayout.setVisibility(View.VISIBLE);
        strokeColorText.setTextColor(getResources().getColor(R.color.white));
        strokeColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text_selected_night));
        if (this.currentTextSticker != null) {
            this.strokeSeekBar.setProgress(this.currentTextSticker.getmStrokeWidth());
        }
    }
    /**
     * Shows the background tab and syncs both sliders to the sticker; each setProgress that
     * changes a value fires its listener, which rebuilds the background from the sticker's stored
     * values.
     */
    private void onBackgroundTabClick(View v) {
        resetTextTabs();
        backgroundColorText.setTextColor(getResources().getColor(R.color.white));
        backgroundColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text_selected_night));
        backgroundLayout.setVisibility(View.VISIBLE);
        if (this.currentTextSticker != null) {
            this.opacitySeekBar.setProgress(this.currentTextSticker.getmTextBackgroundOpacity());
            this.roundnessSeekBar.setProgress(this.currentTextSticker.getmTextBackgroundRoundness());
        }
    }
    /**
     * Shows the font color tab and syncs the color opacity slider to the sticker's current text
     * alpha.
     */
    private void onFontColorTabClick(View v) {
        resetTextTabs();
        fontColorText.setTextColor(getResources().getColor(R.color.white));
        fontColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text_selected_night));
        fontColorLayout.setVisibility(View.VISIBLE);
        if (this.currentTextSticker != null) {
            this.colorOpacitySeekBar.setProgress(this.currentTextSticker.getAlphaColor());
        }
    }
    /**
     * In this class a current text sticker exists only after addTextSticker, which is reached from
     * the dialog created in showTextDialog, so textEditDialog is set here.
     */
    private void onUpdateTextClick(View v) {
        if (this.currentTextSticker != null) {
            this.textEditDialog.setTextSticker(this.currentTextSticker);
            this.textEditDialog.show();
        }
    }

    /**
     * The three tool tabs share showTextOptions, which resets tints and hides all three panels,
     * then each tints its icon and shows its own panel.
     */
    private void onFontTabClick(View v) {
        showTextOptions();
        fontIcon.setColorFilter(getResources().getColor(R.color.colorSetected));
        fontRecycler.setVisibility(View.VISIBLE);
    }

    private void onColorTabClick(View v) {
        showTextOptions();
        colorIcon.setColorFilter(getResources().getColor(R.color.colorSetected));
        colorsLayout.setVisibility(View.VISIBLE);
    }
    private void onAdjustmentTabClick(View v) {
        showTextOptions();
        adjustmentIcon.setColorFilter(getResources().getColor(R.color.colorSetected));
        adjustmentLayout.setVisibility(View.VISIBLE);
    }

    private void onBoldClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyBold();
        }
    }

    private void onItalicClick(View v) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.applyItalic();
        }
    }

    /**
     * Switches templates while keeping photos. Non-empty paths of the old frames go into
     * photoPaths: at the frame's index when the list is long enough (an insert, not a
     * replacement), otherwise appended. Example: empty list and old frames A,B give [A,B]; then
     * frames of the new template that have no path take photoPaths entries by position, up to the
     * smaller of both sizes, before the new template is marked selected and redrawn.
     */
    private void applyTemplate(Template template) {
        int n;
        if (this.selectedTemplate != null) this.selectedTemplate.setSelected(false);
        for (int i = 0; this.selectedTemplate != null && i < this.selectedTemplate.getFrames().size(); ++i) {
            ImageFrame imageFrameItem = (ImageFrame) this.selectedTemplate.getFrames().get(i);
            if (imageFrameItem.imagePath == null || imageFrameItem.imagePath.length() <= 0) continue;
            if (i < this.photoPaths.size()) {
                this.photoPaths.add(i, imageFrameItem.imagePath);
                continue;
            }
            this.photoPaths.add(imageFrameItem.imagePath);
        }
        // Example: photoPaths [A,B] and a three-frame template give 2, so frames 0 and 1 may
        // receive A and B and frame 2 stays empty.
        int n2 = Math.min(this.photoPaths.size(), template.getFrames().size());
        for (n = 0; n < n2; ++n) {
            ImageFrame imageFrameItem = (ImageFrame) template.getFrames().get(n);
            if (imageFrameItem.imagePath != null && imageFrameItem.imagePath.length() >= 1) continue;
            imageFrameItem.imagePath = (String) this.photoPaths.get(n);
        }
        this.selectedTemplate = template;
        this.selectedTemplate.setSelected(true);
        this.templateAdapter.notifyDataSetChanged();
        refreshTemplate(this.selectedTemplate);
    }

    /**
     * Empty text is ignored. A non-null view means an existing sticker is being edited and only
     * its text changes; null means a new sticker is created. Either way an interstitial is then
     * requested.
     */
    private void onTextEntered(View textView, String inputText) {
        if (!inputText.equals("")) {
            if (textView != null) {
                ((TextSticker) textView).setText(inputText);
            } else {

                this.addTextSticker(inputText);
            }
            AdManager.getInstance(this).showInterstitial(this, null, null, null);
        }
    }

    /**
     * Creates a text sticker with a transparent background using the sticker's default opacity and
     * roundness, adds it full-size to the sticker container and the z-order list, makes it the
     * current sticker and hides the keyboard.
     */
    private void addTextSticker(String inputText) {

        TextSticker textSticker = new TextSticker(TemplateDetailActivity.this, -1, 1L);
        textSticker.setText(inputText);
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.sticker_bg);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setAlpha(textSticker.getmTextBackgroundOpacity());
        gradientDrawable.setCornerRadius(textSticker.getmTextBackgroundRoundness());
        textSticker.setImageBitmapRes(gradientDrawable);
        textSticker.setOperationListener(new TextSticker.TextStickerListener() {

            // Removes the sticker from both the z-order list and the container and hides the text
            // panel.
            @Override
            public void onDelete() {
                stickers.remove(textSticker);
                stickerContainer.removeView(textSticker);
                textOptionLayout.setVisibility(View.INVISIBLE);
            }

            // Moves edit mode to the tapped sticker and shows the text panel; currentTextSticker
            // is set when any text sticker is created and never cleared in this class, so it is
            // non-null here.
            @Override
            public void onSelected(TextSticker currentSticker) {
                textOptionLayout.setVisibility(View.VISIBLE);
                currentTextSticker.setInEdit(false);
                currentTextSticker = currentSticker;
                currentSticker.setInEdit(true);
                if (hiddenOverlay != null) {
                    hiddenOverlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEdit(TextSticker currentSticker) {

                textEditDialog.setTextSticker(currentSticker);
                textEditDialog.show();
            }

            // Only clears edit mode on the current bitmap sticker; text sticker state is left as
            // is.
            @Override
            public void onDeselected(TextSticker currentSticker) {
                if (currentBitmapSticker != null) {
                    currentBitmapSticker.setInEdit(false);
                }

            }

            // Moves the sticker to the end of the z-order list unless it is already last; example:
            // [T1,B1,T2] with T1 becomes [B1,T2,T1]. Only the list changes here, not the child
            // order of the container.
            @Override
            public void onBringToFront(TextSticker currentSticker) {
                int currentIndex;
                if ((currentIndex = stickers.indexOf(currentSticker)) == stickers.size() - 1) {
                    return;
                }
                TextSticker currentTextSticker = (TextSticker) stickers.remove(currentIndex);
                stickers.add(stickers.size(), currentTextSticker);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerContainer.addView(textSticker, params);
        stickers.add(textSticker);
        setCurrentTextSticker(textSticker);
        hideKeyboard();
    }


    /**
     * Logs the save event, then builds the progress dialog on the main thread before handing
     * saveCollageTask to a new single-thread executor, because that task only shows the dialog and
     * expects it to exist.
     */
    private void startSaving() {
        trackSaveEvent();
        Executor executor = Executors.newSingleThreadExecutor();
        saveProgressDialog = new ProgressDialog(this);
        saveProgressDialog.setTitle(getString(R.string.app_name));
        saveProgressDialog.setMessage(this.getString(R.string.creating));
        executor.execute(() -> saveCollageTask());
    }

    /**
     * Premium users and free templates (index -1) save at once; a locked template leads to the
     * rewarded ad instead.
     */
    private void onDoneClick(View view) {
        if (AppSettings.isPremium()) {
            startSaving();
            return;
        }
        if (selectedTemplateIndex == -1) {
            startSaving();
        } else {
            onUnlockClick(view);
        }
    }

    /**
     * Wraps the base context with the default locale so resources of this screen resolve in that
     * locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    private static void noopColorSelected(int color) {
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
    }

    /**
     * Called on the main thread through saveCollageImage. Writes the captured canvas as PNG (the
     * quality argument does not affect PNG output); a missing file only logs, and the bitmap is
     * recycled either way.
     */
    private void saveBitmap(File output) {
        Bitmap bitmap = captureCanvas();
        try {
            FileOutputStream fos = new FileOutputStream(output);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        System.gc();
    }

    /**
     * Returns the three color tabs to their unselected background and text color and hides all
     * three tab panels.
     */
    private void resetTextTabs() {
        strokeColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text));
        backgroundColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text));
        fontColorText.setBackground(getResources().getDrawable(R.drawable.ic_bg_text));
        backgroundLayout.setVisibility(View.GONE);
        fontColorLayout.setVisibility(View.GONE);
        strokeColorLayout.setVisibility(View.GONE);
        strokeColorText.setTextColor(getResources().getColor(R.color.textColor));

        backgroundColorText.setTextColor(getResources().getColor(R.color.textColor));
        fontColorText.setTextColor(getResources().getColor(R.color.textColor));
    }


    /**
     * Lists the assets/fonts folder; this order defines the positions used by the font list and
     * applyFont, and an IOException yields null.
     */
    private String[] loadFontNames() {
        try {
            return getAssets().list("fonts");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adds a bitmap sticker (from a crop result in this class) full-size to the container and
     * z-order list, makes it current, and counts the action toward maybeShowInterstitial.
     */
    protected void addBitmapSticker(Bitmap bitmap) {
        BitmapSticker bitmapSticker = new BitmapSticker(this);
        bitmapSticker.setBitmap(bitmap);
        bitmapSticker.setOperationListener(new BitmapSticker.BitmapStickerListener() {
            @Override
            public void onDelete() {
                stickers.remove(bitmapSticker);
                stickerContainer.removeView(bitmapSticker);
                textOptionLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onBringToFront(BitmapSticker currentSticker) {
                int currentIndex;
                if ((currentIndex = stickers.indexOf(currentSticker)) == stickers.size() - 1) {
                    return;
                }
                BitmapSticker currentBitmapSticker = (BitmapSticker) stickers.remove(currentIndex);
                stickers.add(stickers.size(), currentBitmapSticker);
            }

            // Touching a bitmap sticker hides the text panel, since it edits text stickers only.
            @Override
            public void onTouched(BitmapSticker bs) {
                textOptionLayout.setVisibility(View.INVISIBLE);
                if (hiddenOverlay != null) {
                    hiddenOverlay.setVisibility(View.GONE);
                }
            }

            // Moves edit mode to the tapped bitmap sticker; currentBitmapSticker was set when this
            // sticker was added and is never cleared in this class.
            @Override
            public void onSelected(BitmapSticker currentSticker) {
                if (currentTextSticker != null) {
                    currentTextSticker.setInEdit(false);
                }
                currentBitmapSticker.setInEdit(false);

                currentBitmapSticker = currentSticker;
                currentSticker.setInEdit(true);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stickerContainer.addView(bitmapSticker, params);
        stickers.add(bitmapSticker);
        setCurrentBitmapSticker(bitmapSticker);
        maybeShowInterstitial();
    }

    /**
     * Fetches a preview image only when it is not yet cached in files/photo_on_cake and the device
     * is online; Glide loads it asynchronously and saveBitmapPng writes it once ready, so the file
     * may appear after this returns.
     */
    private void downloadPreview(String url, String name) {
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake");
        if (!file.exists()) {
            // mkdir creates just this one folder; the files directory is its parent.
            file.mkdir();
        }
        Context context = this.getApplication().getApplicationContext();
        File file2 = new File(file, name);
        if ((!file2.exists())) {
            if (AdManager.isOnline(context)) {
                Glide.with(this).asBitmap().load(url).into(new CustomTarget() {

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        this.saveResource((Bitmap) resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    public void saveResource(Bitmap resource, Transition transition) {
                        TemplateDetailActivity.this.saveBitmapPng(resource, name);
                    }
                });
            }
        }
    }

    /**
     * Writes the bitmap as PNG into files/photo_on_cake under the given name; any failure is only
     * logged.
     */
    private void saveBitmapPng(Bitmap bmp, String str) {
        File file = new File(this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake");
        File file_img = new File(file, str);
        try {
            FileOutputStream out = (new FileOutputStream(file_img));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the catalog cake templates first, then one single-frame template per database row in
     * database order.
     */
    private ArrayList loadDatabaseTemplates() {
        BirthdayDatabase database = BirthdayDatabase.getInstance(this);
        ArrayList templates = new ArrayList(TemplateCatalog.createCakeTemplates());

        List photoOnCakeList = database.getBirthdayDao().getAllPhotos();
        if (photoOnCakeList != null && photoOnCakeList.size() > 0) {
            for (int i = 0; i < photoOnCakeList.size(); i++) {
                PhotoOnCake devCategory = (PhotoOnCake) photoOnCakeList.get(i);
                templates.add(renameToTemplate(devCategory));
            }
        }

        return templates;
    }

    private void resetIconTints() {
        fontIcon.setColorFilter(getResources().getColor(R.color.textColor));
        colorIcon.setColorFilter(getResources().getColor(R.color.textColor));
        adjustmentIcon.setColorFilter(getResources().getColor(R.color.textColor));
    }

    /**
     * Opens a flower-wheel picker with density 12; color changes while dragging are ignored and
     * only the OK button applies the color through onColorPicked. Cancel does nothing.
     */
    private void openColorPicker(TextSticker sticker, View view) {
        ColorPickerDialogBuilder.with(this, R.style.ColorPickerDialogTheme)
                .setTitle(this.getString(R.string.choose_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(TemplateDetailActivity::noopColorSelected)
                .setPositiveButton(this.getString(R.string.ok), (dialog, selectedColor, allColors) -> this.onColorPicked(view, sticker, dialog, selectedColor, allColors))
                .setNegativeButton(this.getString(R.string.rating_dialog_cancel), (dialog, which) -> TemplateDetailActivity.onCancelClicked(dialog, which))
                .build().show();
    }

    /**
     * Deletes any previous collage.png and queues the write on the main thread, so it returns
     * before the file exists; the shared path is published at once, and the ad shown afterward
     * keeps the preview from opening before the queued write.
     */
    private void saveCollageImage() {
        File filesDir = new File(getFilesDir() + File.separator);
        File file = new File(filesDir, "collage.png");
        if (file.exists()) {
            file.delete();
        }
        runOnUiThread(() -> saveBitmap(file));
        String path = file.getAbsolutePath();
        SavePreviewActivity.sharedImagePath = path;
    }

    /**
     * Fills three horizontal lists from R.array.colors: text background (inline handler rebuilding
     * the background drawable), font color and stroke color.
     */
    private void setupColorLists() {
        ColorAdapter colorsAdapter = new ColorAdapter(getResources().getStringArray(R.array.colors), new ItemSelectListener() {
            @Override
            public void onItemSelected(int p) {
                if(currentTextSticker != null) {
                    float currentFontSize = currentTextSticker.getmFontSize();
                    GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(TemplateDetailActivity.this, R.drawable.sticker_bg);
                    gradientDrawable.setColor(Color.parseColor(getResources().getStringArray(R.array.colors)[p]));
                    gradientDrawable.setAlpha(currentTextSticker.getmTextBackgroundOpacity());
                    gradientDrawable.setCornerRadius(currentTextSticker.getmTextBackgroundRoundness());
                    currentTextSticker.setImageBitmapRes(gradientDrawable);
                    currentTextSticker.setmBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colors)[p]));
                    currentTextSticker.setmFontSize(currentFontSize);
                }
            }
        });

        colorsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorsRecycler.setAdapter(colorsAdapter);

        RecyclerView fontColorList = findViewById(R.id.recyclerViewColorsFont);
        ColorAdapter fontColorAdapter = new ColorAdapter(getResources().getStringArray(R.array.colors), this::applyFontColor);
        fontColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontColorList.setAdapter(fontColorAdapter);

        RecyclerView strokeColorList = findViewById(R.id.recyclerViewColorsStroke);
        ColorAdapter strokeColorAdapter = new ColorAdapter(getResources().getStringArray(R.array.colors), this::applyStrokeColor);
        strokeColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strokeColorList.setAdapter(strokeColorAdapter);
    }

    /**
     * After a purchase the locked selection is updated in the adapter and both banner containers
     * are hidden; the provider and error arguments are not read.
     */
    @Override
    protected void onPurchased(String provider, AdError2 error) {
        templateAdapter.selectTemplate(selectedTemplateIndex, false, false);
        templateAdapter.notifyDataSetChanged();
        findViewById(R.id.bannerCon).setVisibility(View.GONE);
        findViewById(R.id.bannerTop).setVisibility(View.GONE);
    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    /**
     * Loads templates into a fresh list. Frame mode reads frame storage; otherwise
     * AppConfig.counter picks the catalog frames (0 or 2) or the database cake templates with a
     * changed title (1), and any other value gives none. Example: two picked photos and templates
     * with 1, 2, 2 and 3 frames keep the two two-frame templates.
     */
    private void loadTemplates(boolean isFrameImage) {
        ArrayList allTemplates = new ArrayList();
        if (isFrameImage) {
            allTemplates.addAll(FrameStorage.loadFrames(this));
        } else {
            switch (AppConfig.counter) {
                case 0:
                    allTemplates.addAll(TemplateCatalog.createFrameTemplates());
                    break;
                case 1:
                    TextView tvTitle = findViewById(R.id.txtTitle);
                    tvTitle.setText(getResources().getString(R.string.photo_on_cake));
                    ArrayList photoOnCakes = loadDatabaseTemplates();
                    allTemplates.addAll(photoOnCakes);
                    break;
                case 2:
                    allTemplates.addAll(TemplateCatalog.createFrameTemplates());
                    break;
            }
        }

        templates = new ArrayList();
        // Keep only templates with as many frames as there are selected photos
        if (photoCount > 0) {
            for (Iterator iterator = allTemplates.iterator(); iterator.hasNext(); ) {
                Template temp = (Template) iterator.next();
                if (temp.getFrames().size() == photoCount) {
                    templates.add(temp);
                }
            }
        } else {
            templates.addAll(allTemplates);
        }
    }


    /**
     * Builds a one-frame template from a database row and starts its preview download. Files
     * follow name_prv.png for the preview, name_bg.png for the template background and name_0.png
     * for the frame, all under files/photo_on_cake, with the frame placed at the row's x and y.
     */
    private Template renameToTemplate(PhotoOnCake item) {
        String url = ApiConfig.BDAY_VIDEO_URL + "/assets/photo_on_cake/" + item.getPhotoName() + "_prv.png";
        downloadPreview(url, item.getPhotoName() + "_prv.png");
        String name = item.getPhotoName();
        Template template = this.createTemplateItem(name);
        template.name = name;
        ImageFrame frame = new ImageFrame();
        frame.index = 0;
        frame.backgroundPath = buildImagePath(name, 0);
        frame.x = item.getPhotoXAxis();
        frame.y = item.getPhotoYAxis();
        template.getFrames().add(frame);
        return template;
    }

    /**
     * Logs a save event for destinations 1, 2 and 5 only; other values log nothing.
     */
    private void trackSaveEvent() {
        int destination = HomeActivity.selectedDestination;
        if (destination == 1) {
            Analytics.getInstance(TemplateDetailActivity.this).logEvent("btn_Collage_SAVE");
        } else if (destination == 2) {
            Analytics.getInstance(TemplateDetailActivity.this).logEvent("btn_Frames_SAVE");
        } else if (destination == 5) {
            Analytics.getInstance(TemplateDetailActivity.this).logEvent("btn_P_Cake_SAVE");
        }
    }

    /**
     * Fits the bitmap inside the wanted box keeping its aspect ratio; example: 400x200 into
     * 300x300 gives 300x150. A non-positive wanted size returns the input bitmap unchanged.
     */
    protected Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        if (wantedHeight > 0 && wantedWidth > 0) {
            float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            if ((float) wantedWidth / (float) wantedHeight > aspectRatio) {
                wantedWidth = (int) ((float) wantedHeight * aspectRatio);
            } else {
                wantedHeight = (int) ((float) wantedWidth / aspectRatio);
            }

            return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
        } else {
            return bitmap;
        }
    }

    /**
     * Example: name "cake" and 0 give files/photo_on_cake/cake_0.png.
     */
    private String buildImagePath(String cakeName, int zero) {
        return this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake" + "/" + cakeName.concat("_") + zero + ".png";
    }

    /**
     * Creates a template whose preview and background paths point to name_prv.png and name_bg.png
     * in files/photo_on_cake.
     */
    private Template createTemplateItem(String name) {
        Template photoItem = new Template();
        photoItem.setPreviewPath(this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake" + "/" + name + "_prv.png");
        photoItem.setBackgroundPath(this.getFilesDir().getAbsolutePath() + File.separator + "photo_on_cake" + "/" + name + "_bg.png");
        photoItem.setName(name);
        return photoItem;
    }

    /**
     * Uses the focused view's window token, or a fresh unattached View when nothing has focus.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the bottom tool area with every tool panel hidden and icons untinted; the tab handlers
     * then show one panel.
     */
    private void showTextOptions() {
        this.resetIconTints();
        this.emptyView.setVisibility(View.GONE);
        this.bottomOptionView.setVisibility(View.VISIBLE);
        this.fontRecycler.setVisibility(View.GONE);
        this.colorsLayout.setVisibility(View.GONE);
        this.adjustmentLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the text editing UI: untints icons, drops edit mode from both stickers, hides the
     * panels and brings back the empty view.
     */
    private void hideTextOptions() {
        this.resetIconTints();
        this.clearEditState();
        this.textOptionLayout.setVisibility(View.INVISIBLE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.bottomOptionView.setVisibility(View.GONE);
    }

    /**
     * Watches external image media and its descendants with a main-thread handler; onDestroy
     * unregisters the observer.
     */
    private void registerMediaObserver() {
        contentObserver = new MediaObserver(new Handler());
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
    }

    /**
     * Mirrors left to right with a -1 x scale; any exception returns the input bitmap unchanged.
     */
    protected Bitmap flipHorizontal(Bitmap image) {
        try {
            Matrix flip = new Matrix();
            flip.preScale(-1, 1);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), flip, true);
        } catch (Exception e) {
        }
        return image;
    }

    /**
     * Mirrors top to bottom with a -1 y scale; unlike flipHorizontal, exceptions reach the caller.
     */
    protected Bitmap flipVertical(Bitmap image) {
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
       return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), flip, true);
    }

    /**
     * Scales a size to the container by the larger ratio, so one side matches the container and
     * the other keeps the aspect. Example: container 1000x800 and image 2000x1000 give ratios 2
     * and 1.25, so [1000, 500]; 500x1600 gives 0.5 and 2, so [250, 800]. Needs the container laid
     * out.
     */
    public int[] fitSize(int width, int height) {
        int[] result = new int[2];
        float scaleX = (float) width / (float) this.getCanvasWidth();
        float scaleY = (float) height / (float) this.getCanvasHeight();
        float scale = Math.max(scaleX, scaleY);
        if (scale == scaleX) {
            result[0] = this.getCanvasWidth();
            result[1] = (int) ((float) height / scale);
        } else {
            result[0] = (int) ((float) width / scale);
            result[1] = this.getCanvasHeight();
        }
        return result;
    }

    private int getCanvasHeight() {
        return this.containerLayout.getHeight();
    }

    private int getCanvasWidth() {
        return this.containerLayout.getWidth();
    }

    /**
     * The bitmap size comes from the view's layout params, so they must hold positive pixel sizes;
     * createBitmap throws for values such as MATCH_PARENT.
     */
    protected Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);
        Canvas customCanvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(customCanvas);
        return bitmap;
    }

    /**
     * Unregisters the media observer registered in onCreate and clears the field so it is done
     * once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    /**
     * Called when an interstitial shown with this activity as callback closes: opens the save
     * preview after a save, or a home screen (new or classic per user settings) with "isSvd" after
     * the exit dialog's secondary action.
     */
    @Override
    public void onAdClosed() {
        if (openSavePreview) {
            startActivitySafely(this, new Intent(this, SavePreviewActivity.class));

        } else if (openHomeAfterSave) {
            Intent launchIntent = new Intent(this, app.getUserSettings().isNewHomeEnabled() ? NewHomeActivity.class : HomeActivity.class).putExtra("isSvd", true);
            startActivitySafely(this, launchIntent);
        }
    }

    // Starts the activity after logging the call; a null intent is ignored
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Empty click handler, so taps on its view do nothing.
     */
    public void onclickEmpty(View view) {
    }

    /**
     * Counts calls only when the interstitial-on-home setting is on; from 6 upward each call tries
     * an ad and a shown ad resets the count to 1, while a failed attempt leaves it at 6 so the
     * next call tries again.
     */
    protected void maybeShowInterstitial() {
        BirthMyApplication app = (BirthMyApplication) getApplicationContext();
        if (app.getUserSettings().isInterstitialOnHome()) {
            if (adShowCount >= 6) {
                boolean shown = AdManager.getInstance(this).showInterstitial(this, null, null, null);
                if (shown) {
                    adShowCount = 1;
                }
            } else {
                adShowCount++;
            }
        }
    }

    /**
     * Applies the template on the main thread 300 ms later, after the loading dialog has been
     * shown.
     */
    private void applyTemplateDelayed(Template template) {
        new Handler().postDelayed(() -> applyTemplate(template), 300);
    }

    /**
     * Adapter callback for a locked template: remembers its position so done asks for the rewarded
     * ad, shows the unlock label and switches the save icon to the crown.
     */
    @Override
    public void onTemplateSelected(Template item, int pos) {
        selectedTemplateIndex = pos;
        showLoading();
        applyTemplateDelayed(item);
        findViewById(R.id.txtUnlock).setVisibility(View.VISIBLE);
        saveIcon.setImageResource(R.drawable.ic_crown_save);
    }

    /**
     * Adapter callback for a free template: may count toward an interstitial, applies it, restores
     * the plain save icon and resets the index to -1.
     */
    @Override
    public void onTemplateClicked(Template item, boolean showAd) {
        showLoading();
        if (showAd)
            maybeShowInterstitial();
        applyTemplateDelayed(item);
        saveIcon.setImageResource(R.drawable.ic_save_icon);
        findViewById(R.id.txtUnlock).setVisibility(View.INVISIBLE);
        selectedTemplateIndex = -1;
    }

    /**
     * Creates a fresh dialog each time with no sticker, so its result goes to onTextEntered as a
     * new text sticker.
     */
    protected void showTextDialog() {
        TemplateDetailActivity.this.textEditDialog = new TextEditDialog(TemplateDetailActivity.this);
        textEditDialog.setOnTextEnteredListener((view, text) -> onTextEntered(view, text));
        textEditDialog.setTextSticker(null);
        textEditDialog.show();
    }

    /**
     * Creates and shows a new non-cancelable spinner each call, replacing the field's earlier
     * dialog.
     */
    protected void showLoading() {
        loadingDialog = new ProgressDialog(TemplateDetailActivity.this);
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Selection helpers keep at most one sticker in edit mode: both current stickers are cleared
     * before the new one is marked. A new text sticker starts with the text panel hidden.
     */
    protected void setCurrentTextSticker(TextSticker textSticker) {
        if (currentBitmapSticker != null) {
            currentBitmapSticker.setInEdit(false);
        }
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        currentTextSticker = textSticker;
        textSticker.setInEdit(true);
        textOptionLayout.setVisibility(View.INVISIBLE);
    }

    protected void setCurrentBitmapSticker(BitmapSticker bitmapSticker) {
        if (currentBitmapSticker != null) {
            currentBitmapSticker.setInEdit(false);
        }
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        currentBitmapSticker = bitmapSticker;
        bitmapSticker.setInEdit(true);
    }

    /**
     * Drops edit mode from both current stickers and hides the text panel; used before saving and
     * when closing the text tools.
     */
    protected void clearEditState() {
        if (currentBitmapSticker != null) {
            currentBitmapSticker.setInEdit(false);
        }
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        textOptionLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Untints all four main tool icons and labels, then tints the selected pair; a non-null icon
     * needs a non-null label.
     */
    protected void resetIconColors(ImageView selected, TextView label) {
        layoutIcon.setColorFilter(getResources().getColor(R.color.textColor));
        ratioIcon.setColorFilter(getResources().getColor(R.color.textColor));
        borderIcon.setColorFilter(getResources().getColor(R.color.textColor));
        bgColorIcon.setColorFilter(getResources().getColor(R.color.textColor));
        layoutText.setTextColor(getResources().getColor(R.color.textColor));
        ratioText.setTextColor(getResources().getColor(R.color.textColor));
        borderText.setTextColor(getResources().getColor(R.color.textColor));
        bgColorText.setTextColor(getResources().getColor(R.color.textColor));
        if (selected != null) {
            label.setTextColor(getResources().getColor(R.color.colorSetected));
            selected.setColorFilter(getResources().getColor(R.color.colorSetected));
        }
    }

    /**
     * Crop results arrive as PNG-free byte arrays under "result", are decoded and added as bitmap
     * stickers, with any failure swallowed. Request 9980 uses pendingFilePath for the camera
     * photo. A template result clears the exit dialog so it is rebuilt, hides the banner and
     * selects the returned position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.requestCodeCrop) {

            if (resultCode == RESULT_OK) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {

                        byte[] array = bundle.getByteArray("result");
                        if (array != null) {
                            Bitmap result = BitmapFactory.decodeByteArray(array, 0, array.length);
                            if (result != null) {
                                this.addBitmapSticker(result);
                            }

                        }

                    }
                } catch (Exception e) {
                }
            }

        } else if (requestCode == 9980 && resultCode == RESULT_OK) {
            Uri photoUri = Uri.fromFile(new File(pendingFilePath));
            handleCameraImage(photoUri);
            pendingFilePath = "";
        } else if (requestCode == AppConfig.REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            this.exitDialog = null;
            findViewById(R.id.bannerCon).setVisibility(View.GONE);
            templateAdapter.selectTemplate(data.getIntExtra("pos", 0), false, false);
            templateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sets up the editor. Templates must be loaded before the adapter is built; on restore the
     * saved index and frame paths are reapplied, on a fresh start the first template is selected
     * and filled from history. An empty template list throws inside the try, leaving
     * selectedTemplate null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        templateHelper = new SessionPrefs(TemplateDetailActivity.this);
        setContentView(getLayoutResId());
        app = (BirthMyApplication) getApplicationContext();
        int currentIndex = 0;
        stickerContainer = new RelativeLayout(this);
        stickers = new ArrayList();
        saveIcon = findViewById(R.id.imgSaveIcon);
        layoutIcon = findViewById(R.id.imgLayout);
        ratioIcon = findViewById(R.id.imgRatio);
        borderIcon = findViewById(R.id.imgBorder);
        stickersIcon = findViewById(R.id.imgStickers);
        textIcon = findViewById(R.id.imgText);
        bgColorIcon = findViewById(R.id.imgBgColor);
        layoutText = findViewById(R.id.txtLayout);
        ratioText = findViewById(R.id.txtRatio);
        borderText = findViewById(R.id.txtBorder);
        stickersText = findViewById(R.id.txtStickers);
        textText = findViewById(R.id.txtText);
        bgColorText = findViewById(R.id.txtBgColor);

        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.txtUnlock).setOnClickListener(this::onUnlockClick);

        findViewById(R.id.imgDone).setOnClickListener(this::onDoneClick);

        loadBannerAd((FrameLayout) findViewById(R.id.bannerCon), (FrameLayout) findViewById(R.id.bannerTop));

        ratio = getSharedPreferences("templateDetailPref", MODE_PRIVATE).getInt("ratio", 0);
        photoCount = BirthMyApplication.getInstance().history.size();
        isFrameImage = getIntent().getBooleanExtra("frameImage", true);
        savedPaths = BirthMyApplication.getInstance().history;
        containerLayout = findViewById(R.id.containerLayout);
        templateRecycler = findViewById(R.id.templateView);

        try {
            if (savedInstanceState != null) {
                int selectedIndex = savedInstanceState.getInt("mSelectedTemplateItemIndex", 0);
                photoCount = savedInstanceState.getInt("mImageInTemplateCount", 0);
                // Saved state always holds this key, so the false default is not used when
                // restoring this screen's own state.
                isFrameImage = savedInstanceState.getBoolean("mIsFrameImage", false);
                loadTemplates(isFrameImage);
                if (selectedIndex < templates.size() && selectedIndex >= 0) {
                    selectedTemplate = (Template) templates.get(selectedIndex);
                }

                if (selectedTemplate != null) {
                    ArrayList paths = savedInstanceState.getStringArrayList("photoItemImagePaths");
                    if (paths != null) {
                        // Example: three saved paths and a two-frame template restore only the
                        // first two paths.
                        int size = Math.min(paths.size(), selectedTemplate.getFrames().size());

                        for (int i = 0; i < size; ++i) {
                            ImageFrame item = (ImageFrame) selectedTemplate.getFrames().get(i);
                            item.imagePath = (String) paths.get(i);
                        }
                    }
                }
            } else {
                loadTemplates(isFrameImage);
                selectedTemplate = (Template) templates.get(0);
                selectedTemplate.setSelected(true);
                if (savedPaths != null) {
                    for (int i = 0, size = Math.min(savedPaths.size(), selectedTemplate.getFrames().size()); i < size; ++i) {
                        ImageFrame item = (ImageFrame) selectedTemplate.getFrames().get(i);
                        item.imagePath = (String) savedPaths.get(i);
                    }
                }
            }
        } catch (Exception e) {
        }
        templateAdapter = new TemplateAdapter(this, this.templates, this);
        templateRecycler.setHasFixedSize(true);
        templateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        templateRecycler.setAdapter(templateAdapter);
        // Runs once the container has a size: computes the scale, draws the selected template,
        // then removes itself so later layouts do not redraw.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TemplateDetailActivity.this.scale = ViewUtils.computeSampleScale(TemplateDetailActivity.this.containerLayout.getWidth(), TemplateDetailActivity.this.containerLayout.getHeight());
                TemplateDetailActivity.this.refreshTemplate(TemplateDetailActivity.this.selectedTemplate);
                TemplateDetailActivity.this.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        if (templates != null && templates.size() > 0) {
            // currentIndex is always 0 here, so the strip starts at its first item.
            templateRecycler.scrollToPosition(currentIndex);
        }
        bindViews();


        this.loadRewardedAd();
        registerMediaObserver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_template_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {

            startSaving();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the selected template's index (0 if not found), its frame paths with null replaced by
     * an empty string in the frames themselves, the photo count and the frame mode; onCreate reads
     * the same keys.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int pos = templates.indexOf(selectedTemplate);
        if (pos < 0) {
            pos = 0;
        }

        outState.putInt("mSelectedTemplateItemIndex", pos);
        ArrayList<String> paths = new ArrayList();
        if (selectedTemplate != null) {
            for (Iterator i = selectedTemplate.getFrames().iterator(); i.hasNext(); ) {
                ImageFrame item = (ImageFrame) i.next();
                if ((item.imagePath == null)) {
                    item.imagePath = "";
                }
                paths.add(item.imagePath);
            }
        }

        outState.putStringArrayList("photoItemImagePaths", paths);
        outState.putInt("mImageInTemplateCount", photoCount);
        outState.putBoolean("mIsFrameImage", isFrameImage);
    }

    /**
     * Dismisses the save progress dialog when the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (saveProgressDialog != null && saveProgressDialog.isShowing()) {
            saveProgressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Back first closes open text tools. Otherwise the exit dialog is built once and reused; its
     * secondary action sets the home flag and shows an interstitial with this activity as
     * callback, so onAdClosed opens home, while the primary action only dismisses.
     */
    @Override
    public void onBackPressed() {

        if (TemplateDetailActivity.this.bottomOptionView.getVisibility() == View.VISIBLE || TemplateDetailActivity.this.textOptionLayout.getVisibility() == View.VISIBLE) {
            TemplateDetailActivity.this.hideTextOptions();
        } else {
            if (this.exitDialog == null) {
                this.exitDialog = DialogHelper.createActionDialog(this, 1, new DialogHelper.DialogListener() {
                    @Override
                    public void onSecondary() {
                        openSavePreview = false;
                        openHomeAfterSave = true;
                        AdManager.getInstance(TemplateDetailActivity.this).showInterstitial(TemplateDetailActivity.this, TemplateDetailActivity.this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack));
                    }

                    @Override
                    public void onPrimary() {
                        TemplateDetailActivity.this.exitDialog.dismiss();
                    }
                });
                this.exitDialog.show();
            } else if (!this.exitDialog.isShowing()) {
                this.exitDialog.show();
            }
        }

    }


    /**
     * The three swatch handlers all open the picker for the current text sticker; onColorPicked
     * tells them apart by the view id.
     */
    private void onColorsCClick(View view) {
        openColorPicker(currentTextSticker, view);
    }

    private void onStrokeColorClick(View view) {
        openColorPicker(currentTextSticker, view);
    }

    private void onColorBackgroundClick(View view) {
        openColorPicker(currentTextSticker, view);
    }

    /**
     * Fills the vertical font list from assets/fonts; a tapped position reaches applyFont.
     */
    private void setupFontList() {
        String[] items = loadFontNames();
        FontListAdapter fontAdapter = new FontListAdapter(this, items, this::applyFont);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fontRecycler.setAdapter(fontAdapter);
    }

    /**
     * Binds the three color swatches that open the full color picker.
     */
    private void setupColorClicks() {
        findViewById(R.id.imgColorBackground).setOnClickListener(view -> onColorBackgroundClick(view));
        findViewById(R.id.imgColorsC).setOnClickListener(view -> onColorsCClick(view));
        findViewById(R.id.imgStrokeColor).setOnClickListener(view -> onStrokeColorClick(view));
    }

    /**
     * Unlocking a template goes through the rewarded ad.
     */
    private void onUnlockClick(View view) {
        showRewardedAd();
    }

    /**
     * The tick button closes the text tools through hideTextOptions.
     */
    private void onTickClick(View view) {
        this.hideTextOptions();
    }

    /**
     * The on-screen back button follows the same path as the system back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }


}
