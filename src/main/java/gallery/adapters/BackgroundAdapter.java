/*
 * Lists background images bundled under the app's assets background folder and highlights one
 * selected row. A tap stores the new selection and rebinds every row, which removes the old
 * highlight. It then reports the position to the listener.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ui.PreferenceStore;
import listeners.LanguageChangeListener;

public class BackgroundAdapter extends RecyclerView.Adapter {
    private final String[] backgroundPaths;
    private final Context context;
    private final LanguageChangeListener listener;
    private final PreferenceStore premiumManager;
    /**
     * -1 matches no row, so nothing is highlighted until a selection is made.
     */
    private int selectedPosition = -1;

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout normalLayout;
        public ImageView thumbnail;

        public BackgroundViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnailView);
            this.normalLayout = view.findViewById(R.id.normalLayout);
        }
    }

    public BackgroundAdapter(Context context, String[] paths, LanguageChangeListener listener) {
        this.premiumManager = new PreferenceStore(context);
        this.backgroundPaths = paths;
        this.listener = listener;
        this.context = context;
    }

    private void onItemClick(int position, View view) {
        // The selection is updated before the listener runs, so any rebinding the listener
        // triggers already shows the new highlight.
        setSelectedPosition(position);
        this.listener.onItemSelected(position);
    }

    public void bindBackgroundHolder(BackgroundViewHolder backgroundViewHolder, final int position) {
        try {
            if (this.selectedPosition == position) {
                backgroundViewHolder.normalLayout.setBackgroundResource(R.drawable.item_background_bg_selected);
            } else {
                backgroundViewHolder.normalLayout.setBackgroundResource(R.drawable.item_background_bg);
            }
            Glide.with(this.context).load("file:///android_asset/background/" + this.backgroundPaths[position]).into(backgroundViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backgroundViewHolder.thumbnail.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backgrounds, viewGroup, false));
    }

    /**
     * notifyDataSetChanged rebinds all rows, which sets the new highlight and also resets the row
     * that was selected before.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.backgroundPaths.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindBackgroundHolder((BackgroundViewHolder) holder, i);
    }
}
