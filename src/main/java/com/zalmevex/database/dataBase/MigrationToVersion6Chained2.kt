/*
 * Runs AppDataBase.migration3To5 and then version6 on one connection, so one Room step covers
 * both, in that order.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion6Chained2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration3To5.migrate(db)
        AppDataBase.version6(db)
    }
}
