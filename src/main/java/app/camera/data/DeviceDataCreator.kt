/*
 * Rebuilds a DeviceData from a Parcel by reading seven strings in a fixed sequence, and allocates
 * empty arrays for Parcelable array unpacking.
 */
package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.DeviceData

class DeviceDataCreator : Parcelable.Creator<DeviceData> {
    override fun createFromParcel(source: Parcel): DeviceData {
        return DeviceData().apply {
            // The read order must mirror the write order, and every null string is replaced by an
            // empty string.
            ezvizDeviceType = source.readString() ?: ""
            middlewareDeviceType = source.readString() ?: ""
            deviceName = source.readString() ?: ""
            mobileDeviceType = source.readString() ?: ""
            deviceGroup = source.readString() ?: ""
            cameraImageSmall = source.readString() ?: ""
            cameraImageLarge = source.readString() ?: ""
        }
    }

    override fun newArray(size: Int): Array<DeviceData?> = arrayOfNulls(size)
}
