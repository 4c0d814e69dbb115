/*
 * Returns CreationExtras for view models shared with the host activity. It prefers the supplied
 * producer and otherwise reads the activity's defaults at call time.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda which return defaultViewModelCreationExtras, should be passed to store `requireActivity().defaultViewModelCreationExtras`
 */
@Suppress("FunctionName")
internal class ActivityCreationExtrasLambdaAltTwo(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is looked up on every call. It must run while the fragment is attached, or
        // requireActivity throws.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
