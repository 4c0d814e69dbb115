/*
 * Migration that only rebuilds todayVideo with the isBookMark column through AppDataBase.version8;
 * registered for versions 7 to 8.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version8(db)
    }

}
