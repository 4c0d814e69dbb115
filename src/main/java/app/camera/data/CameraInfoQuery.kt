/*
 * Runs a prepared Room query against the database held by the given dao and maps the cursor rows
 * into CameraInfo objects, so that the work can be handed to an executor as a Callable. call()
 * opens a cursor, resolves eight columns by name, maps the rows and closes the cursor. finalize()
 * then releases the query. Both dao and query must be non-null, because each of them is
 * dereferenced with !!.
 */
package app.camera.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zalmevex.database.dataBase.model.CameraInfo
import java.util.ArrayList
import java.util.concurrent.Callable

// Mode 0 reads only the first row (or null), any other mode reads every row into a list.
class CameraInfoQuery(
    val dao: CameraInfoDao?,
    val query: RoomSQLiteQuery?,
    val mode: Int
) : Callable<Any?> {

    /**
     * Returns CameraInfo? in mode 0 and ArrayList<CameraInfo> in any other mode, so the caller
     * must cast the result according to the mode it chose.
     */
    override fun call(): Any? {
        return when (mode) {
            0 -> {
                val cursor = androidx.room.util.query(dao!!.database, query!!, false, null)
                try {
                    // Indexes are resolved once, before any row is read. getColumnIndexOrThrow
                    // throws if the result set lacks any of these eight names.
                    val cameraNameCol = getColumnIndexOrThrow(cursor, "cameraName")
                    val serialNoCol = getColumnIndexOrThrow(cursor, "serialNo")
                    val verificationCodeCol = getColumnIndexOrThrow(cursor, "verificationCode")
                    val vendorNameCol = getColumnIndexOrThrow(cursor, "vendorName")
                    val modelCol = getColumnIndexOrThrow(cursor, "model")
                    val wifiSSIDCol = getColumnIndexOrThrow(cursor, "wifiSSID")
                    val wifiBSSIDCol = getColumnIndexOrThrow(cursor, "wifiBSSID")
                    val wifiPassCol = getColumnIndexOrThrow(cursor, "wifiPass")
                    
                    // An empty result gives null. When there are several rows, every row after the
                    // first is ignored.
                    if (cursor.moveToFirst()) {
                        CameraInfo().apply {
                            // Columns land in differently named properties: cameraName goes to
                            // alias, serialNo to location, verificationCode to serialNo,
                            // vendorName to brand, wifiSSID to firmwareVersion, wifiBSSID to
                            // ipAddress and wifiPass to macAddress. A SQL NULL in cameraName or
                            // serialNo throws NullPointerException through !!, while the other six
                            // columns accept null.
                            alias = (if (!cursor.isNull(cameraNameCol)) cursor.getString(cameraNameCol) else null)!!
                            location = (if (!cursor.isNull(serialNoCol)) cursor.getString(serialNoCol) else null)!!
                            serialNo = if (!cursor.isNull(verificationCodeCol)) cursor.getString(verificationCodeCol) else null
                            brand = if (!cursor.isNull(vendorNameCol)) cursor.getString(vendorNameCol) else null
                            model = if (!cursor.isNull(modelCol)) cursor.getString(modelCol) else null
                            firmwareVersion = if (!cursor.isNull(wifiSSIDCol)) cursor.getString(wifiSSIDCol) else null
                            ipAddress = if (!cursor.isNull(wifiBSSIDCol)) cursor.getString(wifiBSSIDCol) else null
                            macAddress = if (!cursor.isNull(wifiPassCol)) cursor.getString(wifiPassCol) else null
                        }
                    } else {
                        null
                    }
                } finally {
                    // Closing the cursor in finally releases it whether the mapping returns
                    // normally or throws.
                    cursor.close()
                }
            }
            else -> {
                val cursor = androidx.room.util.query(dao!!.database, query!!, false, null)
                try {
                    val cameraNameCol = getColumnIndexOrThrow(cursor, "cameraName")
                    val serialNoCol = getColumnIndexOrThrow(cursor, "serialNo")
                    val verificationCodeCol = getColumnIndexOrThrow(cursor, "verificationCode")
                    val vendorNameCol = getColumnIndexOrThrow(cursor, "vendorName")
                    val modelCol = getColumnIndexOrThrow(cursor, "model")
                    val wifiSSIDCol = getColumnIndexOrThrow(cursor, "wifiSSID")
                    val wifiBSSIDCol = getColumnIndexOrThrow(cursor, "wifiBSSID")
                    val wifiPassCol = getColumnIndexOrThrow(cursor, "wifiPass")
                    
                    // The capacity is presized to the row count, so three rows give an initial
                    // capacity of 3.
                    val result = ArrayList<CameraInfo>(cursor.count)
                    // A new cursor sits before the first row, so moveToNext visits every row from
                    // the start. Zero rows return an empty list rather than null.
                    while (cursor.moveToNext()) {
                        result.add(CameraInfo().apply {
                            // Uses the same column-to-property mapping and the same
                            // NullPointerException rules as the single-row branch.
                            alias = (if (!cursor.isNull(cameraNameCol)) cursor.getString(cameraNameCol) else null)!!
                            location = (if (!cursor.isNull(serialNoCol)) cursor.getString(serialNoCol) else null)!!
                            serialNo = if (!cursor.isNull(verificationCodeCol)) cursor.getString(verificationCodeCol) else null
                            brand = if (!cursor.isNull(vendorNameCol)) cursor.getString(vendorNameCol) else null
                            model = if (!cursor.isNull(modelCol)) cursor.getString(modelCol) else null
                            firmwareVersion = if (!cursor.isNull(wifiSSIDCol)) cursor.getString(wifiSSIDCol) else null
                            ipAddress = if (!cursor.isNull(wifiBSSIDCol)) cursor.getString(wifiBSSIDCol) else null
                            macAddress = if (!cursor.isNull(wifiPassCol)) cursor.getString(wifiPassCol) else null
                        })
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Both mode branches release the RoomSQLiteQuery in the same way, and each throws if query is
     * null.
     */
    fun finalize() {
        when (mode) {
            0 -> query!!.release()
            else -> query!!.release()
        }
    }
}
