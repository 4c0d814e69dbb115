/*
 * Mutable address record with the same seventeen fields as AddressList, except that errorMargin is
 * a nullable Int. writeToParcel writes every field in declaration order, so ResponseAddressCreator
 * has to read them back in exactly that sequence. equals and hashCode cover all fields, and
 * toString prints them.
 */
package com.zalmevex.clickstream.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ResponseAddressCreator

class ResponseAddress : Parcelable {

    var id: String? = null
    var pinCode: String? = null
    var city: String? = null
    var plot: String? = null
    var road: String? = null
    var locality: String? = null
    var sublocality: String? = null
    var addressString:String? = null
    var originalAddressString:String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var country: String? = null
    var countryCode: String? = null
    var countryFlag: String? = null
    var distanceFromRefP: Double? = null
    var isFormattedAddressPresent: Boolean? = null
    /**
     * Null by default, so in this field an unset margin stays distinct from 0.
     */
    var errorMargin: Int? = null


    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Strings go through writeString, which accepts null. The boxed Double, Boolean and Int fields
     * go through writeValue, which writes a type tag before each value so that null round-trips.
     * Adding or reordering a field here breaks reading unless the creator changes to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pinCode)
        parcel.writeString(city)
        parcel.writeString(plot)
        parcel.writeString(road)
        parcel.writeString(locality)
        parcel.writeString(sublocality)
        parcel.writeString(addressString)
        parcel.writeString(originalAddressString)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeString(countryFlag)
        parcel.writeValue(distanceFromRefP)
        parcel.writeValue(isFormattedAddressPresent)
        parcel.writeValue(errorMargin)
    }

    /**
     * An identity match returns true at once, and null or any other type is unequal. The remaining
     * fields compare in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseAddress) return false

        if (id != other.id) return false
        if (pinCode != other.pinCode) return false
        if (city != other.city) return false
        if (plot != other.plot) return false
        if (road != other.road) return false
        if (locality != other.locality) return false
        if (sublocality != other.sublocality) return false
        if (addressString != other.addressString) return false
        if (originalAddressString != other.originalAddressString) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (country != other.country) return false
        if (countryCode != other.countryCode) return false
        if (countryFlag != other.countryFlag) return false
        if (distanceFromRefP != other.distanceFromRefP) return false
        if (isFormattedAddressPresent != other.isFormattedAddressPresent) return false
        // Two nulls count as equal here, but null and 0 do not.
        if (errorMargin != other.errorMargin) return false

        return true
    }

    /**
     * Same 31-multiplier scheme as AddressList, with each null field contributing 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (pinCode?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (plot?.hashCode() ?: 0)
        result = 31 * result + (road?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        result = 31 * result + (sublocality?.hashCode() ?: 0)
        result = 31 * result + (addressString?.hashCode() ?: 0)
        result = 31 * result + (originalAddressString?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (countryFlag?.hashCode() ?: 0)
        result = 31 * result + (distanceFromRefP?.hashCode() ?: 0)
        result = 31 * result + (isFormattedAddressPresent?.hashCode() ?: 0)
        // A null errorMargin and an errorMargin of 0 both add 0, so they hash alike while equals
        // still tells them apart.
        result = 31 * result + (errorMargin?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with null shown as the text null.
     */
    override fun toString(): String {
        return "ResponseAddress(id=$id, pinCode=$pinCode, city=$city, plot=$plot, road=$road, locality=$locality, sublocality=$sublocality, addressString=$addressString, originalAddressString=$originalAddressString, latitude=$latitude, longitude=$longitude, country=$country, countryCode=$countryCode, countryFlag=$countryFlag, distanceFromRefP=$distanceFromRefP, isFormattedAddressPresent=$isFormattedAddressPresent, errorMargin=$errorMargin)"
    }

    companion object {
        @JvmField
        val CREATOR = ResponseAddressCreator()
    }
}
