package com.lorneto.photoframes.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LocaleContextWrapper;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import gallery.adapters.QuotesAdapter;

/**
 * The list of birthday wishes. Opened with extra "is_qoutes" = true it is a picker: the tapped
 * wish goes back under "is_qoutes" with RESULT_OK (QuotesAdapter does that); otherwise a tap
 * opens the quotes slider.
 */
public class BirthdayQoutesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_qoutes);
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        RecyclerView recyclerView = findViewById(R.id.rvQuotes);
        // A vertical list, top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the activity itself, since picking a wish sets this activity's result
        // and finishes it.
        recyclerView.setAdapter(new QuotesAdapter(this));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the app's default locale so this screen's strings use it.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }
}
