/*
 * Supplies two pages to a ViewPager, a selected-photos fragment at index 0 and an album folder
 * fragment at index 1, with matching tab titles read from string resources.
 */
package photo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.AlbumFolderFragment;
import app.gallery.SelectedPhotosFragment;

import birthday.util.StringRes;

/**
 * ViewPager 适配器，提供照片列表和相册 Fragment，
 * 并提供相应的 Tab 标题文本。
 */
public class StyleTabPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public StyleTabPagerAdapter(FragmentManager fragmentManager, Context context, int behavior) {
        super(fragmentManager, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 yields a new SelectedPhotosFragment; a fresh instance is built
        // on each call, and FragmentStatePagerAdapter restores any state it saved for that page.
        if (position != 1) {
            return new SelectedPhotosFragment();
        }
        return new AlbumFolderFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(StringRes.styleFirstTabTitle);
        }

        if (position == 1) {
            return context.getResources().getString(StringRes.styleSecondTabTitle);
        }

        // Positions outside 0 and 1 get an empty title.
        return "";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
