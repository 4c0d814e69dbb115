/*
 * Loads the signed-in user's surveillance account data from the host activity's view model and
 * uses it to request the device list. Gson parses the stored user string as LoginData, and its
 * surveillance part is taken; an empty string, a parse failure or a missing part yields null. On
 * null, the same read and parse run once more. If that also yields null, the activity's task is
 * restarted and the function returns early. Only a non-null result reaches fetchMyDevicesList on
 * accountViewModel.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Environment
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import logging.DebugLogger
import java.io.File

suspend fun VideoFragment.fetchCameraStatusData() {
        // A fragment not attached to a BaseActivity gets null here and falls through to the
        // restart path.
        val userData: ApiData? = (activity as? BaseActivity)?.let { baseActivity ->
            val userPhoneName = baseActivity.appViewModel.getUserPhoneName()
            // Only the first part of the pair is used, and only in the error log below.
            val mobileNumber = userPhoneName.first
            val fcmToken = baseActivity.appViewModel.getFCMToken()
            val userData = baseActivity.appViewModel.getEncryptUser()
            if (userData.isEmpty()) null
            else {
                val applicationContext: Context? = baseActivity.applicationContext
                try {
                    // A JSON null or a missing surveillance field gives null, just as an exception
                    // does.
                    Gson().fromJson(userData, LoginData::class.java)?.surveillance
                } catch (exception: Exception) {
                    // The stack trace goes to standard error, then a report is written to
                    // encryption_debug.log in the app's external Documents directory.
                    exception.printStackTrace()
                    // User data and FCM token hold credentials, so only their sizes are written
                    DebugLogger.log(
                        "User Info error\n\nUserData => ${userData.length} chars\n" +
                            "Mobile Number => $mobileNumber\n\n" +
                            "Fcm Token => ${fcmToken?.length ?: 0} chars\n\n" +
                            "${exception.message}",
                        400,
                        logFile = File(
                            applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            "encryption_debug.log"
                        )
                    )
                    null
                }
            }
        } ?: kotlin.run {
            // Second attempt: reads the view model values again and repeats the same parsing and
            // error logging.
            return@run (activity as? BaseActivity)?.let { baseActivity ->
                val userPhoneName = baseActivity.appViewModel.getUserPhoneName()
                val mobileNumber = userPhoneName.first
                val fcmToken = baseActivity.appViewModel.getFCMToken()
                val userData = baseActivity.appViewModel.getEncryptUser()
                if (userData.isEmpty()) null
                else {
                    val applicationContext: Context? = baseActivity.applicationContext
                    try {
                        Gson().fromJson(userData, LoginData::class.java)?.surveillance
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // User data and FCM token hold credentials, so only their sizes are written
                        DebugLogger.log(
                            "User Info error\n\nUserData => ${userData.length} chars\n" +
                                "Mobile Number => $mobileNumber\n\n" +
                                "Fcm Token => ${fcmToken?.length ?: 0} chars\n\n" +
                                "${exception.message}",
                            400,
                            logFile = File(
                                applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                "encryption_debug.log"
                            )
                        )
                        null
                    }
                }
            } ?: kotlin.run {
                // makeRestartActivityTask clears the task and relaunches this activity as its
                // root; with no activity nothing is started, yet the function still returns.
                activity?.let { currentActivity ->
                    currentActivity.startActivity(
                        Intent.makeRestartActivityTask(
                            currentActivity.componentName
                        )
                    )
                }
                // No usable user data: the task is restarted and no device list is requested.
                return
            }
        }

        // The call is made once user data was read. A missing token or account id is sent as an empty string.
        accountViewModel.fetchMyDevicesList(userData?.authToken ?: "", userData?.accountId ?: "")
}
