/*
 * Migration that only adds isPostPaid and cloudStorageDays to CameraMwCache through
 * AppDataBase.version9; registered for versions 8 to 9.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version9(db)
    }

}
