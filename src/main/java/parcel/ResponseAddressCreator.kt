/*
 * Rebuilds a ResponseAddress from a Parcel in the same field order as the AddressList reader,
 * reading strings and boxed values one slot at a time. Any change in order or read type misaligns
 * all the fields that follow.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.model.ResponseAddress

class ResponseAddressCreator : Parcelable.Creator<ResponseAddress> {

    override fun createFromParcel(parcel: Parcel): ResponseAddress {
        return ResponseAddress().apply {
            id = parcel.readString()
            pinCode = parcel.readString()
            city = parcel.readString()
            plot = parcel.readString()
            road = parcel.readString()
            locality = parcel.readString()
            sublocality = parcel.readString()
            addressString = parcel.readString()
            originalAddressString = parcel.readString()
            // readValue followed by a safe cast yields null for a null slot or an unexpected type,
            // rather than failing.
            latitude = parcel.readValue(Double::class.java.classLoader) as? Double
            longitude = parcel.readValue(Double::class.java.classLoader) as? Double
            country = parcel.readString()
            countryCode = parcel.readString()
            countryFlag = parcel.readString()
            distanceFromRefP = parcel.readValue(Double::class.java.classLoader) as? Double
            isFormattedAddressPresent =
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            // Unlike in the AddressList reader, errorMargin is read here as a boxed value, so it
            // may be null.
            errorMargin = parcel.readValue(Int::class.java.classLoader) as? Int
        }
    }

    override fun newArray(size: Int): Array<ResponseAddress?> {
        return arrayOfNulls(size)
    }
}
