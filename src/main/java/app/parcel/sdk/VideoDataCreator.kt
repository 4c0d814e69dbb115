/*
 * Parcelable.Creator for VideoData: it rebuilds through the Parcel constructor, and newArray
 * returns an all-null array of the requested size.
 */
package app.parcel.sdk

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.network.model.sdk.VideoData

class VideoDataCreator:Parcelable.Creator<VideoData> {
    override fun createFromParcel(parcel: Parcel): VideoData {
        return VideoData(parcel)
    }

    override fun newArray(size: Int): Array<VideoData?> {
        return arrayOfNulls(size)
    }
}
