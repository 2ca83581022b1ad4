/*
 * Lists music category names as tappable labels with one highlighted choice, and reports the
 * tapped name to a listener. The constructor keeps the caller's list and prepends two fixed
 * entries, so that list is shared and changed. Clicks move selectedIndex and rebind the two
 * affected rows, and addCategory appends new names while skipping duplicates.
 */
package photo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.ui.PreferenceStore;

import birthday.util.ColorRes;
import birthday.util.DrawableIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class MusicCategoryAdapter extends RecyclerView.Adapter {
    private final PreferenceStore musicHelper;
    private int selectedIndex = 0;
    private final CategorySelectListener listener;
    private final List<String> categories;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            this.label = itemView.findViewById(IdRes.txtCategory);
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(String categoryName);
    }

    /**
     * The list is kept by reference, not copied, and must support add at an index; a fixed-size or
     * unmodifiable list throws here. Given [a, b], it becomes [All Musics, Favorite, a, b].
     */
    public MusicCategoryAdapter(Context context, List categories, CategorySelectListener listener) {
        this.musicHelper = new PreferenceStore(context);
        this.listener = listener;
        this.categories = categories;

        Iterator iterator = categories.iterator();
        while(iterator.hasNext()) {
            String string = (String)iterator.next();
            Log.d("TAG_musics",  "BDMusicCategoryAdapter: "+string );
        }
        categories.add(0, "All Musics");
        categories.add(1, "Favorite");
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged, so favorite becomes
     * Favorite; an empty string is returned as it is.
     */
    private String capitalize(String input) {
        if (input.isEmpty()) {
            return input;
        }
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    /**
     * Both rows are only marked for rebinding here and are rebound on a later layout pass, after
     * selectedIndex has changed, so the old row draws unselected and the new one selected.
     */
    private void onCategoryClick(int position, View ignored) {
        this.listener.onCategorySelected((String) this.categories.get(position));
        notifyItemChanged(this.selectedIndex);
        notifyItemChanged(position);
        this.selectedIndex = position;
    }

    /**
     * contains uses equals, so an exact duplicate is ignored but a name differing only in case is
     * added; the insert is reported at the new last index.
     */
    public void addCategory(String newCategory) {
        if (!this.categories.contains(newCategory)) {
            this.categories.add(newCategory);
            notifyItemInserted(this.categories.size() - 1);
        }
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        holder.label.setText(capitalize((String) this.categories.get(position)));
        holder.label.setOnClickListener(v -> onCategoryClick(position, v));

        if (this.selectedIndex == position) {
            holder.label.setBackgroundResource(DrawableIds.bgCategorySelected);
            holder.label.setTextColor(holder.label.getContext().getResources().getColor(ColorRes.colorLight));
        } else {
            holder.label.setBackgroundResource(DrawableIds.bgCategoryNormal);
            holder.label.setTextColor(holder.label.getContext().getResources().getColor(ColorRes.colorTextNormal));
        }
    }

    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemMusicCategory, parent, false);
        return new CategoryViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }

    public int getItemCount() {
        return this.categories.size();
    }
}
