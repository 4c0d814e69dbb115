package com.zalmevex.xsafesdk.ui.fragment

/** Retries playback after a socket error. */
suspend fun TodayVideosFragment.retryPlayAfterSocketError() {
    // Declared suspend, so it can only be called from a coroutine or another suspend function.
    reTryPlay()
}
