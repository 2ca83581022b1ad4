/*
 * Runs My creations end to end: a video made by the app's own frame maker and encoder, and an
 * image written by its save screen, must be listed, opened and shared, and the image must also be
 * deletable. MediaIndex, registered under the media authority in setUp, plays the device's media
 * index. It is an in-memory SQLite table that insert fills, query reads and openFile opens by
 * stored path, and scan indexes what the app asked the media scanner to scan. setUp also clears
 * FileProvider's cached roots and points external storage and the app's video folder at this
 * test's storage root. The last two tests drive the rating prompt that a visit after a save can
 * show.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.imagefilter.ImageData;
import app.ui.PreferenceStore;
import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageShareActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * The device's media index, which Robolectric lacks: files saved into it by relative path
     * land on the shared storage, and its scanner indexes the files the app asks it to scan.
     */
    public static class MediaIndex extends ContentProvider {
        /**
         * One table holds every row whatever the Uri, so video and image rows share it and their
         * ids never collide.
         */
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path makes the database live only in memory, so each test starts with an
            // empty index.
            db = SQLiteDatabase.create(null);
            // Only these columns exist; a query whose projection names any other column makes
            // SQLite throw.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, duration INTEGER, title TEXT, datetaken INTEGER, _display_name TEXT, mime_type TEXT, relative_path TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The Uri is ignored: the projection, selection, arguments and sort go straight to the
            // one table.
            return db.query("files", projection, selection, args, null, null, sort);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // A row written by relative path and display name, as a save does, gets a real file
            // path under external storage so openFile can write to it; a row that already has a
            // path, as index gives, keeps it.
            if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
                File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
                // The folder is made here, so opening the file for writing later does not fail on
                // a missing parent.
                dir.mkdirs();
                values.put(MediaStore.MediaColumns.DATA, new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            }
            // The new row id goes on the end of the Uri, where openFile reads it back with
            // parseId.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Looks up the stored path of the row whose id ends the Uri.
            try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.DATA}, "_id=" + ContentUris.parseId(uri), null, null)) {
                row.moveToFirst();
                // The file opens in the mode the caller asked for, so the app writes its saved
                // bytes straight to the path insert built.
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /** The scanner: each file the app asked to scan, with its title and length. */
        static void scan() throws IOException {
            // Robolectric's scanner shadow records each path the app passed to
            // MediaScannerConnection.
            for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                File file = new File(path);
                // jcodec reads the MP4's video track and gives its total duration in seconds.
                double seconds = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(file)).getVideoTrack().getMeta().getTotalDuration();
                // The title drops the .mp4 suffix and the duration is stored in ms; for example,
                // 3.0 s becomes 3000, which the list shows as 00:03.
                index(file, file.getName().replace(".mp4", ""), Math.round(seconds * 1000));
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // SplashActivity sets up the settings store when the app starts
        AppSettings.setup(RuntimeEnvironment.getApplication(), 0);
        // The MediaStore Uris use the authority media, so the app's resolver calls reach this
        // provider.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        // FileProvider keeps the roots it resolved in the process; each test has new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is reached by reflection, and get(null) reads it because the field is static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the device's shared storage is the folder above the app's external files
        File root = BirthdayFileUtils.getStorageRoot();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // the app resolves its video folder once a process, here on the storage of the test that
        // loaded it first: moved onto this test's, as a new process would have it
        String videos = BirthdayFileUtils.videoDir.getPath();
        // indexOf plus 15 lands on the last slash of /external-files/, so a/external-files/b gives
        // /b, which File then joins under root.
        BirthdayFileUtils.videoDir = new File(root, videos.substring(videos.indexOf("/external-files/") + 15));
    }

    /**
     * Adds a row the way the scanner would, using the file's last-modified time as the date taken.
     */
    private static void index(File file, String title, long duration) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.TITLE, title);
        row.put(MediaStore.Video.Media.DURATION, duration);
        row.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The app makes a video of two photos: its frame maker, then its encoder service, as saving does. */
    private static void makeVideo() throws Exception {
        BirthMyApplication app = BirthMyApplication.getInstance();
        // Two solid-colour 64×48 photos fill the queue the frame maker reads, and each colour's
        // int value serves as its file name.
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            File file = new File(app.getFilesDir(), colour + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageData picked = new ImageData();
            picked.setImagePath(file.getPath());
            app.getQueue().add(picked);
        }
        // The frame maker service is started before the encoder, the order saving uses.
        Robolectric.buildService(ProvideImageCreatorServices.class).create().startCommand(0, 1);
        ProvideCreateVideoServices encoder = Robolectric.buildService(ProvideCreateVideoServices.class).create().startCommand(0, 1).get();
        // Polls in 20 ms steps, up to 3000 rounds or about a minute, until the encoder stops
        // itself; on timeout the test goes on to the listing checks instead of failing here.
        for (int i = 0; i < 3000 && !shadowOf(encoder).isStoppedBySelf(); i++) Thread.sleep(20);
    }

    /** The image an editor leaves, saved by the app's save screen. */
    private static void saveImage() throws Exception {
        Bitmap card = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The save screen reads the image from this static field, so it is set before the activity
        // is built.
        SavePreviewActivity.sharedImagePath = file.getPath();
        Robolectric.buildActivity(SavePreviewActivity.class).setup();
        // The save lands in the public Pictures folder plus the app's suffix, under this test's
        // storage root.
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix);
        // The wait ends as soon as any file appears in that folder.
        Screens.waitFor(() -> pictures.list() != null && pictures.list().length > 0);
    }

    /** Home, where the user grants the permission the app asks for, then My creations. */
    private static ActivityController<MyCreationActivity> openFromHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Grants exactly the permissions home last requested, as if the user accepted the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        home.findViewById(R.id.llMyCreation).performClick();
        // The intent may be started some time after the click, so the test polls for it before
        // taking it.
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<MyCreationActivity> open(Intent intent) {
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class, intent).setup();
        // Idling runs the work the activity posted during setup before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView list(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        Screens.row(list, 0, "");
        return list;
    }

    /** The image viewer's toolbar button with the given description. */
    private static View button(Activity activity, int descriptionId) {
        ArrayList<View> found = new ArrayList<>();
        // Toolbar buttons are found by content description, matched against the localized string.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(descriptionId), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first match is used; if none is found, get(0) throws.
        return found.get(0);
    }

    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        return send;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoTheAppMadeIsListedPlayedAndShared() throws Exception {
        makeVideo();
        MediaIndex.scan();
        // a video deleted since, still in the index, is left out
        index(new File(BirthdayFileUtils.videoDir, "Birthday_0.mp4"), "Birthday_0", 12000);
        MyCreationActivity activity = openFromHome().get();

        RecyclerView videos = list(activity, R.id.recycler_videos);
        // Only the made video counts, so the indexed row whose file does not exist cannot be in
        // the list.
        assertEquals(1, videos.getAdapter().getItemCount());
        View row = videos.getChildAt(0);
        // The duration shown is the scanned length in milliseconds, written as mm:ss.
        assertEquals("00:03", ((TextView) row.findViewById(R.id.videoDuration)).getText().toString());
        row.findViewById(R.id.videoShareButton).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The player receives the video's file path as EXTRA_TEXT.
        File video = new File(play.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(BirthdayFileUtils.videoDir, video.getParentFile());
        // The row title is the file name without .mp4, matching the title scan stored.
        assertEquals(video.getName(), ((TextView) row.findViewById(R.id.videoTitle)).getText() + ".mp4");
        VideosShareActivity player = Robolectric.buildActivity(VideosShareActivity.class, play).setup().get();
        // the share button stands left of the delete button, which this Android version hides
        View delete = player.findViewById(R.id.delete_video);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        ViewGroup bar = (ViewGroup) delete.getParent();
        // The share button is found by position: it is the sibling just before delete in the same
        // bar.
        bar.getChildAt(bar.indexOfChild(delete) - 1).performClick();
        assertEquals("video/*", shared(shadowOf(player).getNextStartedActivity()).getType());

        activity.findViewById(R.id.imgvw_back).performClick();
        // Back starts home again and finishes My creations.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("HomeActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImageTheAppSavedIsListedSharedAndDeleted() throws Exception {
        saveImage();
        ActivityController<MyCreationActivity> creations = openFromHome();
        ((ViewPager) creations.get().findViewById(R.id.mycreation_viewpager)).setCurrentItem(1);
        list(creations.get(), R.id.recycler_images).getChildAt(0).performClick();
        Intent view = shadowOf(creations.get()).getNextStartedActivity();
        // The viewer receives the image path under the pos extra.
        File image = new File(view.getStringExtra("pos"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix), image.getParentFile());
        ImageShareActivity viewer = Robolectric.buildActivity(ImageShareActivity.class, view).setup().get();

        button(viewer, R.string.SHARE_VIA).performClick();
        assertEquals("image/png", shared(shadowOf(viewer).getNextStartedActivity()).getType());

        button(viewer, R.string.DELETE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        assertTrue(viewer.isFinishing());
        // back on My creations, the list is read again
        creations.pause().resume();
        assertEquals(0, list(creations.get(), R.id.recycler_images).getAdapter().getItemCount());
    }

    /** The first view of the given type under root, or of the text given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first, the root before its children, so the first match in layout order wins; a
        // non-null text needs the found type to be a TextView or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog afterSave(int saveCount) {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The count is stored before the visit, so the visit's own increment decides whether the
        // prompt appears.
        prefs.setSaveCount(RuntimeEnvironment.getApplication(), saveCount);
        // isSvd marks the visit as one that follows a save.
        open(new Intent(RuntimeEnvironment.getApplication(), MyCreationActivity.class).putExtra("isSvd", true));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingIsAskedOnTheFifthVisitAfterASave() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        // From 3 the visit raises the count to 4 and shows no dialog, so no dialog exists yet in
        // this test.
        assertNull(afterSave(3));
        assertEquals(4, prefs.getSaveCount());

        Dialog rating = afterSave(5);
        assertTrue(rating.isShowing());
        // At 5 the prompt shows and the count starts again at 1.
        assertEquals(1, prefs.getSaveCount());
        // four stars or more: the in-app review (stand-in) runs and the prompt never returns
        find(rating.getWindow().getDecorView(), RatingBar.class, null).setRating(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        // The count jumps from 1 to 6, past the value of 5 that showed the prompt.
        assertEquals(6, prefs.getSaveCount());
    }

    @Test
    public void lowRatingSendsTheFeedbackMail() {
        View form = afterSave(5).getWindow().getDecorView();
        // Two stars is below four, so the form takes written feedback instead of starting the
        // review.
        find(form, RatingBar.class, null).setRating(2);
        find(form, EditText.class, null).setText("More songs please");
        // The Submit button is matched by its text, the third argument of find.
        find(form, Button.class, "Submit").performClick();

        // The mail chooser is started from the application context, so it is read from the
        // application's shadow rather than an activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is a bare mailto: Uri, and the address travels in EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("More songs please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
