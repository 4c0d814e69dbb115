package app.analytics2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved click-stream event: its JSON and the time it was created. EntityInserter variant 2
 * writes it; an id of 0 lets SQLite assign the next one.
 */
@Entity(tableName = "AnalyticsEntity")
class AnalyticsEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @JvmField val json: String?,
    @ColumnInfo(name = "created_date") @JvmField val createdDate: Long,
    @JvmField val extra1: String?,
    @JvmField val extra2: String?
)
