/*
 * Hilt application entry point that supplies WorkManager's configuration and forwards startup and
 * memory callbacks to an XSafeApplication it creates in onCreate. The reference starts null, so a
 * memory callback that arrives before onCreate does nothing.
 */
package com.zalmevex.xsafe

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.zalmevex.xsafesdk.XSafeApplication
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import javax.inject.Inject

@HiltAndroidApp
class BaseApplication :  Hilt_BaseApplication(), Configuration.Provider {

    private var xSafeApplication: XSafeApplication? = null

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Each read builds a new configuration with a new pool of three threads. workerFactory must
     * already be injected, or the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setExecutor(Executors.newFixedThreadPool(3))
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        xSafeApplication = XSafeApplication()
        xSafeApplication?.onCreate(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        xSafeApplication?.onLowMemory(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        xSafeApplication?.onTrimMemory(this, level)
    }

}
