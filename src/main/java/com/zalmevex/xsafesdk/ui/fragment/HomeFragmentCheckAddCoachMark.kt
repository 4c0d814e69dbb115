package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.launch

private suspend fun HomeFragment.checkAddCoachMark() {
    val result = appViewModel.getCoachMarkStatus("add_device")
    // An empty result means add_device was never recorded, so the coach mark is shown.
    if (result.isEmpty()) {
        showCoachMark(addCouchData, mBinding?.addDevice) {
            // Once dismissed, remember the coach mark and move on to the live feed one
            viewLifeCycleScope.launch(localIOScope) {
                appViewModel.insertCoachMarkStatus("add_device")
                checkLiveFeedCoachMark()
            }
        }
        return
    }
    // Only reached when add_device was already recorded; the shown path leaves this unset.
    isUiLoaded = true
}
