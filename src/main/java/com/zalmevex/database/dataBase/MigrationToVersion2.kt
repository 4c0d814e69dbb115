/*
 * Room migration that hands its whole migrate step to AppDataBase.version2 on the connection Room
 * supplies.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version2(db)
    }
}
