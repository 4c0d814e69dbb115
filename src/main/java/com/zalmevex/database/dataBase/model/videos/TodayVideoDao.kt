/*
 * Provides reads and writes on the todayVideo table through Room. Suspending writes pass a
 * callable to CoroutinesRoom.execute with inTransaction set to true. The two blocking deletes
 * instead run a shared prepared statement inside an explicit transaction on the calling thread.
 * Reads build a query, either fixed or assembled from filters, and run it through CoroutinesRoom
 * with a cancellation signal, so cancelling the coroutine can abort the query. readTodayVideo
 * turns one cursor row into a TodayVideo and copes with result sets that lack some columns.
 */
package com.zalmevex.database.dataBase.model.videos

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import app.vision.base.QueryCallable
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Every adapter, statement and callable below is built against this one database, so they all
 * share its transactions.
 */
class TodayVideoDao(@JvmField val database: RoomDatabase) {

    // Inserts todayVideo rows (QueryCallable kind 1).
    @JvmField
    val insertAdapter = EntityInserter(database, 0)

    // Inserts or replaces a todayVideoIndex row (QueryCallable kind 2).
    @JvmField
    val updateAdapter = EntityInserter(database, 1)

    /**
     * The ten statement fields are each built once per DAO, with the distinct numbers 0 to 9. Each
     * is then reused, which is why deleteAllVideos and deleteCloudVideos follow an acquire,
     * execute, release sequence.
     */
    @JvmField
    val updateCloudStatement = DeleteOrUpdateStatement(database, 3)

    @JvmField
    val updateBookMarkStatement = DeleteOrUpdateStatement(database, 4)

    @JvmField
    val updateUnreadStatement = DeleteOrUpdateStatement(database, 5)

    @JvmField
    val updateUploadStatement = DeleteOrUpdateStatement(database, 6)

    @JvmField
    val updateStatusStatement = DeleteOrUpdateStatement(database, 7)

    @JvmField
    val deleteCloudVideosStatement = DeleteOrUpdateStatement(database, 8)

    @JvmField
    val deleteOldStatement = DeleteOrUpdateStatement(database, 9)

    @JvmField
    val deleteByIdStatement = DeleteOrUpdateStatement(database, 0)

    @JvmField
    val deleteAllVideosStatement = DeleteOrUpdateStatement(database, 1)

    @JvmField
    val updateStatement = DeleteOrUpdateStatement(database, 2)

    suspend fun insertVideoData(videoData: TodayVideoIndex) {
        // With inTransaction true, the insert commits or rolls back as one unit, and the caller
        // suspends rather than blocks.
        CoroutinesRoom.execute(database, true, QueryCallable(2, this, videoData))
    }

    suspend fun deleteVideosBeforeTime(timeStamp: Long) {
        // This method and the next share DeleteByTimestampCallable and differ only in its first
        // argument, 0 here and 1 below. Each call runs in its own transaction.
        CoroutinesRoom.execute(database, true, DeleteByTimestampCallable(0, timeStamp, this))
    }

    suspend fun deleteVideoRecordsBeforeTime(timeStamp: Long) {
        CoroutinesRoom.execute(database, true, DeleteByTimestampCallable(1, timeStamp, this))
    }

    // Whether any SD-card (non-cloud) video lies in [startTime, endTime).
    suspend fun IsVideoAvaialableOfSDCard(startTime: Long, endTime: Long): Boolean? {
        // EXISTS yields a single 0 or 1 value, so SQLite can stop at the first match instead of
        // counting. The range is half-open: with start 1000 and end 2000, a row stamped 1999
        // matches but one stamped 2000 does not.
        val query = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT 1 FROM todayVideo WHERE isCloud = 0 and timeStamp >= ? and timeStamp < ?)", 2
        )
        // Bind positions are 1-based and follow the order of the two placeholders: startTime
        // first, endTime second.
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        val callable = TodayVideoQueryCallable(this, query, 0)
        // This read runs with inTransaction false. The cancellation signal lets coroutine
        // cancellation interrupt the running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), callable) as Boolean?
    }

    fun deleteAllVideos() {
        val db = database
        // Room rejects this blocking call when it is made inside a suspending transaction, so
        // callers must not invoke it from one.
        db.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = deleteAllVideosStatement
        // The outer finally always hands the compiled statement back, even if beginTransaction or
        // the update throws.
        val statement: SupportSQLiteStatement = sharedStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Marking success before endTransaction is what commits the delete. If
                // executeUpdateDelete throws, this step is skipped and endTransaction rolls back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }

    /**
     * Uses the same acquire, transaction and release sequence as deleteAllVideos, but with the
     * cloud-delete statement.
     */
    fun deleteCloudVideos() {
        val db = database
        db.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = deleteCloudVideosStatement
        val statement: SupportSQLiteStatement = sharedStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }

    /**
     * Builds one SELECT from whichever filters are set. Timestamps and durations are written into
     * the SQL as numbers, while device serials become ? placeholders. A null isCloud, minDuration
     * or maxDuration adds no condition. Example: from 100, to 200, isCloud true, serials [A, B],
     * limit 20, offset 40, descending gives "Select * from todayVideo where timeStamp >= 100 and
     * timeStamp < 200 and isCloud = 1 and deviceSerial in (?,?) order by timeStamp desc LIMIT 20
     * OFFSET 40;", which is the third page of 20.
     */
    suspend fun getVideoBasedOnFilter(
        fromTimeStamp: Long,
        toTimeStamp: Long,
        deviceSerials: List<String>,
        isCloud: Boolean?,
        limit: Int,
        offset: Int,
        descending: Boolean,
        minDuration: Long?,
        maxDuration: Long?,
        isBookMark: Boolean
    ): List<TodayVideo> {
        val builder = StringBuilder()
        builder.append("Select * from todayVideo where timeStamp >= " + fromTimeStamp + " and timeStamp < " + toTimeStamp)
        if (isCloud != null) {
            builder.append(" and isCloud = " + (if (isCloud) 1 else 0))
        }
        if (deviceSerials.isNotEmpty()) {
            // Device serials are bound as query arguments instead of being written into the SQL
            builder.append(" and deviceSerial in (" + deviceSerials.joinToString(",") { "?" } + ")")
        }
        if (minDuration != null) {
            builder.append(" and duration >= " + minDuration)
        }
        if (maxDuration != null) {
            builder.append(" and duration < " + maxDuration)
        }
        // Only true narrows the result. False does not select unbookmarked rows; it leaves
        // bookmarks unconstrained.
        if (isBookMark) {
            builder.append(" and isBookMark = 1")
        }
        // ORDER BY is applied before LIMIT and OFFSET, so pages follow timestamp order. In SQLite
        // a limit of 0 returns no rows, and a negative limit means no upper bound.
        val query = builder.append(" order by timeStamp " + (if (descending) "desc" else "asc") + " LIMIT " + limit + " OFFSET " + offset)
            .append(";").toString()
        // The bind array holds the serials in the same order as the placeholders. When the list is
        // empty, both the array and the IN clause are absent, so the counts always match.
        val sqlQuery = SimpleSQLiteQuery(query, deviceSerials.toTypedArray())
        val signal: CancellationSignal? = createCancellationSignal()
        // The last argument is 0 here and 1 in getVideosCount; that is the only difference in how
        // the two queries are handed over.
        val callable = VideoQueryCallable(this, sqlQuery, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, callable) as List<TodayVideo>
    }

    /**
     * Applies the same filters as getVideoBasedOnFilter but without ORDER BY, LIMIT or OFFSET, so
     * the count covers every matching row rather than one page.
     */
    suspend fun getVideosCount(
        fromTimeStamp: Long,
        toTimeStamp: Long,
        deviceSerials: List<String>,
        isCloud: Boolean?,
        minDuration: Long?,
        maxDuration: Long?,
        isBookMark: Boolean
    ): Int? {
        val builder = StringBuilder()
        // count(isCloud) counts only rows whose isCloud is not NULL. That equals the number of
        // matching rows wherever isCloud holds a value.
        builder.append("Select count(isCloud) from todayVideo where timeStamp >= " + fromTimeStamp + " and timeStamp < " + toTimeStamp)
        if (isCloud != null) {
            builder.append(" and isCloud = " + (if (isCloud) 1 else 0))
        }
        if (deviceSerials.isNotEmpty()) {
            // Device serials are bound as query arguments instead of being written into the SQL
            builder.append(" and deviceSerial in (" + deviceSerials.joinToString(",") { "?" } + ")")
        }
        if (minDuration != null) {
            builder.append(" and duration >= " + minDuration)
        }
        if (maxDuration != null) {
            builder.append(" and duration < " + maxDuration)
        }
        if (isBookMark) {
            builder.append(" and isBookMark = 1")
        }
        val query = builder.append(";").toString()
        val sqlQuery = SimpleSQLiteQuery(query, deviceSerials.toTypedArray())
        val signal: CancellationSignal? = createCancellationSignal()
        val callable = VideoQueryCallable(this, sqlQuery, 1)
        return CoroutinesRoom.execute(database, false, signal, callable) as Int?
    }

    companion object {

        // Builds a TodayVideo from the current cursor row; columns missing from the result are skipped
        @JvmStatic
        fun readTodayVideo(dao: TodayVideoDao, cursor: Cursor): TodayVideo {
            // getColumnIndex returns -1 for a column absent from the result, and every assignment
            // below is guarded on that. A partial projection therefore leaves the other TodayVideo
            // properties at their defaults.
            val fileIdIndex = getColumnIndex(cursor, "fileId")
            val durationIndex = getColumnIndex(cursor, "duration")
            val motionTypeHumanIndex = getColumnIndex(cursor, "motionTypeHuman")
            val timeStampIndex = getColumnIndex(cursor, "timeStamp")
            val uploadStatusIndex = getColumnIndex(cursor, "uploadStatus")
            val zoneIndex = getColumnIndex(cursor, "zone")
            val unreadIndex = getColumnIndex(cursor, "unread")
            val cameraNameIndex = getColumnIndex(cursor, "cameraName")
            val isCloudIndex = getColumnIndex(cursor, "isCloud")
            val verificationCodeIndex = getColumnIndex(cursor, "verificationCode")
            val alarmIdIndex = getColumnIndex(cursor, "alarmId")
            val startTimeIndex = getColumnIndex(cursor, "startTime")
            val stopTimeIndex = getColumnIndex(cursor, "stopTime")
            val coverPicIndex = getColumnIndex(cursor, "coverPic")
            val downloadPathIndex = getColumnIndex(cursor, "downloadPath")
            val encryptionIndex = getColumnIndex(cursor, "encryption")
            val deviceSerialIndex = getColumnIndex(cursor, "deviceSerial")
            val cameraNoIndex = getColumnIndex(cursor, "cameraNo")
            val iStorageVersionIndex = getColumnIndex(cursor, "iStorageVersion")
            val videoTypeIndex = getColumnIndex(cursor, "videoType")
            val fileSizeIndex = getColumnIndex(cursor, "fileSize")
            val beginIndex = getColumnIndex(cursor, "begin")
            val endIndex = getColumnIndex(cursor, "end")
            val typeIndex = getColumnIndex(cursor, "type")
            val seqIndex = getColumnIndex(cursor, "seq")
            val cameraTypeIndex = getColumnIndex(cursor, "cameraType")
            val ntfTimeIndex = getColumnIndex(cursor, "ntfTime")
            val isBookMarkIndex = getColumnIndex(cursor, "isBookMark")
            val video = TodayVideo()
            if (fileIdIndex != -1) {
                video.fileId = cursor.getString(fileIdIndex)
            }
            if (durationIndex != -1) {
                // Nullable columns are checked with isNull first, because getLong and getInt may
                // return 0 for SQL NULL, which would lose the difference between NULL and zero.
                video.duration = if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)
            }
            if (motionTypeHumanIndex != -1) {
                // The integer becomes a three-state Boolean: NULL stays null, 0 becomes false, and
                // any other value, such as 1 or 2, becomes true.
                val motionTypeHuman: Int? = if (cursor.isNull(motionTypeHumanIndex)) null else cursor.getInt(motionTypeHumanIndex)
                video.motionTypeHuman = if (motionTypeHuman == null) null else motionTypeHuman != 0
            }
            if (timeStampIndex != -1) {
                video.timeStamp = cursor.getLong(timeStampIndex)
            }
            if (uploadStatusIndex != -1) {
                video.uploadStatus = if (cursor.isNull(uploadStatusIndex)) null else cursor.getInt(uploadStatusIndex)
            }
            if (zoneIndex != -1) {
                video.zone = if (cursor.isNull(zoneIndex)) null else cursor.getInt(zoneIndex)
            }
            if (unreadIndex != -1) {
                // unread is treated as true for any nonzero integer. Unlike the nullable columns,
                // it has no isNull check.
                video.unread = cursor.getInt(unreadIndex) != 0
            }
            if (cameraNameIndex != -1) {
                video.cameraName = if (cursor.isNull(cameraNameIndex)) null else cursor.getString(cameraNameIndex)
            }
            if (isCloudIndex != -1) {
                // isCloud follows the same nonzero-means-true rule as unread. This is the flag the
                // isCloud filters compare against 0 and 1.
                video.isCloud = cursor.getInt(isCloudIndex) != 0
            }
            if (verificationCodeIndex != -1) {
                video.verificationCode = if (cursor.isNull(verificationCodeIndex)) null else cursor.getString(verificationCodeIndex)
            }
            if (alarmIdIndex != -1) {
                video.alarmId = if (cursor.isNull(alarmIdIndex)) null else cursor.getString(alarmIdIndex)
            }
            if (startTimeIndex != -1) {
                video.startTime = if (cursor.isNull(startTimeIndex)) null else cursor.getLong(startTimeIndex)
            }
            if (stopTimeIndex != -1) {
                video.stopTime = if (cursor.isNull(stopTimeIndex)) null else cursor.getLong(stopTimeIndex)
            }
            if (coverPicIndex != -1) {
                video.coverPic = if (cursor.isNull(coverPicIndex)) null else cursor.getString(coverPicIndex)
            }
            if (downloadPathIndex != -1) {
                video.downloadPath = if (cursor.isNull(downloadPathIndex)) null else cursor.getString(downloadPathIndex)
            }
            if (encryptionIndex != -1) {
                video.encryption = if (cursor.isNull(encryptionIndex)) null else cursor.getString(encryptionIndex)
            }
            if (deviceSerialIndex != -1) {
                video.deviceSerial = cursor.getString(deviceSerialIndex)
            }
            if (cameraNoIndex != -1) {
                video.cameraNo = cursor.getInt(cameraNoIndex)
            }
            if (iStorageVersionIndex != -1) {
                video.iStorageVersion = cursor.getInt(iStorageVersionIndex)
            }
            if (videoTypeIndex != -1) {
                video.videoType = cursor.getInt(videoTypeIndex)
            }
            if (fileSizeIndex != -1) {
                video.fileSize = cursor.getLong(fileSizeIndex)
            }
            if (beginIndex != -1) {
                video.begin = if (cursor.isNull(beginIndex)) null else cursor.getString(beginIndex)
            }
            if (endIndex != -1) {
                video.end = if (cursor.isNull(endIndex)) null else cursor.getString(endIndex)
            }
            if (typeIndex != -1) {
                video.type = cursor.getInt(typeIndex)
            }
            if (seqIndex != -1) {
                video.seq = cursor.getInt(seqIndex)
            }
            if (cameraTypeIndex != -1) {
                // Handles NULL the same way as the other nullable strings, with the condition
                // written in inverted form.
                video.cameraType = if (!cursor.isNull(cameraTypeIndex)) cursor.getString(cameraTypeIndex) else null
            }
            if (ntfTimeIndex != -1) {
                video.ntfTime = cursor.getLong(ntfTimeIndex)
            }
            if (isBookMarkIndex != -1) {
                // isBookMark uses the nonzero rule, matching the "isBookMark = 1" filter in the
                // queries above.
                video.isBookMark = cursor.getInt(isBookMarkIndex) != 0
            }
            // Only the current row is read. The cursor is neither moved nor closed here, so the
            // caller owns iteration and closing.
            return video
        }
    }
}
