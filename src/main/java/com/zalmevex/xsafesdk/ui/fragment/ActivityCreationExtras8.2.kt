/*
 * Supplies CreationExtras for an activity-scoped view model, using the given producer when present
 * and otherwise the activity's default extras.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [extrasProducer] is used by `by activityViewModels` property delegate.
 */
internal class GoogleActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A null producer falls back to the activity; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras

}
