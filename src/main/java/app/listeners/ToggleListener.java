/*
 * Callback for a checked-state change and a separate reset signal.
 */
package app.listeners;

public interface ToggleListener {
    void onToggle(boolean isChecked);
    void onReset();
}
