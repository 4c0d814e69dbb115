/*
 * Coroutine body that waits 500 ms and then starts EZVIZ two-way talk through VendorManager for
 * the fragment's player tag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RetryTwoWayTalk(private val fragment: DeviceDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        VendorManager.startTwoWayTalk(DeviceType.EZVIZ, true, fragment.playerTag)
    }
}
