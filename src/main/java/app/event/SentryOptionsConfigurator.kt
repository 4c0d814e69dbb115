/*
 * Sets up Sentry for the Android app when Sentry starts: its connection, which automatic
 * breadcrumbs and tracing run, the build metadata, and then the starting scope user.
 */
package app.event

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions

class SentryOptionsConfigurator(val isProduction: Boolean) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        val androidOptions = options
        // The DSN is a setting (system property "sentry.dsn"); left empty, Sentry stays off.
        androidOptions.dsn = System.getProperty("sentry.dsn", "")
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
        // isProduction picks the release, the dist and the appVersion tag together, so change all
        // three in step.
        androidOptions.release = if (isProduction) "1.0.8" else "1.0.73"
        androidOptions.dist = if (isProduction) "8" else "73"
        // This runs after the single switches above, so it turns them all off again, including the
        // app component breadcrumbs.
        androidOptions.enableAllAutoBreadcrumbs(false)
        androidOptions.setDiagnosticLevel(SentryLevel.DEBUG)
        androidOptions.setTag("appVersion", if (isProduction) "1.0.8" else "1.0.73")
        androidOptions.setTag("debug", "false")
        // Kind 0 clears the scope user and then sets the fallback id as both id and username.
        Sentry.configureScope(DispatchAdapter(0, "User_id_not_set", null))
    }
}
