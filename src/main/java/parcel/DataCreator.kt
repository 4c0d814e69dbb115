/*
 * Reassembles a Data object from a Parcel by reading the typed list of AddressList entries first
 * and the nested ResponseAddress second, in that order.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.model.AddressList
import com.zalmevex.clickstream.model.Data
import com.zalmevex.clickstream.model.ResponseAddress

class DataCreator : Parcelable.Creator<Data> {

    override fun createFromParcel(parcel: Parcel): Data {
        return Data().apply {
            // This returns null if the list was written as null; otherwise each element is built
            // by AddressList.CREATOR.
            val list = parcel.createTypedArrayList<AddressList>(AddressList.CREATOR)
            addressList = list
            address = parcel.readParcelable(ResponseAddress::class.java.classLoader)
        }
    }

    override fun newArray(size: Int): Array<Data?> {
        return arrayOfNulls(size)
    }
}
