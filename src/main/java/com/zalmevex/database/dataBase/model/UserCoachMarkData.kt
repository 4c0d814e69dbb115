/*
 * Records a status string for each pair of userId and coachMarkId, the composite key of its Room
 * table, so a user has at most one row per coach mark. The object can also be parceled, writing
 * and reading userId, coachMarkId and status in that order; both key fields default to empty
 * strings.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "userCoachMarkData", primaryKeys = ["userId", "coachMarkId"])
class UserCoachMarkData() : Parcelable {
    @NonNull
    var userId: String? = ""
    @NonNull
    var coachMarkId: String? = ""
    var status: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(coachMarkId)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<UserCoachMarkData> {
        override fun createFromParcel(parcel: Parcel): UserCoachMarkData {
            val userCoachMarkData = UserCoachMarkData()
            userCoachMarkData.userId = parcel.readString()
            userCoachMarkData.coachMarkId = parcel.readString()
            userCoachMarkData.status = parcel.readString()
            return userCoachMarkData
        }

        override fun newArray(parcels: Int): Array<UserCoachMarkData?> {
            return arrayOfNulls(parcels)
        }
    }

}
