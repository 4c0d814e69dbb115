package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.coachmarkview.CoachMarkCloseListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoachMarkClosedListener (private val fragment: EventTabFragment): CoachMarkCloseListener{
    override fun onClosed() {
        // Stores the zone screen coach mark status off the main thread, then reloads the snapshot.
        fragment.viewLifeCycleScope.launch {
            withContext(fragment.localIOScope) {
                fragment.appViewModel.insertCoachMarkStatus("zone_screen")
            }
            // Runs only after the insert returns, on the view lifecycle scope.
            fragment.fetchSnapShot()
        }
    }
}
