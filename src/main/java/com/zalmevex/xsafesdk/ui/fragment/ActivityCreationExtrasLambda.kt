/*
 * Supplies CreationExtras for view models scoped to the host activity. A caller-given producer
 * takes priority; otherwise the activity's default extras are read on each invoke.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda which return defaultViewModelCreationExtras, should be passed to store `requireActivity().defaultViewModelCreationExtras`
 */
@Suppress("FunctionName")
internal class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given. requireActivity throws
        // IllegalStateException if the fragment is detached.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
