package app.camera.data

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.database.dataBase.model.LogStore

class LogStoreCreator : Parcelable.Creator<LogStore> {
    /**
     * Fields must be read in the order they were written: tag, code, then count. A null string
     * becomes "".
     */
    override fun createFromParcel(parcel: Parcel): LogStore {
        return LogStore().apply {
            this.tag = parcel.readString() ?: ""
            this.code = parcel.readString() ?: ""
            this.count = parcel.readInt()
        }
    }

    override fun newArray(size: Int): Array<LogStore?> {
        return arrayOfNulls(size)
    }
}
