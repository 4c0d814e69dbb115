/*
 * Reads and writes the camera tables by driving Room's generated DAO parts directly: insertion
 * adapters, a shared delete statement and query callables. Every method first takes its DAO from
 * the optional database. When there is none, writes do nothing and reads return null instead of a
 * flow or a value. Writes run synchronously in a transaction on the calling thread. The observe
 * methods return flows that rerun their query whenever a listed table changes, and the suspend
 * getters run a single query that can be cancelled.
 */
package com.zalmevex.database.dataBase

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import app.vision.base.QueryCallable
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.LogStore
import com.zalmevex.database.dataBase.model.DeviceData
import app.camera.data.CameraInfoQuery
import app.camera.data.DeviceQueryCallable
import kotlinx.coroutines.flow.Flow

class CameraRepository(val database: AppDataBase?) {

    /**
     * assertNotSuspendingTransaction rejects calls made from inside a suspending Room transaction.
     * endTransaction in finally rolls the insert back when setTransactionSuccessful was not
     * reached.
     */
    fun insertCameraInfo(cameraInfo: CameraInfo) {
        val dao = database?.cameraInfoDao() ?: return
        val db: RoomDatabase = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(cameraInfo)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Room reruns the callable whenever a table named in tableNames changes, so that array must
     * list every table the SQL reads, or the flow stops updating. The unchecked cast is not
     * verified at run time.
     */
    fun observeCameraInfo(serialNo: String): Flow<CameraInfo?>? {
        val dao = database?.cameraInfoDao() ?: return null
        // The second argument of acquire is the number of ? placeholders, here 1 for serialNo;
        // getDeviceData passes 2 for its two.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cameraInfo where serialNo = ?", 1)
        query.bindString(1, serialNo)
        val tableNames = arrayOf("cameraInfo")
        // The last argument selects how the callable maps the query result
        val callable = CameraInfoQuery(dao, query, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, tableNames, callable) as Flow<CameraInfo?>
    }

    fun observeAllCameraInfo(): Flow<List<CameraInfo>>? {
        val dao = database?.cameraInfoDao() ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cameraInfo", 0)
        val tableNames = arrayOf("cameraInfo")
        val callable = CameraInfoQuery(dao, query, 1)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, tableNames, callable) as Flow<List<CameraInfo>>
    }

    /**
     * The bound statement comes from a shared pool and is released in the outer finally, so it is
     * returned even when the delete throws; the transaction is closed first, inside it.
     */
    fun deleteCameraInfo(serialNumber: String) {
        val dao = database?.cameraInfoDao() ?: return
        val db: RoomDatabase = dao.database
        db.assertNotSuspendingTransaction()
        val deleteStatement: SharedSQLiteStatement = dao.deleteStatement
        val statement = deleteStatement.acquire()
        statement.bindString(1, serialNumber)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }

    fun observeDeviceData(): Flow<List<DeviceData>>? {
        val dao = database?.deviceDataDao() ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM deviceData", 0)
        val tableNames = arrayOf("deviceData")
        val callable = DeviceQueryCallable(dao, query, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, tableNames, callable) as Flow<List<DeviceData>>
    }

    fun observeCameraMwCache(): Flow<List<CameraMWCache>>? {
        val dao = database?.cameraMwCacheDao() ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CameraMwCache", 0)
        val tableNames = arrayOf("CameraMwCache")
        val callable = QueryCallable(7, dao, query)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.database, false, tableNames, callable) as Flow<List<CameraMWCache>>
    }

    /**
     * A null argument binds NULL, and `= NULL` is never true in SQL, so a null mobileDeviceType
     * matches no row. Cancelling the calling coroutine cancels the running query through the
     * signal.
     */
    suspend fun getDeviceData(mobileDeviceType: String?): DeviceData? {
        val dao = database?.deviceDataDao() ?: return null
        val query = RoomSQLiteQuery.acquire(
            "SELECT * from deviceData where middlewareDeviceType = ? or ezvizDeviceType = ?",
            2
        )
        // The same value is matched against both device type columns
        if (mobileDeviceType == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, mobileDeviceType)
        }
        if (mobileDeviceType == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, mobileDeviceType)
        }
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        val callable = DeviceQueryCallable(dao, query, 1)
        return CoroutinesRoom.execute(dao.database, false, cancellationSignal, callable) as DeviceData?
    }

    // Replaces the row of the same mobileDeviceType.
    fun insert(deviceData: DeviceData) {
        val dao = database?.deviceDataDao() ?: return
        val db: RoomDatabase = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(deviceData)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // The count stored for this tag on this day (dd/MM/yyyy), or null when there is none yet.
    suspend fun getLogCount(tag: String, date: String): Int? {
        val dao = database?.logStoreDao() ?: return null
        // LogStore's primary key is tag and code, so at most one row can match.
        val query = RoomSQLiteQuery.acquire("SELECT count FROM LogStore where tag = ? and code = ?", 2)
        query.bindString(1, tag)
        query.bindString(2, date)
        return CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), QueryCallable(8, dao, query)) as Int?
    }

    // Replaces the row of the same tag and day.
    fun insertLog(logStore: LogStore) {
        // Runs on the calling thread and, like the other writes here, must not be called from
        // inside a suspending transaction.
        val dao = database?.logStoreDao() ?: return
        val db: RoomDatabase = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(logStore)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
