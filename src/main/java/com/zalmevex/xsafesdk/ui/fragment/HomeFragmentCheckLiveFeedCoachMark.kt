package com.zalmevex.xsafesdk.ui.fragment

private suspend fun HomeFragment.checkLiveFeedCoachMark() {
    val result = appViewModel.getCoachMarkStatus("live_feed")
    if (result.isNotEmpty()) {
        ignoreOptionalUpdate()
        return
    }
    showCoachMark(liveCouchData, mBinding?.secondaryToolbar?.playView) { ignoreOptionalUpdate() }
    // Recorded right after showing, not in the dismiss callback as add_device is.
    appViewModel.insertCoachMarkStatus("live_feed")
}
