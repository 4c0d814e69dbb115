/*
 * Splits a successful device-list response by status. It posts the items not marked "DELETED" to
 * myDevicesDataModel and the converted "DELETED" items to deletedCamerasLiveData, then passes the
 * full raw list to the cache and status-log calls.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.UserDevicesResponseModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.getDeletedDeviceList
import com.zalmevex.xsafesdk.utils.updateList

internal suspend fun AccountViewModel.fetchMyDevicesListSuccess(model: UserDevicesResponseModel) {
    isDevicesApiRunning = false
    // Resetting the NETWORK retry counter gives a later outage its one automatic retry again.
    retryMap.remove("myDevicesDataModel")
    val activeDeviceList = arrayListOf<UserDevicesItem>()
    // A null data list yields an empty active list.
    activeDeviceList.addAll(model.data?.filter { item ->
        item.status != "DELETED"
    } ?: arrayListOf())

    // Stays null when data is null, and the later post then sends an empty list.
    val deletedDeviceList = model.data?.filterTo(arrayListOf()) { item ->
        item.status == "DELETED"
    }
    val deletedDeviceModelList = deletedDeviceList?.getDeletedDeviceList()
    deletedDeviceModelList.updateList(deletedCamerasLiveData.value ?: emptyList())
    deletedDeviceModelList?.forEach {
        // Set to null whenever getDeviceType returns null for the model name.
        it.cameraImageSmall = getDeviceType(it.modelName)?.cameraImageSmall
    }
    myDevicesDataModel.postValue(DataState.Success(activeDeviceList))
    deletedCamerasLiveData.postValue(deletedDeviceModelList ?: arrayListOf())
    insertCameraMWCacheList(model.data)
    addCameraStatusLog(model.data)
}
