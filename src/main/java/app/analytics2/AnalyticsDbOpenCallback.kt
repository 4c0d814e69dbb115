/*
 * Room open-helper delegate for the click-stream database at schema version 1. It creates the
 * AnalyticsEntity table and Room's master table with its identity hash, and it drops the event
 * table when Room asks. On each open it hands the open database to AnalyticsDb_Impl and starts
 * that object's invalidation tracker. Schema validation always reports valid, and the create,
 * pre-migrate and post-migrate hooks do nothing.
 */
package app.analytics2

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalmevex.clickstream.db.AnalyticsDb_Impl

/**
 * Schema of the click-stream database (version 1): the AnalyticsEntity table and Room's identity
 * row.
 */
class AnalyticsDbOpenCallback(private val db: AnalyticsDb_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so ids keep rising.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `created_date` INTEGER NOT NULL, `extra1` TEXT, `extra2` TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e8207c1533d21fec45e43a7ab770981')")
    }

    override fun dropAllTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `AnalyticsEntity`")
    }

    override fun onCreate(database: SupportSQLiteDatabase) {}

    override fun onOpen(database: SupportSQLiteDatabase) {
        AnalyticsDb_Impl.setDatabase(db, database)
        AnalyticsDb_Impl.initInvalidationTracker(db, database)
    }

    override fun onPreMigrate(database: SupportSQLiteDatabase) {}

    override fun onPostMigrate(database: SupportSQLiteDatabase) {}

    override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
