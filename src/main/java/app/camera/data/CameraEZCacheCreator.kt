/*
 * Rebuilds a CameraEZCache from a Parcel by reading its six fields in a fixed sequence, and
 * allocates the empty arrays Parcelable uses for array unpacking.
 */
package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.CameraEZCache

class CameraEZCacheCreator : Parcelable.Creator<CameraEZCache> {
    override fun createFromParcel(`in`: Parcel): CameraEZCache {
        val cameraCache = CameraEZCache()
        // Reads must run in the same order the fields were written to the Parcel. A null string
        // becomes an empty string, and uploadStatus is taken as a raw int.
        cameraCache.deviceSerial = `in`.readString() ?: ""
        cameraCache.cameraName = `in`.readString() ?: ""
        cameraCache.uploadStatus = `in`.readInt()
        cameraCache.cameraType = `in`.readString() ?: ""
        cameraCache.alias = `in`.readString() ?: ""
        cameraCache.remark = `in`.readString() ?: ""
        return cameraCache
    }

    override fun newArray(size: Int): Array<CameraEZCache?> {
        return arrayOfNulls(size)
    }
}
