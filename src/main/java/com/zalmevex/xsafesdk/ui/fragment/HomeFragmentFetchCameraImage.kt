package com.zalmevex.xsafesdk.ui.fragment

private suspend fun HomeFragment.fetchCameraImageSuccess(itemPos: Int?) {
    // Same success handling as privacy and sleep, plus the true flag.
    handleSuccessStatus(itemPos, true)
}
