// Stand-in for Play Core in-app updates (AppUpdateManager), under the name the app imports: no
// update is ever available, so no update flow starts.
package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import listener.UpdateStateListener;

public class UpdateManager {
    /**
     * Listeners are stored but never notified, unlike Play Core, which reports install-state
     * changes.
     */
    private final List<UpdateStateListener<InstallState>> listeners = new ArrayList<>();

    public Task<UpdateInfo> requestUpdateInfo() {
        return Tasks.forResult(new UpdateInfo());
    }

    public void registerListener(UpdateStateListener<InstallState> listener) {
        listeners.add(listener);
    }

    public void unregisterListener(UpdateStateListener<InstallState> listener) {
        listeners.remove(listener);
    }

    /** Returns whether a flow was started: never, as there is no update. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
