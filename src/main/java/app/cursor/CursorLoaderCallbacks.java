/*
 * LoaderManager callbacks that build a QueryCursorLoader from the supplied callback, pass reset
 * events to that callback, and tear down the loader once a cursor has been handed over.
 * onCreateLoader records the loader id. deliverResult later uses that id to destroy the same
 * loader through the activity's support LoaderManager. The context is held through a
 * WeakReference, so these callbacks do not keep a finished activity from being collected.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.callback.CursorCallback;

public abstract class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private WeakReference<Context> contextRef;
    private CursorCallback callbacks;
    private int loaderId;

    public CursorLoaderCallbacks(Context context, CursorCallback callbacks) {
        this.contextRef = new WeakReference<>(context);
        this.callbacks = callbacks;
    }


    /**
     * Runs only while the weakly held context is still reachable, and it must be a
     * FragmentActivity. A failed cast or any other exception is printed and swallowed, so the
     * loader is not guaranteed to be destroyed. If onCreateLoader never ran, loaderId is still 0.
     */
    private void destroyLoader2(){
        try {
            if (contextRef !=null){
                    Context context = contextRef.get();
                    if (context!=null) {
                        FragmentActivity activity = (FragmentActivity) context;
                        activity.getSupportLoaderManager().destroyLoader(loaderId);
                    }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    // Hands the cursor to the callback, then destroys the loader that produced it.
    public void deliverResult(Loader<Cursor> loader, Cursor cursor) {
        callbacks.onCursorLoaded(loader, cursor);
        destroyLoader2();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id,  Bundle arguments) {
        // One instance remembers only the most recently created id, so it should serve one loader
        // at a time.
        this.loaderId = id;
        // If the context has already been collected, get() returns null and that null is passed to
        // the loader unchanged.
        return new QueryCursorLoader(contextRef.get(), callbacks);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        callbacks.onCursorReset();
    }

}
