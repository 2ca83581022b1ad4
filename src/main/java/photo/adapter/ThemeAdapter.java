/*
 * Lists every TransitionStyle value as a thumbnail and lets the user switch the current theme held
 * on the application object. A tap goes through onThemeClicked, which ignores the theme that is
 * already current and otherwise calls selectTheme. That clears the app's selected items, saves the
 * new theme, resets the activity's preview, starts ProvideImageCreatorServices with the saved
 * theme name and redraws the list. bindTheme marks the current theme with a check icon and shows a
 * playing Lottie animation on random themes while PreferenceStore reports them as not unlocked.
 */
package photo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

import app.transition.TransitionStyle;

import app.ui.PreferenceStore;

import birthday.util.BirthdayFileUtils;
import birthday.util.DrawableIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;
import birthday.util.StringRes;

/**
 * 转场风格选择列表适配器，负责展示所有可用转场风格缩略图，
 * 并在用户选中时更新应用中的当前风格并重新启动图片生成服务。
 */
public class ThemeAdapter extends RecyclerView.Adapter {

    private final BirthMyApplication app;
    private final VideoPreviewActivity activity;
    private final ArrayList themes;
    private final ThemeSelectListener listener;
    private ProgressDialog progressDialog;
    private boolean loading = false;
    private final PreferenceStore prefs;
    private final LayoutInflater inflater;

    public ThemeAdapter(VideoPreviewActivity activity, ThemeSelectListener listener) {
        this.app = BirthMyApplication.getInstance();
        this.listener = listener;
        this.activity = activity;

        // The items are all enum constants in declaration order, so an index passed to the
        // listener matches the same position in TransitionStyle.values().
        themes = new ArrayList<>(Arrays.asList(TransitionStyle.values()));
        inflater = LayoutInflater.from(activity);
        prefs = new PreferenceStore(activity);

        initProgressDialog(activity);
    }

    /**
     * 触发后台异步任务来处理与转场相关的文件事件
     */
    private void trackEvent(String event) {
        Thread cleanupThread = new Thread() {
            @Override
            public void run() {
                // Runs off the UI thread so file deletion does not block the click; nothing waits
                // for it, so it may still be running when the service starts.
                BirthdayFileUtils.deleteTempSubDir(event);
            }
        };
        cleanupThread.start();
    }

    /**
     * 用户点击转场样式时调用
     */
    private void onThemeClicked(TransitionStyle theme, int index, View view) {
        // A random theme chosen while not unlocked is still selected but reported with its index;
        // any other new theme is reported as -1 after the ad counter advances. Tapping the current
        // theme does neither.
        if (theme.isRandom() && !prefs.isUnlocked() && themes.get(index) != app.currentTheme) {
            listener.onThemeSelected(index);
            selectTheme(index);
        } else if (themes.get(index) != app.currentTheme) {
            selectTheme(index);
            activity.advanceAdCounter();
            listener.onThemeSelected(-1);
        }
    }

    public void selectTheme(int index) {
        // The temporary subdirectory named after the outgoing theme is removed before
        // app.currentTheme is replaced; swapping these steps would target the new theme's
        // directory instead.
        trackEvent(app.currentTheme.toString());
        app.selectedItems.clear();
        app.currentTheme = (TransitionStyle) themes.get(index);
        app.saveTheme(app.currentTheme.toString());
        activity.resetPreview();

        Intent intent = new Intent(app, ProvideImageCreatorServices.class);
        // The service receives the name read back through getSavedTheme after saveTheme, not the
        // enum value itself.
        intent.putExtra("selected_theme", app.getSavedTheme());
        app.startService(intent);
        // A full refresh moves the check icon from the old theme's row to the new one.
        this.notifyDataSetChanged();
    }

    public void initProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(StringRes.loadingMessage));
        // Because the dialog is not cancelable, the back key cannot dismiss it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    public void bindTheme(ThemeViewHolder holder, int index) {
        TransitionStyle theme = (TransitionStyle) themes.get(index);

        // 加载缩略图
        Glide.with(app).load(theme.getTitleRes()).into(holder.thumbnail);

        // 选中状态
        if (theme == app.currentTheme) {
            if (theme.isRandom() && !prefs.isUnlocked()) {
                holder.checkIcon.setImageResource(DrawableIds.selectedLockedIcon);
            } else {
                holder.checkIcon.setImageResource(DrawableIds.selectedIcon);
            }
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        holder.thumbnail.setOnClickListener(view -> onThemeClicked(theme, index, view));

        // 随机风格动画显示
        if (theme.isRandom() && !prefs.isUnlocked()) {
            // Playback is started or paused on every bind because a recycled holder may still be
            // animating from a random theme's row.
            holder.lottieView.setVisibility(View.VISIBLE);
            holder.lottieView.playAnimation();
        } else {
            holder.lottieView.setVisibility(View.GONE);
            holder.lottieView.pauseAnimation();
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(inflater.inflate(LayoutRes.itemTheme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTheme((ThemeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * 转场主题 ViewHolder
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkIcon;
        private final ImageView thumbnail;
        private final LottieAnimationView lottieView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(IdRes.themeCheckIcon);
            thumbnail = itemView.findViewById(IdRes.themeThumbnail);
            lottieView = itemView.findViewById(IdRes.themeLottie);
        }
    }

    /**
     * 主题项点击事件回调
     */
    public interface ThemeSelectListener {
        void onThemeSelected(int index);
    }
}
