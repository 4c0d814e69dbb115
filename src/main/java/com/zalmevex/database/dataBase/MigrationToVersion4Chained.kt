/*
 * Runs AppDataBase.migration2To3 and then version4 on one connection, so one Room step covers
 * both, in that order.
 */
package com.zalmevex.database.dataBase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

 class MigrationToVersion4Chained(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
     override fun migrate(db: SupportSQLiteDatabase) {
         AppDataBase.migration2To3.migrate(db)
         AppDataBase.version4(db)
     }
 }
