package app.query;

import android.net.Uri;

/**
 * The parts of a ContentResolver query.
 */
public interface CursorQuery {
    Uri getUri();

    String[] getProjection();

    /**
     * May hold ? placeholders, filled in order from getSelectionArgs.
     */
    String getSelection();

    String[] getSelectionArgs();

    /**
     * A SQL ORDER BY clause without the keyword, or null for the provider's default order.
     */
    String getSortOrder();
}
