/*
 * Publishes a fixed sample list of sharing members, each with a list of per-feature permission
 * flags, through LiveData. Nothing is loaded until `refresh` is called, and each call rebuilds the
 * same data.
 */
package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.xsafesdk.model.DeviceShareFeaturesDataModel
import com.zalmevex.xsafesdk.model.DeviceSharingFeatures

class DeviceShareFeatureListViewModel : BaseViewModel(){
    /**
     * Has no value until the first `refresh`, so observers get nothing before then.
     */
    val deviceShareFeaturesList = MutableLiveData<List<DeviceShareFeaturesDataModel>>()
    val deviceShareFeaturesListLoadError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Builds one feature list per member and wraps them into three member models. Lists 1 and 2
     * have equal contents but are separate instances, so changing one member's flags does not
     * change the other's.
     */
    private fun fetchDeviceShareFeaturesList() {

        val permissionFeatureList = listOf(
            DeviceSharingFeatures("Live View", true, true),
            DeviceSharingFeatures("Playback", false, false),
            DeviceSharingFeatures("Alarm", false, false),
            DeviceSharingFeatures("Two-way Audio", true, false),
            DeviceSharingFeatures("Pan/Tilt", false, false)
        )

        val permissionFeatureList1 = listOf(
            DeviceSharingFeatures("Live View", true, true),
            DeviceSharingFeatures("Playback", true, false),
            DeviceSharingFeatures("Alarm", true, false)
        )

        val permissionFeatureList2 = listOf(
            DeviceSharingFeatures("Live View", true, true),
            DeviceSharingFeatures("Playback", true, false),
            DeviceSharingFeatures("Alarm", true, false)
        )

        // Static sample data shown in place of a remote source
        val dummyList = listOf(
            DeviceShareFeaturesDataModel("Mom", 0, "Stick Up", true, permissionFeatureList, true, null),
            DeviceShareFeaturesDataModel("Brother", 2, "360 degree", false, permissionFeatureList1, false, null),
            DeviceShareFeaturesDataModel("Sister", 1, "Active Defence", false, permissionFeatureList2, false, null)
        )

        // `postValue` can be called from any thread and hands the value to the main thread. If a
        // second post comes before that delivery, only the newer value is delivered.
        deviceShareFeaturesListLoadError.postValue(false)
        loading.postValue(false)
        deviceShareFeaturesList.postValue(dummyList)
    }

    /**
     * This is the only public way to load data, and calling it again reposts identical contents.
     */
    fun refresh() {
        fetchDeviceShareFeaturesList()
    }
}
