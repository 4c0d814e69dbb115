/*
 * Describes one device-side recording span as a Parcelable, with begin and end kept as strings and
 * passed through unparsed.
 */
package com.zalmevex.network.model.sdk

import app.parcel.sdk.DeviceRecordResponseModelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DeviceRecordResponseModel : Parcelable {
    var begin: String? = null
    var end: String? = null
    var type = 0
    var cameraType: String? = null


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor, or fields land in
     * the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(begin)
        dest.writeString(end)
        dest.writeInt(type)
        dest.writeString(cameraType)
    }

    constructor(`in`: Parcel) {
        // Null strings come back as empty strings, so null is not preserved across a parcel round
        // trip.
        begin = `in`.readString() ?: ""
        end = `in`.readString() ?: ""
        type = `in`.readInt()
        cameraType = `in`.readString() ?: ""
    }

    constructor()

    companion object {
        // Android finds this static CREATOR field to rebuild instances from a Parcel.
        @JvmField
        val CREATOR = DeviceRecordResponseModelCreator()
    }
}
