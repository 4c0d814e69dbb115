/*
 * Holds one camera model's catalog row: Room stores it in the deviceData table keyed by
 * mobileDeviceType, and it is passed between components as a Parcelable. writeToParcel writes its
 * seven strings in field order, and the shared DeviceDataCreator rebuilds them.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import app.camera.data.DeviceDataCreator

/**
 * One row per mobileDeviceType, the key of the deviceData table (AppDataBase.version2).
 */
@Entity(tableName = "deviceData", primaryKeys = ["mobileDeviceType"])
class DeviceData() : Parcelable {
    @JvmField
    var ezvizDeviceType: String? = null
    @JvmField
    var middlewareDeviceType: String? = null
    @JvmField
    var deviceName: String? = null
    /**
     * The only non-null field, since it is the table's primary key; writeToParcel still writes it
     * as the fourth of the seven strings.
     */
    @NonNull
    @JvmField
    var mobileDeviceType: String = ""
    @JvmField
    var deviceGroup: String? = null
    @JvmField
    var cameraImageSmall: String? = null
    @JvmField
    var cameraImageLarge: String? = null

    override fun describeContents(): Int = 0

    // The same order DeviceDataCreator reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ezvizDeviceType)
        parcel.writeString(middlewareDeviceType)
        parcel.writeString(deviceName)
        parcel.writeString(mobileDeviceType)
        parcel.writeString(deviceGroup)
        parcel.writeString(cameraImageSmall)
        parcel.writeString(cameraImageLarge)
    }

    companion object {
        @JvmField
        val CREATOR = DeviceDataCreator()
    }
}
