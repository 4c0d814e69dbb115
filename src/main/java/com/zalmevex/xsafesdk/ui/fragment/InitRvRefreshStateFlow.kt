package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transformer that converts CombinedLoadStates
 * into only the refresh LoadState.
 *
 * @property source The original CombinedLoadStates flow.
 */
class InitRvRefreshStateFlow(private val source: Flow<CombinedLoadStates>) : Flow<LoadState> {

    override suspend fun collect(collector: FlowCollector<LoadState>) {
        // Each collect starts a new collection of source. Nothing is shared, cached or
        // deduplicated between collectors.
        source.collect(InitRvCombinedLoadStatesCollector(collector))
    }
}
