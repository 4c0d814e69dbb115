/*
 * Narrows combined paging load-state updates down to their refresh component, one for one.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Allows observing the [LoadState] of [refresh][CombinedLoadStates.refresh] as a [Flow]
 */
private class RefreshLoadStateFlow(private val upstream: Flow<CombinedLoadStates>) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        // Each upstream emission forwards one refresh value, repeats included, and collection ends
        // only when upstream completes.
        upstream.collect { value ->
            collector.emit(value.refresh)
        }
    }
}
