/*
 * When the timer fires, launches a coroutine in the fragment's view scope that sets its error
 * state.
 */
package com.zalmevex.xsafesdk.ui.fragment

import java.util.TimerTask
import kotlinx.coroutines.launch

class InitTimerTask(
    private val fragment: QRScannerFragment
) : TimerTask() {
    override fun run() {
        fragment.viewLifeCycleScope.launch(fragment.localMainScope) {
            fragment.setError(true)
        }
    }
}
