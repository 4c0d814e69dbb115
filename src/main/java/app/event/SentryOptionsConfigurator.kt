package app.event

import io.sentry.I0_2
import io.sentry.J0_2
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.l1_2

class SentryOptionsConfigurator(val isProduction: Boolean) : I0_2 {
    override fun a(options: l1_2) {
        val androidOptions = options as SentryAndroidOptions
        androidOptions.dsn = "https://PUBLIC_KEY_PLACEHOLDER@sentry.example/sentrynew/31"
        androidOptions.environment = "prod"
        androidOptions.isDebug = false
        androidOptions.connectionTimeoutMillis = 60000
        androidOptions.isAnrEnabled = false
        androidOptions.isAnrReportInDebug = false
        androidOptions.isCollectAdditionalContext = true
        androidOptions.isEnableUserInteractionTracing = false
        androidOptions.isEnableActivityLifecycleBreadcrumbs = false
        androidOptions.isEnableAutoActivityLifecycleTracing = false
        androidOptions.isEnableAppComponentBreadcrumbs = true
        androidOptions.isEnableSystemEventBreadcrumbs = false
        // release, dist and the appVersion tag must switch together on isProduction, or events
        // will disagree on version.
        androidOptions.release = if (isProduction) "1.0.8" else "1.0.73"
        androidOptions.dist = if (isProduction) "8" else "73"
        // This runs after the individual flags, so it also turns off the app component breadcrumbs
        // enabled above.
        androidOptions.enableAllAutoBreadcrumbs(false)
        androidOptions.diagnosticLevel = SentryLevel.DEBUG
        androidOptions.setTag("appVersion", if (isProduction) "1.0.8" else "1.0.73")
        androidOptions.setTag("debug", "false")
        // The kind-0 adapter clears the scope user and then sets id "User_id_not_set", because
        // both of its id arguments are absent.
        J0_2.c(DispatchAdapter(0, "User_id_not_set", null))
    }
}
