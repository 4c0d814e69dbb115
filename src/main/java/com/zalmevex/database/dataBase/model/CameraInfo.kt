/*
 * Describes one camera for a Room table keyed by serialNo, and passes it between components as a
 * Parcelable. The eight string fields are written and read back in one fixed order, alias first
 * and macAddress last, so writeToParcel and createFromParcel must change together.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "cameraInfo", primaryKeys = ["serialNo"])

class CameraInfo() : Parcelable {
    var alias: String? = ""
    var location: String? = ""

    @NonNull
    var serialNo: String? = null
    /**
     * The brand and model defaults only apply to a newly built object; createFromParcel overwrites
     * them with whatever the parcel holds, including null.
     */
    var brand: String? = "ezviz"
    var model: String? = "C16"
    var firmwareVersion: String? = null
    var ipAddress: String? = null
    var macAddress: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(location)
        parcel.writeString(serialNo)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(firmwareVersion)
        parcel.writeString(ipAddress)
        parcel.writeString(macAddress)
    }

    companion object CREATOR : Parcelable.Creator<CameraInfo> {
        override fun createFromParcel(parcel: Parcel): CameraInfo {
            val cameraInfo = CameraInfo()
            cameraInfo.alias = parcel.readString()
            cameraInfo.location = parcel.readString()
            cameraInfo.serialNo = parcel.readString()
            cameraInfo.brand = parcel.readString()
            cameraInfo.model = parcel.readString()
            cameraInfo.firmwareVersion = parcel.readString()
            cameraInfo.ipAddress = parcel.readString()
            cameraInfo.macAddress = parcel.readString()
            return cameraInfo
        }

        override fun newArray(parcels: Int): Array<CameraInfo?> {
            return arrayOfNulls(parcels)
        }
    }
}
