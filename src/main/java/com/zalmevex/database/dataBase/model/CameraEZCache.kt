/*
 * Holds one cached camera row for Room, keyed by deviceSerial, and lets it travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel move the six fields in
 * the same order, so any field added or moved must change in both places together.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "CameraEzCache", primaryKeys = ["deviceSerial"])
class CameraEZCache() : Parcelable {
    @NonNull
    var deviceSerial: String? = null
    var cameraName: String? = null
    var uploadStatus: Int? = null
    var cameraType: String? = null
    var alias: String? = ""
    var remark: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceSerial)
        parcel.writeString(cameraName)
        // A null uploadStatus is written as 0, so a copy read back from the parcel holds 0, not
        // null.
        parcel.writeInt(uploadStatus ?: 0)
        parcel.writeString(cameraType)
        parcel.writeString(alias)
        parcel.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<CameraEZCache> {
        override fun createFromParcel(parcel: Parcel): CameraEZCache {
            val cameraEzCache = CameraEZCache()
            cameraEzCache.deviceSerial = parcel.readString()
            cameraEzCache.cameraName = parcel.readString()
            cameraEzCache.uploadStatus = parcel.readInt()
            cameraEzCache.cameraType = parcel.readString()
            cameraEzCache.alias = parcel.readString()
            cameraEzCache.remark = parcel.readString()
            return cameraEzCache
        }

        override fun newArray(parcels: Int): Array<CameraEZCache?> {
            return arrayOfNulls(parcels)
        }
    }

}
