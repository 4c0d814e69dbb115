package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.ResourceIds

suspend fun DeviceTabFragment.handleResetAction(it: Int) {
    val msg = getString(ResourceIds.string.try_again_error)
    // Code 0 deletes the device and leaves the loader shown; 1, 2 and any other code hide it with
    // a matching message.
    when (it) {
        0 -> {
            resetDevice = true
            deleteDevice()
        }
        1 -> {
            val failureMsg = getString(ResourceIds.string.reset_failure)
            handleLoader(false)
            showSnackBar(failureMsg)
        }
        2 -> {
            val networkMsg = getString(ResourceIds.string.no_network_msg)
            handleLoader(false)
            showSnackBar(networkMsg)
        }
        else -> {
            handleLoader(false)
            showSnackBar(msg)
        }
    }

}
