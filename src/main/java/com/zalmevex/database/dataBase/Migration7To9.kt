/*
 * Migration that runs the 7-to-8 step and then adds two CameraMwCache columns through version9;
 * registered for versions 7 to 9.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration7To8.migrate(db)
        AppDataBase.version9(db)
    }

}
