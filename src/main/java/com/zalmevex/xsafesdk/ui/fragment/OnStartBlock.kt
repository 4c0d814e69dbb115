package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.CoroutineScope

// Coroutine launched from onStart; it does no work.
private suspend fun MyDevicesFragment.onStartBlock(scope: CoroutineScope) {
}
