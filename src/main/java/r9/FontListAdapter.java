/*
 * RecyclerView adapter with one row per font file in the given array, each row's label set in that
 * font, loaded from assets/fonts. The last tapped row is tinted light grey. A tap stores its
 * position, rebinds every row so the old highlight clears, and then reports the position to the
 * listener. Selection lives only in this adapter.
 */
package r9;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.listener.ItemSelectListener;

/**
 * Lists the font files of assets/fonts, each name drawn in its own font. A tap marks the row and
 * reports its position, which indexes the same file list.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    private final Context context;
    private final String[] fonts;
    private final ItemSelectListener listener;
    /**
     * -1 means no row is selected, so no row starts highlighted.
     */
    private int selectedPosition = -1;

    public FontListAdapter(Context context, String[] fonts, ItemSelectListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FontViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtFontName);
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        String file = fonts[position];
        // The name without its extension, e.g. "brusher.ttf" shows as "brusher".
        holder.name.setText(file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file);
        // A file Typeface can't load, such as one missing from assets/fonts, falls back to the
        // default typeface instead of failing the bind.
        try {
            holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + file));
        } catch (RuntimeException e) {
            holder.name.setTypeface(Typeface.DEFAULT);
        }
        holder.name.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder at click time, since the row may have moved
            // since this bind.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onItemSelected(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return fonts == null ? 0 : fonts.length;
    }
}
