/*
 * Supplies two pager pages. Page 0 is a PhotoPickerFragment titled with the recent string, and
 * page 1 is a FolderListFragment titled with the gellery string.
 */
package gallery.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.picker.FolderListFragment;
import app.picker.PhotoPickerFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public MainPagerAdapter(FragmentManager fManager, Context context, int behavior) {
        super(fManager, behavior);
        this.context = context;
    }

    public Fragment getItem(int i) {

        // Only index 1 gives the folder list; any other index falls through to the photo picker.
        if (i == 1) {
            return new FolderListFragment();
        }

        return new PhotoPickerFragment();
    }

    public int getCount() {
        return 2;
    }

    public CharSequence getPageTitle(int i) {

        if (i == 0) {
            return context.getResources().getString(R.string.recent);
        } else if (i == 1) {
            return context.getResources().getString(R.string.gellery);
        } else {
            // Indexes beyond the two pages get an empty title.
            return "";
        }

    }
}
