/*
 * Migration that runs the 6-to-7 step and then rebuilds todayVideo with isBookMark through
 * version8; registered for 6 to 8.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration6To7.migrate(db)
        AppDataBase.version8(db)
    }

}
