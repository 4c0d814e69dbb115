/*
 * Rebuilds TodayVideo objects from a parcel by delegating to its Parcel constructor, and allocates
 * empty typed arrays.
 */
package com.zalmevex.database.dataBase.model.videos

import android.os.Parcel
import android.os.Parcelable

class TodayVideoCreator : Parcelable.Creator<TodayVideo> {
    override fun createFromParcel(parcel: Parcel): TodayVideo = TodayVideo(parcel)
    override fun newArray(parcels: Int): Array<TodayVideo?> = arrayOfNulls(parcels)
}
