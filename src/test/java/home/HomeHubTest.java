/*
 * Robolectric tests of the three home hubs: HomeActivity, NewHomeActivity and MoreFeatureActivity,
 * each started from the launcher through Hub. Each hub's tiles are tapped in order, and the short
 * class names of the screens they start are compared with SCREENS, which is indexed by destination
 * code. tapShowsAd decides that an interstitial showed when AdManager had an ad available before
 * the click and none after it. The gate tests change the remote flags, the premium preference and
 * the static HomeActivity.adCounter to check when an ad appears.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.lorneto.photoframes.activities.MoreFeatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdManager;
import app.ads.RemoteConfigParams;
import app.ui.PreferenceStore;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

/** The home hubs: each tile opens its screen by the destination codes the three hubs share. */
@RunWith(RobolectricTestRunner.class)
public class HomeHubTest {

    /** The screens of destination codes 0-14. */
    private static final List<String> SCREENS = Arrays.asList("ImageSelectionActivity", "SelectPhotoActivity",
            "SelectPhotoActivity", "MyCreationActivity", "FramCatagoryActivity", "SelectPhotoActivity",
            "BirthdayQoutesActivity", "MoreFeatureActivity", "ReminderActivity", "WishingCardActivity",
            "StickersAndGifsActivity", "StickersAndGifsActivity", "BirthdayDateSelectorActivity", "MusicsActivity",
            "SettingsActivity");

    private static final String QUOTES = "BirthdayQoutesActivity";

    /**
     * Returns the short name of each opened screen in tap order, with null for a tap that starts
     * nothing.
     */
    private static List<String> tapAll(Activity hub, int... tiles) {
        List<String> opened = new ArrayList<>();
        for (int tile : tiles) {
            Intent intent = Hub.tap(hub, tile);
            opened.add(Hub.target(intent));
        }
        return opened;
    }

    /** Taps the tile, checks that its screen opens, and says whether the loaded interstitial showed on the way. */
    private static boolean tapShowsAd(Activity home, int tile, String screen) {
        // An ad counts as shown only if one was available before the click and is gone after it.
        // With no loaded ad the result is false.
        boolean loaded = AdManager.isAdAvailable(home);
        home.findViewById(tile).performClick();
        boolean shown = loaded && !AdManager.isAdAvailable(home);
        // Hub.idle runs the posted work first, so a screen that starts after the ad is still
        // found.
        Hub.idle();
        assertEquals(screen, Hub.target(shadowOf(home).getNextStartedActivity()));
        return shown;
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        // The permissions are granted before home is built, so that storage tiles open their
        // screens instead of asking for permission.
        Hub.grantStorage();
        Activity home = Hub.home(false, false);
        assertEquals(HomeActivity.class, home.getClass());
        // Only codes 0 to 13 are compared, because the tiles tapped on this hub include no
        // settings tile.
        assertEquals(SCREENS.subList(0, 14), tapAll(home, R.id.imgBirhDayVideomaker, R.id.llCollages, R.id.llFrames,
                R.id.llMyCreation, R.id.imgNameOnCake, R.id.llPhotoOnCake, R.id.llQuotes, R.id.llMoreFeature,
                R.id.imgReminder, R.id.llWish, R.id.llGreeting, R.id.llGif, R.id.llAgeCal, R.id.llMusic));
    }

    @Test
    public void newHomeTilesOpenTheirScreens() throws Exception {
        Activity home = Hub.home(true, false);
        assertEquals(NewHomeActivity.class, home.getClass());
        // The new home covers all fifteen codes, with btnSettings as code 14.
        assertEquals(SCREENS, tapAll(home, R.id.imgBirhDayVideomaker, R.id.txtSeeAllCollage, R.id.txtSeeAllFrames,
                R.id.imgMyCreation, R.id.txtSeeAllCake, R.id.txtSeeAllPhoto, R.id.imgQoutes, R.id.imgMoreF,
                R.id.imgReminder, R.id.txtSeeAllWish, R.id.txtSeeAllGreeting, R.id.txtSeeAllGif, R.id.imgAgeCalcu,
                R.id.imgMusic, R.id.btnSettings));
    }

    @Test
    public void interstitialEveryOtherTapStillLeadsOn() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, true);
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) shown.add(tapShowsAd(home, R.id.llQuotes, QUOTES));
        // Home preloads one, so the first tap shows it; then every other tap shows one.
        assertEquals(Arrays.asList(true, false, true, false), shown);
    }

    @Test
    public void interstitialGateRules() throws Exception {
        Hub.grantStorage();
        Activity home = Hub.home(false, true);
        RemoteConfigParams flags = ((BirthMyApplication) home.getApplication()).getUserSettings();
        assertTrue(tapShowsAd(home, R.id.llQuotes, QUOTES));
        assertFalse(tapShowsAd(home, R.id.llQuotes, QUOTES));
        // The more-features tile takes one off the counter first, so it passes without an ad.
        assertFalse(tapShowsAd(home, R.id.llMoreFeature, "MoreFeatureActivity"));
        // Hub.home set the counter to 3 before the start, and after these three taps it reads 3
        // again.
        assertEquals(3, HomeActivity.adCounter);
        // With moreIntAds every tap shows one.
        flags.setMoreIntAds(true);
        assertTrue(tapShowsAd(home, R.id.llQuotes, QUOTES));
        assertTrue(tapShowsAd(home, R.id.llQuotes, QUOTES));
        // Premium users see none.
        new PreferenceStore(home).setPremium(true);
        assertFalse(tapShowsAd(home, R.id.llQuotes, QUOTES));
        new PreferenceStore(home).setPremium(false);
        // Interstitials off remotely: none either, and every tap is counted.
        flags.setInterstitialOnHome(false);
        assertFalse(tapShowsAd(home, R.id.llQuotes, QUOTES));
        assertFalse(tapShowsAd(home, R.id.llQuotes, QUOTES));
        assertEquals(5, HomeActivity.adCounter);
    }

    @Test
    public void moreFeatureTilesOpenTheirScreens() throws Exception {
        Hub.grantStorage();
        // The more-features hub is opened from the Intent that the home tile starts.
        Activity more = Hub.open(Hub.tap(Hub.home(false, false), R.id.llMoreFeature));
        assertEquals(MoreFeatureActivity.class, more.getClass());
        List<String> opened = tapAll(more, R.id.imgVideoMaker, R.id.imgCollages, R.id.imgBirhdayFrames,
                R.id.imgMyCreation, R.id.imgNameOnCake, R.id.imgPhotoOnCake, R.id.imgQoutes, R.id.imgAgeCal,
                R.id.imgReminder, R.id.imgwishCard, R.id.imgStickers, R.id.imgGifs, R.id.imgMusic, R.id.imgSettings);
        // This hub has fourteen tiles in code order, with the age calculator where code 7 would be
        // and no code 12 tile. So index 7 is replaced and the entry at index 12 is dropped.
        List<String> expected = new ArrayList<>(SCREENS);
        expected.set(7, "BirthdayDateSelectorActivity"); // the age calculator tile here sends 7
        expected.remove(12);
        assertEquals(expected, opened);
    }
}
