/*
 * Room takes the UPDATE text from createQuery and calls bind once for each entity it updates, so
 * the row with the same id gets every column rewritten; a conflicting update aborts the statement.
 */
package app.analytics2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room update adapter that rewrites AnalyticsEntity rows by id (the click-stream DAO's update
 * adapter, built with kind 0).
 */
class AnalyticsDaoProvider(database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<AnalyticsEntity>(database) {

    override fun createQuery(): String =
        "UPDATE OR ABORT `AnalyticsEntity` SET `id` = ?,`json` = ?,`created_date` = ?,`extra1` = ?,`extra2` = ? WHERE `id` = ?"

    /**
     * Parameters 1 to 5 carry the new column values and 6 the WHERE id, so the id is bound twice
     * and a row keeps its id.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AnalyticsEntity) {
        statement.bindLong(1, entity.id.toLong())
        // Null strings are bound as SQL NULL, so every parameter gets a value.
        entity.json?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        statement.bindLong(3, entity.createdDate)
        entity.extra1?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        entity.extra2?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, entity.id.toLong())
    }
}
