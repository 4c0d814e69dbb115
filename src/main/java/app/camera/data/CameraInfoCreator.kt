/*
 * Rebuilds a CameraInfo from a Parcel by reading eight string fields in a fixed sequence, and
 * allocates empty CameraInfo arrays for Parcelable array unpacking.
 */
package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.CameraInfo

class CameraInfoCreator : Parcelable.Creator<CameraInfo> {
    override fun createFromParcel(`in`: Parcel): CameraInfo {
        val cameraInfo = CameraInfo()
        // The read order must match the write order exactly, because Parcel has no field names.
        // Any string that was written as null comes back as an empty string.
        cameraInfo.alias = `in`.readString() ?: ""
        cameraInfo.location = `in`.readString() ?: ""
        cameraInfo.serialNo = `in`.readString() ?: ""
        cameraInfo.brand = `in`.readString() ?: ""
        cameraInfo.model = `in`.readString() ?: ""
        cameraInfo.firmwareVersion = `in`.readString() ?: ""
        cameraInfo.ipAddress = `in`.readString() ?: ""
        cameraInfo.macAddress = `in`.readString() ?: ""
        return cameraInfo
    }

    override fun newArray(size: Int): Array<CameraInfo?> {
        return arrayOfNulls(size)
    }
}
