package app.analytics2

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.ArrayList

/**
 * The click-stream DAO that AnalyticsDb_Impl builds: context holds the database, logger the
 * insert adapter, connectionSource the update adapter and callbacks the oldest-rows delete.
 */
class AnalyticsDao {
    @JvmField
    var context: Any? = null
    @JvmField
    var logger: Any? = null
    @JvmField
    var connectionSource: Any? = null
    @JvmField
    var callbacks: Any? = null

    val db: RoomDatabase get() = context as RoomDatabase
    val updateAdapter: AnalyticsDaoProvider get() = connectionSource as AnalyticsDaoProvider

    /**
     * Rows come back oldest first by created_date. Null columns stay null.
     */
    public fun getAnalyticsEntities(): ArrayList<AnalyticsEntity>  {
        val sql =
            "SELECT * FROM AnalyticsEntity ORDER BY created_date ASC"
        val statusLocal = RoomSQLiteQuery.acquire(sql, 0)
        val database: RoomDatabase = context as RoomDatabase;
        // Blocking queries are not allowed inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = query(
            database,  // db
            statusLocal,  // statement,
            false,
            null
        )
        try {
            val indexId = getColumnIndexOrThrow(cursor, "id")
            val indexJson = getColumnIndexOrThrow(cursor, "json")
            val indexCreatedDate = getColumnIndexOrThrow(cursor, "created_date")
            val indexExtra1 = getColumnIndexOrThrow(cursor, "extra1")
            val indexExtra2 = getColumnIndexOrThrow(cursor, "extra2")
            val result: ArrayList<AnalyticsEntity> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getInt(indexId)
                val json: String?
                if (cursor.isNull(indexJson)) {
                    json = null
                } else {
                    json = cursor.getString(indexJson)
                }
                val createdDate = cursor.getLong(indexCreatedDate)
                val extra1: String?
                if (cursor.isNull(indexExtra1)) {
                    extra1 = null
                } else {
                    extra1 = cursor.getString(indexExtra1)
                }
                val extra2: String?
                if (cursor.isNull(indexExtra2)) {
                    extra2 = null
                } else {
                    extra2 = cursor.getString(indexExtra2)
                }
                val item = AnalyticsEntity(
                    id,
                    json,
                    createdDate,
                    extra1,
                    extra2
                )


                result.add(item)
            }
            return result
        } finally {
            // The cursor and the pooled query are released even when reading a row throws.
            cursor.close()
            statusLocal.release()
        }
    }

    /**
     * Returns up to limit json values, oldest first, keeping null values as null entries. In
     * SQLite a negative LIMIT means no limit.
     */
    fun getJsonBatch(limit: Int): ArrayList<String?> {
        val sql = "SELECT json FROM AnalyticsEntity ORDER BY created_date ASC LIMIT ?"
        val statement = RoomSQLiteQuery.acquire(sql, 1.toInt())
        statement.bindLong(1, limit.toLong())
        val database: RoomDatabase = context as RoomDatabase;
        database.assertNotSuspendingTransaction()

        val cursor = query(database, statement, false, null)
        try {
            val result: ArrayList<String?> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val jsonStr: String?
                if (cursor.isNull(0)) {
                    jsonStr = null
                } else {
                    jsonStr = cursor.getString(0)
                }
                result.add(jsonStr)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
