package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.ArrayList;
import java.util.List;

import app.imagefilter.FilterPreset;

/**
 * One strip of filter previews built from a thumbnail. Every preset of every category is one
 * item; a category without presets (the first, "no filter") is one item with a null preset that
 * shows the thumbnail unchanged. A tap reports the preset, its index in its category and the
 * category index, and marks the item.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public interface FilterListener {
        void onFilterSelected(FilterPreset preset, int childPos, int parentPos);
    }

    private final Context context;
    private final Bitmap thumbnail;
    private final FilterListener listener;
    // Per item: category index, index in the category, preset (null for an empty category), label
    private final List<Object[]> items = new ArrayList<>();
    /**
     * Filtered thumbnails, made on first bind and kept for the adapter's life.
     */
    private final Bitmap[] previews;
    private int selectedPosition = 0;
    private LinearLayoutManager layoutManager;

    public FilterAdapter(Context context, List categories, Bitmap thumbnail, FilterListener listener) {
        this.context = context;
        this.thumbnail = thumbnail;
        this.listener = listener;
        for (int c = 0; c < categories.size(); c++) {
            FilterCategory category = (FilterCategory) categories.get(c);
            List presets = category.getPresets();
            // One item with index 0, so "no filter" is category 0, item 0, the same pair
            // CollageItem uses for none.
            if (presets.isEmpty()) items.add(new Object[]{c, 0, null, category.getTitle()});
            for (int i = 0; i < presets.size(); i++) {
                FilterPreset preset = (FilterPreset) presets.get(i);
                items.add(new Object[]{c, i, preset, preset.getName()});
            }
        }
        previews = new Bitmap[items.size()];
    }

    /**
     * Colour-matrix filter of a preset: saturation from its fade value, then per-channel gains.
     * A null preset returns the source itself.
     */
    public static Bitmap applyPreset(Bitmap source, FilterPreset preset) {
        // Returns the same object, not a copy, when there is nothing to apply; null source gives
        // null.
        if (preset == null || source == null) return source;
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 is grey and 1 leaves colours unchanged.
        matrix.setSaturation(preset.getFade());
        ColorMatrix gains = new ColorMatrix();
        gains.setScale(preset.getRedGain(), preset.getGreenGain(), preset.getBlueGain(), 1f);
        // postConcat applies the gains after the saturation.
        matrix.postConcat(gains);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A new bitmap of the source's size every time; the source is left untouched.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }

    /** Used to bring the selected item into view. */
    public void attachLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Brings into view a selection made before the manager was attached.
        layoutManager.scrollToPosition(selectedPosition);
    }

    /** Marks the item of the given preset index and category index. */
    public void setSelection(int childPos, int parentPos) {
        for (int i = 0; i < items.size(); i++) {
            // A pair with no matching item leaves the selection unchanged.
            if ((int) items.get(i)[0] == parentPos && (int) items.get(i)[1] == childPos) {
                selectedPosition = i;
                notifyDataSetChanged();
                if (layoutManager != null) layoutManager.scrollToPosition(i);
                return;
            }
        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.imgFilterPreview);
            label = itemView.findViewById(R.id.txtFilterName);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        Object[] item = items.get(position);
        // Each preview is filtered once, so scrolling back reuses it.
        if (previews[position] == null) previews[position] = applyPreset(thumbnail, (FilterPreset) item[2]);
        holder.preview.setImageBitmap(previews[position]);
        holder.label.setText((String) item[3]);
        holder.itemView.setBackground(position == selectedPosition ? ContextCompat.getDrawable(context, R.drawable.bg_filter_selected) : null);
        // The position is read at click time, since the holder may have been rebound to another
        // item.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    private void onItemClick(int position) {
        selectedPosition = position;
        // A full refresh, because both the old and the new selected item change background.
        notifyDataSetChanged();
        if (layoutManager != null) layoutManager.scrollToPosition(position);
        Object[] item = items.get(position);
        // Note the order: index in the category first, then the category index.
        listener.onFilterSelected((FilterPreset) item[2], (int) item[1], (int) item[0]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
