/*
 * A CursorLoader whose URI, projection, selection, selection arguments and sort order are all read
 * from the query provider once, at construction.
 */
package app.cursor;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import app.query.CursorQuery;

public class QueryCursorLoader extends CursorLoader {

    public QueryCursorLoader(Context context, CursorQuery queryProvider){
        super(context);

        setProjection(queryProvider.getProjection());
        setUri(queryProvider.getUri());
        setSelection(queryProvider.getSelection());
        setSelectionArgs(queryProvider.getSelectionArgs());
        setSortOrder(queryProvider.getSortOrder());
    }
}
