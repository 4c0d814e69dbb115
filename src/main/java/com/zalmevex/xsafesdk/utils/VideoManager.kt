/*
 * Fetches camera recordings through the vendor SDK's cloud and on-device searches, links them to
 * alarm events, caches them as TodayVideo rows through VideoDbHelper's DAO, and answers filtered
 * queries, counts and per-row updates over that cache. fetchVideosForDevices drives fetching: it
 * reads the day's TodayVideoIndex, settles the time window and calls forceFetchVideos, which runs
 * fetchVideoNew for each camera. fetchVideoNew loads alarms once and hands the same mutable list
 * first to fetchCloudVideo, then to fetchSDCardVideo, so an alarm linked in the cloud pass is gone
 * before the SD-card pass. A null vendor response becomes DataState.Logout and stops the chain.
 */
package com.zalmevex.xsafesdk.utils

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.vision.base.QueryCallable
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.logAppEventsTimeLog
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.database.dataBase.model.videos.DeleteOldTodayVideos
import com.zalmevex.database.dataBase.model.videos.LongStringBoolUpdateCallable
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex
import com.zalmevex.database.dataBase.model.videos.TodayVideoQueryCallable
import com.zalmevex.database.dataBase.model.videos.TwoStringUpdateCallable
import com.zalmevex.database.dataBase.model.videos.UpdateTodayVideoTask
import com.zalmevex.database.dataBase.model.videos.VideosCountModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.AlarmInfo
import com.zalmevex.network.model.sdk.CloudRecordResponseModel
import com.zalmevex.network.model.sdk.DeviceRecordResponseModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.FilterModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoManager @Inject constructor(private val dbHelper: VideoDbHelper) {
    /**
     * Single Gson instance used with the TypeToken subclasses to parse the JSON strings returned
     * by VendorManager.
     */
    private val gson = Gson()
    private fun isToday(time: Long) = time.isToday

    /**
     * True when the default zone's raw offset differs from GMT+5:30; rawOffset leaves out daylight
     * saving, so only standard offsets are compared. fetchVideosForDevices uses this to decide
     * whether today's window ends at the current time.
     */
    private fun checkIfDiffTimeZone(): Boolean {
        val currentTimeZone: TimeZone = Calendar.getInstance().timeZone
        val indianTimeZone: TimeZone = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).timeZone
        return indianTimeZone.rawOffset != currentTimeZone.rawOffset
    }

    // A camera without stored videos is fetched from the start of the day
    private fun checkValidStartTime(countList: List<VideosCountModel>?, deviceSerial: String?, startDate: Calendar) =
        if ((countList?.firstOrNull { it.deviceSerial == deviceSerial }?.count ?: 0) <= 0) {
            // A new Calendar is built so setDayStart does not change the caller's startDate. E.g.
            // a start of 14:05 for a serial with count 0, or with a null countList, becomes 00:00
            // the same day, while any count above 0 returns startDate itself.
            Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = startDate.timeInMillis
                setDayStart()
            }
        } else startDate

    /**
     * Searches the vendor cloud for the window and maps each record to a TodayVideo with isCloud
     * true and uploadStatus 1. A null response returns Logout, while an empty string gives Success
     * with an empty list. Each matched alarm is removed from the shared list, so it can link to at
     * most one video.
     */
    private suspend fun fetchCloudVideo(cameraDataModel: CameraDataModel, startDate: Calendar, endDate: Calendar, alarm: MutableList<AlarmInfo>): DataState<List<TodayVideo>> {
        val cloudResponse = VendorManager.searchRecordFileFromCloud(DeviceType.EZVIZ, cameraDataModel.deviceSerial ?: "", cameraDataModel.cameraNum, startDate, endDate) ?: return DataState.Logout
        val ezvizVideos: MutableList<CloudRecordResponseModel> = if (cloudResponse.isNotEmpty()) {
            gson.fromJson(cloudResponse, CloudRecordTypeToken().type)
        } else mutableListOf()
        // Logs the record count and the window for analytics before mapping, including when the
        // count is zero.
        logAppEventsTimeLog(ezvizVideos.size.toString(), "ezvizGetCloudVideos", cameraDataModel.deviceSerial, startDate.timeInMillis.formatString(), endDate.timeInMillis.formatString(), getTodayTitle(startDate.timeInMillis))
        val listToStore = ezvizVideos.map { video ->
            TodayVideo().apply {
                // eventTimeStamp becomes timeStamp and is also the centre of the alarm match
                // window below.
                val timeInMills = video.eventTimeStamp
                this.cameraName = cameraDataModel.deviceName
                coverPic = video.coverPic
                this.duration = video.duration
                this.timeStamp = timeInMills
                this.uploadStatus = 1
                this.zone = AppConstants.ZoneColor.DEFAULT
                this.deviceSerial = cameraDataModel.deviceSerial ?: ""
                this.verificationCode = cameraDataModel.verificationCode ?: ""
                this.isCloud = true
                this.startTime = video.startTime?.timeInMillis
                this.stopTime = video.endTime?.timeInMillis
                this.downloadPath = video.downloadPath
                this.encryption = video.encryption
                cameraNo = video.cameraNo
                iStorageVersion = video.iStorageVersion
                fileSize = video.fileSize
                fileId = video.fileId ?: ""
                videoType = video.videoType
                if (alarm.isNotEmpty()) {
                    // Links the first alarm within 20 seconds of the event to this video
                    alarm.firstOrNull { alarmInfo -> (timeInMills - 20000) <= alarmInfo.time && alarmInfo.time < (timeInMills + 20000) }?.let { alarmEvent ->
                        alarm.remove(alarmEvent)
                        // Matching takes the first alarm in list order, not the nearest one. E.g.
                        // for an event at 10:00:00 the window is 09:59:40 up to but not including
                        // 10:00:20, so an alarm at 09:59:45 matches and one at 10:00:20 does not.
                        this.alarmId = alarmEvent.alarmId
                        this.unread = alarmEvent.isUnRead
                    }
                }
            }
        }

        // The list is made mutable because fetchVideoNew appends SD-card videos to it.
        return DataState.Success(listToStore.toMutableList())

    }

    /**
     * Same flow as fetchCloudVideo for recordings on the device: times come from the begin and end
     * strings, rows get isCloud false and uploadStatus 2, and alarms are matched against the whole
     * recording span instead of one instant.
     */
    private suspend fun fetchSDCardVideo(cameraDataModel: CameraDataModel, startDate: Calendar, endDate: Calendar, alarm: MutableList<AlarmInfo>): DataState<List<TodayVideo>> {
        val deviceResponse = VendorManager.searchRecordFileFromDevice(DeviceType.EZVIZ, cameraDataModel.deviceSerial ?: "", cameraDataModel.cameraNum, startDate, endDate) ?: return DataState.Logout
        val ezvizVideos: MutableList<DeviceRecordResponseModel> = if (deviceResponse.isNotEmpty()) {
            gson.fromJson(deviceResponse, DeviceRecordTypeToken().type)
        } else mutableListOf()
        logAppEventsTimeLog(ezvizVideos.size.toString(), "ezvizGetSDVideos", cameraDataModel.deviceSerial, startDate.timeInMillis.formatString(), endDate.timeInMillis.formatString(), getTodayTitle(startDate.timeInMillis))
        val listToStore = ezvizVideos.map { video ->
            TodayVideo().apply {
                // Both times are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss before
                // calculateDuration and timeStamp read them; timeStamp falls back to 0 when
                // startTime is null.
                this.startTime = CommonUtils.getTimeInMillsByPattern(video.begin ?: "", "yyyy-MM-dd'T'HH:mm:ss")
                this.stopTime = CommonUtils.getTimeInMillsByPattern(video.end ?: "", "yyyy-MM-dd'T'HH:mm:ss")
                duration = calculateDuration()
                timeStamp = startTime ?: 0L
                cameraName = cameraDataModel.deviceName
                this.uploadStatus = 2
                this.deviceSerial = cameraDataModel.deviceSerial ?: ""
                this.verificationCode = cameraDataModel.verificationCode ?: ""
                isCloud = false
                begin = video.begin
                end = video.end
                type = video.type
                cameraType = video.cameraType
                if (alarm.isNotEmpty()) {
                    val noe = this.startTime ?: 0L
                    val stop = this.stopTime ?: 0L
                    // Links the first alarm within the recording, widened by 20 seconds on each side
                    alarm.firstOrNull { alarmInfo -> noe - 20000 <= alarmInfo.time && alarmInfo.time < stop + 20000 }?.let { alarmEvent ->
                        alarm.remove(alarmEvent)
                        // E.g. a clip from 10:00:00 to 10:05:00 accepts alarms from 09:59:40 up to
                        // but not including 10:05:20. Only alarms the cloud pass left in the list
                        // are seen here.
                        this.alarmId = alarmEvent.alarmId
                        this.unread = alarmEvent.isUnRead
                    }
                }
            }
        }
        // Mutable for the same reason as in fetchCloudVideo: this list's contents are added into
        // the cloud result.
        return DataState.Success(listToStore.toMutableList())
    }

    /**
     * Builds one camera's videos for the window. It loads alarms and sets each alarm's millisecond
     * time, then fetches cloud videos when isDayBefore allows it. It also fetches SD-card videos
     * when the camera is subscribed and reachable. Cloud videos come first in the returned list.
     */
    private suspend fun fetchVideoNew(cameraDataModel: CameraDataModel, startDate: Calendar, endDate: Calendar): DataState<List<TodayVideo>> {
        // Subscribed cameras query alarms over the whole window. Unsubscribed cameras query only
        // when expiredTime is set and later than startDate, with the end clamped to expiredTime
        // when it lies inside the window; e.g. a window from 00:00 to 23:59:59.999 with
        // expiredTime at 12:00 queries 00:00 to 12:00. All other cameras get an empty string and
        // so no alarms.
        val alarm: String? = if (cameraDataModel.isSubscribed) {
            VendorManager.getAlarmList(CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial ?: ""), cameraDataModel.deviceSerial ?: "", 0, 100, startDate, endDate)
        } else if (cameraDataModel.expiredTime != 0L && cameraDataModel.expiredTime > startDate.timeInMillis) {
            Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = endDate.timeInMillis
                if (startDate.timeInMillis <= cameraDataModel.expiredTime && cameraDataModel.expiredTime < (endDate.timeInMillis + 1)) timeInMillis =
                    cameraDataModel.expiredTime
            }.let { end -> VendorManager.getAlarmList(CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial ?: ""), cameraDataModel.deviceSerial ?: "", 0, 100, startDate, end) }
        } else ""

        // isNullOrEmpty also covers a null alarm result, which here means no alarms rather than
        // Logout.
        val alarmEvents: MutableList<AlarmInfo> = if (!alarm.isNullOrEmpty()) {
            gson.fromJson(alarm, AlarmInfoTypeToken().type)
        } else mutableListOf()
        // Rewrites each AlarmInfo in place so time holds millis parsed from alarmStartTime with
        // the pattern yyyy-MM-dd HH:mm:ss; both fetch passes match on this field.
        val filteredAlarmEvents = if (alarmEvents.isNotEmpty()) {
            alarmEvents.map { alarmInfo ->
                alarmInfo.apply {
                    time = CommonUtils.getTimeInMillsByPattern(this.alarmStartTime ?: "", "yyyy-MM-dd HH:mm:ss")
                }
            }.toMutableList()
        } else mutableListOf()
        // Empty result used when no cloud search is made; it is the object that may later receive
        // SD-card videos through addAll.
        val cloudResponse = DataState.Success<List<TodayVideo>>(mutableListOf())
        // cloudStorageType plus one is passed to isDayBefore; a missing or non-numeric value falls
        // back to 8, the same as a value of 7.
        val cloudType = cameraDataModel.cloudStorageType?.toIntOrNull()
        val cloudResult = if (startDate.isDayBefore(cloudType?.plus(1) ?: 8)) {
            if (cameraDataModel.isSubscribed) {
                fetchCloudVideo(cameraDataModel, startDate, endDate, filteredAlarmEvents)
            } else if (cameraDataModel.expiredTime != 0L && cameraDataModel.expiredTime > startDate.timeInMillis) {
                // Same end clamp as the alarm query: the cloud search stops at expiredTime when it
                // lies within the window.
                Calendar.getInstance(TimeZone.getDefault()).apply {
                    timeInMillis = endDate.timeInMillis
                    if (startDate.timeInMillis <= cameraDataModel.expiredTime && cameraDataModel.expiredTime < (endDate.timeInMillis + 1)) {
                        timeInMillis = cameraDataModel.expiredTime
                    }
                }.let { fetchCloudVideo(cameraDataModel, startDate, it, filteredAlarmEvents) }
            } else {
                cloudResponse
            }
        } else cloudResponse
        // A Logout from the cloud search ends this camera before any SD-card search.
        if (cloudResult is DataState.Logout) return cloudResult
        // An SD-card search runs only for a camera that is subscribed and is not offline, asleep
        // or in privacy mode; any other camera returns its cloud result alone.
        if (!cameraDataModel.isSubscribed || cameraDataModel.isOffline || cameraDataModel.isSleepOn || cameraDataModel.isPrivacyOn) return cloudResult
        // Receives only the alarms the cloud pass left unmatched.
        val sdResult = fetchSDCardVideo(cameraDataModel, startDate, endDate, filteredAlarmEvents)
        if (sdResult is DataState.Logout) return sdResult
        (cloudResult as DataState.Success<MutableList<TodayVideo>>).data.addAll((sdResult as DataState.Success<MutableList<TodayVideo>>).data)
        // cloudResult now holds the cloud videos followed by the SD-card videos.
        return cloudResult
    }

    /**
     * Fetches the window for every camera and joins the results. An equal start and end returns an
     * empty Success without any query. Per-serial row counts from todayVideo let
     * checkValidStartTime widen the start to the day start for cameras with no cached rows. The
     * first Logout found among the results is returned at once, and videos already collected are
     * dropped.
     */
    private suspend fun forceFetchVideos(cameraDataModelList: ArrayList<CameraDataModel>, startDate: Calendar, endDate: Calendar): DataState<List<TodayVideo>> {
        var list = ArrayList<TodayVideo>()
        if (startDate.timeInMillis == endDate.timeInMillis) return DataState.Success(list)
        // countList is null when there is no database or DAO; checkValidStartTime then treats
        // every camera as having no rows.
        val countList = dbHelper.database?.todayVideoDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire("Select deviceSerial, COUNT(deviceSerial) as count from todayVideo group by deviceSerial", 0)
            CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), TodayVideoQueryCallable(dao, query, 1)) as List<VideosCountModel>?
        }
        // Each camera gets its own start time from checkValidStartTime, while all cameras share
        // endDate.
        cameraDataModelList.asyncMap { cameraDataModel ->
            fetchVideoNew(cameraDataModel, checkValidStartTime(countList, cameraDataModel.deviceSerial, startDate), endDate)
        }.forEach { state ->
            if (state is DataState.Logout) return state
            (state as DataState.Success<List<TodayVideo>>).data.let { videos -> if (videos.isNotEmpty()) list.addAll(videos) }
        }
        return DataState.Success(list)
    }

    /**
     * Formats millis as day/month/year in the default locale.
     */
    private fun getDate(time: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)

    /**
     * Returns two new Calendars in the default zone, set to the start and the end of the day that
     * holds timeInMills. Callers may change them, and fetchVideosForDevices does.
     */
    private fun getStartEndTime(timeInMills: Long): Pair<Calendar, Calendar> {
        val start = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = timeInMills }
        val end = Calendar.getInstance(TimeZone.getDefault()).apply { this.timeInMillis = timeInMills }
        start.setDayStart()
        end.setDayEnd()
        return Pair(start, end)
    }

    /**
     * Checks with dbHelper for SD-card videos between the day start and day end of timeInMills,
     * which defaults to today.
     */
    suspend fun isSdCardVideosAvailable(timeInMills: Long = Calendar.getInstance(TimeZone.getDefault()).timeInMillis): Boolean {
        val videoTimes = getStartEndTime(timeInMills)
        return dbHelper.isSdCardVideosAvailable(videoTimes.first.timeInMillis, videoTimes.second.timeInMillis)
    }

    /**
     * Null input does nothing. The row is keyed by timeStamp, deviceSerial and isCloud, the same
     * key updateReadStatus uses, with 0 here where that method passes 1.
     */
    suspend fun deleteVideo(todayVideo: TodayVideo?) {
        todayVideo ?: return
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, LongStringBoolUpdateCallable(dao, todayVideo.timeStamp, todayVideo.deviceSerial, todayVideo.isCloud, 0))
        }
    }

    /**
     * Calls the DAO's deleteAllVideos; the result is null when no database or DAO is available.
     */
    suspend fun deleteVideoIndex() = dbHelper.database?.todayVideoDao()?.deleteAllVideos()

    /**
     * Runs DeleteOldTodayVideos in a transaction with the given serials and cutoff time; nothing
     * happens without a database.
     */
    suspend fun deleteVideosBasedOnTime(timeInMills: Long, cameras: List<String>) {
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, DeleteOldTodayVideos(dao, cameras, timeInMills))
        }
    }

    /**
     * Passes the serial to QueryCallable with code 3 in a transaction; nothing happens without a
     * database.
     */
    suspend fun deleteVideosForCamera(deviceSerial: String) {
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, QueryCallable(3, dao, deviceSerial))
        }
    }

    /**
     * The cutoff comes from the caller and goes straight to dbHelper.deleteVideosBeforeTime; no
     * seven-day span is worked out here.
     */
    suspend fun deleteVideosSevenDaysBefore(timeInMills: Long) {
        dbHelper.deleteVideosBeforeTime(timeInMills)
    }

    /**
     * Turns a FilterModel into DAO arguments for one page of the day's videos: camera serials,
     * cloud or SD choice, time range, duration bounds, sort order and bookmark flag.
     */
    suspend fun fetchDataForFilter(timeInMills: Long, filterModel: FilterModel, cameraDataModel: ArrayList<CameraDataModel>?, limit: Int, offset: Int): List<TodayVideo> {
        val videoTimes = getStartEndTime(timeInMills)
        // Filter cameras take priority over the passed list. Blank or null serials are dropped,
        // and if both sources are empty an empty serial list is passed.
        val list = if (filterModel.camList.isNotEmpty()) {
            filterModel.camList.map { camera -> camera.serial?.ifBlank { "" } ?: "" }.filter { serial -> serial.isNotBlank() }
        } else if (cameraDataModel != null) {
            cameraDataModel.map { camera -> camera.deviceSerial?.ifBlank { "" } ?: "" }.filter { serial -> serial.isNotBlank() }
        } else listOf()

        // storageType 1 selects cloud videos and 2 SD-card videos; any other value passes null,
        // which applies no storage filter in the DAO call.
        val cloudStorage = when (filterModel.storageType) {
            1 -> true
            2 -> false
            else -> null
        }

        val timeSlot = filterModel.timeSlot
        val timeSlotStart: Long
        val timeSlotEnd: Long
        // The timeRange ends are offsets added to the day start, e.g. a range of 3600000..7200000
        // gives 01:00 to 02:00. A time slot with a null timeRange gives start and end both at the
        // day start.
        if (timeSlot != null) {
            timeSlotStart = videoTimes.first.timeInMillis + (timeSlot.timeRange?.first ?: 0)
            timeSlotEnd = videoTimes.first.timeInMillis + (timeSlot.timeRange?.last ?: 0)
        } else {
            timeSlotStart = videoTimes.first.timeInMillis
            timeSlotEnd = videoTimes.second.timeInMillis
        }

        // Bounds in ms: 1 gives no lower bound and 60000 upper, 2 gives 60000 to 1800000, and 3
        // gives 1800000 with no upper bound.
        val durations = when (filterModel.duration) {
            1 -> Pair(null, 60000L)
            2 -> Pair(60000L, 1800000L)
            3 -> Pair(1800000L, null)
            else -> Pair(null, null)
        }
        val shortestDuration = durations.first
        val longestDuration = durations.second

        // An empty list is returned when the database or DAO is unavailable.
        return dbHelper.database?.todayVideoDao()?.getVideoBasedOnFilter(timeSlotStart, timeSlotEnd, list, cloudStorage, limit, offset, filterModel.isDesc, shortestDuration, longestDuration, filterModel.isBookMark) ?: mutableListOf()
    }

    /**
     * Emits Loading unless this is a pull-to-refresh, fetches the day of timeInMills for all
     * cameras, stores any videos and the day's TodayVideoIndex, and ends with Success("") or
     * Logout. The index's lastTimeStamp and completed fields let later calls skip or resume a past
     * day.
     */
    fun fetchVideosForDevices(cameraDataModelList: ArrayList<CameraDataModel>, timeInMills: Long = Calendar.getInstance(TimeZone.getDefault()).timeInMillis, isPullToRefresh: Boolean = false, saveVideoIndex: Boolean = true): Flow<DataState<String>> = flow {
        if (!isPullToRefresh) emit(DataState.Loading)
        val videoTimes = getStartEndTime(timeInMills)
        // Finds the index row whose lastTimeStamp lies in this day's window, read through
        // TodayVideoQueryCallable with code 2 as one TodayVideoIndex or null.
        var videoIndex = dbHelper.database?.todayVideoDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire("Select * from todayVideoIndex where lastTimeStamp between ? and ?", 2)
            query.bindLong(1, videoTimes.first.timeInMillis)
            query.bindLong(2, videoTimes.second.timeInMillis)
            CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), TodayVideoQueryCallable(dao, query, 2)) as TodayVideoIndex?
        }

        // For today, the window ends at the current time only when the device offset matches
        // GMT+5:30; otherwise it keeps the end set by setDayEnd.
        if (isToday(videoTimes.second.timeInMillis) && !checkIfDiffTimeZone()) {
            videoTimes.second.timeInMillis = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        }

        // An unfinished past day resumes from its last fetched time; a finished one is not fetched again
        val videoResponse: DataState<*>? = if (videoIndex != null) {
            // A pull-to-refresh, or an index last updated today, refetches the whole window. A
            // past-day index resumes from lastTimeStamp when incomplete; when completed,
            // videoResponse is null and nothing is fetched.
            if (!isPullToRefresh && !isToday(videoIndex.lastTimeStamp)) {
                if (!videoIndex.completed) {
                    videoTimes.first.timeInMillis = videoIndex.lastTimeStamp
                    forceFetchVideos(cameraDataModelList, videoTimes.first, videoTimes.second).also {
                        // The index moves to the window end and is completed only when the window
                        // began on a past day; e.g. after fetching yesterday it is completed, so
                        // the next call finds it and skips the fetch.
                        videoIndex.lastTimeStamp = videoTimes.second.timeInMillis; videoIndex.completed = !isToday(videoTimes.first.timeInMillis)
                    }
                } else null
            } else forceFetchVideos(cameraDataModelList, videoTimes.first, videoTimes.second).also {
                videoIndex.lastTimeStamp = videoTimes.second.timeInMillis; videoIndex.completed = !isToday(videoTimes.first.timeInMillis)
            }
        } else {
            forceFetchVideos(cameraDataModelList, videoTimes.first, videoTimes.second).also {
                // A first fetch for this day creates the index in memory only; the code below
                // decides whether it is saved.
                videoIndex = TodayVideoIndex(videoTimes.second.timeInMillis, !isToday(videoTimes.first.timeInMillis))
            }
        }

        // Logout is emitted and the flow ends without storing videos or the index.
        if (videoResponse is DataState.Logout) return@flow emit(videoResponse)

        // A null videoResponse, from a completed past day, gives null videos and takes the
        // no-video branch.
        val videos = (videoResponse as? DataState.Success<*>)?.data as List<TodayVideo>?
        if (!videos.isNullOrEmpty()) {
            // Videos go to QueryCallable with code 1 inside a transaction; the index is saved
            // after them only when saveVideoIndex is true.
            dbHelper.database?.todayVideoDao()?.let { dao ->
                CoroutinesRoom.execute(dao.database, true, QueryCallable(1, dao, videos))
            }
            if(saveVideoIndex)videoIndex?.let { dbHelper.insertVideoIndex(it) }
        } else {
            // With no videos, the index is saved only when the window starts on a past day, and
            // saveVideoIndex is not checked on this branch.
            if (!isToday(videoTimes.first.timeInMillis)) videoIndex?.let { dbHelper.insertVideoIndex(it) }
        }
        emit(DataState.Success(""))
    }

    /**
     * Counts the day's videos under the same filter translation as fetchDataForFilter. If any
     * passed camera is subscribed, it then sends a calendar analytics event with the weekday, the
     * date and the count.
     */
    suspend fun getVideosCount(timeInMills: Long, filterModel: FilterModel, cameraDataModel: ArrayList<CameraDataModel>?): Int {
        val videoTimes = getStartEndTime(timeInMills)
        val list = if (filterModel.camList.isNotEmpty()) {
            filterModel.camList.map { camera -> camera.serial?.ifBlank { "" } ?: "" }.filter { serial -> serial.isNotBlank() }
        } else if (cameraDataModel != null) {
            cameraDataModel.map { camera -> camera.deviceSerial?.ifBlank { "" } ?: "" }.filter { serial -> serial.isNotBlank() }
        } else listOf()

        val cloudStorage = when (filterModel.storageType) {
            1 -> true
            2 -> false
            else -> null
        }

        val timeSlot = filterModel.timeSlot
        val timeSlotStart: Long
        val timeSlotEnd: Long
        if (timeSlot != null) {
            timeSlotStart = videoTimes.first.timeInMillis + (timeSlot.timeRange?.first ?: 0)
            timeSlotEnd = videoTimes.first.timeInMillis + (timeSlot.timeRange?.last ?: 0)
        } else {
            timeSlotStart = videoTimes.first.timeInMillis
            timeSlotEnd = videoTimes.second.timeInMillis
        }

        // Pairs are ordered (longest, shortest) here, the reverse of fetchDataForFilter, so after
        // the assignments below the bounds match; e.g. 2 gives shortest 60000 and longest 1800000.
        val durations = when (filterModel.duration) {
            1 -> Pair(60000L, null)
            2 -> Pair(1800000L, 60000L)
            3 -> Pair(null, 1800000L)
            else -> Pair(null, null)
        }
        val longestDuration = durations.first
        val shortestDuration = durations.second
        // A missing database yields 0, and that 0 is still reported in the analytics label.
        return (dbHelper.database?.todayVideoDao()
            ?.getVideosCount(timeSlotStart, timeSlotEnd, list, cloudStorage, shortestDuration, longestDuration, filterModel.isBookMark)
            ?: 0).also {
            // The "Applied filter" flag looks at cameras, time slot and storage type, but not at
            // duration or bookmark.
            if (cameraDataModel?.any { camera -> camera.isSubscribed } == true) {
                AnalyticsTracker.trackUserEvent(
                    name = "calendar",
                    section = "calendar",
                    category = "${timeInMills.getDayOfWeek()}/${timeInMills.getDateOfMonth()}",
                    label = "${it}",
                    screenName = "Applied filter = ${filterModel.camList.isNotEmpty() || filterModel.timeSlot != null || filterModel.storageType != null}",
                    referral = "card_arrow"
                )
            }
        }
    }

    /**
     * Writes the video's current isBookMark as 1 or 0 for the row keyed by timeStamp, deviceSerial
     * and isCloud, the last also passed as 1 or 0.
     */
    suspend fun updateBookMark(todayVideo: TodayVideo?) {
        todayVideo ?: return
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, UpdateTodayVideoTask(dao, if (todayVideo.isBookMark) 1 else 0, todayVideo.timeStamp, todayVideo.deviceSerial, if (todayVideo.isCloud) 1 else 0))
        }
    }

    /**
     * Both values must be non-null; rows of that serial are updated through
     * TwoStringUpdateCallable with code 0.
     */
    suspend fun updateCameraName(deviceSerial: String?, deviceName: String?) {
        deviceSerial ?: return
        deviceName ?: return
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, TwoStringUpdateCallable(dao, deviceName, deviceSerial, 0))
        }
    }

    /**
     * Same row key as deleteVideo, with 1 in place of 0.
     */
    suspend fun updateReadStatus(todayVideo: TodayVideo?) {
        todayVideo ?: return
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, LongStringBoolUpdateCallable(dao, todayVideo.timeStamp, todayVideo.deviceSerial, todayVideo.isCloud, 1))
        }
    }

    /**
     * Only the serial must be non-null. A null verificationCode is still passed on, with code 1 of
     * TwoStringUpdateCallable.
     */
    suspend fun updateVerificationCode(deviceSerial: String?, verificationCode: String?) {
        deviceSerial ?: return
        dbHelper.database?.todayVideoDao()?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, TwoStringUpdateCallable(dao, verificationCode, deviceSerial, 1))
        }
    }


}
