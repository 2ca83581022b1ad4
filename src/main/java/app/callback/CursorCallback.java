package app.callback;

import android.database.Cursor;

import androidx.loader.content.Loader;

import app.query.CursorQuery;

/**
 * Gives the query to run and receives its cursor.
 */
public interface CursorCallback extends CursorQuery {
    /**
     * Receives the finished cursor of the query this object describes.
     */
    void onCursorLoaded(Loader<Cursor> loader, Cursor cursor);

    /**
     * The previous cursor is no longer valid; drop any reference to it.
     */
    void onCursorReset();
}
