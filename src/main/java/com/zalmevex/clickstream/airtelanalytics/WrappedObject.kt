/*
 * Holds an optional string and an optional type tag that travel through a Parcel. Properties
 * initialise in textual order, so the constructor reads the string and then an int. writeToParcel
 * writes them in that same order, storing a null type as -1.
 */
package com.zalmevex.clickstream.airtelanalytics

import android.os.Parcel
import android.os.Parcelable
import analytics.WrappedObjectCreator

open class WrappedObject(parcel: Parcel) : Parcelable {
    val stringValue: String? = parcel.readString()
    val type: WrappedObjectType?

    init {
        // -1 marks a missing type
        val rawValue = parcel.readInt()
        // Any other value is taken as an index into entries, so 3 gives DOUBLE.
        type = if (rawValue == -1) null else WrappedObjectType.entries[rawValue]
    }

    enum class WrappedObjectType {
        STRING, INTEGER, FLOAT, DOUBLE, BOOLEAN, LONG, JSON_OBJECT, JSON_ARRAY, DATE
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
        dest.writeInt(type?.ordinal ?: -1)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = WrappedObjectCreator()
    }

}
