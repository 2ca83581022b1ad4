/*
 * Supplies a view pager with two tabs whose fragment and title are both chosen by position, with
 * position 1 picking the server cakes and every other position the stored templates.
 */
package gallery.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.picker.CakeTemplatesFragment;
import app.picker.OnlineCakesFragment;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

/**
 * Two fixed name-on-cake tabs: index 0 is the stored cake templates, index 1 the cakes from the
 * server.
 */
public class FrameCategoryPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public FrameCategoryPagerAdapter(FragmentManager fManager, Context context, int behavior) {
        super(fManager, behavior);
        this.context = context;
    }

    /**
     * A new fragment is built on every call, and any position other than 1, including 0, gives the
     * templates tab.
     */
    public Fragment getItem(int i) {
        if (i == 1) {
            return new OnlineCakesFragment();
        }
        return new CakeTemplatesFragment();
    }

    public int getCount() {
        return 2;
    }

    public CharSequence getPageTitle(int i) {
        // The title is read from the stored context's resources, so that context must still be
        // usable whenever the pager asks for titles.
        return context.getResources().getString(i == 1 ? R.string.cakes : R.string.cake_templates);
    }
}
