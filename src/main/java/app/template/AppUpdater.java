/*
 * Runs the in-app update check for one Activity. Construction creates an update manager, registers
 * this object for install-state callbacks and requests update info, starting an immediate flow
 * when one is available and allowed. A DOWNLOADED install state restarts the process through
 * ProcessPhoenix. checkForUpdate requests the info again and, depending on updateType (set by
 * startUpdateFlow), either restarts after a finished download or re-enters a running immediate
 * flow. unregisterListener undoes the registration.
 */
package app.template;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jakewharton.processphoenix.ProcessPhoenix;

import listener.UpdateStateListener;
import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateManagerFactory;

public class AppUpdater implements UpdateStateListener<InstallState> {
    private UpdateManager appUpdateManager;
    private final Activity activity;
    private final int updateRequestCode = 500;
    /**
     * Starts as IMMEDIATE, so checkForUpdate takes the immediate branch even if no flow was
     * started here.
     */
    private int updateType = AppUpdateType.IMMEDIATE;

    public AppUpdater(Activity activity) {
        this.activity = activity;
        initUpdateManager();
    }

    private void initUpdateManager() {
        appUpdateManager = UpdateManagerFactory.create(activity);

        Log.d("TAG_updated", "init: ");

        // The request is asynchronous and has only a success listener, so a failed lookup does
        // nothing; the registration below does not wait for the answer.
        appUpdateManager.requestUpdateInfo().addOnSuccessListener(this::handleInitialUpdate);

        appUpdateManager.registerListener(this);

    }

    private void handleInitialUpdate(UpdateInfo appUpdateInfo) {
        Log.d("TAG_updated", "init: " + appUpdateManager);

        // Any other availability, or an update that does not allow the immediate type, ends after
        // logging.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d("TAG_updated", "init:......1 " + appUpdateManager);
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);
                Log.d("TAG_updated", "init:.......1.1 " + appUpdateManager);
            }
        } else {
            Log.d("TAG_updated", "init:.....2 " + appUpdateManager);
        }
    }


    private void handleResumeUpdate(UpdateInfo appUpdateInfo) {
        Log.d("TAG_updated", "onResume:.....2 " + appUpdateManager);

        if (updateType == AppUpdateType.FLEXIBLE) {

            Log.d("TAG_updated", "onResume:..FLEXIBLE...2 " + appUpdateManager);

            // If the update is downloaded but not installed, restart the app.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

                restartApp();

                Log.d("TAG_updated", "onResume:..InstallStatus.DOWNLOADED...2 " + appUpdateManager);
            }
        } else if (updateType == AppUpdateType.IMMEDIATE) {

            Log.d("TAG_updated", "onResume:..IMMEDIATE...2 " + appUpdateManager);

            // Only an update already in progress is re-entered; a newly available update is not
            // started from here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);

                Log.d("TAG_updated", "onResume:..appUpdateInfo.updateAvailability...2 " + appUpdateManager);
            }
        }
    }

    private void startUpdateFlow(UpdateInfo appUpdateInfo, int updateType) {
        try {
            this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, updateRequestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        // Assigned after the try, so it changes even when sending the intent failed and was only
        // logged.
        this.updateType = updateType;
    }


    @Override
    public void onStateUpdated(InstallState state) {
        // Every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("TAG_updated", "init:......3 " + appUpdateManager);
            restartApp();
        }

    }

    private void restartApp() {
        // Kills and relaunches the app process using the package's default launch intent.
        ProcessPhoenix.triggerRebirth(activity);
    }

    public void unregisterListener() {
        appUpdateManager.unregisterListener(this);
    }

    public void checkForUpdate() {
        // Uses handleResumeUpdate, so this call never begins a new update.
        appUpdateManager.requestUpdateInfo().addOnSuccessListener(this::handleResumeUpdate);

    }
}
