package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import app.event.BreadcrumbLogger
import java.io.File

/**
 * With an empty [unInfoList] this only routes to the login-name or home screen, depending on
 * [userNameEmpty]. With devices present and a name already set it goes home. Otherwise the list is
 * posted and `CameraViewModel.checkDevicesDataDB` is called with the stored auth token and
 * account id. A missing or blank value is read once more from the stored user data.
 */
internal suspend fun OTPFragment.runVCCheck(unInfoList: ArrayList<UserDevicesItem>, userNameEmpty: Boolean) {
    if (unInfoList.isEmpty()) {
        handleLoader(false)
        if (userNameEmpty) launchLoginNameScreen() else launchHomeScreen()
        return
    }
    if (!userNameEmpty) {
        handleLoader(false)
        launchHomeScreen()
        return
    }
    val devicesSharedPrefs = accountViewModel.filterDataList
    // The list is posted before any read, so it is set even when both values end up empty.
    devicesSharedPrefs.postValue(unInfoList)
    val apiData = fetchSurveillanceOrRestart()
    // A blank token starts a fresh read, and a null apiData makes the elvis branch read again, so
    // each value can take several reads. Any of them may call restartTask. An empty string is the
    // last fallback.
    val authToken = apiData?.authToken?.ifBlank { fetchSurveillanceOrRestart()?.authToken ?: "" }
        ?: fetchSurveillanceOrRestart()?.authToken ?: ""
    // The account id falls back on its own, so it and the token can come from different reads.
    val accountID = apiData?.accountId?.ifBlank { fetchSurveillanceOrRestart()?.accountId ?: "" }
        ?: fetchSurveillanceOrRestart()?.accountId ?: ""
    cameraViewModel.checkDevicesDataDB(authToken, accountID)
}

/**
 * Reads the surveillance data, trying a second time when the first read gives nothing. When both
 * reads fail, [restartTask] is called.
 */
private suspend fun OTPFragment.fetchSurveillanceOrRestart(): ApiData? {
    // The second read happens only when the first gives null.
    val apiData = fetchSurveillance(activity as? BaseActivity)
        ?: fetchSurveillance(activity as? BaseActivity)
    if (apiData == null) {
        restartTask()
    }
    return apiData
}

// Builds a restart-task intent for the current activity's component and starts it.
private fun OTPFragment.restartTask() {
    val currentActivity = activity ?: return
    currentActivity.startActivity(Intent.makeRestartActivityTask(currentActivity.componentName))
}

/**
 * Parses the stored encrypted user blob into [LoginData] and returns its surveillance part.
 * Returns null when there is no activity, no stored blob, or parsing fails; a failure is logged
 * to `encryption_debug.log` in the app's documents folder.
 */
private suspend fun fetchSurveillance(activity: BaseActivity?): ApiData? {
    if (activity == null) {
        return null
    }
    val appViewModel = activity.appViewModel
    val phoneAndName = appViewModel.getUserPhoneName()
    val mobile: String = phoneAndName.first
    appViewModel.getFCMToken()
    val encryptUser: String = appViewModel.getEncryptUser()
    if (encryptUser.isEmpty()) {
        return null
    }
    val applicationContext = activity.applicationContext
    return try {
        encryptUser.parseSurveillance()
    } catch (e: Exception) {
        BreadcrumbLogger.logMessage(
            "User Info error" +
                "\n\nMobile Number => " + mobile + "\n" +
                "\n" + "\n" +
                e.fillInStackTrace(),
            400,
            file = File("${applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log")
        )
        null
    }
}

/** Decodes the string as a [LoginData] and picks the part matching [ApiData]. */
private fun String.parseSurveillance(): ApiData? {
    // Malformed JSON throws here and is caught by the caller. Input with no JSON value gives null.
    val loginData: LoginData = Gson().fromJson(this, LoginData::class.java) ?: return null
    // The subject is always ApiData::class, so only the surveillance branch can match.
    return when (ApiData::class) {
        LoginData::class -> null
        ApiData::class -> loginData.surveillance
        EZVIZData::class -> {
            loginData.ezviz
            null
        }
        else -> null
    }
}
