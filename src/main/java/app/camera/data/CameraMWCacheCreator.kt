/*
 * Rebuilds a CameraMWCache from a Parcel, reading fourteen fields in a fixed sequence. Strings,
 * boxed values read with readValue and a single flag byte are mixed, so the read order must match
 * the write order exactly. Also allocates empty arrays for Parcelable.
 */
package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.CameraMWCache

class CameraMWCacheCreator : Parcelable.Creator<CameraMWCache> {
    override fun createFromParcel(`in`: Parcel): CameraMWCache {
        val mwCache = CameraMWCache()
        mwCache.serialID = `in`.readString()
        mwCache.deviceName = `in`.readString()
        mwCache.cameraAlias = `in`.readString() ?: ""
        mwCache.status = `in`.readString()
        // Boxed values come back through readValue. The as? cast yields null when the stored value
        // is absent or of another type.
        mwCache.online = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        mwCache.version = `in`.readString()
        mwCache.address = `in`.readString()
        // The value is cast to Float, so a stored value of any other type, such as an Integer,
        // becomes null.
        mwCache.signalStrength = `in`.readValue(Int::class.java.classLoader) as? Float
        mwCache.ssid = `in`.readString()
        mwCache.ownerId = `in`.readString()
        mwCache.groupId = `in`.readString()
        mwCache.updateTime = `in`.readValue(Long::class.java.classLoader) as? Long
        // A single byte encodes the flag: 0 means false, and any other value means true.
        mwCache.selected = `in`.readByte() != 0.toByte()
        mwCache.note = `in`.readString()
        return mwCache
    }

    override fun newArray(size: Int): Array<CameraMWCache?> {
        return arrayOfNulls(size)
    }
}
