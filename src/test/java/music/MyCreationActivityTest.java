package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.ui.PreferenceStore;
import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.activities.ImageShareActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /** The device's media index, which lists the saved videos; Robolectric has none. */
    public static class MediaIndex extends ContentProvider {
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, duration INTEGER, title TEXT, datetaken INTEGER, _display_name TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("video", projection, selection, args, null, null, sort);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("video", null, values));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private File video;
    private File image;

    /** A saved video (indexed), a video whose file is gone (still indexed) and a saved image. */
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        // FileProvider keeps the roots it resolved in the process; each test has new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the device's shared storage is the folder above the app's external files
        File root = BirthdayFileUtils.getStorageRoot();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        video = save(new File(root, Environment.DIRECTORY_MOVIES + BirthdayFileUtils.videoPathSuffix), "Birthday_1.mp4", 2048);
        index(video, "Birthday_1");
        index(new File(video.getParent(), "Birthday_0.mp4"), "Birthday_0");
        image = save(new File(root, Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix), "card.png", 64);
    }

    private static File save(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void index(File file, String title) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.TITLE, title);
        row.put(MediaStore.Video.Media.DURATION, 12000);
        row.put(MediaStore.Video.Media.DATE_TAKEN, 1700000000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static ActivityController<MyCreationActivity> open(Intent intent) {
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class, intent).setup();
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
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(descriptionId), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        return send;
    }

    @Test
    public void savedVideosAndImagesAreListed() {
        MyCreationActivity activity = open(null).get();

        RecyclerView videos = list(activity, R.id.recycler_videos);
        assertEquals(1, videos.getAdapter().getItemCount());
        View row = videos.getChildAt(0);
        assertEquals("Birthday_1", ((TextView) row.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals("00:12", ((TextView) row.findViewById(R.id.videoDuration)).getText().toString());
        assertEquals("2.0 KB", ((TextView) row.findViewById(R.id.videoSize)).getText().toString());
        assertEquals(1, list(activity, R.id.recycler_images).getAdapter().getItemCount());

        activity.findViewById(R.id.imgvw_back).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("HomeActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoOpensInThePlayerAndIsShared() {
        MyCreationActivity activity = open(null).get();
        list(activity, R.id.recycler_videos).getChildAt(0).findViewById(R.id.videoShareButton).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(video.getPath(), play.getStringExtra(Intent.EXTRA_TEXT));
        VideosShareActivity player = Robolectric.buildActivity(VideosShareActivity.class, play).setup().get();

        // the share button stands left of the delete button, which this Android version hides
        View delete = player.findViewById(R.id.delete_video);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        ViewGroup bar = (ViewGroup) delete.getParent();
        bar.getChildAt(bar.indexOfChild(delete) - 1).performClick();
        assertEquals("video/*", shared(shadowOf(player).getNextStartedActivity()).getType());
    }

    @Test
    public void imageOpensInTheViewerAndIsSharedAndDeleted() {
        ActivityController<MyCreationActivity> creations = open(null);
        ((ViewPager) creations.get().findViewById(R.id.mycreation_viewpager)).setCurrentItem(1);
        list(creations.get(), R.id.recycler_images).getChildAt(0).performClick();
        Intent view = shadowOf(creations.get()).getNextStartedActivity();
        assertEquals(image.getPath(), view.getStringExtra("pos"));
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
        prefs.setSaveCount(RuntimeEnvironment.getApplication(), saveCount);
        open(new Intent(RuntimeEnvironment.getApplication(), MyCreationActivity.class).putExtra("isSvd", true));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingIsAskedOnTheFifthVisitAfterASave() {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertNull(afterSave(3));
        assertEquals(4, prefs.getSaveCount());

        Dialog rating = afterSave(5);
        assertTrue(rating.isShowing());
        assertEquals(1, prefs.getSaveCount());
        // four stars or more: the in-app review (stand-in) runs and the prompt never returns
        find(rating.getWindow().getDecorView(), RatingBar.class, null).setRating(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rating.isShowing());
        assertEquals(6, prefs.getSaveCount());
    }

    @Test
    public void lowRatingSendsTheFeedbackMail() {
        View form = afterSave(5).getWindow().getDecorView();
        find(form, RatingBar.class, null).setRating(2);
        find(form, EditText.class, null).setText("More songs please");
        find(form, Button.class, "Submit").performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("More songs please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
