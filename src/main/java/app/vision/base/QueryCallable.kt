/*
 * Runs one Room database operation chosen by kind, so a caller can hand a DAO and its argument to
 * anything that accepts a Callable and get the result back from call. Write kinds wrap their
 * statement in a transaction that endTransaction closes in a finally block, so an exception leaves
 * nothing committed. Read kinds run a prepared RoomSQLiteQuery, copy rows out of the cursor and
 * close the cursor in a finally block. Kinds 1 to 3 return Unit, 6 and 7 a list, 8 an Int or null,
 * and the rest a String or null. The prepared query is released at the end of call for kind 8 and
 * from finalize for kinds 6, 7 and 9.
 */
package app.vision.base

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.camera.data.CameraEzCacheDao
import app.camera.data.CameraMwCacheDao
import app.camera.data.CoachMarkDao
import app.camera.data.LogStoreDao
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.videos.TodayVideoDao
import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex
import java.util.concurrent.Callable

/**
 * kind picks the branch of call and fixes the types input and param must have; a mismatch throws
 * ClassCastException. Kinds 1 to 3 write through a TodayVideoDao; 6 to 8 read CameraEzCache,
 * CameraMwCache and a LogStore count; every other kind reads one coach-mark value.
 */
class QueryCallable(
    @JvmField val kind: Int,
    @JvmField val input: Any?,
    @JvmField val param: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            1 -> {
                // setTransactionSuccessful comes after the insert, so an insert that throws skips
                // it and endTransaction rolls the batch back.
                val db = (input as TodayVideoDao).database
                db.beginTransaction()
                try {
                    // param must be a List; the cast checks only that it is a List, not its
                    // elements, so a wrong element type surfaces inside insert.
                    @Suppress("UNCHECKED_CAST")
                    input.insertAdapter.insert(param as List<Nothing>)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                val db = (input as TodayVideoDao).database
                db.beginTransaction()
                try {
                    // Same transaction pattern as kind 1, with one nullable TodayVideoIndex passed
                    // to updateAdapter.
                    input.updateAdapter.insert(param as TodayVideoIndex?)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val statementHolder = (input as TodayVideoDao).updateUnreadStatement
                val db = input.database
                // acquire hands out the DAO's shared prepared statement; the outer finally returns
                // it with release even when the update throws, so the next caller can reuse it.
                val stmt = statementHolder.acquire()
                val _argIndex = 1
                // A null param binds SQL NULL to the single placeholder, otherwise param must be a
                // String; binding happens before the transaction opens.
                if (param == null) stmt.bindNull(_argIndex) else stmt.bindString(_argIndex, param as String)
                try {
                    db.beginTransaction()
                    try {
                        // The update runs inside the transaction, so setTransactionSuccessful is
                        // reached only after it finished without throwing.
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statementHolder.release(stmt)
                }
            }
            6 -> {
                val stack = (input as CameraEzCacheDao).database
                val param = param as RoomSQLiteQuery
                // The returned cursor is closed by the finally block even if a column lookup below
                // throws.
                val cursor = query(stack, param, false, null)
                val list: MutableList<CameraEZCache>
                try {
                    // Column positions are resolved by name once before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent,
                    // so the query must select all six columns.
                    val callid = getColumnIndexOrThrow(cursor, "deviceName")
                    val valueCopy = getColumnIndexOrThrow(cursor, "deviceModel")
                    val alias = getColumnIndexOrThrow(cursor, "uniqueItemId")
                    val port = getColumnIndexOrThrow(cursor, "deviceType")
                    val serviceCursor2 = getColumnIndexOrThrow(cursor, "deviceSerial")
                    val pubkey = getColumnIndexOrThrow(cursor, "verificationCode")
                    // Presized to the row count; an empty result returns an empty list, not null.
                    val photoResult = ArrayList<CameraEZCache>(cursor.count)
                    while (cursor.moveToNext()) {
                        val deviceItem = CameraEZCache()
                        val deviceItemId = if (cursor.isNull(callid)) null else cursor.getString(callid)
                        deviceItem.deviceSerial = deviceItemId
                        val deviceItemName = if (cursor.isNull(valueCopy)) null else cursor.getString(valueCopy)
                        deviceItem.cameraName = deviceItemName
                        // isNull is checked before getInt because getInt would turn a SQL NULL
                        // into 0; here NULL stays null in uploadStatus.
                        val unreadCount = if (cursor.isNull(alias)) null else cursor.getInt(alias)
                        deviceItem.uploadStatus = unreadCount
                        deviceItem.cameraType = if (cursor.isNull(port)) null else cursor.getString(port)
                        deviceItem.alias = cursor.getString(serviceCursor2)
                        deviceItem.remark = if (cursor.isNull(pubkey)) null else cursor.getString(pubkey)
                        photoResult.add(deviceItem)
                    }
                    list = photoResult
                } finally {
                    cursor.close()
                }
                list
            }
            7 -> {
                val stack = (input as CameraMwCacheDao).database
                val param = param as RoomSQLiteQuery
                val cursor = query(stack, param, false, null)
                val list: MutableList<CameraMWCache>
                try {
                    // All fourteen columns are looked up before any row is read, so a query
                    // missing one fails before the loop starts.
                    val callid = getColumnIndexOrThrow(cursor, "customName")
                    val valueCopy = getColumnIndexOrThrow(cursor, "modelName")
                    val alias = getColumnIndexOrThrow(cursor, "serialID")
                    val port = getColumnIndexOrThrow(cursor, "status")
                    val serviceCursor2 = getColumnIndexOrThrow(cursor, "renewAllowed")
                    val pubkey = getColumnIndexOrThrow(cursor, "subscriptionExpiresAt")
                    val callprice = getColumnIndexOrThrow(cursor, "subscriptionPlanCode")
                    val callstatus = getColumnIndexOrThrow(cursor, "subscriptionPrice")
                    val calltype = getColumnIndexOrThrow(cursor, "subscriptionStatus")
                    val videoCallid = getColumnIndexOrThrow(cursor, "subscriptionType")
                    val valueCopy0 = getColumnIndexOrThrow(cursor, "subscriptionValidityType")
                    val videoCallprice = getColumnIndexOrThrow(cursor, "subscriptionFormatTime")
                    val keyBytes = getColumnIndexOrThrow(cursor, "isPostPaid")
                    val signature = getColumnIndexOrThrow(cursor, "cloudStorageDays")
                    val photoResult = ArrayList<CameraMWCache>(cursor.count)
                    while (cursor.moveToNext()) {
                        val cameraMwCache = CameraMWCache()
                        val serialID = if (cursor.isNull(callid)) null else cursor.getString(callid)
                        cameraMwCache.serialID = serialID
                        val deviceName = if (cursor.isNull(valueCopy)) null else cursor.getString(valueCopy)
                        cameraMwCache.deviceName = deviceName
                        val cameraAlias = if (cursor.isNull(alias)) null else cursor.getString(alias)
                        // !! makes a NULL serialID throw NullPointerException; the finally still
                        // closes the cursor and no list is returned.
                        cameraMwCache.cameraAlias = cameraAlias!!
                        val select = if (cursor.isNull(port)) null else cursor.getString(port)
                        cameraMwCache.status = select
                        val isOnline = if (cursor.isNull(serviceCursor2)) null else cursor.getInt(serviceCursor2)
                        // The integer flag becomes a Boolean: 0 gives false, any other value true,
                        // and NULL stays null, so renewAllowed 2 gives online true.
                        cameraMwCache.online = if (isOnline == null) null else isOnline != 0
                        val version = if (cursor.isNull(pubkey)) null else cursor.getString(pubkey)
                        cameraMwCache.version = version
                        val address = if (cursor.isNull(callprice)) null else cursor.getString(callprice)
                        cameraMwCache.address = address
                        val signalStrength = if (cursor.isNull(callstatus)) null else cursor.getFloat(callstatus)
                        cameraMwCache.signalStrength = signalStrength
                        val ssid = if (cursor.isNull(calltype)) null else cursor.getString(calltype)
                        cameraMwCache.ssid = ssid
                        val ownerId = if (cursor.isNull(videoCallid)) null else cursor.getString(videoCallid)
                        cameraMwCache.ownerId = ownerId
                        val groupId = if (cursor.isNull(valueCopy0)) null else cursor.getString(valueCopy0)
                        cameraMwCache.groupId = groupId
                        // Read with getLong, so values beyond Int range are kept whole.
                        val updateTime = if (cursor.isNull(videoCallprice)) null else cursor.getLong(videoCallprice)
                        cameraMwCache.updateTime = updateTime
                        val isPostPaidInt = if (cursor.isNull(keyBytes)) null else cursor.getInt(keyBytes)
                        // Same flag conversion through let: isPostPaid 0 gives selected false, and
                        // NULL leaves it null.
                        cameraMwCache.selected = isPostPaidInt?.let { it != 0 }
                        val cloudStorageDays = if (cursor.isNull(signature)) null else cursor.getString(signature)
                        cameraMwCache.note = cloudStorageDays
                        photoResult.add(cameraMwCache)
                    }
                    list = photoResult
                } finally {
                    cursor.close()
                }
                list
            }
            8 -> {
                val db = (input as LogStoreDao).database
                val param = param as RoomSQLiteQuery
                val cursor = query(db, param, false, null)
                try {
                    // Only the first column of the first row is read; an empty result or a NULL
                    // there yields null, while a stored 0 is returned as 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        val n = cursor.getInt(0)
                        n
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    // This kind releases its RoomSQLiteQuery here, after the cursor closes, which
                    // is why finalize does not release it for kind 8.
                    param.release()
                }
            }
            else -> {
                // Reads the first column of the first row as a String; no row or a NULL gives
                // null. The query is not released here; finalize releases it when kind is 9.
                val db = (input as CoachMarkDao).database
                val param = param as RoomSQLiteQuery
                val cursor = query(db, param, false, null)
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        val n = cursor.getString(0)
                        n
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
        }
    }
    
    // Object.finalize() does nothing, so the other kinds need no cleanup
    @Throws(Throwable::class)
    fun finalize() {
        // Runs only when the collector finalizes this object, so for kinds 6, 7 and 9 the query
        // stays held until then; a param that is not a RoomSQLiteQuery throws ClassCastException
        // here.
        when (kind) {
            6, 7, 9 -> (param as RoomSQLiteQuery).release()
        }
    }
}
