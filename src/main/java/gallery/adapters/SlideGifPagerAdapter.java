/*
 * Builds pager pages that each show one MediaItem image with a lock badge and a loading indicator.
 * A local item, whose path starts with "file" or exists on disk, loads from its path at full
 * opacity. A remote item loads its thumbnail URL at alpha 0.2 with the indicator visible. Locking
 * is decided by isLocked together with the subscription flag from PreferenceStore.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

import app.ui.PreferenceStore;

public class SlideGifPagerAdapter extends PagerAdapter {

    private final PreferenceStore premiumHelper;
    private final Context context;
    private final ArrayList items;


    public SlideGifPagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        premiumHelper = new PreferenceStore(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on each
        // notifyDataSetChanged, so new download or lock state appears without tracking positions.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its root view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_slide_gif_sticker, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView lockIcon = view.findViewById(R.id.imgLock);
        View shimmer = view.findViewById(R.id.progress_circular);

        // A null entry returns the bare inflated layout with no image loaded.
        if (items.get(position) == null) return view;


        String imagePath;

        if (((MediaItem) items.get(position)).getPath().startsWith("file") || new File(((MediaItem) items.get(position)).getPath()).exists()) {
            imagePath = ((MediaItem) items.get(position)).getPath();
            shimmer.setVisibility(View.INVISIBLE);
            imageView.setAlpha(1f);

            // An unsubscribed locked item overrides the opacity in both branches, setting alpha
            // 0.5 and hiding the indicator. Example: a remote locked item is set to 0.2 and then
            // to 0.5.
            if (!premiumHelper.isSubscribed() && ((MediaItem) items.get(position)).isLocked()) {
                imageView.setAlpha(0.5f);
                shimmer.setVisibility(View.INVISIBLE);
            }

        } else {
            imagePath = ((MediaItem) items.get(position)).getThumbUrl();
            shimmer.setVisibility(View.VISIBLE);
            imageView.setAlpha(0.2f);

            if (!premiumHelper.isSubscribed() && ((MediaItem) items.get(position)).isLocked()) {
                imageView.setAlpha(0.5f);
                shimmer.setVisibility(View.INVISIBLE);
            }

        }

        updateLockVisibility(position, lockIcon);

        Glide.with(context).load(imagePath).into(imageView);

        container.addView(view);
        return view;
    }

    /**
     * Uses the same condition as the alpha override, so the badge and the 0.5 fade appear
     * together.
     */
    private void updateLockVisibility(int position, ImageView lockIcon) {
        if (!premiumHelper.isSubscribed() && ((MediaItem) items.get(position)).isLocked()) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added and returned as the page key.
        container.removeView((View) object);
    }


}
