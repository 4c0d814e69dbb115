/*
 * Calls only AppDataBase.version4, with no earlier migration first; the start and end versions
 * come from the constructor.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion4Direct (startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version4(db)
    }
}
