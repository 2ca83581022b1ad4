/*
 * Shows a toolbar of thirteen icon-and-label tools, using either a primary or a secondary set
 * chosen at construction, and highlights the one at selectedIndex in the accent colour. Tapping a
 * row reports its index to the listener and moves the highlight by rebinding only the old and new
 * rows. The selection is an index kept in the adapter; it starts at 0 and can also be set from
 * outside through setSelectedIndex.
 */
package photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.imagefilter.ToolItem;

import app.ui.PreferenceStore;

import birthday.util.ColorRes;
import birthday.util.DrawableIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;
import birthday.util.StringRes;

/**
 * 工具条适配器，展示不同功能类别下的工具项。
 * 支持两套列表（主/次级工具），并在用户点击后通过回调通知外部。
 */
public class ToolAdapter extends RecyclerView.Adapter {

    /**
     * Holds the ToolItem entries made by one of the two builders; the list is never changed after
     * construction, so getItemCount always returns 13.
     */
    private final ArrayList items;
    private final ToolSelectListener listener;
    /**
     * Index of the highlighted row; it is not range-checked, so a value outside the list
     * highlights nothing.
     */
    private int selectedIndex = 0;
    private final Context context;
    private final PreferenceStore prefs;

    /**
     * @param isPrimary true 使用主要工具集，false 使用次级工具集
     */
    public ToolAdapter(Context context, ToolSelectListener listener, boolean isPrimary) {
        // The flag only decides which builder fills the list; everything else behaves the same for
        // both sets.
        if (isPrimary) {
            items = buildPrimaryItems(context);
        } else {
            items = buildSecondaryItems(context);
        }
        prefs = new PreferenceStore(context);
        this.listener = listener;
        this.context = context;
    }

    private ArrayList buildSecondaryItems(Context context) {
        ArrayList toolbarItems = new ArrayList<>();
        // Each secondary entry pairs a string resource label with a drawable icon, and all
        // thirteen pass true as the third ToolItem argument.
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel1), DrawableIds.secondaryToolIcon1, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel2), DrawableIds.secondaryToolIcon2, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel3), DrawableIds.secondaryToolIcon3, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel4), DrawableIds.secondaryToolIcon4, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel5), DrawableIds.secondaryToolIcon5, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel6), DrawableIds.secondaryToolIcon6, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel7), DrawableIds.secondaryToolIcon7, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel8), DrawableIds.secondaryToolIcon8, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel9), DrawableIds.secondaryToolIcon9, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel10), DrawableIds.secondaryToolIcon10, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel11), DrawableIds.secondaryToolIcon11, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel12), DrawableIds.secondaryToolIcon12, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.secondaryToolLabel13), DrawableIds.secondaryToolIcon13, true));
        return toolbarItems;
    }

    private ArrayList buildPrimaryItems(Context context) {
        ArrayList toolbarItems = new ArrayList<>();
        // In the primary set only the first entry passes true as the third argument and the other
        // twelve pass false. The order here is the index order the listener receives, so inserting
        // an entry shifts every later index.
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel1), DrawableIds.primaryToolIcon1, true));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel2), DrawableIds.primaryToolIcon2, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel3), DrawableIds.primaryToolIcon3, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel4), DrawableIds.primaryToolIcon4, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel5), DrawableIds.primaryToolIcon5, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel6), DrawableIds.primaryToolIcon6, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel7), DrawableIds.primaryToolIcon7, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel8), DrawableIds.primaryToolIcon8, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel9), DrawableIds.primaryToolIcon9, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel10), DrawableIds.primaryToolIcon10, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel11), DrawableIds.primaryToolIcon11, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel12), DrawableIds.primaryToolIcon12, false));
        toolbarItems.add(new ToolItem(context.getResources().getString(StringRes.primaryToolLabel13), DrawableIds.primaryToolIcon13, false));
        return toolbarItems;
    }

    private void onItemClicked(int index, View view) {
        // The listener is called before the highlight moves, so during the callback selectedIndex
        // still holds the previous index.
        listener.onItemSelected(index);
        // The old row is refreshed before selectedIndex changes so that its rebind sees it as
        // unselected; tapping the row that is already selected refreshes the same row twice.
        // Example: with selectedIndex 0 and a tap on 3, rows 0 and 3 are rebound and row 3 turns
        // accent-coloured.
        notifyItemChanged(selectedIndex);
        selectedIndex = index;
        notifyItemChanged(index);
    }

    public void bindItem(ToolViewHolder holder, int index) {
        holder.label.setText(((ToolItem) items.get(index)).getLabel());
        // The container background is reset to the item background colour on every bind, whether
        // or not the row is selected.
        holder.container.setBackgroundColor(context.getResources().getColor(ColorRes.itemBackground));
        // The icon resource id comes from the item's getLevel value.
        holder.icon.setImageResource(((ToolItem) items.get(index)).getLevel());
        // Label colour and icon tint are set in both branches because recycled holders keep the
        // colours of the row they last showed.
        if (index == selectedIndex) {
            holder.label.setTextColor(context.getResources().getColor(ColorRes.accent));
            holder.icon.setColorFilter(context.getResources().getColor(ColorRes.accent));
        } else {
            holder.label.setTextColor(context.getResources().getColor(ColorRes.toolUnselected));
            holder.icon.setColorFilter(context.getResources().getColor(ColorRes.toolUnselected));
        }

        // Each bind replaces the row's click listener so that it carries the index of the item now
        // shown.
        holder.itemView.setOnClickListener(view -> onItemClicked(index, view));
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.itemTool, parent, false);
        return new ToolViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ToolViewHolder) holder, position);
    }

    public void setSelectedIndex(int index) {
        // Only the field changes and no row is refreshed here, so visible rows keep the old
        // highlight until they are rebound or notified.
        this.selectedIndex = index;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 工具 ViewHolder，封装图标与文本
     */
    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public View container;

        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.toolIcon);
            label = itemView.findViewById(IdRes.toolLabel);
            container = itemView.findViewById(IdRes.toolContainer);
        }
    }

    /**
     * 工具选择回调
     */
    public interface ToolSelectListener {
        void onItemSelected(int index);
    }
}
