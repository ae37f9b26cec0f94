// Written for the update prompt (no file of the first commit holds what the version dialog's update button starts): the
// in-app update of the Play library through what TaggedLifecycleObserver kind 2 set up for the activity, its
// AppUpdateManager (UpdatePrompt.appUpdateManager) and its result launcher (UpdatePrompt.updateContract). The immediate
// flow is a reading: the launcher's result is ignored and no file completes a flexible update.
package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/** Starts the store's update flow for this app, once its update info is at hand. */
fun startAppUpdate() {
    val manager = UpdatePrompt.appUpdateManager ?: return
    @Suppress("UNCHECKED_CAST")
    val launcher = UpdatePrompt.updateContract as? ActivityResultLauncher<IntentSenderRequest> ?: return
    manager.appUpdateInfo.addOnSuccessListener { info ->
        manager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    }
}
