/*
 * Lists ToolItem entries in a RecyclerView, each row showing the item's label and the icon
 * resource from getLevel(), and tints the row at selectedPosition with the selected colours.
 * Clicking a row does not move the highlight by itself; it only reports the position to the
 * OnItemClickListener. The owner must then call setSelectedPosition, which stores the new index
 * and rebinds every row so the old and new rows repaint.
 */
package photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.imagefilter.ToolItem;

import app.ui.PreferenceStore;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

public class FilterAdapter extends RecyclerView.Adapter {

    private final PreferenceStore prefs;
    /**
     * -1 means no row is highlighted, since no adapter position can equal it.
     */
    private int selectedPosition = -1;
    private final ArrayList<ToolItem> items;
    private final OnItemClickListener listener;
    private final Context context;

    public FilterAdapter(Context ctx, ArrayList toolItems, OnItemClickListener itemListener) {
        context = ctx;
        prefs = new PreferenceStore(ctx);
        // Only the reference is kept, so later changes the caller makes to the list show up on the
        // next bind but need a notify call to redraw.
        items = toolItems;
        listener = itemListener;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public View indicator;

        public FilterViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.toolIcon);
            label = itemView.findViewById(IdRes.toolLabel);
            indicator = itemView.findViewById(IdRes.toolIndicator);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(LayoutRes.toolItem, viewGroup, false);

        return new FilterViewHolder(view);
    }

    public void bindItem(FilterViewHolder holder, int position) {
        holder.label.setText(items.get(position).getLabel());
        // The value from getLevel() goes straight to setImageResource, so it must be a drawable
        // resource id.
        holder.icon.setImageResource(items.get(position).getLevel());
        // The lambda captures the position given at bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));

        // Both branches set all three views because a recycled holder keeps the colours of the row
        // it last showed.
        if (selectedPosition == position) {
            holder.icon.setColorFilter(context.getResources().getColor(ColorRes.selectedTint));
            holder.label.setTextColor(context.getResources().getColor(ColorRes.selectedTint));
            holder.indicator.setBackgroundColor(context.getResources().getColor(ColorRes.selectedBackground));
        } else {
            holder.icon.setColorFilter(context.getResources().getColor(ColorRes.unselectedTint));
            holder.label.setTextColor(context.getResources().getColor(ColorRes.unselectedTint));
            holder.indicator.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates FilterViewHolder instances, so every holder this adapter
        // receives can take this cast.
        bindItem((FilterViewHolder) viewHolder, i);
    }


    public interface OnItemClickListener {
        void onItemSelected(int item);
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row because the previously highlighted position is not remembered, and
        // that row must be repainted unselected.
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View v) {
        listener.onItemSelected(position);
    }

}
