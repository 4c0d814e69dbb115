/*
 * Migration that replays the 6-to-8 chain and then adds two CameraMwCache columns through
 * version9; registered for versions 6 to 9.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration6To8.migrate(db)
        AppDataBase.version9(db)
    }

}
