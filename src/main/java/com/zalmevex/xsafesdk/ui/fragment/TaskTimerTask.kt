/*
 * Timer task that, on each tick while the fragment is active, launches updateProgress in the
 * fragment's coroutine scope.
 */
package com.zalmevex.xsafesdk.ui.fragment

import java.util.TimerTask
import kotlinx.coroutines.launch

data class TaskTimerTask(private val fragment : TodayVideosFragment):TimerTask() {
        override fun run() {
        if(fragment.isActive){
            // The tick runs on the timer's thread, so localIOScope serves as the coroutine
            // context.
            fragment.viewLifeCycleScope.launch(fragment.localIOScope) {
                fragment.updateProgress()

            }
        }

    }
}
