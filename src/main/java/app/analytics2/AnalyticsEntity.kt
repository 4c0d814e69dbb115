package app.analytics2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored click-stream event: its JSON text and when it was recorded. An id of 0 lets SQLite
 * assign the next one.
 */
@Entity(tableName = "AnalyticsEntity")
class AnalyticsEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int,
    @ColumnInfo(name = "json") @JvmField var json: String?,
    @ColumnInfo(name = "created_date") @JvmField var createdDate: Long,
    @ColumnInfo(name = "extra1") @JvmField var extra1: String?,
    @ColumnInfo(name = "extra2") @JvmField var extra2: String?,
)
