/*
 * Stands in for the platform media provider under MediaStore.AUTHORITY, so the app's image
 * queries, inserts and file opens during tests reach an in-memory list. Each row is a
 * ContentValues whose id is its list index plus one, and whose DATA column names a file under the
 * provider's cache folder. Tests call install, then addPhoto, which writes a single-colour PNG and
 * inserts its row. The app reads rows through query, reads or writes bytes through openFile, and
 * saves new images through insert with a relative path and display name.
 */
package photoframes;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore for the tests: image rows kept in memory, their bytes in files. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Row i has id i + 1; no method removes rows, so ids stay stable.
     */
    final List<ContentValues> rows = new ArrayList<>();
    private File dir;

    /**
     * Robolectric creates the provider, runs onCreate and registers it under the media authority;
     * addPhoto needs the folder that onCreate makes.
     */
    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A photo of one colour, written to a file and listed in album {@code bucket}. */
    public String addPhoto(String bucket, String name, int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(colour);
        // Files are named bucket_name, for example Camera_red.png, so equal names in different
        // albums do not clash.
        File file = new File(dir, bucket + "_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.SIZE, file.length());
        // This is the row count before insertion, so each later photo has a larger DATE_MODIFIED.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, rows.size());
        // Equal bucket names give equal ids, which puts their photos in one album.
        row.put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        return true;
    }

    /** One row by its Uri, or all of them newest (last added) first, as the app asks. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String last = uri.getLastPathSegment();
        // A numeric last segment, as in .../media/1, selects one row; a collection Uri yields -1
        // and so all rows.
        long id = last.matches("\\d+") ? Long.parseLong(last) : -1;
        // The loop walks backwards so the newest row comes first; selection, args and sort are not
        // consulted.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (id > 0 && id != i + 1) continue;
            Object[] values = new Object[projection.length];
            // Columns that a row lacks come back null.
            for (int c = 0; c < projection.length; c++) values[c] = rows.get(i).get(projection[c]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Rows inserted by the app without DATA get a path built from RELATIVE_PATH and
        // DISPLAY_NAME, and the folder is created so that openFile can write there.
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            File folder = new File(dir, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            row.put(MediaStore.Images.Media.DATA, new File(folder, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
        }
        rows.add(row);
        // The new row's id is the list size; for example, the third insert returns .../3.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Id 1 maps to rows index 0, and that row's DATA path is opened in the requested mode.
        File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.Images.Media.DATA));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every row reports PNG, which matches what addPhoto writes.
        return "image/png";
    }

    /**
     * Nothing is deleted or changed; both delete and update report zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
