/*
 * Runs AppDataBase.migration1To6 and then version7 on the same connection, so one Room step covers
 * both, in that order.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion7(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration1To6.migrate(db)
        AppDataBase.version7(db)
    }
}
