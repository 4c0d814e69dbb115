/*
 * Parcelable record of one recording, carrying its times, device serial and channel, cloud file
 * identifiers, encryption fields and download data. Instances are either built empty and filled
 * field by field, or rebuilt from a Parcel. The Parcel constructor and writeToParcel handle the
 * same fields in the same order. Nullable numbers go through writeValue and readValue so that null
 * survives the trip, and strings go through writeString and readString. The platform finds CREATOR
 * when it unparcels the class.
 */
package com.zalmevex.network.model.sdk

import app.parcel.sdk.VideoDataCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class VideoData : Parcelable {

    /**
     * channelType and localType are typed Any and are never written to or read from the parcel, so
     * they come back null after a round trip.
     */
    var channelType: Any? = null

    /**
     * 录像类型
     */
    var localType: Any? = null
    /**
     * 录像类型
     */
    var recType: Int? = null

    /**
     * 录像开始时间
     */
    var startTime: Long? = null
    /**
     * 录像结束时间
     */
    var endTime: Long? = null

    /**
     * 设备序列号
     */
    var deviceSerial: String? = null

    /**
     * 设备通道号
     */
    var channelNo: Int? = null

    /**
     * 云文件ID
     */
    var id: Int? = null

    var fileId: String? = null

    var ownerId: String  ? = null


    var fileType: Int? = null

    /**
     * 云文件名
     */
    var fileName: String? = null

    var cloudType: Int? = null

    var fileIndex: String? = null

    /**
     * 录像大小
     */
    var fileSize: Int? = null

    var locked: Int? = null

    /**
     * 云文件创建时间
     */
    var createTime: Long? = null

    /**
     * 是否加密
     */
    var crypt: Int? = null

    /**
     * 云录加密密钥文件校验码
     */
    var keyChecksum: String? = null

    /**
     * 视频时长
     */
    var videoLong: Int? = null


    /**
     * 视频总时长：结束时间减开始时间，无结束时间时为0
     */
    fun duration(): Long = endTime?.let { it - (startTime ?: 0L) } ?: 0L

    /**
     * 封面图片
     */
    var coverPic: String? = null

    /**
     * 下载路径
     */
    var downloadPath: String? = null

    var type: Int? = null

    var iStorageVersion: Int? = null
    var videoType: Int? = null


    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them; each number uses readValue with
     * a safe cast, so a written null comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this() {
        recType = parcel.readValue(Int::class.java.classLoader) as? Int
        startTime = parcel.readValue(Long::class.java.classLoader) as? Long
        endTime = parcel.readValue(Long::class.java.classLoader) as? Long
        // A null deviceSerial comes back as an empty string, as do fileId, ownerId and fileName,
        // while fileIndex, keyChecksum, coverPic and downloadPath stay null.
        deviceSerial = parcel.readString() ?: ""
        channelNo = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        fileId = parcel.readString() ?: ""
        ownerId = parcel.readString() ?: ""
        fileType = parcel.readValue(Int::class.java.classLoader) as? Int
        fileName = parcel.readString() ?: ""
        cloudType = parcel.readValue(Int::class.java.classLoader) as? Int
        fileIndex = parcel.readString()
        fileSize = parcel.readValue(Int::class.java.classLoader) as? Int
        locked = parcel.readValue(Int::class.java.classLoader) as? Int
        createTime = parcel.readValue(Long::class.java.classLoader) as? Long
        crypt = parcel.readValue(Int::class.java.classLoader) as? Int
        keyChecksum = parcel.readString()
        videoLong = parcel.readValue(Int::class.java.classLoader) as? Int
        coverPic = parcel.readString()
        downloadPath = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        iStorageVersion = parcel.readValue(Int::class.java.classLoader) as? Int
        videoType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(recType)
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeString(deviceSerial)
        parcel.writeValue(channelNo)
        parcel.writeValue(id)
        parcel.writeString(fileId)
        parcel.writeString(ownerId)
        parcel.writeValue(fileType)
        parcel.writeString(fileName)
        parcel.writeValue(cloudType)
        parcel.writeString(fileIndex)
        parcel.writeValue(fileSize)
        parcel.writeValue(locked)
        parcel.writeValue(createTime)
        parcel.writeValue(crypt)
        parcel.writeString(keyChecksum)
        parcel.writeValue(videoLong)
        parcel.writeString(coverPic)
        parcel.writeString(downloadPath)
        parcel.writeValue(type)
        parcel.writeValue(iStorageVersion)
        parcel.writeValue(videoType)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = VideoDataCreator()
    }
}
