/*
 * Calls only AppDataBase.version3, without the migration1To2 step that MigrationToVersion3 runs
 * first; versions come from the constructor.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationToVersion3Direct(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version3(db)
    }
}
