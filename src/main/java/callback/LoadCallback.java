package callback;

/**
 * Receives the result of a background load, on the loading thread.
 */
public abstract class LoadCallback<T> {

    /**
     * Runs on the loading thread, so work on views must be posted to the main thread.
     */
    public abstract void onLoaded(T result);
}
