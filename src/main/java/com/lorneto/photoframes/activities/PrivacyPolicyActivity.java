/*
 * Shows the privacy policy web page in a WebView with JavaScript on, and a progress bar that is
 * visible while a page loads and hidden when it finishes. Link taps load in the same WebView, and
 * the back handler closes the screen.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import analytics.Analytics;

import app.ui.LocaleContextWrapper;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private ProgressBar progressBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies LocaleContextWrapper.defaultLocale to this screen's context before the activity
        // uses it.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Analytics.getInstance(this).logEvent("Privacy_Policy_Screen");

        progressBar = findViewById(R.id.progressBar);

        WebView privacyPolicyWebView = findViewById(R.id.privacypolicyWebView);
        privacyPolicyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Loads the tapped URL in this same WebView, so navigation stays inside the screen.
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return false;
            }
        });


        WebSettings settings = privacyPolicyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        privacyPolicyWebView.loadUrl("https://policy.example/privacy.html");
    }

    /**
     * Public with a single View parameter, the signature an XML onClick handler needs; it only
     * finishes the activity.
     */
    public void imageBackClick(View view) {

        finish();
    }
}
