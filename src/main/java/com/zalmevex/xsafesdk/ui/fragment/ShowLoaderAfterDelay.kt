package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.delay

/**
 * Only hiding is delayed, by 200 ms. Showing takes effect at once.
 */
internal suspend fun showLoaderAfterDelay(fragment: DeviceTabFragment, loader: Boolean) {
    if (!loader) { // Keeps the loader visible briefly before hiding it
        delay(200)
    }
    fragment.handleLoader(loader)
}
