/*
 * When the coach mark closes, stores the "today_screen" status on the IO scope and hides the
 * system window at once, without waiting for the insert.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.coachmarkview.CoachMarkCloseListener
import kotlinx.coroutines.launch

internal class TodayCoachMarkCloseListener(private val fragment: TodayVideosFragment) :
    CoachMarkCloseListener {
    override fun onClosed() {
        this.fragment.viewLifeCycleScope.launch(this.fragment.localIOScope) {
            this@TodayCoachMarkCloseListener.fragment.appViewModel.insertCoachMarkStatus("today_screen")
        }
        this.fragment.hideSystemWindow()
    }
}
