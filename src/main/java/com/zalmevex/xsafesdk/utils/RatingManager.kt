/*
 * Drives the Play in-app review prompt and keeps two preferences in the app data store: the
 * timestamp under lastDisplayedKey and the shownOnceKey flag. Every public method launches a
 * coroutine on the IO dispatcher in a scope backed by a SupervisorJob, so one failed write does
 * not cancel the others. showRateDialogIfMeetsConditions requests review info and launches the
 * flow when that info arrives. It records the current time once the flow completes or the request
 * fails.
 */
package com.zalmevex.xsafesdk.utils

import android.app.Activity
import android.content.Context
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.data.DataComponents
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RatingManager @Inject constructor(
    val appRepository: DataComponents,
) {
    val localIOScope: CoroutineDispatcher = Dispatchers.IO
    val localMainScope: MainCoroutineDispatcher = Dispatchers.Main

    private var coroutineScope: CoroutineScope = CoroutineScope(localIOScope + SupervisorJob())

    private var installDate: Int = 7
    private var launchTimes: Int = 10
    private var remindInterval: Int = 7
    private val isDebug = true

    /**
     * Compares elapsed milliseconds against a whole-day threshold. For 7 days the limit is 7 ×
     * 86,400,000 = 604,800,000 ms; the product is computed as an Int before the Long comparison.
     */
    private fun isOverDate(targetDate: Long, threshold: Int): Boolean {
        val now = Date().time
        val diff = now - targetDate
        return diff >= threshold * 24 * 60 * 60 * 1000
    }

    /**
     * Reads the stored timestamp with a default of 0, so an unset value counts as far in the past
     * and passes the 7-day check.
     */
    private suspend fun isOverInstallDate() = isOverDate(
        (appRepository.dataStore.getPreference(UserPreferencesKeys.lastDisplayedKey, 0)).toLong(),
        installDate
    )

    private fun showDialog(context: Activity?) {
        // A null activity leaves the manager, request and listener all null, so nothing is shown
        // or stored.
        val manager = context?.let { ReviewManagerFactory.create(context.applicationContext) }
        val request = manager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                startReview(context, manager, reviewInfo)
            } else {
                // When review info cannot be obtained, the flag is cleared and the timestamp is
                // reset to now.
                setShownOnce(false)
                setLastInstallDay(Date().time)
            }
        }
    }

    private fun startReview(context: Activity?, manager: ReviewManager?, reviewInfo: ReviewInfo?) {
        val flow = manager?.let { manager ->
            if (context != null && reviewInfo != null) {
                return@let manager.launchReviewFlow(context, reviewInfo)
            }
            return@let null
        }
        flow?.addOnCompleteListener { setLastInstallDay(Date().time) }
    }


    fun initDays(context: Context?) {
        coroutineScope.launch(localIOScope) {
            // Zero is the default for a missing key, so only the first call stores a timestamp and
            // later calls keep the original value.
            if ((appRepository.dataStore.getPreference(
                    UserPreferencesKeys.lastDisplayedKey, 0
                )).toLong() == 0L
            ) {
                setLastInstallDay(Date().time)
            }

        }
    }

    fun setLastInstallDay(day: Long) {
        coroutineScope.launch(localIOScope) {
            appRepository.dataStore.savePreference(UserPreferencesKeys.lastDisplayedKey, day)
        }
    }

    fun setShownOnce(shown: Boolean) {
        coroutineScope.launch(localIOScope) {
            appRepository.dataStore.savePreference(UserPreferencesKeys.shownOnceKey, shown)
        }
    }

    fun showRateDialogIfMeetsConditions(activity: Activity?) {
        coroutineScope.launch(localIOScope) {
            showDialog(activity)
        }
    }
}
