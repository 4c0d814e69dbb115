/*
 * Lets Android's Parcelable machinery rebuild WrappedObject values from a Parcel and make typed
 * arrays of them.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.clickstream.airtelanalytics.WrappedObject

/** Parcelable creator of the click-stream's WrappedObject. */
class WrappedObjectCreator : Parcelable.Creator<WrappedObject> {
    override fun createFromParcel(parcel: Parcel): WrappedObject = WrappedObject(parcel)

    /**
     * Every slot of the new array starts null.
     */
    override fun newArray(size: Int): Array<WrappedObject?> = arrayOfNulls(size)
}
