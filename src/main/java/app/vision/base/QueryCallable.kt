package app.vision.base

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.camera.data.AppContextHolder
import app.camera.data.CameraMwCacheDao
import app.camera.data.MultiSourceHelper
import app.camera.data.ResourceHolder
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.videos.TodayVideoDao
import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex
import com.google.android.gms.internal.mlkit_vision_common.zzlx
import com.google.firebase.database.core.w_2
import com.google.firebase.database.core.x_2
import com.google.mlkit.common.MlKitException
import image.InputImage
import scanner.BarcodeScannerClient
import java.util.Collections
import java.util.concurrent.Callable

/**
 * kind picks the branch of call and fixes the types input and param must have; a mismatch throws
 * ClassCastException. Kinds above 8 all take the last branch.
 */
class QueryCallable(
    @JvmField val kind: Int,
    @JvmField val input: Any?,
    @JvmField val param: Any?
) : Callable<Any?> {
    /**
     * Builds a kind 0 task with the image as input.
     */
    constructor(param: BarcodeScannerClient, input: InputImage)
    :this(0, input, param)
    
    @Throws(MlKitException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                input as InputImage
                param as CoachMarkInfo
                val taskScope = zzlx.zze("detectorTaskWithResource#run")
                taskScope.zzb()
                // use closes the scope after detect, even when detect throws.
                taskScope.use {
                    param.detector.detect(input)
                }
            }
            1 -> {
                val db = (input as TodayVideoDao).database
                // endTransaction in finally commits only when setTransactionSuccessful was
                // reached; an exception from insert rolls the whole batch back.
                db.beginTransaction()
                try {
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
                    // Same commit-or-roll-back rule as kind 1, for a single nullable row.
                    input.updateAdapter.insert(param as TodayVideoIndex?)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val statementHolder = (input as TodayVideoDao).updateUnreadStatement
                val db = input.database
                val stmt = statementHolder.acquire()
                val _argIndex = 1
                // A null param binds SQL NULL to the single argument; binding happens before the
                // transaction opens.
                if (param == null) stmt.bindNull(_argIndex) else stmt.bindString(_argIndex, param as String)
                try {
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    // The statement goes back to its holder even when beginTransaction or the
                    // update throws.
                    statementHolder.release(stmt)
                }
            }
            4 -> {
                input as w_2
                val _this = input.f_2
                val location = param as com.google.firebase.database.core.f
                _this.i(com.google.firebase.database.core.view.f.a(location))
                w_2.a(
                    input,
                    com.google.firebase.database.core.operation.b(
                        com.google.firebase.database.core.operation.d.e_2,
                        location
                    )
                )
            }
            5 -> {
                input as w_2
                // A param with no entry in input.c yields an empty list and changes nothing.
                val querySpec = input.c[param as x_2] as com.google.firebase.database.core.view.f?
                if (querySpec != null) {
                    input.f_2.i(querySpec)
                    w_2.b(
                        input,
                        querySpec,
                        com.google.firebase.database.core.operation.b(
                            com.google.firebase.database.core.operation.d.a(querySpec.b),
                            com.google.firebase.database.core.f.d
                        )
                    )
                } else Collections.emptyList<Any?>()
            }
            6 -> {
                val stack = (input as ResourceHolder).source as RoomDatabase
                val param = param as RoomSQLiteQuery
                val cursor = DBUtil.query(stack, param, false, null)
                val list: MutableList<CameraEZCache>
                try {
                    // Each lookup throws if the column is missing from the result, before any row
                    // is read.
                    val callid = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName")
                    val valueCopy = CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel")
                    val alias = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueItemId")
                    val port = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType")
                    val serviceCursor2 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceSerial")
                    val pubkey = CursorUtil.getColumnIndexOrThrow(cursor, "verificationCode")
                    // Sized to the row count up front; the cursor is closed in finally even if a
                    // row fails to map.
                    val photoResult = ArrayList<CameraEZCache>(cursor.count)
                    while (cursor.moveToNext()) {
                        val deviceItem = CameraEZCache()
                        val deviceItemId = if (cursor.isNull(callid)) null else cursor.getString(callid)
                        deviceItem.deviceSerial = deviceItemId
                        val deviceItemName = if (cursor.isNull(valueCopy)) null else cursor.getString(valueCopy)
                        deviceItem.cameraName = deviceItemName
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
                val stack = (input as MultiSourceHelper).logger as RoomDatabase
                val param = param as RoomSQLiteQuery
                val cursor = DBUtil.query(stack, param, false, null)
                val list: MutableList<CameraMWCache>
                try {
                    val callid = CursorUtil.getColumnIndexOrThrow(cursor, "customName")
                    val valueCopy = CursorUtil.getColumnIndexOrThrow(cursor, "modelName")
                    val alias = CursorUtil.getColumnIndexOrThrow(cursor, "serialID")
                    val port = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                    val serviceCursor2 = CursorUtil.getColumnIndexOrThrow(cursor, "renewAllowed")
                    val pubkey = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionExpiresAt")
                    val callprice = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionPlanCode")
                    val callstatus = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionPrice")
                    val calltype = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionStatus")
                    val videoCallid = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionType")
                    val valueCopy0 = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionValidityType")
                    val videoCallprice = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionFormatTime")
                    val keyBytes = CursorUtil.getColumnIndexOrThrow(cursor, "isPostPaid")
                    val signature = CursorUtil.getColumnIndexOrThrow(cursor, "cloudStorageDays")
                    val photoResult = ArrayList<CameraMWCache>(cursor.count)
                    while (cursor.moveToNext()) {
                        val cameraMwCache = CameraMWCache()
                        val serialID = if (cursor.isNull(callid)) null else cursor.getString(callid)
                        cameraMwCache.serialID = serialID
                        val deviceName = if (cursor.isNull(valueCopy)) null else cursor.getString(valueCopy)
                        cameraMwCache.deviceName = deviceName
                        val cameraAlias = if (cursor.isNull(alias)) null else cursor.getString(alias)
                        // The serialID column must not be NULL here; !! throws
                        // NullPointerException otherwise.
                        cameraMwCache.cameraAlias = cameraAlias!!
                        val select = if (cursor.isNull(port)) null else cursor.getString(port)
                        cameraMwCache.status = select
                        val isOnline = if (cursor.isNull(serviceCursor2)) null else cursor.getInt(serviceCursor2)
                        // Integer flags map NULL to null, 0 to false and any other value to true.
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
                        val updateTime = if (cursor.isNull(videoCallprice)) null else cursor.getLong(videoCallprice)
                        cameraMwCache.updateTime = updateTime
                        val isPostPaidInt = if (cursor.isNull(keyBytes)) null else cursor.getInt(keyBytes)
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
                val db = (input as AppContextHolder).database as RoomDatabase
                val param = param as RoomSQLiteQuery
                val cursor = DBUtil.query(db, param, false, null)
                try {
                    // Only the first column of the first row is read; an empty result or a NULL
                    // there gives null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        val n = cursor.getInt(0)
                        n
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    // Kind 8 releases its query after every call, which is why finalize leaves it
                    // out.
                    param.release()
                }
            }
            else -> {
                val db = (input as CameraMwCacheDao).database as RoomDatabase
                val param = param as RoomSQLiteQuery
                val cursor = DBUtil.query(db, param, false, null)
                try {
                    // Same rule as kind 8, returning a string.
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
        when (kind) {
            // Kinds 6, 7 and 9 never release their query inside call, so it is released here once
            // the object is collected.
            6, 7, 9 -> (param as RoomSQLiteQuery).release()
        }
    }
}
