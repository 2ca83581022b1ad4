package com.lorneto.photoframes.slider.smoolider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import gallery.adapters.SlideGifPagerAdapter;
import gallery.adapters.WishCardPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the wishing-card styles (set up when their adapter is first asked for) or of a
 * sticker/GIF list.
 */
public class SmoothViewpager extends ViewPager {

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WishCardPagerAdapter getPagerAdapter() {
        // Replaces any other adapter, e.g. a GIF list, on the first call; later calls return the
        // same instance.
        if (!(getAdapter() instanceof WishCardPagerAdapter)) setAdapter(new WishCardPagerAdapter(getContext()));
        return (WishCardPagerAdapter) getAdapter();
    }

    public void setGifAndStickerAdater(ArrayList items) {
        // Always a new adapter, so the pager goes back to its first page.
        setAdapter(new SlideGifPagerAdapter(getContext(), items));
    }

    /** Rebuilds the pages, e.g. after an item was unlocked. */
    public void refresh() {
        // Does nothing before an adapter is set.
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }
}
