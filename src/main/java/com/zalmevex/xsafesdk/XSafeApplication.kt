/*
 * Handles app-wide startup and memory pressure. onCreate initializes Firebase, Sentry and
 * click-stream analytics in that order. Both memory callbacks log a warning and clear ImageCache.
 */
package com.zalmevex.xsafesdk

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.zalmevex.analytics.AnalyticsTracker
import com.google.firebase.FirebaseApp
import com.zalmevex.xsafesdk.utils.ImageCache
import com.zalmevex.xsafesdk.utils.generateUniqueId
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import app.event.SentryOptionsConfigurator

class XSafeApplication {

    init {
        // Runs at construction, so vector resource support is on before onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    fun onCreate(context: Context) {
        // FirebaseOptions come from the app's resource strings (google_app_id, ...).
        FirebaseApp.initializeApp(context)
        SentryAndroid.init(context, AndroidLogger(), SentryOptionsConfigurator(false))
        // Click-stream analytics is keyed by the identifier that generateUniqueId returns for this
        // context.
        AnalyticsTracker.initClickStream(
            context,
            context.generateUniqueId()
        )
    }

    fun onLowMemory(context: Context) {
        Log.w("XSafe/ImageCache", "System is running low on memory")
        ImageCache.clear(context)
    }

    fun onTrimMemory(context: Context, level: Int) {
        Log.w("XSafe/ImageCache","onTrimMemory, level: $level")
        // The cache is cleared at every trim level, not only at severe ones.
        ImageCache.clear(context)
    }

}
