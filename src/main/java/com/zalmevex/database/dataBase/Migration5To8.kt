/*
 * Migration that replays the 5-to-7 chain and then rebuilds todayVideo with isBookMark through
 * version8; registered for 5 to 8.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration5To7.migrate(db)
        AppDataBase.version8(db)
    }

}
