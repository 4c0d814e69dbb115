/*
 * Holds one payment-history entry and makes it Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, because a Parcel is read back in
 * sequence with no field names. CREATOR is what Android calls to rebuild instances. Only the
 * string, status and boolean fields are parcelled, so order, itemModels and timeStamp come back
 * null after a round trip.
 */
package com.zalmevex.xsafesdk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalmevex.network.model.Order

@Keep
class PaymentHistoryModel() : Parcelable {
    var date: String? = null
    var historyType: String? = null
    var order: Order? = null
    var paymentCost: String? = null
    var amount: String? = null
    var paymentStatusType: Int? = null
    var transactionId: String? = null
    var orderType: String? = null
    var itemModels: List<ItemsModel>? = null
    var isDiscounted: Boolean = false
    var invoiceDownloadable: Boolean = false
    var timeStamp: Long? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(historyType)
        parcel.writeString(paymentCost)
        parcel.writeString(amount)
        // writeValue records the value's type, so a null status survives the trip and the matching
        // readValue returns null.
        parcel.writeValue(paymentStatusType)
        parcel.writeString(transactionId)
        parcel.writeString(orderType)
        // Each boolean goes as one byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        parcel.writeByte(if (isDiscounted) 1 else 0)
        parcel.writeByte(if (invoiceDownloadable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        historyType = parcel.readString()
        paymentCost = parcel.readString()
        amount = parcel.readString()
        paymentStatusType = parcel.readValue(Int::class.java.classLoader) as? Int
        transactionId = parcel.readString()
        orderType = parcel.readString()
        isDiscounted = parcel.readByte() != 0.toByte()
        invoiceDownloadable = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<PaymentHistoryModel> {
        override fun createFromParcel(parcel: Parcel): PaymentHistoryModel {
            return PaymentHistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

}
