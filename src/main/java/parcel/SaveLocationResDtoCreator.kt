/*
 * Restores a SaveLocationResDto whose only restored content is a nested Data parcelable.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.model.Data
import com.zalmevex.clickstream.model.SaveLocationResDto

class SaveLocationResDtoCreator : Parcelable.Creator<SaveLocationResDto> {

    override fun createFromParcel(parcel: Parcel): SaveLocationResDto {
        return SaveLocationResDto().apply {
            // Data's class loader is passed so the nested object can be resolved; a null entry
            // leaves data null.
            data = parcel.readParcelable(Data::class.java.classLoader)
        }
    }

    override fun newArray(size: Int): Array<SaveLocationResDto?> {
        return arrayOfNulls(size)
    }
}
