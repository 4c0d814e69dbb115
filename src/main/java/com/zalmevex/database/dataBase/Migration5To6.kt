/*
 * Migration that runs AppDataBase.version6, rebuilding CameraMwCache with a REAL
 * subscriptionPrice; registered for versions 5 to 6.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDataBase.version6(db)
    }

}
