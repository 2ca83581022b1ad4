/*
 * Robolectric tests of the home screen's side menu and its rating and theme dialogs, and of the
 * in-app screens used when no browser or store takes a link. They also cover the rating prompt
 * after saves, the exit dialog on back, and the storage permission flow. Screens come from Hub,
 * and each check reads the Intent that a tap starts. The dayTheme teardown resets the static
 * default night mode, because the theme test changes it.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.PreferenceStore;

/** The home screen's side menu, exit dialog and storage permission request. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * The action of the Intent that a runtime permission request starts, which is how a permission
     * prompt is detected here.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    @After
    public void dayTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void sideMenuEntriesOpenTheirTargets() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, false);
        // Activity entries are checked by short class name, sharing by action and text, and web
        // links by data string.
        assertEquals("LanguageActivity", Hub.target(Hub.tap(home, R.id.navLang)));
        Intent share = Hub.tap(home, R.id.navShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the store details query for this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        assertEquals("https://blog.studio.example/2020/11/privacy-of-birthday-video-maker-slide.html",
                Hub.tap(home, R.id.navPrivacy).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", Hub.tap(home, R.id.navMoreApps).getDataString());
        assertEquals("PurchasedActivity", Hub.target(Hub.tap(home, R.id.navPrem)));

        // Rate: five stars lead to the store page.
        assertNull(Hub.tap(home, R.id.navRateUs));
        Dialog rating = ShadowDialog.getLatestDialog();
        Hub.find(rating.getWindow().getDecorView(), RatingBar.class).setRating(5);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // Theme: dark is picked and the app starts again from the splash in it.
        Hub.tap(home, R.id.navTheme);
        Dialog theme = ShadowDialog.getLatestDialog();
        // Option one selects dark mode. Saving sets the night mode, finishes home and starts the
        // app again from SplashActivity.
        theme.findViewById(R.id.optionOne).performClick();
        theme.findViewById(R.id.saveButton).performClick();
        assertEquals("SplashActivity", Hub.target(shadowOf(home).getNextStartedActivity()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNoBrowserThePrivacyEntriesOpenThePolicyInTheApp() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, false), newHome = Hub.home(true, false);
        Activity settings = Hub.open(Hub.tap(home, R.id.llSettings));
        // As on a device without a browser: a start that no activity takes throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same fallback must hold for the old home, the new home and the settings screen.
        assertEquals("PrivacyPolicyActivity", Hub.target(Hub.tap(home, R.id.navPrivacy)));
        assertEquals("PrivacyPolicyActivity", Hub.target(Hub.tap(newHome, R.id.navPrivacy)));
        assertEquals("PrivacyPolicyActivity", Hub.target(Hub.tap(settings, R.id.btnPrivacy)));
    }

    @Test
    public void withNoStoreMoreAppsOpensNothing() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, false), newHome = Hub.home(true, false);
        Activity settings = Hub.open(Hub.tap(home, R.id.llSettings));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on and no store present, each more-apps entry starts nothing, so
        // the tap returns null.
        assertNull(Hub.tap(home, R.id.navMoreApps));
        assertNull(Hub.tap(newHome, R.id.navMoreApps));
        assertNull(Hub.tap(settings, R.id.btnMoreApps));
    }

    @Test
    public void everyFifthSaveAsksForARatingByTheReviewFlow() throws Exception {
        Hub.grantStorage();
        Activity first = Hub.home(false, false);
        // A stored save count of 5 is what makes the reopening with isSvd show the rating dialog.
        new PreferenceStore(first).setSaveCount(first, 5);
        // Home again, as the save screen opens it after a save.
        Activity home = Hub.open(new Intent(first, HomeActivity.class).putExtra("isSvd", true));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        Hub.find(rating.getWindow().getDecorView(), RatingBar.class).setRating(5);
        Hub.idle();
        // The in-app review ran (no store page), and the prompt does not come back.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(6, new PreferenceStore(home).getSaveCount());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, false);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The primary button only closes the dialog, and home stays open.
        exit.findViewById(R.id.primaryButton).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The secondary button starts the launcher with CATEGORY_HOME and finishes home.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondaryButton).performClick();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void storageTilesAskForThePermissionFirst() throws Exception {
        // No permissions are granted in this test, so home asks for them as soon as it opens.
        Activity home = Hub.home(false, false);
        // The system's permission dialog comes up as home opens; the user denies it.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(ASK, ask.getAction());
        // Delivering RESULT_CANCELED to the request Intent stands for the user's denial.
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null);
        // A storage tile asks again and opens nothing; this time the user grants it.
        ask = Hub.tap(home, R.id.llFrames);
        assertEquals(ASK, ask.getAction());
        // The request triggered by the frames tile lists READ_MEDIA_IMAGES first.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The permissions are granted before RESULT_OK arrives, so the next frames tap opens
        // SelectPhotoActivity instead of asking again.
        Hub.grantStorage();
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        Hub.idle();
        assertEquals("SelectPhotoActivity", Hub.target(Hub.tap(home, R.id.llFrames)));
    }
}
