package com.zalmevex.xsafesdk.ui.fragment

private suspend fun HomeFragment.handleBannerList(bannersList: ArrayList<Pair<String, Int>>) {
    // A null adapter skips the list update and the notify, but auto-scroll still starts.
    bannerAdapter?.setList(bannersList)
    initAutoScroll()
    bannerAdapter?.notifyDataSetChanged()
}
