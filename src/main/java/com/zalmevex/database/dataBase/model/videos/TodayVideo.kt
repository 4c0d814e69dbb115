/*
 * Describes one recorded video clip as a row in a Room table keyed by timeStamp, deviceSerial and
 * isCloud together, so one device can hold a cloud clip and a non-cloud clip at the same
 * timeStamp. The object also travels between components as a Parcelable: writeToParcel writes each
 * field in a fixed order, and the Parcel constructor, reached by TodayVideoCreator through
 * CREATOR, reads them back in that same order. equals and hashCode decide how two clips compare in
 * collections, and calculateDuration derives a length from the start and stop times.
 */
package com.zalmevex.database.dataBase.model.videos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "todayVideo", primaryKeys = ["timeStamp", "deviceSerial", "isCloud"])
class TodayVideo() : Parcelable {
    var fileId: String = ""
    var duration: Long? = null
    var motionTypeHuman: Boolean? = false
    var timeStamp: Long = 0L
    var uploadStatus: Int? = null
    var zone: Int? = null
    var unread: Boolean = false
    var cameraName: String? = null
    var isCloud: Boolean = true
    var verificationCode: String? = null
    var alarmId: String? = null
    var startTime: Long? = null
    var stopTime: Long? = null
    var coverPic: String? = null
    var downloadPath: String? = null
    var encryption: String? = null
    var deviceSerial: String = ""
    var cameraNo: Int = 0
    /**
     * iStorageVersion and videoType start at -100 until assigned or read from a parcel.
     */
    var iStorageVersion = -100
    var videoType = -100
    var fileSize: Long = 0L
    var begin: String? = null
    var end: String? = null
    var type: Int = 0
    var seq: Int = 0
    var cameraType: String? = null
    var isBookMark: Boolean = false
    var ntfTime: Long = 0L

    /**
     * Reads fields in exactly the order writeToParcel wrote them; one read out of step would shift
     * every later field. fileId and deviceSerial fall back to an empty string so their non-null
     * types hold.
     */
    constructor(parcel: Parcel) : this() {
        fileId = parcel.readString() ?: ""
        // readValue paired with a safe cast restores a nullable boxed value, giving null when null
        // was written.
        duration = parcel.readValue(Long::class.java.classLoader) as? Long
        motionTypeHuman = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        timeStamp = parcel.readLong()
        uploadStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        zone = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as a single byte, and any nonzero byte is read as true.
        unread = parcel.readByte() != 0.toByte()
        cameraName = parcel.readString()
        isCloud = parcel.readByte() != 0.toByte()
        verificationCode = parcel.readString()
        alarmId = parcel.readString()
        startTime = parcel.readValue(Long::class.java.classLoader) as? Long
        stopTime = parcel.readValue(Long::class.java.classLoader) as? Long
        coverPic = parcel.readString()
        downloadPath = parcel.readString()
        encryption = parcel.readString()
        deviceSerial = parcel.readString() ?: ""
        cameraNo = parcel.readInt()
        iStorageVersion = parcel.readInt()
        videoType = parcel.readInt()
        fileSize = parcel.readLong()
        begin = parcel.readString()
        end = parcel.readString()
        type = parcel.readInt()
        seq = parcel.readInt()
        cameraType = parcel.readString()
        // ntfTime comes before isBookMark here, matching the tail of writeToParcel.
        ntfTime = parcel.readLong()
        isBookMark = parcel.readByte() != 0.toByte()
    }

    /**
     * Returns null when stopTime is null; a null startTime counts as 0. For startTime 1000 and
     * stopTime 4500 the result is 3500, and with startTime null it is 4500.
     */
    fun calculateDuration(): Long? {
        return stopTime?.let { it - (startTime ?: 0L) }
    }

    /**
     * Two clips are equal when verificationCode, cameraName, unread and fileId all match; every
     * other field, including timeStamp and deviceSerial, is ignored.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is TodayVideo -> false
        this.verificationCode == other.verificationCode && this.cameraName == other.cameraName && this.unread == other.unread && this.fileId == other.fileId -> true
        else -> false
    }

    /**
     * Folds fields one by one as result = 31 * result + fieldHash, using 0 for each null;
     * isBookMark is the only field left out.
     */
    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (motionTypeHuman?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (uploadStatus ?: 0)
        result = 31 * result + (zone ?: 0)
        result = 31 * result + unread.hashCode()
        result = 31 * result + (cameraName?.hashCode() ?: 0)
        result = 31 * result + isCloud.hashCode()
        result = 31 * result + (verificationCode?.hashCode() ?: 0)
        result = 31 * result + (alarmId?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (stopTime?.hashCode() ?: 0)
        result = 31 * result + (coverPic?.hashCode() ?: 0)
        result = 31 * result + (downloadPath?.hashCode() ?: 0)
        result = 31 * result + (encryption?.hashCode() ?: 0)
        result = 31 * result + deviceSerial.hashCode()
        result = 31 * result + cameraNo
        result = 31 * result + iStorageVersion
        result = 31 * result + videoType
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + (begin?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + seq
        result = 31 * result + (cameraType?.hashCode() ?: 0)
        result = 31 * result + ntfTime.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeValue(duration)
        parcel.writeValue(motionTypeHuman)
        parcel.writeLong(timeStamp)
        parcel.writeValue(uploadStatus)
        parcel.writeValue(zone)
        parcel.writeByte((if (unread) 1 else 0).toByte())
        parcel.writeString(cameraName)
        parcel.writeByte((if (isCloud) 1 else 0).toByte())
        parcel.writeString(verificationCode)
        parcel.writeString(alarmId)
        parcel.writeValue(startTime)
        parcel.writeValue(stopTime)
        parcel.writeString(coverPic)
        parcel.writeString(downloadPath)
        parcel.writeString(encryption)
        parcel.writeString(deviceSerial)
        parcel.writeInt(cameraNo)
        parcel.writeInt(iStorageVersion)
        parcel.writeInt(videoType)
        parcel.writeLong(fileSize)
        parcel.writeString(begin)
        parcel.writeString(end)
        parcel.writeInt(type)
        parcel.writeInt(seq)
        parcel.writeString(cameraType)
        parcel.writeLong(ntfTime)
        parcel.writeByte((if (isBookMark) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = TodayVideoCreator()
    }
}
