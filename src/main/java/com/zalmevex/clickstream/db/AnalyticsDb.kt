/*
 * Room database with a single AnalyticsEntity table at schema version 1; Room generates the
 * analyticsDao implementation.
 */
package com.zalmevex.clickstream.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.analytics2.AnalyticsEntity
import app.analytics2.AnalyticsDao

@Database(entities = [AnalyticsEntity::class], version = 1)
abstract class AnalyticsDb : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
