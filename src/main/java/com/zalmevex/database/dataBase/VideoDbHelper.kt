/*
 * Forwards each call to AppDataBase.todayVideoDao; when the database or DAO is null, calls do
 * nothing and isSdCardVideosAvailable returns false.
 */
package com.zalmevex.database.dataBase

import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex

class VideoDbHelper(val database: AppDataBase?) {

    suspend fun insertVideoIndex(videoData: TodayVideoIndex) {
        database?.todayVideoDao()?.insertVideoData(videoData)
    }


        /**
         * Runs both DAO deletes with the same limit, one after the other.
         */
        suspend fun deleteVideosBeforeTime(timestampLimit: Long) {
            database?.todayVideoDao()?.deleteVideosBeforeTime(timestampLimit)
            database?.todayVideoDao()?.deleteVideoRecordsBeforeTime(timestampLimit)
        }



    suspend fun isSdCardVideosAvailable(startTime: Long, endTime: Long): Boolean {
        return database?.todayVideoDao()?.IsVideoAvaialableOfSDCard(startTime,endTime)?:false
    }
}
