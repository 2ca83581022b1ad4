/*
 * Shows the same text on ten wishing-card designs in a ViewPager. Each page index selects a layout
 * and a font file from two parallel arrays, so both must keep the same length and order.
 * setCurrentText stores new text and notifies the pager. Because getItemPosition reports every
 * page as gone, all pages are then rebuilt with the new text.
 */
package gallery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

public class WishCardPagerAdapter extends PagerAdapter {
    private final Context context;
    private String currentText = "";
    /**
     * Ten card layouts; getCount uses this length, and each layout must contain txtQuotes.
     */
    private final int[] layouts = {
            R.layout.ic_wishing_card_prev_1,
            R.layout.ic_wishing_card_prev_2,
            R.layout.ic_wishing_card_prev_3,
            R.layout.ic_wishing_card_prev_4,
            R.layout.ic_wishing_card_prev_5,
            R.layout.ic_wishing_card_prev_6,
            R.layout.ic_wishing_card_prev_7,
            R.layout.ic_wishing_card_prev_8,
            R.layout.ic_wishing_card_prev_9,
            R.layout.ic_wishing_card_prev_10
    };

    /**
     * Font for each layout index, loaded from the assets fonts folder; entry i styles layout i,
     * and some fonts repeat across cards.
     */
    private final String[] fontFiles = {
            "font3.ttf","font3.ttf","font3.ttf","Wisdom Script.otf","font4_9_10.ttf","font7.otf","font7.otf","font8.ttf","Wisdom Script.otf","Wisdom Script.otf"
    };

    public void setCurrentText(String str) {
        this.currentText = str;
        notifyDataSetChanged();
    }

    // POSITION_NONE, so every page is rebuilt when the text changes
    public int getItemPosition(Object obj) {
        return -2;
    }

    public WishCardPagerAdapter(Context context) {
        this.context = context;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(this.context).inflate(this.layouts[position], container, false);
        TextView quotesTextView = view.findViewById(R.id.txtQuotes);
        try {
            // If the font cannot be loaded, the exception is dropped and the text keeps the
            // layout's own typeface.
            quotesTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fontFiles[position]));
        } catch (Exception e) {
        }
        quotesTextView.setText(this.currentText);
        container.addView(view);
        return view;
    }

    /**
     * Both getters return the arrays themselves, letting a caller match a page index to its layout
     * and font.
     */
    public String[] getFontFiles() {
        return this.fontFiles;
    }

    public int[] getLayouts() {
        return this.layouts;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.layouts.length;
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
