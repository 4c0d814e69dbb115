/*
 * Keeps one lazily built Room database for analytics events and uses it to count stored rows,
 * delete a row by id and insert a batch of JSON strings. Each operation returns early, or returns
 * 0, on a null Context and works on the DAO's RoomDatabase directly. All of them are synchronized
 * on the object, so they run one at a time.
 */
package app.analytics2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import com.zalmevex.clickstream.db.AnalyticsDb
import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement
import androidx.room.EntityInsertionAdapter
import java.util.ArrayList

object AnalyticsRepository {

    @JvmField
    @Volatile
    var database: AnalyticsDb? = null

    @Synchronized
    fun getEntityCount(context: Context?): Int {
        if (context == null) return 0
        val dao = getDatabase(context).analyticsDao()
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM AnalyticsEntity", 0)
        val db = dao.context as RoomDatabase
        db.assertNotSuspendingTransaction()
        // The query object comes from Room's pool, so the finally block releases it along with the
        // cursor; an empty result yields 0.
        val cursor = query(db, query, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    @Synchronized
    fun getDatabase(context: Context): AnalyticsDb {
        // Builds with the application context so the cached database does not keep the caller's
        // context; later calls return the same instance.
        return database ?: Room.databaseBuilder(context.applicationContext, AnalyticsDb::class.java, "airtel_analytics_v2.db")
            .build().also { database = it }
    }

    @Synchronized
    fun deleteById(context: Context?, id: Int) {
        if (context == null) return
        val dao = getDatabase(context).analyticsDao()
        val db = dao.context as RoomDatabase
        db.assertNotSuspendingTransaction()
        val deleteStatement: SharedSQLiteStatement = dao.callbacks as DeleteOrUpdateStatement
        val statement = deleteStatement.acquire()
        // The id fills parameter 1 of the shared statement, which the outer finally hands back
        // even if the transaction fails.
        statement.bindLong(1, id.toLong())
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

    @Synchronized
    fun insertJsonStrings(context: Context?, vararg jsonStrings: String?) {
        if (jsonStrings.isEmpty() || context == null) return
        val entities = ArrayList<AnalyticsEntity>(jsonStrings.size)
        for (json in jsonStrings) {
            // Null and blank strings are dropped, so insertJsonStrings(ctx, "{}", " ", null)
            // stores one row; each row reads its own current timestamp.
            if (!json.isNullOrBlank()) {
                entities.add(
                    AnalyticsEntity(
                        0,
                        json,
                        System.currentTimeMillis(),
                        "",
                        "",
                    )
                )
            }
        }
        if (entities.isNotEmpty()) {
            val dao = getDatabase(context).analyticsDao()
            val db = dao.context as RoomDatabase
            db.assertNotSuspendingTransaction()
            // One transaction covers the whole batch, so either every entity is inserted or, on an
            // exception, none is.
            db.beginTransaction()
            try {
                (dao.logger as EntityInsertionAdapter<AnalyticsEntity>).insert(entities)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }


}
