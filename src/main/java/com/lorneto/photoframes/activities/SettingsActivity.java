/*
 * Runs the settings screen, wiring its buttons to sharing, rating, the privacy policy, the
 * developer page, an ad-removal purchase, language, theme and consent flows. Each launch goes
 * through safeStartActivity or safeStartActivityForResult, which log the call and skip a null
 * intent. Most outbound launches then set an ad-paused flag on the application object, and
 * onResume clears that flag 500 ms after the screen returns. Consent runs as a chain of callbacks:
 * requestConsentInfo refreshes consent state, loadConsentFormIfAvailable loads the form, and
 * onConsentFormLoaded shows it only while consent is still required.
 */
package com.lorneto.photoframes.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;

import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Assigned only in requestConsentInfo, and the consent callbacks read it, so they depend on
     * that method having run first.
     */
    private ConsentInformation consentInformation;

    // ── Rating callbacks ──────────────────────────────────────────────────────

    private void onRatingSubmitted(RatingDialog dialog, float rating, boolean thanksShown) {
        // Reached only for ratings that clear the 4-star threshold set in showRatingDialog, so
        // these users are sent to the store page before the dialog closes.
        openMarketPage();
        dialog.dismiss();
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    private void openDeveloperPage() {
        // Both ActivityNotFoundException paths are caught, so the ad-paused flag below is set
        // whether or not any launch succeeded.
        try {
            safeStartActivity(this, new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
        } catch (ActivityNotFoundException e) {
            try {
                safeStartActivity(this, new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
            } catch (ActivityNotFoundException ignored) {}
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void openMarketPage() {
        // The market scheme targets this app's own package; with no handler the exception is
        // swallowed, so nothing opens but the flag is still set.
        String marketUrl = "market://details?id=" + getPackageName();
        try { safeStartActivity(this, new Intent("android.intent.action.VIEW", Uri.parse(marketUrl))); }
        catch (ActivityNotFoundException ignored) {}
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    /**
     * The web page is tried first, and the in-app PrivacyPolicyActivity is used only when no
     * activity can view the link; that fallback launch itself is not caught.
     */
    private void openPrivacyPolicy() {
        try {
            safeStartActivity(this, new Intent("android.intent.action.VIEW",
                    Uri.parse("https://studio.example/privacy-policy.html")));
        } catch (ActivityNotFoundException e) {
            safeStartActivity(this, new Intent(this, PrivacyPolicyActivity.class));
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void sendFeedbackEmail(String message) {
        // ACTION_SENDTO with bare mailto data keeps the choice to email apps, and the recipient
        // comes from EXTRA_EMAIL instead of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
        // The subject joins the app name and the feedback string directly, with no separator added
        // in between.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name)
                        + getResources().getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.feedback));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The chooser always lets the user pick the mail app, and this launch has no
        // ActivityNotFoundException handling.
        safeStartActivity(this, Intent.createChooser(intent,
                getResources().getString(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.string.send_email)));
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text ends with a store listing link built from getPackageName(), so it
            // always points at the installed package.
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hey check out this beautiful " + getString(R.string.app_name)
                            + " app at: https://play.google.com/store/apps/details?id="
                            + getPackageName());
            sendIntent.setType("text/plain");
            // Any exception from building or launching the share is swallowed, and the flag below
            // is set either way.
            safeStartActivity(this, sendIntent);
        } catch (Exception ignored) {}
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    /**
     * Ratings that clear the 4-star threshold go to onRatingSubmitted, and lower ones show the
     * library's feedback form, whose submitted text reaches submitFeedback.
     */
    private void showRatingDialog() {
        new RatingDialog.Builder(this)
                .threshold(4f)
                .session(1)
                .onRatingBarFormSumbit(this::submitFeedback)
                .onThresholdCleared(this::onRatingSubmitted)
                .build()
                .show();
    }

    private void showThemeDialog() {
        // The dialog is given restartApp as its callback, so confirming a choice tears down the
        // task and starts over from the splash screen.
        DialogHelper.createRadioDialog(this, () -> restartApp()).show();
    }

    private void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Clearing stored consent before the update makes the request evaluate from scratch, so
        // the form can appear again even after earlier consent.
        consentInformation.reset();
        consentInformation.requestConsentInfoUpdate(this, params,
                this::loadConsentFormIfAvailable,
                SettingsActivity::onConsentInfoError);
    }

    private static void onConsentInfoError(FormError formError) {
    }

    private void restartApp() {
        // The splash flag is reset before finishAffinity closes every activity in the task; the
        // splash launch still works afterwards because finishing is not immediate.
        SplashActivity.isSplashTimeUp = false;
        finishAffinity();
        safeStartActivity(this, new Intent(this, SplashActivity.class));
    }

    private void loadConsentFormIfAvailable() {
        // When the platform reports no form, the chain stops here and nothing is shown.
        if (consentInformation.isConsentFormAvailable()) {
            loadConsentForm();
        }
    }

    private void onConsentFormLoaded(ConsentForm consentForm) {
        // A loaded form is shown only while the status is REQUIRED, so users whose consent is
        // already resolved see nothing.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, this::onConsentFormDismissed);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) { super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale)); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one passed in onRemoveAdsClick, and only a RESULT_OK
        // return hides the remove-ads button.
        if (requestCode == AppConfig.REMOVE_ADS_REQUEST_CODE && resultCode == RESULT_OK) {
            findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnRemove).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.layout.activity_settings);
        Analytics.getInstance(this).logEvent("Settings_Screen");

        PreferenceStore prefs = new PreferenceStore(this);

        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnShareApp).setOnClickListener(this::onShareClick);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnRateUs).setOnClickListener(this::onRateClick);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnPrivacy).setOnClickListener(this::onPrivacyClick);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnMoreApps).setOnClickListener(this::onMoreAppsClick);

        // The button is hidden when ads are already removed, but its listener is still attached on
        // the next line.
        if (prefs.isAdsRemoved()) findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnRemove).setVisibility(View.GONE);
        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnRemove).setOnClickListener(this::onRemoveAdsClick);

        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnLang).setOnClickListener(this::onLanguageClick);

        // The consent button starts hidden and gets its listener only when the preference says
        // consent is required.
        if (prefs.isConsentRequired()) {
            findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnGetCmp).setVisibility(View.VISIBLE);
            findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnGetCmp).setOnClickListener(this::onGetConsentClick);
        }

        findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.btnTheme).setOnClickListener(this::onThemeClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only after a 500 ms delay, so it stays set briefly after the user
        // comes back from an outbound launch.
        if (((BirthMyApplication) getApplicationContext()).isAdPaused())
            new Handler().postDelayed(this::resetAdFlag, 500);
    }

    @Override
    protected void onDestroy() { super.onDestroy(); }

    private void resetAdFlag() {
        ((BirthMyApplication) getApplicationContext()).setAdPaused(false);
    }

    private void submitFeedback(String message) {
        // Expects a non-null message, and an empty one sends no email.
        if (!message.equals("")) sendFeedbackEmail(message);
    }

    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this,
                this::onConsentFormLoaded,
                SettingsActivity::onConsentFormError);
    }

    private static void onConsentFormError(FormError formError) {
    }

    private void onConsentFormDismissed(FormError formError) {
        consentInformation.getConsentStatus();
    }

    // ── Click handlers ────────────────────────────────────────────────────────

    private void onShareClick(View v)       { shareApp(); }
    private void onRateClick(View v)        { showRatingDialog(); }
    private void onPrivacyClick(View v)     { openPrivacyPolicy(); }
    private void onMoreAppsClick(View v)    { openDeveloperPage(); }
    /**
     * Launches the purchase screen for a result, which onActivityResult uses to hide the
     * remove-ads button.
     */
    private void onRemoveAdsClick(View v)   { safeStartActivityForResult(this, new Intent(this, PurchasedActivity.class), AppConfig.REMOVE_ADS_REQUEST_CODE); }
    private void onLanguageClick(View v)    { safeStartActivity(this, new Intent(this, LanguageActivity.class)); }
    private void onGetConsentClick(View v)  { requestConsentInfo(); }
    private void onThemeClick(View v)       { showThemeDialog(); }

    // ── Back button ───────────────────────────────────────────────────────────

    @Override
    public void onBackPressed() { super.onBackPressed(); }
    /**
     * Takes a View so it can serve as a click handler, and simply forwards to the normal back
     * behaviour.
     */
    public void OnBack(View view) { onBackPressed(); }

    // Logged wrappers around activity launches; a null intent is ignored
    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is skipped silently after the log call, so callers get no signal that
        // nothing was launched.
        if (intent != null) componentActivity.startActivityForResult(intent, i);
    }
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Same contract as above: it logs first, then starts the activity only for a non-null
        // intent, and any launch exception reaches the caller.
        if (intent != null) context.startActivity(intent);
    }
}
