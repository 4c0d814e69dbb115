/*
 * Room row pairing a lastTimeStamp with a completed flag; the default id of 0 lets Room generate
 * the key on insert.
 */
package com.zalmevex.database.dataBase.model.videos

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "todayVideoIndex")
data class TodayVideoIndex(
    var lastTimeStamp: Long,
    var completed: Boolean,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
