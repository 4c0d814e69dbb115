/*
 * Drives a Play Core in-app update for one Activity and reports its progress in Snackbars attached
 * to the activity's content view. startUpdate and checkDownloadedNotInstalled both register
 * appUpdatedListener and then query the AppUpdateManager for update info. They start the immediate
 * update flow when it applies and call activity.openPlayStore() on their fallback paths. The
 * listener maps each install status to one of the UI methods, which all end in showSnackBar, whose
 * Install action is what calls completeUpdate. The host calls onDestroy to unregister the
 * listener, and installedUI also does this.
 */
package com.zalmevex.xsafesdk.utils

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class InAppUpdateHelper(private val activity: Activity) {
    /**
     * The manager is created on first use, so constructing the helper does not touch Play Core.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    /**
     * Install callbacks are handled on the main dispatcher because every branch builds and shows a
     * Snackbar. PENDING, and any status without a branch, shows nothing.
     */
    private val appUpdatedListener = InstallStateUpdatedListener { installState ->
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            when (installState.installStatus()) {
                InstallStatus.PENDING -> {}
                InstallStatus.INSTALLED -> {
                    installedUI()
                }
                InstallStatus.INSTALLING -> {
                    installingUI()
                }
                InstallStatus.CANCELED -> {
                    canceledUI()
                }
                InstallStatus.FAILED -> {
                    failedUI()
                }
                InstallStatus.DOWNLOADED -> {
                    popupSnackbarForCompleteUpdate()
                }
                InstallStatus.DOWNLOADING -> {
                    updateProgressState(installState)
                }
            }
        }
    }

    internal fun canceledUI() {
        val message = activity.getString(R.string.in_app_update_canceled)
        showSnackBar(message, isInstall = false, R.color.color_error_red)
    }

    internal fun failedUI() {
        val message = activity.getString(R.string.in_app_failed_error)
        showSnackBar(message, isInstall = false, R.color.color_error_red)
    }

    internal fun installedUI() {
        // The listener is unregistered first, so no further status callbacks arrive once the
        // install has finished.
        onDestroy()
        val message = activity.getString(R.string.in_app_installing)
        showSnackBar(message, isInstall = false, R.color.color_progress_green)
    }

    internal fun installingUI() {
        val message = activity.getString(R.string.in_app_installing)
        showSnackBar(
            message, isInstall = false,
            R.color.color_progress_green, Snackbar.LENGTH_INDEFINITE
        )
    }

    internal fun popupSnackbarForCompleteUpdate() {
        val message = activity.getString(R.string.in_app_update_downloaded)
        showSnackBar(message, isInstall = true, R.color.color_progress_green, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Every call builds a fresh Snackbar. With isInstall true it gets a white Install action that
     * asks Play Core to complete the downloaded update.
     */
    private fun showSnackBar(
        message: String, isInstall: Boolean = false,
        @ColorRes color: Int = R.color.color_progress_green,
        length: Int = Snackbar.LENGTH_INDEFINITE
    ) {
        val snackBar = Snackbar.make(
            activity.findViewById(android.R.id.content), message, length
        )
        if (isInstall) {
            snackBar.setAction(activity.getString(R.string.install)) {
                appUpdateManager.completeUpdate()
            }
            snackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        snackBar.setBackgroundTint(ContextCompat.getColor(activity,color))
        snackBar.show()
    }

    internal fun updateProgressState(installState: InstallState){
        val bytesDownloaded = installState.bytesDownloaded()
        val totalBytesToDownload = installState.totalBytesToDownload()
        // A zero or unknown total would make the percentage divide by zero, so no Snackbar is
        // shown until the size is known.
        if (totalBytesToDownload <= 0L) {
            return
        }
        // E.g. 5242880 of 10485760 bytes gives 50, and the size shown is 10.0 megabytes.
        val progress = (bytesDownloaded * 100 / totalBytesToDownload).toInt()
        // total download size in megabytes
        val msg = activity.getString(
            R.string.in_app_update_progress,
            progress, (totalBytesToDownload.toFloat() / 1048576).toString()
        )
        showSnackBar(msg, isInstall = false, R.color.color_orange_loading, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Handles an update left part way. A downloaded but not installed update gets the Install
     * Snackbar, and an immediate update the app already started is launched again. Launch errors
     * fall back to the Play Store, while a failed info query is only logged.
     */
    fun checkDownloadedNotInstalled() {
        appUpdateManager.registerListener(appUpdatedListener)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo: AppUpdateInfo ->
            if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
            try {
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo, AppUpdateType.IMMEDIATE, activity, AppConstants.APP_UPDATE_REQUEST_CODE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activity.openPlayStore()
            }
        }.addOnFailureListener { e: Exception -> e.printStackTrace() }
    }

    //on destroy
    fun onDestroy() {
        try {
            appUpdateManager.unregisterListener(appUpdatedListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the immediate flow only when Play reports UPDATE_AVAILABLE. Any other availability, a
     * launch error or a failed info query opens the Play Store instead.
     */
    fun startUpdate() {
        appUpdateManager.registerListener(appUpdatedListener)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo: AppUpdateInfo ->
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo, AppUpdateType.IMMEDIATE, activity, AppConstants.APP_UPDATE_REQUEST_CODE
                    )
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    activity.openPlayStore()
                }
            } else {
                activity.openPlayStore()
            }
        }
            .addOnFailureListener { e: Exception ->
                activity.openPlayStore()
                e.printStackTrace()
            }
    }

}
