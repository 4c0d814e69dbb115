/*
 * Forwards only the refresh state of each emitted CombinedLoadStates to the wrapped LoadState
 * collector.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateCollector<T>(private val collector: FlowCollector<LoadState>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as CombinedLoadStates).refresh)
}
