/*
 * Supplies two pages to a ViewPager, a video list at index 0 and an image storage fragment at
 * index 1, with matching tab titles read from string resources.
 */
package photo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.ImageStorageFragment;
import app.gallery.VideoListFragment;

import birthday.util.StringRes;

/**
 * 选项卡的 ViewPager 适配器，负责提供视频列表和图库等 Fragment，
 * 以及相应的 Tab 标题文本。
 */
public class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public MainTabPagerAdapter(FragmentManager fragmentManager, Context context, int behavior) {
        super(fragmentManager, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 yields a new VideoListFragment; a fresh instance is built on
        // each call, and FragmentStatePagerAdapter restores any state it saved for that page.
        if (position != 1) {
            return new VideoListFragment();
        }
        return new ImageStorageFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(StringRes.mainFirstTabTitle);
        }

        if (position == 1) {
            return context.getResources().getString(StringRes.mainSecondTabTitle);
        }

        // Positions outside 0 and 1 get an empty title.
        return "";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
