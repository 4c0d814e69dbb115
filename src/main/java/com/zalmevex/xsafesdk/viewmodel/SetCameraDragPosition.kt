package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.database.dataStore.AppSettingsKeys
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.utils.asyncMap
import com.google.gson.Gson

/**
 * Persists the provided camera list to DataStore to keep the user's custom drag order.
 *
 * ### Logic Flow
 * 1. **Extract:** Maps [cameraList] to the cameras' `deviceSerial` values.
 * 2. **Serialize:** Converts the list of serials into a single JSON string using Gson.
 * 3. **Save:** Writes the JSON string under [AppSettingsKeys.cameraDragPositionKey] in the app data store.
 *
 * @param cameraList The current list of [CameraDataModel]s in the desired order.
 */
internal suspend fun AppViewModel.setCameraDragPosition(cameraList: List<CameraDataModel>) {
    val cameraListSN = cameraList.asyncMap { it.deviceSerial }
    // The JSON array holds one serial per camera, e.g. serials A, B, C give ["A","B","C"]. An
    // empty list is saved as "[]".
    val dragPosCameraListJson = Gson().toJson(cameraListSN)
    appRepository.appDataStore.savePreference(
        AppSettingsKeys.cameraDragPositionKey,
        dragPosCameraListJson
    )
}
