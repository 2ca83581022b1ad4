/*
 * Shows the birthday wishes as pages of a ViewPager and opens them at the position passed in the
 * launching intent.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.LocaleContextWrapper;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import gallery.adapters.QuotesPagerAdapter;

/**
 * The birthday wishes one per page, opened at the one tapped in the list (extra "pos").
 */
public class BirthdayQuotesSliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_quotes_slider);
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new QuotesPagerAdapter(this));
        // If "pos" is missing, the pager opens at page 0. Passing false jumps straight to that
        // page with no scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0), false);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }
}
