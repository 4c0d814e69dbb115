/*
 * Header holding text, an optional count and a time in milliseconds. It is made Parcelable by
 * writing and reading these three fields in one fixed order.
 */
package com.zalmevex.xsafesdk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TodayHeader() : Parcelable {
    var text: String? = null
    var count: Int? = null
    var timeInMillis: Long = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // writeValue keeps a null count distinct, and readValue with as? Int brings it back as
        // null.
        parcel.writeValue(count)
        parcel.writeLong(timeInMillis)
    }


    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null text comes back as an empty string, so parcelled headers never carry null text.
        text = parcel.readString() ?: ""
        count = parcel.readValue(Int::class.java.classLoader) as? Int
        timeInMillis = parcel.readLong()
    }

    companion object CREATOR : Parcelable.Creator<TodayHeader> {
        override fun createFromParcel(parcel: Parcel): TodayHeader {
            return TodayHeader(parcel)
        }

        override fun newArray(size: Int): Array<TodayHeader?> {
            return arrayOfNulls(size)
        }
    }

}
