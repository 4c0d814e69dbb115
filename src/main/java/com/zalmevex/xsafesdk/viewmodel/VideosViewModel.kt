/*
 * Turns VideoManager calls into LiveData and paging streams for a video list screen, running the
 * work in viewModelScope and mostly on the injected IO dispatcher. fetchVideosForDevices or
 * fetchVideosFromCache publish a day-list state, and each success also refreshes the SD card flag
 * and the video count. One mutable filterModel is shared by the pager, the count query and the
 * filter chips, and storeCurrentFilter snapshots it so isFilterModified can tell whether it
 * changed. Edits such as read status, renames, bookmarks and deletes go to VideoManager, and
 * several of them then call notifyObserver on filterDayList.
 */
package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.FilterModel
import com.zalmevex.xsafesdk.ui.paging.VideoPagingSource
import com.zalmevex.xsafesdk.utils.VideoManager
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.notifyObserver
import com.zalmevex.xsafesdk.utils.setDayStart
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class VideosViewModel @Inject constructor(
    private val videoManager: VideoManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Starts as null rather than false, so an observer sees no value until the first load reports;
     * logout likewise stays null until a Logout state arrives.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(null)
    val logout: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * postValue hands the false to the main thread later, so value reads null until that runs; the
     * same holds for videoPlaying, sdCardState and videosCountLiveData.
     */
    val videoDeleted = MutableLiveData<Boolean>().apply { postValue(false) }
    val videoPlaying = MutableLiveData<Boolean>().apply { postValue(false) }
    val filterDayList = MutableLiveData<DataState<String>>()
    var filterModel: FilterModel = FilterModel()
    /**
     * Snapshot filled by storeCurrentFilter through copyFrom; only isFilterModified reads it.
     */
    private var oldFilterModel: FilterModel = FilterModel()
    val sdCardState = MutableLiveData<Boolean>().apply { postValue(false) }
    val videosCountLiveData = MutableLiveData<Int>().apply { postValue(0) }
    var selectedDatePosition = 29

    /**
     * Last flow built by fetchPager, kept so that a call with recreate false reuses it instead of
     * starting a new paging source.
     */
    private var pager: Flow<PagingData<TodayVideo>>? = null

    fun fetchVideosForDevices(
        cameraDataModelList: ArrayList<CameraDataModel>,
        timeInMills: Long = Calendar.getInstance(TimeZone.getDefault()).timeInMillis,
        isPullToRefresh: Boolean = false,
        saveVideoIndex: Boolean = true
    ) {
        viewModelScope.launch(ioDispatcher) {
            // States are handled in the order they are emitted; timeInMills defaults to the
            // current time in the default time zone.
            videoManager.fetchVideosForDevices(cameraDataModelList, timeInMills,isPullToRefresh,saveVideoIndex).collect {state ->
                when(state){
                    is DataState.Loading -> {
                        loading.postValue(true)
                    }
                    is DataState.Logout -> {
                        loading.postValue(false)
                        logout.postValue(true)
                        // Cancels this launched coroutine, so no further states are collected
                        // after a logout.
                        cancel()
                    }
                    is DataState.Success -> {
                        // Both launch their own coroutines, so sdCardState and the count can
                        // arrive after filterDayList has posted.
                        updateSDCardStatus(timeInMills)
                        updateVideoCount(timeInMills, cameraDataModelList)
                        filterDayList.postValue(state)
                        loading.postValue(false)
                    }
                    else -> {
                        loading.postValue(false)
                    }
                }
            }
        }
    }

    fun updateSDCardStatus(timeInMills: Long) {
        viewModelScope.launch(ioDispatcher) {
            sdCardState.postValue(videoManager.isSdCardVideosAvailable(timeInMills))
        }
    }

    fun updateReadStatus(todayVideo: TodayVideo) {
        viewModelScope.launch(ioDispatcher) {
            videoManager.updateReadStatus(todayVideo)
            filterDayList.notifyObserver()
        }
    }

    fun fetchPager(
        cameraDataModel: ArrayList<CameraDataModel>,
        timeInMills: Long = Calendar.getInstance(Locale.getDefault()).timeInMillis,
        pageSize: Int = 20,
        recreate: Boolean = true,
        isFilter: Boolean = true
    ): Flow<PagingData<TodayVideo>> {
        // With recreate false and an existing pager, the cached flow comes back untouched, so the
        // isFilter, timeInMills and camera list of this call are ignored.
        val newPager = if (pager != null && !recreate) {
            pager
        } else {
            // PagingConfig gets pageSize, a prefetch distance of pageSize minus 10, no
            // placeholders and an initial load of pageSize: the default 20 gives prefetch 10 and a
            // first load of 20. With isFilter false the source gets a fresh FilterModel instead of
            // the shared one, and cachedIn keeps loaded pages in viewModelScope across
            // re-collection.
            Pager(PagingConfig(pageSize, pageSize - 10, false, pageSize)) {
                VideoPagingSource(
                    videoManager,
                    if (isFilter) filterModel else FilterModel(), cameraDataModel, timeInMills
                )
            }.flow.cachedIn(viewModelScope)
        }
        pager = newPager
        // newPager is non-null here because the else branch always builds a flow.
        return newPager!!
    }

    fun updateTodayVideoCameraName(deviceSerial: String?, deviceName: String?) {
        viewModelScope.launch(ioDispatcher) {
            videoManager.updateCameraName(deviceSerial, deviceName)
            filterDayList.notifyObserver()
        }
    }

    fun updateVerificationCode(deviceSerial: String?, verificationCode: String) {
        viewModelScope.launch {
            videoManager.updateVerificationCode(deviceSerial, verificationCode)
            filterDayList.notifyObserver()
        }
    }

    fun storeCurrentFilter() {
        // Call this before the user edits filters so that isFilterModified has a baseline to
        // compare against.
        oldFilterModel.copyFrom(filterModel)
    }

    fun resetFilter() {
        filterModel.resetFilter()
    }

    // The filter chips read and flip these flags of filterModel; the list is fetched again after each change.
    fun isSortType(): Boolean = filterModel.isDesc

    fun setSortType(isDesc: Boolean) {
        filterModel.isDesc = isDesc
        filterDayList.notifyObserver()
    }

    fun isDurationType(): Boolean = filterModel.duration != null

    // Turning the duration chip off clears the duration filter; a duration is picked in the filter sheet.
    fun setDurationType(enabled: Boolean) {
        if (!enabled) filterModel.duration = null
        filterDayList.notifyObserver()
    }

    fun isBookmark(): Boolean = filterModel.isBookMark

    fun setBookmark(isBookMark: Boolean) {
        filterModel.isBookMark = isBookMark
        filterDayList.notifyObserver()
    }

    fun isFilterModified(): Boolean {
        // True only when both time slots are equal and their timeString and timeGroup also match;
        // two null slots count as a match.
        val isTimeSlotMatch = (filterModel.timeSlot == oldFilterModel.timeSlot && (filterModel.timeSlot?.timeString == oldFilterModel.timeSlot?.let {
            oldFilterModel.timeSlot?.timeString
        }) && filterModel.timeSlot?.timeGroup == oldFilterModel.timeSlot?.let {
            oldFilterModel.timeSlot?.timeGroup
        })
        // Order is ignored: [A, B] against [B, A] has equal sizes and containsAll holds, so the
        // lists match; two empty lists match too.
        val isCamListMatch =
            (filterModel.camList.size == oldFilterModel.camList.size && if (filterModel.camList.isNotEmpty())
                filterModel.camList.containsAll(oldFilterModel.camList) else true)

        val isFilterSame =
            isTimeSlotMatch && isCamListMatch && filterModel.storageType == oldFilterModel.storageType
                    && filterModel.detectionType == oldFilterModel.detectionType
                    && filterModel.isDesc == oldFilterModel.isDesc
                    && filterModel.duration == oldFilterModel.duration
                    && filterModel.isBookMark == oldFilterModel.isBookMark
        // True as soon as any compared field differs from the stored snapshot.
        return !isFilterSame
    }

    /**
     * Ascending order counts as an active filter, since !isDesc is one of the conditions.
     */
    fun hasFilter() = filterModel.timeSlot != null || filterModel.camList.isNotEmpty()
            || filterModel.storageType != null || filterModel.detectionType != null
            || !filterModel.isDesc || filterModel.duration != null || filterModel.isBookMark

    fun addBookMark(video: TodayVideo){
        viewModelScope.launch {
             videoManager.updateBookMark(video)
        }
    }

    fun deleteVideos(serialNumber: String) {
        viewModelScope.launch {
            videoManager.deleteVideosForCamera(serialNumber)
        }
    }

    fun deleteVideoFromList(todayVideo: TodayVideo) {
        viewModelScope.launch(ioDispatcher) {
            videoManager.deleteVideo(todayVideo)
            filterDayList.notifyObserver()
        }
    }

    /**
     * Returns the Job so that a caller can wait for the index deletion to finish before going on.
     */
    fun deleteVideoIndex(): Job = viewModelScope.launch(ioDispatcher) {
        videoManager.deleteVideoIndex()
    }

    fun fetchVideosFromCache(cameraDataModelList: ArrayList<CameraDataModel>,timeInMills: Long = Calendar.getInstance().timeInMillis) {
        // Posts straight from the caller's thread without a coroutine, so loading goes true and
        // then false at once; the Success posted here carries an empty string instead of a fetched
        // payload.
        loading.postValue(true)
        updateSDCardStatus(timeInMills)
        updateVideoCount(timeInMills, cameraDataModelList)
        filterDayList.postValue(DataState.Success(""))
        loading.postValue(false)
    }

    fun deleteVideosBeforeTimeStamp(cameraDataModelList: ArrayList<CameraDataModel>) {
        viewModelScope.launch(ioDispatcher) {
            // Cameras are split on cloudStorageType: the value "7" goes to the cloud list and
            // every other value to the local list; a null deviceSerial becomes an empty string.
            val localStorageCams = cameraDataModelList.filter { it.cloudStorageType != "7" }.map { it.deviceSerial ?: "" }
            val cloudStorageCams = cameraDataModelList.filter { it.cloudStorageType == "7" }.map { it.deviceSerial ?: "" }
            val tempCalendar = Calendar.getInstance(TimeZone.getDefault())
            // Any local-storage camera widens the general cut-off to 30 days back; with only cloud
            // cameras it stays 7 days back.
            if (localStorageCams.isNotEmpty()) {
                tempCalendar.add(Calendar.DAY_OF_YEAR, -30)
            }else{
                tempCalendar.add(Calendar.DAY_OF_YEAR, -7)
            }
            tempCalendar.setDayStart()
            // This call takes only the time cut-off and no camera list; the pass below adds a
            // separate 7-day cut-off for the listed cloud serials.
            videoManager.deleteVideosSevenDaysBefore(tempCalendar.timeInMillis)
            if (cloudStorageCams.isNotEmpty()) {
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                calendar.add(Calendar.DAY_OF_YEAR, -7)
                calendar.setDayStart() // Cut-off for cloud camera videos: start of the day 7 days ago
                videoManager.deleteVideosBasedOnTime(calendar.timeInMillis, cloudStorageCams)
            }
        }
    }

    fun updateVideoCount(timeInMills: Long, cameraDataModel: ArrayList<CameraDataModel>) {
        viewModelScope.launch(ioDispatcher) {
            // getVideosCount reads filterModel when the coroutine runs, so a filter change made
            // before then shows in the count.
            videosCountLiveData.postValue(
                videoManager.getVideosCount(timeInMills, filterModel, cameraDataModel)
            )
        }
    }
}
