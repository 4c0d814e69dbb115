/*
 * Parcelable.Creator for CloudRecordResponseModel: createFromParcel uses the model's Parcel
 * constructor, and newArray returns an all-null array of the requested size.
 */
package app.parcel.sdk

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.network.model.sdk.CloudRecordResponseModel

class CloudRecordResponseModelCreator : Parcelable.Creator<CloudRecordResponseModel> {
    override fun createFromParcel(parcel: Parcel): CloudRecordResponseModel {
        return CloudRecordResponseModel(parcel)
    }

    override fun newArray(size: Int): Array<CloudRecordResponseModel?> {
        return arrayOfNulls(size)
    }

}
