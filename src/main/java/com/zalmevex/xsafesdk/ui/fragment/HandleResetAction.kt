/*
 * Acts on a reset result code. 0 marks the reset and deletes the device. 1, 2 and any other code
 * hide the loader and show a reset-failure, no-network or try-again message.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.R

suspend fun DeviceTabFragment.handleResetAction(it: Int) {
    val msg = getString(R.string.try_again_error)
    when (it) {
        0 -> {
            resetDevice = true
            deleteDevice()
        }
        1 -> {
            val failureMsg = getString(R.string.reset_failure)
            handleLoader(false)
            showSnackBar(failureMsg)
        }
        2 -> {
            val networkMsg = getString(R.string.no_network_msg)
            handleLoader(false)
            showSnackBar(networkMsg)
        }
        else -> {
            handleLoader(false)
            showSnackBar(msg)
        }
    }

}
