package com.zalmevex.database.dataBase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity

/**
 * tag and code together form the key. One tag can hold many codes, but each pair is a single row.
 */
@Entity(tableName = "LogStore", primaryKeys = ["tag", "code"])
class LogStore() : Parcelable {
    @NonNull
    var tag: String? = ""
    var message: String? = ""
    /**
     * code is a non-null Int, so it always has a value as a key column. It travels as a plain int.
     */
    var code: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(message)
        parcel.writeInt(code)
    }

    companion object CREATOR : Parcelable.Creator<LogStore> {
        override fun createFromParcel(parcel: Parcel): LogStore {
            val logStore = LogStore()
            logStore.tag = parcel.readString()
            logStore.message = parcel.readString()
            logStore.code = parcel.readInt()
            return logStore
        }

        override fun newArray(parcels: Int): Array<LogStore?> {
            return arrayOfNulls(parcels)
        }
    }

}
