/*
 * Keeps the user, app, screen and category values that the log-body functions read, and creates
 * one FirebaseAnalytics instance with default platform and device parameters. It sends page-load,
 * user and click-stream reporting through a shared IO coroutine scope. Many alias methods forward
 * to trackPageLoad, setScreenName, setCategory or trackUserEvent, so each name reaches the same
 * state. Page timing needs a pageOpen event before pageLoaded.
 */
package com.zalmevex.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.core.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AnalyticsTracker {
    /**
     * Null until initAnalytics finds a Context in ContextHolder, and while it is null each
     * initAnalytics call runs the full setup branch again.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Written by initAnalytics only while no Firebase instance exists, and read by each log-body
     * function as extraData17.
     */
    var userId: String? = null
    var appName: String? = null
    var appVersion: String? = null
    /** Event category a screen sets before its events (`category`, `setCategory`, `screenCategory`). */
    @JvmField
    var category: String? = null
    /**
     * Backed by the category field, so reads and writes through either name see one value.
     */
    var screenCategory: String?
        get() = category
        set(value) { category = value }
    var sessionId: String? = null
    var mobileNumber: String? = null
    /** The VPA name slot carries the app version, as ProfileFragment sends it. */
    val mobileVpaName: String? get() = appVersion
    /**
     * Also returns appVersion, so it always equals mobileVpaName.
     */
    val agentVersion: String? get() = appVersion
    @JvmField
    var screenName: String? = null
    /**
     * Returns an empty string instead of null, and the log bodies pass this value to
     * AnalyticsEventSender.setScreenName.
     */
    fun getScreenName():String{
        return screenName?:""
    }
    /**
     * All pages share this one slot, so a second pageOpen before pageLoaded replaces the first
     * start time.
     */
    var pageOpenTime: Calendar? = null
    private val ioDispatcher = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and blocking later launches.
     */
    private val analyticsScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Takes appName before appVersion but forwards them in initAnalytics' order: userId,
     * appVersion, appName.
     */
    fun setUserDetails(userId: String, appName: String?, appVersion: String?) = initAnalytics(userId, appVersion, appName)

    fun initAnalytics(userId: String, appVersion: String?, appName: String?) {
        // Once an instance exists, only the Firebase user id changes, and the stored userId,
        // appName and appVersion keep their earlier values.
        if (firebaseAnalytics != null) {
            firebaseAnalytics?.setUserId(userId)
        } else {
            AnalyticsTracker.userId = userId
            // A null becomes an empty string, so after setup mobileVpaName and agentVersion never
            // return null.
            AnalyticsTracker.appVersion = appVersion ?: ""
            AnalyticsTracker.appName = appName ?: ""
            val customParams = Bundle()
            customParams.putString("platform", "Android")
            // Joins brand, model and Android release with underscores, in the form
            // BRAND_MODEL_RELEASE.
            customParams.putString("deviceDetail", "${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}")
            // With no context in ContextHolder the result stays null, the two calls below do
            // nothing, and the next initAnalytics call retries this branch.
            firebaseAnalytics = ContextHolder.context?.let { FirebaseAnalytics.getInstance(it) }
            firebaseAnalytics?.setUserId(userId)
            firebaseAnalytics?.setDefaultEventParameters(customParams)
        }
    }

    fun initClickStream(context: Context, uniqueID: String) {
        // Returns at once, and the coroutine holds the context until initClickStreamEvents
        // returns.
        analyticsScope.launch(ioDispatcher) {
            initClickStreamEvents(context, uniqueID)
        }
    }

    // The names the screens call the same two tracker entries under.
    fun trackEvent(name: String, page: String) = trackPageLoad(name, page)
    fun logEvent(name: String, page: String) = trackPageLoad(name, page)
    fun onPageLoad(name: String, page: String) = trackPageLoad(name, page)
    fun logPageEvent(name: String, page: String) = trackPageLoad(name, page)
    fun setScreenName(name: String?) { screenName = name }
    fun onScreenType(name: String?) = setScreenName(name)
    fun sendScreenEvents(name: String?) = setScreenName(name)
    fun setCategory(name: String?) { category = name }
    fun setEventCategory(name: String?) = setCategory(name)
    /**
     * Leaves screenName and the referral arguments null and widgetType as button.
     */
    fun onUserEvent(name: String?, section: String?, category: String?, label: String?) =
        trackUserEvent(name, section, category = category, label = label)

    fun trackPageLoad(sourceEvent: String, sourceCategory: String) {
        val name = sourceEvent
        val page = sourceCategory
        var pLoadTime: Long? = null
        // Records the wall-clock start that a later pageLoaded measures against.
        if (name == "pageOpen") {
            pageOpenTime = Calendar.getInstance()
        }
        // A pageOpen at 10000 ms and a pageLoaded at 10750 ms give pLoadTime 750, while a
        // pageLoaded with no pending open returns without sending anything.
        if (name == "pageLoaded") {
            if (pageOpenTime == null) {
                return
            }
            pLoadTime = System.currentTimeMillis() - (pageOpenTime?.timeInMillis ?: 0)
            // Clearing the start time makes a repeated pageLoaded return early instead of timing
            // against the old start.
            pageOpenTime = null
        }
        // Any other name, including pageOpen itself, is sent with a null load time.
        analyticsScope.launch(ioDispatcher) {
            pageLoadEvents(page, name, pLoadTime)
        }
    }

    fun trackUserEvent(
        name: String?,
        section: String?,
        action: String? = "impression_click",
        category: String? = null,
        label: String? = null,
        screenName: String? = null,
        referral: String? = null,
        referringScreen: String? = null,
        referringSection: String? = null,
        widgetType: String? = "button"
    ) {
        // Runs off the calling thread, so the caller gets no result or error back.
        analyticsScope.launch(ioDispatcher) {
            sendUserEvent(name,
                section,
                category,
                label,
                screenName,
                referral,
                referringScreen,
                referringSection,
                widgetType)
        }
    }
}
