/*
 * Returns a stable device identifier. The first call reads it from a preferences file named like
 * its key, or creates a random UUID and saves it with apply. Later calls reuse the in-memory copy,
 * and @Synchronized stops concurrent first calls from making two values.
 */
package app.analytics

import android.content.Context
import java.util.UUID

object DeviceIdProvider {
    private const val PREF_UNIQUE_ID = "ANDROID_UNIQUE_DEVICE_ID"
    private var uniqueDeviceId: String? = null

    @Synchronized
    fun getUniqueDeviceId(context: Context): String? {
        if (uniqueDeviceId == null) {
            val sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
            uniqueDeviceId = sharedPrefs.getString(PREF_UNIQUE_ID, null)
            if (uniqueDeviceId == null) {
                uniqueDeviceId = UUID.randomUUID().toString()
                val editor = sharedPrefs.edit()
                editor.putString(PREF_UNIQUE_ID, uniqueDeviceId)
                editor.apply()
            }
        }
        return uniqueDeviceId
    }
}
