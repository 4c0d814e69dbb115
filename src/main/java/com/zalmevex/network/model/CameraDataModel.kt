/*
 * Camera state holder that can be passed between Android components as a Parcelable. writeToParcel
 * writes a fixed sequence of values, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence, so the two lists must change
 * together. expiredTime and validityType are not in the sequence, so a copy read from a parcel
 * holds 0 and null for them. Reading is limited to API 33 and above by @RequiresApi.
 */
package com.zalmevex.network.model

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.RequiresApi

@SuppressLint("UnsafeParcelable")
@Keep
class CameraDataModel() : Parcelable {
    var expiredTime: Long = 0
    var validityType: String? = null
    var deviceName: String? = null
    var deviceModel: String? = null
    var deviceImageData: String? = null
    var unreadEvents: Int = 0
    var uniqueItemId: Long = 0
    var deviceType: String? = null
    var deviceSerial: String? = null
    /**
     * The default "7" applies only to objects built with the no-arg constructor; if the parcel
     * holds null for this string, reading it yields "" instead.
     */
    var cloudStorageType: String? = "7"
    var cameraNum: Int = 1
    var verificationCode: String? = ""
    var isOffline: Boolean = false
    var videoLevel: Int = 0
    /**
     * Nullable so that "no mode" can be told apart from 0; writeValue and readValue carry the null
     * across the parcel.
     */
    var alarmSoundMode: Int? = null
    var isSubscribed: Boolean = true
    var isPrivacyOn: Boolean = false
    var isSleepOn: Boolean = false
    var isStop: Boolean = false
    var isDefence: Boolean = false
    var isOfflineNotify: Boolean = false
    var isPostPaid: Boolean = false
    var subscriptionStatus: String? = ""

    /**
     * Please ensure, this is always added to the last position in this class
     */
    var isFromCache: Boolean = false

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    constructor(parcel: Parcel) : this() {
        deviceName = parcel.readString() ?: ""
        deviceModel = parcel.readString() ?: ""
        deviceImageData = parcel.readString() ?: ""
        unreadEvents = parcel.readInt()

        uniqueItemId = parcel.readLong()
        deviceType = parcel.readString()
        deviceSerial = parcel.readString() ?: ""
        cloudStorageType = parcel.readString() ?: ""
        cameraNum = parcel.readInt()
        verificationCode = parcel.readString() ?: ""
        isOffline = parcel.readByte() != 0.toByte()
        videoLevel = parcel.readInt()
        // as? Int gives null both for a stored null and for any value that is not an Int.
        alarmSoundMode = parcel.readValue(Int::class.java.classLoader) as? Int
        isSubscribed = parcel.readByte() != 0.toByte()
        // isPostPaid is read right after isSubscribed, which follows the write order, not the
        // order the fields are declared in.
        isPostPaid = parcel.readByte() != 0.toByte()
        isPrivacyOn = parcel.readByte() != 0.toByte()
        isSleepOn = parcel.readByte() != 0.toByte()
        isDefence = parcel.readByte() != 0.toByte()
        isStop = parcel.readByte() != 0.toByte()
        isOfflineNotify = parcel.readByte() != 0.toByte()
        subscriptionStatus = parcel.readString()

        isFromCache = parcel.readByte() != 0.toByte()
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false, and the constructor turns
     * it back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceImageData)
        parcel.writeInt(unreadEvents)

        parcel.writeLong(uniqueItemId)
        parcel.writeString(deviceType)
        parcel.writeString(deviceSerial)
        parcel.writeString(cloudStorageType)
        parcel.writeInt(cameraNum)
        parcel.writeString(verificationCode)
        parcel.writeByte(if (isOffline) 1 else 0)
        parcel.writeInt(videoLevel)
        parcel.writeValue(alarmSoundMode)
        parcel.writeByte(if (isSubscribed) 1 else 0)

        parcel.writeByte(if (isPostPaid) 1 else 0)

        parcel.writeByte(if (isPrivacyOn) 1 else 0)
        parcel.writeByte(if (isSleepOn) 1 else 0)
        parcel.writeByte(if (isDefence) 1 else 0)
        parcel.writeByte(if (isStop) 1 else 0)
        parcel.writeByte(if (isOfflineNotify) 1 else 0)
        parcel.writeString(subscriptionStatus)


        parcel.writeByte(if (isFromCache) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraDataModel> {
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        override fun createFromParcel(parcel: Parcel): CameraDataModel {
            return CameraDataModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CameraDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
