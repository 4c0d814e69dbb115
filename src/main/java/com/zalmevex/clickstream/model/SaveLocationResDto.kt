/*
 * Carries an optional Data payload through an Android Parcel; writing hands data to
 * writeParcelable, and reading goes through SaveLocationResDtoCreator.
 */
package com.zalmevex.clickstream.model

import android.os.Parcel
import android.os.Parcelable
import parcel.SaveLocationResDtoCreator

data class SaveLocationResDto(
	var data: Data? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(data, flags)

	companion object {
		@JvmField
		val CREATOR = SaveLocationResDtoCreator()
	}
}
