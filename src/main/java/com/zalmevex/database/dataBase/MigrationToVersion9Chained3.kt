/*
 * Runs AppDataBase.migration4To8 and then version9 on one connection, so one Room step covers
 * both, in that order.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion9Chained3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration4To8.migrate(db)
        AppDataBase.version9(db)
    }
}
