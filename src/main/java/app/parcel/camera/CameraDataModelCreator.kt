/*
 * Parcelable.Creator for CameraDataModel: it hands the Parcel to the model's Parcel constructor,
 * and newArray returns all-null slots.
 */
package app.parcel.camera

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.network.model.CameraDataModel

class CameraDataModelCreator : Parcelable.Creator<CameraDataModel> {

    override fun createFromParcel(parcel: Parcel): CameraDataModel {
        return CameraDataModel(parcel)
    }

    override fun newArray(size: Int): Array<CameraDataModel?> {
        return arrayOfNulls(size)
    }
}
