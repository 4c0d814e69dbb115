/*
 * Keeps a per-tag counter in a Room table whose key is the pair of tag and code, so each tag holds
 * at most one row for a given code. The three fields are parceled in declaration order.
 */
package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "LogStore", primaryKeys = ["tag", "code"])
class LogStore() : Parcelable {
    @NonNull
    var tag: String? = ""
    /**
     * The day key (dd/MM/yyyy) of the count; with tag it forms the key.
     */
    @NonNull
    var code: String? = ""
    /**
     * A plain Int, so it starts at 0 and is always parceled as a number.
     */
    var count: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(code)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<LogStore> {
        override fun createFromParcel(parcel: Parcel): LogStore {
            val logStore = LogStore()
            logStore.tag = parcel.readString()
            logStore.code = parcel.readString()
            logStore.count = parcel.readInt()
            return logStore
        }

        override fun newArray(parcels: Int): Array<LogStore?> {
            return arrayOfNulls(parcels)
        }
    }

}
