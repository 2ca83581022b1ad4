/*
 * Callback that receives a new float value each time it is reported.
 */
package app.listeners;

public interface FloatListener {
    void onFloatChanged(float value);
}
