package gallery.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.PreferenceStore;
import frames.ImageFrame;
import app.template.ImageLoader;
import com.bumptech.glide.request.target.CustomTarget;
import templates.Template;
import com.bumptech.glide.request.transition.Transition;

public class TemplateAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private final TemplateAdapterListener listener;
    private final PreferenceStore premiumManager;
    private ProgressDialog progressDialog;
    private final ArrayList<Template> templates;
    private boolean isDownloading = false;

    public interface TemplateAdapterListener {
        void onTemplateClicked(Template template, boolean isUnlocked);

        void onTemplateSelected(Template template, int position);
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        private final LottieAnimationView premiumAnimation;
        private final ImageView selectedView;
        private final ImageView thumbnailView;
        private final ImageView lockView;

        PreviewViewHolder(View view) {
            super(view);
            this.thumbnailView = view.findViewById(R.id.imageView);
            this.selectedView = view.findViewById(R.id.selectedView);
            this.lockView = view.findViewById(R.id.imgLock);
            this.premiumAnimation = view.findViewById(R.id.lavPrem);
        }
    }

    /**
     * The dialog is prepared here so that it exists before any tap can show or dismiss it.
     */
    public TemplateAdapter(Activity activity, ArrayList<Template> templates, TemplateAdapterListener listener) {
        this.templates = templates;
        this.listener = listener;
        this.activity = activity;
        this.premiumManager = new PreferenceStore(activity);
        initProgressDialog(activity);
    }

    /**
     * Saves the named image from the remote photo_on_cake folder to filePath. Paths starting with
     * "file" are never fetched. Only a download whose filePath equals the template's background
     * path finishes the flow. If the saved file is missing, the dialog is just dismissed;
     * otherwise, 100 ms later, the dialog is dismissed and selectTemplate runs again.
     */
    private void downloadAndSaveImage(final int position, final String filePath, String imageName, final boolean select) {
        // Fetch the image only when it is not stored locally yet
        if (!filePath.startsWith("file") && !new File(filePath).exists()) {
            // Disk and memory caching are turned off, so the bitmap is fetched from the server
            // each time instead of coming from Glide's caches.
            Glide.with(this.activity).asBitmap().load(ApiConfig.BDAY_VIDEO_URL + "/assets/photo_on_cake/".concat(imageName)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget() {
                private void finishDownload(int position, boolean select) {
                    TemplateAdapter.this.progressDialog.dismiss();
                    TemplateAdapter.this.selectTemplate(position, false, select);
                }

                // The mask download also saves its file here but does not reach the listener; that
                // waits for the background download.
                public void onBitmapReady(Bitmap bitmap, Transition imageTransition) {
                    TemplateAdapter.this.saveBitmap(bitmap, filePath);
                    if (filePath.equals(TemplateAdapter.this.templates.get(position).getBackgroundPath())) {
                        if (!new File(filePath).exists()) {
                            TemplateAdapter.this.progressDialog.dismiss();
                            return;
                        }
                        // When select is false, the repeat call reaches onTemplateClicked with
                        // isUnlocked false, whatever the subscription state.
                        new Handler().postDelayed(() -> finishDownload(position, select), 100L);
                    }
                }

                @Override
                public void onResourceReady(Object obj, Transition imageTransition) {
                    onBitmapReady((Bitmap) obj, imageTransition);
                }

                // Nothing is kept from the load, so there is nothing to release when it is
                // cleared.
                @Override
                public void onLoadCleared(Drawable drawable) {
                }
            });
        }
    }

    /**
     * Subscribers and non-premium templates take the unlocked path, which ends in
     * onTemplateClicked. A premium template without a subscription takes the locked path, which
     * ends in onTemplateSelected.
     */
    private void onItemClick(int position, View view) {
        if (this.premiumManager.isSubscribed() || !this.templates.get(position).isPremium()) {
            selectTemplate(position, true, false);
        } else {
            selectTemplate(position, false, true);
        }
    }

    /**
     * Writes a PNG, which ignores the quality value of 100. Failures are printed and any partial
     * file is removed, so the caller sees no file.
     */
    private void saveBitmap(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public void initProgressDialog(Activity activity) {
        this.progressDialog = new ProgressDialog(activity);
        // selectTemplate replaces this message with the downloading text before it shows the
        // dialog for a download.
        this.progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
        // The dialog starts non-cancelable, and selectTemplate makes it cancelable while
        // downloading.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(false);
    }

    public void bindPreviewHolder(PreviewViewHolder previewViewHolder, final int position) {
        // With counter 0 the thumbnail always comes from the resource id. Otherwise, a resource id
        // of -1 means the image is loaded from getThumbnailPath instead.
        if (AppConfig.counter == 0) {
            previewViewHolder.thumbnailView.setImageResource(this.templates.get(position).getThumbnailResId());
        } else if (this.templates.get(position).getThumbnailResId() != -1) {
            previewViewHolder.thumbnailView.setImageResource(this.templates.get(position).getThumbnailResId());
        } else {
            ImageLoader.load(previewViewHolder.thumbnailView.getContext(), previewViewHolder.thumbnailView, this.templates.get(position).getThumbnailPath());
        }
        if (this.templates.get(position).isSelected()) {
            int i = AppConfig.counter;
            // Counter -1 marks the selection with a color filter on the thumbnail. Other values
            // show the selectedView overlay, whose drawable depends on whether counter is 0 and on
            // whether the template is premium for a user without a subscription.
            if (i == -1) {
                previewViewHolder.thumbnailView.setColorFilter(previewViewHolder.thumbnailView.getContext().getResources().getColor(R.color.colorSetected));
            } else {
                if (i == 0) {
                    previewViewHolder.selectedView.setImageResource((!this.templates.get(position).isPremium() || this.premiumManager.isSubscribed()) ? R.drawable.ic_preview_selected : R.drawable.ic_prem_selected_bg_poster);
                } else {
                    previewViewHolder.selectedView.setImageResource((!this.templates.get(position).isPremium() || this.premiumManager.isSubscribed()) ? R.drawable.ic_cake_preview_selected : R.drawable.ic_prem_selected_bg);
                }
                previewViewHolder.selectedView.setVisibility(View.VISIBLE);
            }
        } else if (AppConfig.counter == -1) {
            previewViewHolder.thumbnailView.setColorFilter(previewViewHolder.thumbnailView.getContext().getResources().getColor(R.color.textColor));
        } else {
            // Holders are reused, so the overlay is hidden here in case the row was selected when
            // it was last bound. INVISIBLE keeps its space in the layout.
            previewViewHolder.selectedView.setVisibility(View.INVISIBLE);
        }
        // Captures the position at bind time, so a tap reports the index the row had when it was
        // last bound.
        previewViewHolder.thumbnailView.setOnClickListener(view -> onItemClick(position, view));
        if (this.premiumManager.isSubscribed() || !this.templates.get(position).isPremium()) {
            // An accessible template whose files are present shows no lock. One whose background
            // still has to be downloaded shows the download icon instead.
            if (AppConfig.adsShown || this.templates.get(position).getBackgroundPath().startsWith("assets://") || new File(this.templates.get(position).getBackgroundPath()).exists()) {
                previewViewHolder.lockView.setVisibility(View.INVISIBLE);
                // With counter -1 the premium animation is left as it is; other values hide and
                // pause it.
                if (AppConfig.counter != -1) {
                    previewViewHolder.premiumAnimation.setVisibility(View.INVISIBLE);
                    previewViewHolder.premiumAnimation.pauseAnimation();
                    return;
                }
                return;
            }
            previewViewHolder.lockView.setVisibility(View.VISIBLE);
            previewViewHolder.lockView.setImageResource(R.drawable.ic_download);
            previewViewHolder.premiumAnimation.setVisibility(View.INVISIBLE);
            previewViewHolder.premiumAnimation.pauseAnimation();
        } else if (AppConfig.counter == -1) {
            previewViewHolder.lockView.setVisibility(View.VISIBLE);
            previewViewHolder.lockView.setImageResource(R.drawable.ic_slide_lock_frame_img);
        } else {
            previewViewHolder.premiumAnimation.setVisibility(View.VISIBLE);
            previewViewHolder.premiumAnimation.playAnimation();
            previewViewHolder.lockView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Counter 1 uses the photo-on-cake layout, 0 the poster layout, and any other value the
        // horizontal template layout.
        int layout = R.layout.item_preview_template_hor;
        if (AppConfig.counter == 1) {
            layout = R.layout.item_preview_photo_on_cake;
        } else if (AppConfig.counter == 0) {
            layout = R.layout.item_preview_posters;
        }
        return new PreviewViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    /**
     * isLocked decides which listener method is used: true goes to onTemplateSelected with the
     * position, and false goes to onTemplateClicked with isUnlocked. With no listener nothing
     * happens, not even a download.
     */
    public void selectTemplate(int position, boolean isUnlocked, boolean isLocked) {
        TemplateAdapterListener templateAdapterListener = this.listener;
        if (templateAdapterListener != null) {
            if (AppConfig.adsShown || this.templates.get(position).getBackgroundPath().startsWith("assets://") || new File(this.templates.get(position).getBackgroundPath()).exists()) {
                if (isLocked) {
                    this.listener.onTemplateSelected(this.templates.get(position), position);
                } else {
                    templateAdapterListener.onTemplateClicked(this.templates.get(position), isUnlocked);
                }
            } else {
                // Download the missing files first; the listener is called once they are saved
                this.progressDialog.setMessage(this.activity.getResources().getString(R.string.downloading));
                this.progressDialog.setCancelable(true);
                this.progressDialog.show();
                // getFrames() must hold at least one ImageFrame. For a template named "rose", the
                // frame's mask is fetched as "rose_0.png" (to the frame's backgroundPath, where the
                // editor reads it) and the background 200 ms later as "rose_bg.png".
                downloadAndSaveImage(position, ((ImageFrame) this.templates.get(position).getFrames().get(0)).backgroundPath, this.templates.get(position).name.concat("_0.png"), isLocked);
                // The background download is queued 200 ms after the mask download. Only the
                // background's completion calls back into selectTemplate.
                new Handler().postDelayed(() -> downloadBackground(position, isLocked), 200L);
            }
        }
    }

    /**
     * Uses the "_bg.png" remote name and the template's own background path, which is the path
     * selectTemplate checks, so a successful save passes that file check on the repeat call.
     */
    private void downloadBackground(int position, boolean select) {
        downloadAndSaveImage(position, this.templates.get(position).getBackgroundPath(), this.templates.get(position).name.concat("_bg.png"), select);
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only PreviewViewHolder.
        bindPreviewHolder((PreviewViewHolder) holder, i);
    }
}
