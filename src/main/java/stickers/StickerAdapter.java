/*
 * Binds each asset file name to an ImageView that Glide fills. Beyond the array and listener it
 * was given, the adapter keeps no state, not even a selection.
 */
package stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.listener.ItemSelectListener;
import app.ui.AppConfig;

/**
 * Grid of the sticker images in the asset folder named by AppConfig.stickerBirthday. A tap reports
 * the position, which indexes the given file list.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private final Context context;
    private final String[] files;
    private final ItemSelectListener listener;

    public StickerAdapter(Context context, String[] files, ItemSelectListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgSticker);
        }
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Glide.with(context).load("file:///android_asset/" + AppConfig.stickerBirthday + "/" + files[position]).into(holder.image);
        // The click listener sits on the image rather than the row. It reads the adapter position
        // at click time, so a moved row reports its current index.
        holder.image.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // files must be non-null; its length is the item count.
        return files.length;
    }
}
