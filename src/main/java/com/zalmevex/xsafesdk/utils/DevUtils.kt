package com.zalmevex.xsafesdk.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import java.io.File

/**
 * This is an utility class that can be used by any project to check: if the device on which the app is installed is rooted
 */
object DevUtils {

    /**
     * Only used for root detection
     *
     * @return true if su can be executed successfully, otherwise the result of [findBinary].
     */
    private fun canExecuteCommand(): Boolean {
        return try {
            // exec succeeds only if an "su" executable can be launched; any thrown exception sends
            // the check to the file-path scan instead.
            Runtime.getRuntime().exec("su").destroy()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Either a successful launch or an "su" file on disk counts as rooted.
            findBinary()
        }
    }

    /**
     * Only used for root detection
     *
     * @return true if the 'su' binary is found in common locations, indicating the device is rooted.
     */
    private fun findBinary(): Boolean {
        val places = arrayOf(
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
        )
        // Stops at the first directory holding an "su" file; only its existence is checked, not
        // whether it can run.
        for (where in places) {
            /**
             * The "su" binary is the key component for root access, as it allows execution of commands with superuser privileges.
             * The "su" binary is installed to paths like /sbin/, /system/bin/, etc.
             */
            if (File(where + "su").exists()) {
                return true
            }
        }
        return false
    }

    /**
     * This method checks whether the current device is rooted or not
     *
     * Detection includes three different approach, which are given below (isDeviceRooted, isRooted1, isRooted2)
     *
     * 1. isDeviceRooted: In this method two different functions are called, if either of the function call returns
     * true than the device is considered to be a rooted one
     *
     * 2. isRooted1: In this method, we are trying to find the presence of Superuser.apk which a common app
     * installed on rooted device
     *
     * 3. isRooted2: In this method, we are trying the execute the "su" command, falling back to searching
     * for the "su" binary
     *
     * @return boolean   true for rooted device, false for non-rooted ones
     */
    private fun isDeviceRooted(): Boolean {
        // Short-circuits, so when Superuser.apk exists "su" is never launched.
        return isRooted1() || isRooted2()
    }

    /**
     * This function checks if the Superuser.apk file exists at /system/app/, which is an indication that
     * the device is rooted
     */
    private fun isRooted1(): Boolean {
        return File("/system/app/Superuser.apk").exists()
    }

    /**
     * In this method, first we are trying to get the Runtime and then tried to execute the "su" command, if an
     * exception is not thrown, we are considering this as a rooted one; otherwise the "su" binary is searched for
     */
    private fun isRooted2(): Boolean {
        return canExecuteCommand()
    }

    fun checkDeviceRoot(context: Context): Boolean {
        var isRooted = false
        if (isDeviceRooted()) {
            isRooted = true
            // The dialog cannot be cancelled, so the OK button is the only way to close it.
            AlertDialog.Builder(context)
                .setMessage("Your device is rooted. you can not use this app in rooted device.")
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    if (context is BaseActivity) {
                        // Only a BaseActivity is finished; for any other context the dialog just
                        // closes.
                        context.finish()
                    }
                }
                .show()
        }

        // Returns right away, before the user answers the dialog, so callers should act on true
        // themselves.
        return isRooted
    }
}
