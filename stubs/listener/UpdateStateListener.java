// Stand-in for Play Core (StateUpdatedListener), under the name the app imports.
package listener;

public interface UpdateStateListener<StateT> {
    void onStateUpdated(StateT state);
}
