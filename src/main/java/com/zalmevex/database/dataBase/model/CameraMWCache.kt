/*
 * Stores a cached camera row in Room, keyed by serialID, and carries it across components as a
 * Parcelable. The parcel order differs from the declaration order: cameraAlias goes third and
 * selected goes last, and createFromParcel mirrors that exact sequence. Nullable Boolean, Float
 * and Long fields go through writeValue and readValue, which record the value's type and so keep
 * null, while selected is packed into one byte.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "CameraMwCache", primaryKeys = ["serialID"])
class CameraMWCache() : Parcelable {
    @NonNull
    var serialID: String? = null
    var deviceName: String? = null
    var status: String? = null
    var online: Boolean? = null
    var version: String? = null
    var address: String? = null
    var signalStrength: Float? = null
    var ssid: String? = null
    var ownerId: String? = null
    var groupId: String? = null
    var updateTime: Long? = null
    var selected: Boolean? = null
    var note: String? = null
    var cameraAlias: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialID)
        parcel.writeString(deviceName)
        parcel.writeString(cameraAlias)
        parcel.writeString(status)
        parcel.writeValue(online)
        parcel.writeString(version)
        parcel.writeString(address)
        parcel.writeValue(signalStrength)
        parcel.writeString(ssid)
        parcel.writeString(ownerId)
        parcel.writeString(groupId)
        parcel.writeValue(updateTime)
        parcel.writeString(note)
        // Both null and false become 0 here, so selected always reads back as a non-null true or
        // false.
        parcel.writeByte((if (selected == true) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<CameraMWCache> {
        override fun createFromParcel(parcel: Parcel): CameraMWCache {
            val cameraMwCache = CameraMWCache()
            cameraMwCache.serialID = parcel.readString()
            cameraMwCache.deviceName = parcel.readString()
            cameraMwCache.cameraAlias = parcel.readString()
            cameraMwCache.status = parcel.readString()
            // readValue returns the boxed value or null; the safe cast leaves the field null if
            // the parcel held null.
            cameraMwCache.online = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            cameraMwCache.version = parcel.readString()
            cameraMwCache.address = parcel.readString()
            cameraMwCache.signalStrength = parcel.readValue(Float::class.java.classLoader) as? Float
            cameraMwCache.ssid = parcel.readString()
            cameraMwCache.ownerId = parcel.readString()
            cameraMwCache.groupId = parcel.readString()
            cameraMwCache.updateTime = parcel.readValue(Long::class.java.classLoader) as? Long
            cameraMwCache.note = parcel.readString()
            // Any nonzero byte counts as true, matching the 1 written by writeToParcel.
            cameraMwCache.selected = parcel.readByte().toInt() != 0
            return cameraMwCache
        }

        override fun newArray(parcels: Int): Array<CameraMWCache?> {
            return arrayOfNulls(parcels)
        }
    }

}
