/*
 * Receives a driver's start, per-frame progress and end callbacks.
 */
package animation;

public interface AnimationListener {

    void onStart();

    void onProgress(float progress);

    void onEnd();
}
