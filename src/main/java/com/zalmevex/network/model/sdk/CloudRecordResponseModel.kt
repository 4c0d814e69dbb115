/*
 * Describes one cloud recording and passes it between Android components as a Parcelable. The
 * start and end Calendars can be set only inside the class, in practice by the Parcel constructor.
 * Each read assigns them the device's current default time zone, and duration and eventTimeStamp
 * derive milliseconds from them. writeToParcel and the Parcel constructor must keep the same field
 * order, with both Calendars last as Serializable.
 */
package com.zalmevex.network.model.sdk

import app.parcel.sdk.CloudRecordResponseModelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import java.util.TimeZone

@Keep
class CloudRecordResponseModel : Parcelable {
    var fileId: String? = null
    var coverPic: String? = null
    var downloadPath: String? = null
    var encryption: String? = null

    /**
     * Record start time; reading it applies the default time zone.
     */
    var startTime: Calendar? = null
        private set
        get() {
            // The zone is assigned to the stored Calendar itself, so any caller's reference
            // changes as well; timeInMillis stays the same and only the calendar fields follow the
            // new zone.
            field?.let {
                it.timeZone = timeZone
            }
            return field
        }
    /**
     * Record end time; reading it applies the default time zone.
     */
    var endTime: Calendar? = null
        private set
        get() {
            field?.let {
                it.timeZone = timeZone
            }
            return field
        }
    var deviceSerial: String? = null
    var cameraNo = 0
    var iStorageVersion = -100
    var videoType = -100
    var fileSize: Long = 0

    private val timeZone: TimeZone
        private get() = TimeZone.getDefault()

    /**
     * Example: start 1000 ms and end 4000 ms give 3000; a missing start counts as 0, so the result
     * is the end's full epoch milliseconds, and a missing end gives 0.
     */
    val duration: Long
        get() = if (endTime != null) endTime!!.timeInMillis - (if (startTime != null) startTime!!.timeInMillis else 0) else 0

    /**
     * Epoch milliseconds of the start, or 0 when no start is set.
     */
    val eventTimeStamp: Long
        get() = if (startTime != null) startTime!!.timeInMillis else 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(coverPic)
        dest.writeString(downloadPath)
        dest.writeString(encryption)
        dest.writeString(deviceSerial)
        dest.writeInt(cameraNo)
        dest.writeInt(iStorageVersion)
        dest.writeInt(videoType)
        dest.writeLong(fileSize)
        // The Calendars go last, and the Parcel constructor reads them back at these same
        // positions.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    constructor()
    constructor(`in`: Parcel) {
        // A null string from the parcel becomes an empty string, so a round trip does not keep
        // null for these five fields.
        fileId = `in`.readString() ?: ""
        coverPic = `in`.readString() ?: ""
        downloadPath = `in`.readString() ?: ""
        encryption = `in`.readString() ?: ""
        deviceSerial = `in`.readString() ?: ""
        cameraNo = `in`.readInt()
        iStorageVersion = `in`.readInt()
        videoType = `in`.readInt()
        fileSize = `in`.readLong()
        // A null or non-Calendar value leaves the time null instead of throwing.
        startTime = `in`.readSerializable() as? Calendar
        endTime = `in`.readSerializable() as? Calendar
    }

    companion object {
        @JvmField
        val CREATOR = CloudRecordResponseModelCreator()
    }
}
