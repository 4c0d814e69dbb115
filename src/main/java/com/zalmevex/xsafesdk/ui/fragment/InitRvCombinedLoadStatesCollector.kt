package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts only the refresh LoadState from CombinedLoadStates
 * and forwards it to the downstream collector.
 *
 * @property collector The downstream collector receiving refresh state updates.
 */
class InitRvCombinedLoadStatesCollector(private val collector: FlowCollector<LoadState>) :
    FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        // Only refresh is forwarded. Append or prepend changes re-emit the same refresh state, so
        // downstream may see repeats.
        collector.emit(value.refresh)
    }
}
