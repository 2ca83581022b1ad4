/*
 * Shows the app's languages in a vertical list and relaunches the home screen once one is picked.
 * The home screen class, new or classic, comes from a remote user setting, and attachBaseContext
 * applies the chosen locale to this screen's resources.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.LanguageAdapter;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.safedk.android.utils.Logger;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.ui.LocaleContextWrapper;

public class LanguageActivity extends AppCompatActivity {

    BirthMyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        app = (BirthMyApplication) getApplicationContext();
        setupLanguageList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupLanguageList() {
        RecyclerView recyclerView = findViewById(R.id.rvLang);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Selections from the adapter arrive at restartHome through this callback; the picked
        // position is not used there.
        recyclerView.setAdapter(new LanguageAdapter(this, this::restartHome));
    }

    /**
     * finishAffinity closes every activity in the task, so the new home screen and the screens
     * after it are built fresh under the new locale. The activity can still start the new screen
     * after that call.
     */
    private void restartHome(int position) {
        finishAffinity();
        safeStartActivity(this, new Intent(this, app.getUserSettings().isNewHomeEnabled() ? NewHomeActivity.class : HomeActivity.class));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    /**
     * A null intent is ignored; any other intent is started as is.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
