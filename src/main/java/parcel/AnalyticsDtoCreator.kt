/*
 * Restores an AnalyticsDto from a Parcel by creating it with the argument 0 and then filling
 * nineteen string fields and one boolean in strict positional order, which must mirror the order
 * they were written in.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.model.AnalyticsDto

class AnalyticsDtoCreator : Parcelable.Creator<AnalyticsDto> {

    override fun createFromParcel(parcel: Parcel): AnalyticsDto {
        return AnalyticsDto(0).apply {
            firstText = parcel.readString()
            secondText = parcel.readString()
            thirdText = parcel.readString()
            fourthText = parcel.readString()
            fifthText = parcel.readString()
            sixthText = parcel.readString()
            seventhText = parcel.readString()
            eighthText = parcel.readString()
            ninthText = parcel.readString()
            tenthText = parcel.readString()
            eleventhText = parcel.readString()
            twelfthText = parcel.readString()
            thirteenthText = parcel.readString()
            fourteenthText = parcel.readString()
            fifteenthText = parcel.readString()
            // The boolean travels as a single byte, where 0 gives false and any other value gives
            // true; it sits in the sixteenth slot, between fifteenthText and seventeenthText.
            flag = parcel.readByte().toInt() != 0
            seventeenthText = parcel.readString()
            eighteenthText = parcel.readString()
            nineteenthText = parcel.readString()
            twentiethText = parcel.readString()
        }
    }

    override fun newArray(size: Int): Array<AnalyticsDto?> {
        return arrayOfNulls(size)
    }
}
