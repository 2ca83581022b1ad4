/*
 * Pages through the same birthday wish strings, one per page, for a ViewPager. instantiateItem
 * inflates a slider page, gives it a randomly chosen border and the wish at that position, and
 * adds it to the container. destroyItem removes that same view, and isViewFromObject relies on the
 * page view itself being the key object.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.PreferenceStore;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.Random;

public class QuotesPagerAdapter extends PagerAdapter {
    private final Context context;
    private final String[] wishes;
    /**
     * Three border images; the random index in instantiateItem ranges over 0 to 2 to match this
     * length.
     */
    private final int[] borderDrawables = {
            R.drawable.ic_quotes_border,
            R.drawable.ic_quotes_border2,
            R.drawable.ic_quotes_border3
    };

    public QuotesPagerAdapter(Context context) {
        this.context = context;
        this.wishes = context.getResources().getStringArray(R.array.birthday_wishes);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.quotes_slider_item, container, false);
        PreferenceStore purchaseManager = new PreferenceStore(this.context);

        TextView quotesTextView = view.findViewById(R.id.txtQuotes);
        ImageView topBorder = view.findViewById(R.id.imgTop);
        ImageView bottomBorder = view.findViewById(R.id.imgBottom);
        CardView cardView = view.findViewById(R.id.cardView);

        try {
            // One random index serves both top and bottom, so the two borders on a page match; a
            // page rebuilt after being destroyed may get a different border.
            int randomBorder = new Random().nextInt(3);
            bottomBorder.setImageResource(this.borderDrawables[randomBorder]);
            topBorder.setImageResource(this.borderDrawables[randomBorder]);
        } catch (Exception e) {
        }

        quotesTextView.setText(this.wishes[position]);
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.wishes.length;
    }

    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return "";
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
