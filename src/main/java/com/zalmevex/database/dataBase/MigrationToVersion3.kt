/*
 * Runs AppDataBase.migration1To2 and then version3 on one connection, so a single Room step
 * applies both, in that order.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration1To2.migrate(db)
        AppDataBase.version3(db)
    }
}
