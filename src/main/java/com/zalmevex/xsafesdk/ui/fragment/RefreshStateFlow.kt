/*
 * Maps a flow of CombinedLoadStates to a flow of their refresh LoadState by collecting the source
 * through RefreshStateCollector.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateFlow(private val flow: Flow<CombinedLoadStates?>) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) =
        flow.collect(RefreshStateCollector(collector))
}
