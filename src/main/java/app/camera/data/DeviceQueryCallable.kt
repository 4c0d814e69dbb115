/*
 * Runs a prepared Room query on the database of the given DeviceDataDao and maps cursor rows to
 * DeviceData objects by copying seven string columns looked up by name. The constructor's mode
 * picks either a list result or a single-row result. finalize checks the same mode to decide
 * whether the query still needs releasing, so the two methods must stay in step. Callers receive
 * Any? and must cast it to the shape their mode produces.
 */
package app.camera.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zalmevex.database.dataBase.model.DeviceData
import java.util.concurrent.Callable

// Mode 0 reads every row and releases the query on finalize; any other mode reads the first row (or null) and releases at once.
class DeviceQueryCallable(
    @JvmField val dao: DeviceDataDao,
    @JvmField val internalQuery: RoomSQLiteQuery,
    @JvmField val mode: Int
) : Callable<Any?> {
    override fun call(): Any? {
        // Only mode 0 returns from inside this when; every other value falls through to the
        // single-row path below.
        when (mode) {
            0x0 -> {
                // use closes the cursor when the block ends, even on an exception, but it leaves
                // internalQuery unreleased.
                query(dao.database, internalQuery, false, null).use { cursor ->
                    val index0 = getColumnIndexOrThrow(cursor, "ezvizDeviceType")
                    val index1 = getColumnIndexOrThrow(cursor, "middlewareDeviceType")
                    val index2 = getColumnIndexOrThrow(cursor, "deviceName")
                    val index3 = getColumnIndexOrThrow(cursor, "mobileDeviceType")
                    val index4 = getColumnIndexOrThrow(cursor, "deviceGroup")
                    val index5 = getColumnIndexOrThrow(cursor, "cameraImageSmall")
                    val index6 = getColumnIndexOrThrow(cursor, "cameraImageLarge")

                    // Presized to the row count; an empty result set yields an empty list, never
                    // null.
                    val result = ArrayList<DeviceData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = DeviceData().apply {
                            ezvizDeviceType = if (cursor.isNull(index0)) null else cursor.getString(index0)
                            middlewareDeviceType = if (cursor.isNull(index1)) null else cursor.getString(index1)
                            deviceName = if (cursor.isNull(index2)) null else cursor.getString(index2)
                            // Unlike the other fields, a NULL mobileDeviceType throws
                            // NullPointerException through !!, which aborts the whole read.
                            mobileDeviceType = (if (cursor.isNull(index3)) null else cursor.getString(index3))!!
                            deviceGroup = if (cursor.isNull(index4)) null else cursor.getString(index4)
                            cameraImageSmall = if (cursor.isNull(index5)) null else cursor.getString(index5)
                            cameraImageLarge = if (cursor.isNull(index6)) null else cursor.getString(index6)
                        }
                        result.add(item)
                    }
                    return result
                }
            }
        }

        // Not wrapped in use, because the finally below must both close the cursor and release the
        // query.
        val cursor = query(dao.database, internalQuery, false, null)
        try {
            val index0 = getColumnIndexOrThrow(cursor, "ezvizDeviceType")
            val index1 = getColumnIndexOrThrow(cursor, "middlewareDeviceType")
            val index2 = getColumnIndexOrThrow(cursor, "deviceName")
            val index3 = getColumnIndexOrThrow(cursor, "mobileDeviceType")
            val index4 = getColumnIndexOrThrow(cursor, "deviceGroup")
            val index5 = getColumnIndexOrThrow(cursor, "cameraImageSmall")
            val index6 = getColumnIndexOrThrow(cursor, "cameraImageLarge")

            var result: Any? = null
            // moveToFirst is false on an empty result, which leaves result null; rows after the
            // first are never read.
            if (cursor.moveToFirst()) {
                result = DeviceData().apply {
                    ezvizDeviceType = if (cursor.isNull(index0)) null else cursor.getString(index0)
                    middlewareDeviceType = if (cursor.isNull(index1)) null else cursor.getString(index1)
                    deviceName = if (cursor.isNull(index2)) null else cursor.getString(index2)
                    mobileDeviceType = (if (cursor.isNull(index3)) null else cursor.getString(index3))!!
                    deviceGroup = if (cursor.isNull(index4)) null else cursor.getString(index4)
                    cameraImageSmall = if (cursor.isNull(index5)) null else cursor.getString(index5)
                    cameraImageLarge = if (cursor.isNull(index6)) null else cursor.getString(index6)
                }
            }
            return result
        } finally {
            // Runs whether mapping succeeds or throws, so this path always frees both cursor and
            // query before returning.
            cursor.close()
            internalQuery.release()
        }
    }

    @Throws(Throwable::class)
    fun finalize() {
        // Mode 0 never released internalQuery in call, so it is released here when the object is
        // collected; other modes already released it in call's finally.
        when (mode) {
            0 -> {
                internalQuery.release()
            }
            else -> {
                // Object.finalize() does nothing
            }
        }
    }
}
