package music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, duration INTEGER, title TEXT, datetaken INTEGER, _display_name TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("video", projection, selection, args, null, null, sort);
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, db.insert("video", null, values)); }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void lists() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File root = BirthdayFileUtils.getStorageRoot();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File videos = new File(root, Environment.DIRECTORY_MOVIES + BirthdayFileUtils.videoPathSuffix);
        videos.mkdirs();
        File video = new File(videos, "Birthday_1.mp4");
        new FileOutputStream(video).write(new byte[2048]);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DATA, video.getPath());
        v.put(MediaStore.Video.Media.TITLE, "Birthday_1");
        v.put(MediaStore.Video.Media.DURATION, 12000);
        v.put(MediaStore.Video.Media.DATE_TAKEN, 1700000000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        File photos = new File(root, Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix);
        photos.mkdirs();
        new FileOutputStream(new File(photos, "card.png")).write(new byte[10]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_videos);
        System.out.println("videos " + list.getAdapter().getItemCount());
        System.out.println("title " + ((TextView) list.getChildAt(0).findViewById(R.id.videoTitle)).getText() + " " + ((TextView) list.getChildAt(0).findViewById(R.id.videoSize)).getText()+ " " + ((TextView) list.getChildAt(0).findViewById(R.id.videoDuration)).getText());
        RecyclerView images = activity.findViewById(R.id.recycler_images);
        System.out.println("images " + (images == null ? null : images.getAdapter().getItemCount()));
        list.getChildAt(0).findViewById(R.id.videoShareButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next " + next);
        ((ViewPager) activity.findViewById(R.id.mycreation_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        images = activity.findViewById(R.id.recycler_images);
        System.out.println("images " + (images == null ? null : images.getAdapter().getItemCount()));
        images.getChildAt(0).performClick();
        Intent img = shadowOf(activity).getNextStartedActivity();
        System.out.println("next " + img);
        welnorel.birthday.videomaker.photoframe.activities.ImageShareActivity share = Robolectric.buildActivity(welnorel.birthday.videomaker.photoframe.activities.ImageShareActivity.class, img).setup().get();
        share.onclickVisibility(null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        System.out.println("share " + chooser + " " + chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        share.AskOption(null);
        android.app.AlertDialog dlg = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dlg.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("deleted " + !new File(photos, "card.png").exists() + " finishing " + share.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity vs = Robolectric.buildActivity(welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        vs.shareImageWhatsApp(null);
        chooser = shadowOf(vs).getNextStartedActivity();
        System.out.println("vshare " + chooser + " " + (chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT)));
        vs.AskOption(null);
        dlg = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dlg.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("vdeleted " + !video.exists() + " finishing " + vs.isFinishing() + " " + shadowOf(vs).getNextStartedActivity() + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
