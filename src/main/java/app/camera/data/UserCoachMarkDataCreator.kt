/*
 * Rebuilds a UserCoachMarkData from a Parcel by reading userId, coachMarkId and status in that
 * order, mapping null strings to empty; newArray returns an all-null array of the given size.
 */
package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.UserCoachMarkData

class UserCoachMarkDataCreator : Parcelable.Creator<UserCoachMarkData> {
    override fun createFromParcel(parcel: Parcel): UserCoachMarkData {
        return UserCoachMarkData().apply {
            this.userId = parcel.readString() ?: ""
            this.coachMarkId = parcel.readString() ?: ""
            this.status = parcel.readString() ?: ""
        }
    }

    override fun newArray(size: Int): Array<UserCoachMarkData?> {
        return arrayOfNulls(size)
    }
}
