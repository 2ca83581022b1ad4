/*
 * Shows colour swatches, one per string in the array, and tells the listener which index was
 * tapped. Each swatch's card background comes from Color.parseColor, and the item count is the
 * array length.
 */
package photo.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

import app.listener.ItemSelectListener;

public class ColorAdapter extends RecyclerView.Adapter {
    private final String[] colors;
    private final ItemSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColor((ColorViewHolder) holder, position);
    }

    public ColorAdapter(String[] colors, ItemSelectListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.itemColor,
                        parent, false);
        return new ColorViewHolder(item_view);
    }

    public void bindColor(ColorViewHolder holder, int position) {
        try {
            // Color.parseColor accepts forms such as #RRGGBB and throws on anything it cannot
            // parse; the failure is only printed, so a recycled holder then keeps the colour of
            // the item it showed before.
            holder.swatch.setCardBackgroundColor(Color.parseColor(colors[position]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The click listener is attached even when parsing failed, so an unparsable entry can
        // still be selected.
        holder.swatch.setOnClickListener(view -> onColorClicked(position, view));
    }

    private void onColorClicked(int position, View item_view) {
        listener.onItemSelected(position);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Holder related to color item view.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);

            swatch = itemView.findViewById(IdRes.colorSwatch);
        }
    }
}
