/*
 * Describes one sharing member and makes it Parcelable. Fields are written and read in one fixed
 * order: name, device permissions, profile URL, then type. A Parcel carries no field names, so
 * reordering either side shifts every later value.
 */
package com.zalmevex.xsafesdk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SharingMembersDataModel() : Parcelable {
    var memberName: String? = null
    var noOfDevicesPermissions: String? = null

    /**
     * This field is private, so outside code can neither set nor read it. The Parcel constructor
     * is its only assignment.
     */
    private var memberProfileUrl: String? = null
    var memberType: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberName)
        parcel.writeString(noOfDevicesPermissions)
        parcel.writeString(memberProfileUrl)
        parcel.writeString(memberType)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        memberName = parcel.readString()
        noOfDevicesPermissions = parcel.readString()
        memberProfileUrl = parcel.readString()
        memberType = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<SharingMembersDataModel> {
        override fun createFromParcel(parcel: Parcel): SharingMembersDataModel {
            return SharingMembersDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SharingMembersDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
