/*
 * Response payload pairing a list of AddressList entries with one ResponseAddress, both nullable.
 * writeToParcel writes the list and then the address, so the reader must take them in that order.
 */
package com.zalmevex.clickstream.model

import android.os.Parcel
import android.os.Parcelable
import parcel.DataCreator

class Data() : Parcelable {
    var addressList: MutableList<AddressList>? = null
    var address: ResponseAddress? = null

    companion object {
        @JvmField
        val CREATOR = DataCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList stores a null list as a -1 count; otherwise it writes each element
        // through that element's own writeToParcel.
        dest.writeTypedList(addressList)
        dest.writeParcelable(address, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        // List equality is element-wise and order-sensitive, using AddressList.equals.
        if (addressList != other.addressList) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressList?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Data(addressList=$addressList, address=$address)"
    }

}
