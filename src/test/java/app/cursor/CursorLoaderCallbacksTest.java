/*
 * Checks CursorLoaderCallbacks end to end on Robolectric. LoaderManager runs a loader against a
 * registered test provider. The CursorCallback is expected to get one cursor and then one reset,
 * while the test drives the main looper by hand until the reset arrives.
 */
package app.cursor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.callback.CursorCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorLoaderCallbacksTest {

    /**
     * Answers every query with the same two rows, whatever the uri, selection or sort. The columns
     * are the requested projection, here only _data.
     */
    public static class PhotoProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/DCIM/cake.jpg"});
            cursor.addRow(new Object[] {"/sdcard/DCIM/party.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void loaderQueriesTheProviderDeliversTheCursorThenIsDestroyed() throws Exception {
        // Registers the provider under the authority photos.test, which the callback's content uri
        // names.
        Robolectric.setupContentProvider(PhotoProvider.class, "photos.test");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        CursorCallback query = new CursorCallback() {
            @Override public Uri getUri() { return Uri.parse("content://photos.test/images"); }
            @Override public String[] getProjection() { return new String[] {"_data"}; }
            @Override public String getSelection() { return null; }
            @Override public String[] getSelectionArgs() { return null; }
            @Override public String getSortOrder() { return null; }
            @Override public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
                // Reading the last row shows that the whole cursor arrived: the record expected is
                // 2 rows and the second path.
                cursor.moveToLast();
                heard.add(cursor.getCount() + " " + cursor.getString(0));
            }
            @Override public void onCursorReset() { heard.add("reset"); }
        };
        // onLoadFinished is overridden only to pass the loader and cursor to deliverResult.
        CursorLoaderCallbacks callbacks = new CursorLoaderCallbacks(activity, query) {
            @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                deliverResult(loader, cursor);
            }
        };

        LoaderManager.getInstance(activity).initLoader(7, null, callbacks);
        // Loading runs off the main thread and its results are posted back to it. So the looper is
        // idled and the thread slept, for at most 250 x 20 ms = 5 s, until the reset is heard.
        for (int i = 0; i < 250 && !heard.contains("reset"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Expects exactly one load and then one reset, in that order; a second delivery or a
        // missing reset fails here.
        assertEquals(List.of("2 /sdcard/DCIM/party.jpg", "reset"), heard);
    }
}
