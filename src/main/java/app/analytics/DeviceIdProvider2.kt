package app.analytics

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * Click-stream session store: a new session id and visit per process, and a hit counter that the
 * event handler raises and saves for every event.
 */
class DeviceIdProvider2(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("airtel_analytics_v2", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor? = prefs.edit()

    @JvmField
    var hitNumber: Int = prefs.getInt("user_hit_number", 0)

    @JvmField
    var visitNumber: Int = prefs.getInt("user_visit_number", 0) + 1

    private val sid: String = UUID.randomUUID().toString()

    init {
        editor?.putInt("user_visit_number", visitNumber)?.apply()
    }

    fun getSid(): String = sid

    companion object {
        @JvmField
        var instance: DeviceIdProvider2? = null

        /**
         * Creates the shared instance on the first call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DeviceIdProvider2? {
            if (instance == null) {
                instance = DeviceIdProvider2(context)
            }
            return instance
        }

        @JvmStatic
        fun getSharedInstance(context: Context): DeviceIdProvider2? = getInstance(context)
    }
}
