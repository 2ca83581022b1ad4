/*
 * Robolectric tests of MusicsActivity against a local ContentServer whose address replaces the
 * static ApiConfig.BDAY_VIDEO_URL for each test, with every database table cleared first. The open
 * helper builds the activity and blocks until a new server request has arrived and the track list
 * holds 12 rows. Other helpers find rows by title, read the shown titles and click a category. The
 * tests cover how bundled and server songs are stored and listed, the fetch interval, filters,
 * locked songs, downloads and retries, favourites that persist, and handing the chosen song to
 * VideoPreviewActivity.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.birthday.dao.BirthdayDao;
import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.PreferenceStore;
import model.BirthdayMusic;
import server.ContentServer;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicsActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server.
     */
    private final ContentServer server = new ContentServer();
    /**
     * Kept so tearDown can put back the static URL, which would otherwise still point at this
     * test's stopped server in later tests.
     */
    private final String defaultUrl = ApiConfig.BDAY_VIDEO_URL;
    private BirthdayDao dao;

    @Before
    public void setUp() throws Exception {
        Screens.decoder();
        ApiConfig.BDAY_VIDEO_URL = server.start();
        dao = BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao();
        // Clearing all tables makes counts such as the 12 stored musics depend only on the current
        // test.
        BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @After
    public void tearDown() {
        server.stop();
        // The URL is restored after the server stops, so no later test sees this test's address.
        ApiConfig.BDAY_VIDEO_URL = defaultUrl;
    }

    private MusicsActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicsActivity.class).putExtra("isVid", true);
        // The wait below needs a request beyond this count, so a second open in the same test, as
        // in serverListIsFetchedOncePerInterval, waits for its own request and not the first
        // one's.
        int requests = server.requests.size();
        MusicsActivity activity = Robolectric.buildActivity(MusicsActivity.class, intent).setup().get();
        // the server's answer comes back through Volley's threads
        Screens.waitFor(() -> server.requests.size() > requests && tracks(activity).getAdapter().getItemCount() == 12);
        return activity;
    }

    private static RecyclerView tracks(Activity activity) {
        return activity.findViewById(R.id.rv_tracks);
    }

    private static View song(Activity activity, String title) {
        return Screens.row(tracks(activity), R.id.txtMusicTitle, title);
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = tracks(activity);
        Screens.row(list, R.id.txtMusicTitle, "");
        // getChildCount covers only the rows the RecyclerView has laid out, so the list holds the
        // visible titles, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtMusicTitle)).getText().toString());
        }
        return titles;
    }

    private static void category(Activity activity, String name) {
        // The click goes to the category's text view, then idling the main looper lets the
        // filtered list be laid out before titles are read.
        Screens.row(activity.findViewById(R.id.rv_music_categories), R.id.txtCategory, name).findViewById(R.id.txtCategory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bundledAndServerSongsAreStoredAndListed() throws Exception {
        MusicsActivity activity = open();

        // Exactly one request for the birthday_musics table was made.
        assertEquals(1, server.count("tname=birthday_musics"));
        assertEquals(12, dao.getAllMusics().size());
        List<String> titles = titles(activity);
        // The list mixes bundled titles such as "Birthday 1" with server names that keep their
        // ".mp3" ending.
        assertTrue(titles.contains("Birthday 1"));
        assertTrue(titles.contains("party_time.mp3"));
        assertTrue(titles.contains("lullaby.mp3"));
        assertNotNull(Screens.row(activity.findViewById(R.id.rv_music_categories), R.id.txtCategory, "Party"));
    }

    @Test
    public void serverListIsFetchedOncePerInterval() throws Exception {
        open();
        // The second activity is built without the isVid extra and without waiting for a request,
        // since none is expected.
        MusicsActivity again = Robolectric.buildActivity(MusicsActivity.class).setup().get();
        Screens.settle();
        // Still one request: the second screen used the stored list instead of fetching again.
        assertEquals(1, server.count("tname=birthday_musics"));
        assertEquals(12, tracks(again).getAdapter().getItemCount());

        // the next fetch is allowed 12 hours on; once that time has passed the list is fetched again
        PreferenceStore prefs = new PreferenceStore(again);
        // The stored value is the time when the next fetch is allowed, so subtracting now gives
        // the time left.
        long wait = prefs.getLong(AppConfig.musicReq) - System.currentTimeMillis();
        // 3600_000 ms is one hour, so the time left must lie between 39,600,000 and 43,200,000 ms,
        // that is, just under 12 hours.
        assertTrue(wait > 11 * 3600_000L && wait <= 12 * 3600_000L);
        // A stored time one millisecond in the past makes the next open fetch again.
        prefs.putLong(AppConfig.musicReq, System.currentTimeMillis() - 1);
        open();
        assertEquals(2, server.count("tname=birthday_musics"));
        // After the second fetch there are still 12 rows, so a refetch adds no duplicates.
        assertEquals(12, dao.getAllMusics().size());
    }

    @Test
    public void categoryAndFavouriteFilters() throws Exception {
        MusicsActivity activity = open();

        // Love is marked as a favourite before any filter is chosen.
        song(activity, "Love").findViewById(R.id.imgFavorite).performClick();
        category(activity, "Party");
        assertEquals(List.of("party_time.mp3"), titles(activity));

        category(activity, "Favorite");
        assertEquals(List.of("Love"), titles(activity));
        // The favourite flag is written to the database, not just shown in the row.
        assertTrue(dao.getAllMusics().stream().anyMatch(m -> ((BirthdayMusic) m).getName().equals("Love") && ((BirthdayMusic) m).isFavorite()));

        category(activity, "All Musics");
        // Back on All Musics, all 12 rows are laid out again.
        assertEquals(12, titles(activity).size());
    }

    @Test
    public void lockedSongIsNotPlayedForFreeUser() throws Exception {
        MusicsActivity activity = open();
        View locked = song(activity, "lullaby.mp3");
        // The end time is read before the tap so the test can show the tap left it unchanged.
        CharSequence length = ((TextView) activity.findViewById(R.id.end_time)).getText();

        assertEquals(View.VISIBLE, locked.findViewById(R.id.imgLock).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.imgDownload).getVisibility());
        locked.performClick();
        Screens.settle();
        // No loading spinner and an unchanged end time show that the locked song did not start.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());
        assertEquals(length, ((TextView) activity.findViewById(R.id.end_time)).getText());
    }

    @Test
    public void downloadedSongIsSavedPlayedAndChosen() throws Exception {
        MusicsActivity activity = open();
        File file = new File(activity.getFilesDir(), "BirthdayMusics/party_time.mp3");
        // The song is not on disk before its download button is tapped.
        assertFalse(file.exists());

        song(activity, "party_time.mp3").findViewById(R.id.imgDownload).performClick();
        // once the loader delivers, the row turns from "download" to "favourite"
        Screens.waitFor(() -> song(activity, "party_time.mp3").findViewById(R.id.imgFavorite).getVisibility() == View.VISIBLE);

        // The asset was asked for once, under its category path.
        assertEquals(1, server.count("/assets/bd_musics/party/party_time.mp3"));
        assertEquals(1800, file.length());
        View row = song(activity, "party_time.mp3");
        assertEquals(View.GONE, row.findViewById(R.id.imgDownload).getVisibility());
        row.performClick();
        Screens.settle();
        // The end time shows the downloaded song's length, which means it was loaded for playing.
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.end_time)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());

        // The selector then the reward button confirm the choice, and the activity finishes once
        // the song is chosen.
        activity.findViewById(R.id.tv_music_Selector).performClick();
        activity.findViewById(R.id.reward_Btn).performClick();
        Screens.waitFor(activity::isFinishing);
        // The chosen path in the theme config points at a file the same size as the downloaded
        // song.
        assertEquals(1800, new File(BirthMyApplication.getInstance().getThemeConfig().path).length());
    }

    @Test
    public void failedDownloadIsTriedAgainOnTheNextTap() throws Exception {
        MusicsActivity activity = open();
        String url = ApiConfig.BDAY_VIDEO_URL;
        // no server answers the first tap
        ApiConfig.BDAY_VIDEO_URL = "http://127.0.0.1:1/";
        song(activity, "party_time.mp3").findViewById(R.id.imgDownload).performClick();
        Screens.settle();
        // The test server's URL is restored before the second tap.
        ApiConfig.BDAY_VIDEO_URL = url;
        song(activity, "party_time.mp3").findViewById(R.id.imgDownload).performClick();
        Screens.waitFor(() -> song(activity, "party_time.mp3").findViewById(R.id.imgFavorite).getVisibility() == View.VISIBLE);
        // One request for the asset shows the first tap never reached the test server and the
        // second tap started a new download.
        assertEquals(1, server.count("/assets/bd_musics/party/party_time.mp3"));
    }

    @Test
    public void choosingBeforeAnySongIsPlayedSaysSo() throws Exception {
        MusicsActivity activity = open();
        activity.findViewById(R.id.tv_music_Selector).performClick();
        activity.findViewById(R.id.reward_Btn).performClick();
        Screens.settle();
        // With nothing played, the activity stays open and shows the music_not_chosen toast
        // instead.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.music_not_chosen), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverSongMarkedFavouriteStaysFavourite() throws Exception {
        MusicsActivity activity = open();
        song(activity, "party_time.mp3").findViewById(R.id.imgDownload).performClick();
        Screens.waitFor(() -> song(activity, "party_time.mp3").findViewById(R.id.imgFavorite).getVisibility() == View.VISIBLE);
        song(activity, "party_time.mp3").findViewById(R.id.imgFavorite).performClick();

        // A fresh activity reads the favourite flag from the database, not from the first screen's
        // rows.
        MusicsActivity again = Robolectric.buildActivity(MusicsActivity.class).setup().get();
        Screens.settle();
        category(again, "Favorite");
        assertEquals(List.of("party_time.mp3"), titles(again));
    }

    @Test
    public void chosenSongReachesVideoPreview() throws Exception {
        ActivityController<VideoPreviewActivity> preview = Robolectric.buildActivity(VideoPreviewActivity.class);
        // Screens.openMusicTool gives the Intent the preview uses to open the music screen, so the
        // result can be routed back to it.
        Intent musics = Screens.openMusicTool(preview);
        MusicsActivity activity = Robolectric.buildActivity(MusicsActivity.class, musics).setup().get();
        // The wait is only for the 12 rows; no request count is checked here.
        Screens.waitFor(() -> tracks(activity).getAdapter().getItemCount() == 12);

        song(activity, "Birthday 3").performClick();
        Screens.settle();
        activity.findViewById(R.id.tv_music_Selector).performClick();
        activity.findViewById(R.id.reward_Btn).performClick();
        Screens.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is handed to the preview through receiveResult, because Robolectric does not
        // pass results between separately built activities by itself.
        shadowOf(preview.get()).receiveResult(musics, Activity.RESULT_OK, null);

        BirthMyApplication app = BirthMyApplication.getInstance();
        // The preview marks the video as using custom music once the result arrives.
        assertTrue(app.isCustomMusic);
        // birthday_3 is the bundled song of 40 frames
        assertEquals(1440, new File(app.getThemeConfig().path).length());
    }
}
