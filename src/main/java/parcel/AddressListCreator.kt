/*
 * Rebuilds an AddressList from a Parcel by reading its fields one after another in a fixed order.
 * A Parcel carries no field names, so this order and each read type must match how the data was
 * written, or every later field is misread.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.model.AddressList

class AddressListCreator : Parcelable.Creator<AddressList> {

    override fun createFromParcel(parcel: Parcel): AddressList {
        return AddressList().apply {
            id = parcel.readString()
            pinCode = parcel.readString()
            city = parcel.readString()
            plot = parcel.readString()
            road = parcel.readString()
            locality = parcel.readString()
            sublocality = parcel.readString()
            addressString = parcel.readString()
            originalAddressString = parcel.readString()
            // The safe cast leaves latitude null when the slot holds null or any value that is not
            // a Double.
            latitude = parcel.readValue(Double::class.java.classLoader) as? Double
            longitude = parcel.readValue(Double::class.java.classLoader) as? Double
            country = parcel.readString()
            countryCode = parcel.readString()
            countryFlag = parcel.readString()
            distanceFromRefP = parcel.readValue(Double::class.java.classLoader) as? Double
            isFormattedAddressPresent =
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            // errorMargin is read as a primitive int, so it can never come back null here.
            errorMargin = parcel.readInt()
        }
    }

    override fun newArray(size: Int): Array<AddressList?> {
        return arrayOfNulls(size)
    }

}
