/*
 * Migration that first runs the 5-to-6 step and then creates LogStore through version7; registered
 * for versions 5 to 7.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To7(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.migration5To6.migrate(db)
        AppDataBase.version7(db)
    }

}
