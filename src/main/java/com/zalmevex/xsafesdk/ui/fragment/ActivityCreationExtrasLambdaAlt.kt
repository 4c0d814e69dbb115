/*
 * Produces CreationExtras for activity-scoped view models. An explicit producer is used when
 * present; otherwise the host activity's defaults are read fresh at each call.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda which return defaultViewModelCreationExtras, should be passed to store `requireActivity().defaultViewModelCreationExtras`
 */
@Suppress("FunctionName")
internal class ActivityCreationExtrasLambdaAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer selects the fallback. Calling this before the fragment is attached makes
        // requireActivity throw.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
