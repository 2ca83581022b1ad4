/*
 * Shows the default ToolItem list as a row of text labels, and a tap leaves only the tapped item
 * selected. A tap clears the selected flag on every item, sets it on the tapped one, redraws the
 * whole list and then passes the index to the listener. bindFilter reads each item's flag to
 * choose the accent or plain tint and text colour, so the selection lives in the ToolItem objects
 * rather than in the adapter.
 */
package photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.imagefilter.ToolItem;

import app.ui.PreferenceStore;

import listeners.LanguageChangeListener;

import birthday.util.ColorRes;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

/**
 * Adapter 用于显示名称列表，用户点击时标记选中项并通知监听器。
 */
public class FilterAdapter2 extends RecyclerView.Adapter {

    private final ArrayList filters;
    private final Context context;
    private final PreferenceStore prefs;
    private final LanguageChangeListener listener;

    public FilterAdapter2(Context context, LanguageChangeListener listener) {
        prefs = new PreferenceStore(context);
        // The list comes from ToolItem.createDefaults, so the selected flags before the first tap
        // are whatever that method sets.
        filters = ToolItem.createDefaults(context);
        this.context = context;
        this.listener = listener;
    }

    private void onFilterSelected(int positionIndex, View view) {
        for (int i = 0; filters.size() > i; i++) {
            ((ToolItem) filters.get(i)).setSelected(false);
        }

        ((ToolItem) filters.get(positionIndex)).setSelected(true);
        // Every row's colours depend on the flags just changed, so all rows are rebound rather
        // than only the old and new ones.
        notifyDataSetChanged();
        listener.onItemSelected(positionIndex);
    }

    public void bindFilter(FilterViewHolder holder, int position) {
        holder.label.setText(((ToolItem) filters.get(position)).getLabel());

        if (((ToolItem) filters.get(position)).isSelected()) {
            // Both branches set tint and text colour, which is required because recycled holders
            // keep the styling of the row they showed before.
            holder.label.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorRes.accent));
            holder.label.setTextColor(context.getResources().getColor(ColorRes.filterSelectedText));
        } else {
            holder.label.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorRes.itemBackground));
            holder.label.setTextColor(context.getResources().getColor(ColorRes.filterUnselectedText));
        }

        holder.label.setOnClickListener(view -> onFilterSelected(position, view));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int ignored) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.itemFilter, parent, false);

        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilter((FilterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Holder related to individual filter entries.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(IdRes.filterLabel);
        }
    }
}
