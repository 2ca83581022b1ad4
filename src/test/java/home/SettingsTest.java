/*
 * Opens Settings from home and checks each entry by the intent it starts: share text, the privacy
 * and more-apps links, the language screen, the paywall for a result, the store page after a
 * five-star rating, and a restart through the splash after a theme change. A second test ties the
 * consent button's visibility to the consent-required flag in PreferenceStore. It then checks that
 * tapping the button leaves the consent status as not required.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ui.PreferenceStore;

/** Settings, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsEntriesDoTheirWork() throws Exception {
        Hub.grantStorage();
        Activity settings = Hub.open(Hub.tap(Hub.home(false, false), R.id.llSettings));
        Intent share = Hub.tap(settings, R.id.btnShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with a store details query built from the running package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));
        assertEquals("https://studio.example/privacy-policy.html", Hub.tap(settings, R.id.btnPrivacy).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", Hub.tap(settings, R.id.btnMoreApps).getDataString());
        assertEquals("LanguageActivity", Hub.target(Hub.tap(settings, R.id.btnLang)));

        settings.findViewById(R.id.btnRemove).performClick();
        ShadowActivity.IntentForResult paywall = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("PurchasedActivity", Hub.target(paywall.intent));
        // Because the paywall is started for a result, Settings hears back when it closes;
        // PaywallTest follows that result to the hidden remove-ads button.
        assertEquals(105, paywall.requestCode);

        // Rate: five stars lead to the store page.
        Hub.tap(settings, R.id.btnRateUs);
        Dialog rating = ShadowDialog.getLatestDialog();
        Hub.find(rating.getWindow().getDecorView(), RatingBar.class).setRating(5);
        // Setting the rating fires the bar's listener directly, so five stars start the market
        // intent with no further tap.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        // Theme: dark is stored for the splash to apply, and the app starts again from it.
        Hub.tap(settings, R.id.btnTheme);
        Dialog theme = ShadowDialog.getLatestDialog();
        // optionOne is the dark choice, whose stored value getThemeMode reads back as 1 below.
        theme.findViewById(R.id.optionOne).performClick();
        theme.findViewById(R.id.saveButton).performClick();
        assertEquals(1, new PreferenceStore(settings).getThemeMode());
        assertEquals("SplashActivity", Hub.target(shadowOf(settings).getNextStartedActivity()));
        // Settings finishes, so the restart through the splash replaces it instead of stacking
        // over it.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void consentButtonOnlyWhereConsentIsAsked() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, false);
        // With the flag at its default, the consent button is hidden.
        assertEquals(View.GONE, Hub.open(Hub.tap(home, R.id.llSettings)).findViewById(R.id.btnGetCmp).getVisibility());

        // Where the splash found a consent form, Settings offers it again; the stand-in needs none.
        new PreferenceStore(home).setConsentRequired(true);
        Activity settings = Hub.open(Hub.tap(home, R.id.llSettings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnGetCmp).getVisibility());
        settings.findViewById(R.id.btnGetCmp).performClick();
        Hub.idle();
        // Tapping the button requests consent information again; with no form needed, the status
        // settles as NOT_REQUIRED.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(settings).getConsentStatus());
    }
}
