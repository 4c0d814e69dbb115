/*
 * Parcelable.Creator for DeviceRecordResponseModel: createFromParcel uses the model's Parcel
 * constructor, and newArray returns an all-null array of the requested size.
 */
package app.parcel.sdk

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.network.model.sdk.DeviceRecordResponseModel

class DeviceRecordResponseModelCreator : Parcelable.Creator<DeviceRecordResponseModel> {
    override fun createFromParcel(parcel: Parcel): DeviceRecordResponseModel {
        return DeviceRecordResponseModel(parcel)
    }

    override fun newArray(size: Int): Array<DeviceRecordResponseModel?> {
        return arrayOfNulls(size)
    }

}
