/*
 * Works out the age for a birth date picked in a DatePicker, as years, months and days up to
 * today, and shows it in one text view. onCreate wires the picker so that the first display and
 * every later change go through showAge. showAge reads the current date again on each call, so it
 * stays right if the screen is left open past midnight.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LocaleContextWrapper;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.Calendar;

/**
 * Age calculator: the age for the birth date picked, in years, months and days as of today.
 */
public class BirthdayDateSelectorActivity extends AppCompatActivity {
    private TextView txtAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_date_selector);
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClick);
        txtAge = findViewById(R.id.txtAge);
        Calendar today = Calendar.getInstance();
        DatePicker datePicker = findViewById(R.id.datePicker);
        // No birth date after today.
        datePicker.setMaxDate(today.getTimeInMillis());
        // The picker starts on today, which gives an age of zero. Its listener recomputes the age
        // on every change.
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> showAge(year, month, day));
        // Fills the text for the starting date before the user makes any change.
        showAge(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Month is zero-based in both DatePicker and Calendar, so the subtraction lines up. Example:
     * today is month 5, day 10, and the birth date is month 2, day 20, giving months 3 and days
     * -10. The borrow gives months 2 and days -10 + max(20, 31) = 21.
     */
    private void showAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - year;
        int months = today.get(Calendar.MONTH) - month;
        int days = today.get(Calendar.DAY_OF_MONTH) - day;
        if (days < 0) {
            // Borrow the month before this one: count from the birth day in it (its last day when
            // the month is shorter).
            months--;
            Calendar previousMonth = (Calendar) today.clone();
            previousMonth.add(Calendar.MONTH, -1);
            days += Math.max(day, previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        txtAge.setText(getString(R.string.age_result, years, months, days));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the default locale, so this screen's strings follow the app's
        // language.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }
}
