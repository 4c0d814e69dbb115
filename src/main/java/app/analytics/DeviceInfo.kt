/*
 * Holds device details as public mutable fields that Java code reads and writes directly; nothing
 * is computed here, so numbers start at 0 and strings at null until a caller sets them.
 */
package app.analytics

/**
 * Device details sent with every click-stream event (screen size, OS, ids, app version).
 */
class DeviceInfo {
    /**
     * Both stay 0 until assigned.
     */
    @JvmField var height: Int = 0
    @JvmField var width: Int = 0
    @JvmField var visitorId: String? = null
    @JvmField var deviceName: String? = null
    @JvmField var os: String? = null
    @JvmField var osName: String? = null
    @JvmField var osVersion: String? = null
    @JvmField var brandName: String? = null
    @JvmField var timeZone: String? = null
    @JvmField var language: String? = null
    @JvmField var networkStatus: String? = null
    @JvmField var operatorName: String? = null
    @JvmField var uniqueDeviceId: String? = null
    @JvmField var appVersion: String? = null
    @JvmField var buildNumber: Int = 0
}
