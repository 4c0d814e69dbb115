package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.withContext

// Stores each locked device's code, then applies the results on the main context.
internal suspend fun MyDevicesFragment.unlockCamerasTask(lockedDevicesVc: ArrayList<Pair<String?, String?>>) {
    // Null ids and codes become empty strings, and each id is paired with the result of
    // insertCamDb.
    val pairsList = buildList {
        for (locked in lockedDevicesVc) {
            val insertId = cameraViewModel.insertCamDb(locked.first.orEmpty(), locked.second.orEmpty())
            add(Pair(locked.first.orEmpty(), insertId))
        }
    }
    // Runs only after every insert has finished.
    withContext(localMainScope) {
        cameraViewModel.updateVerificationCode(pairsList)
        cameraListObserver()
    }
}
