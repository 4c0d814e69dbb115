package app.camera.data

import androidx.room.RoomDatabase
import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement
import com.zalmevex.database.dataBase.model.videos.EntityInserter

/**
 * A table's hand-written DAO: its database, its insertion adapter (an EntityInserter variant) and
 * the statement that empties the table (a DeleteOrUpdateStatement variant).
 */
open class TableDao(
    @JvmField val database: RoomDatabase,
    insertVariant: Int,
    deleteAllVariant: Int
) {
    @JvmField
    val insertionAdapter = EntityInserter(database, insertVariant)

    @JvmField
    val deleteAllStatement = DeleteOrUpdateStatement(database, deleteAllVariant)

    /**
     * Same pattern as the other shared statements: released in the outer finally, rolled back
     * unless setTransactionSuccessful was reached.
     */
    fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val statement = deleteAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(statement)
        }
    }
}

class CameraInfoDao(database: RoomDatabase) : TableDao(database, 4, 14) {
    // Deletes the row of one serial number.
    @JvmField
    val deleteStatement = DeleteOrUpdateStatement(database, 13)
}

class DeviceDataDao(database: RoomDatabase) : TableDao(database, 6, 16)

class CameraEzCacheDao(database: RoomDatabase) : TableDao(database, 3, 12)

class CameraMwCacheDao(database: RoomDatabase) : TableDao(database, 5, 15)

class LogStoreDao(database: RoomDatabase) : TableDao(database, 7, 17)

/**
 * userCoachMarkData has no delete-all statement: deleteStatement removes one coach mark id for
 * every user.
 */
class CoachMarkDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertionAdapter = EntityInserter(database, 8)

    @JvmField
    val deleteStatement = DeleteOrUpdateStatement(database, 18)
}
