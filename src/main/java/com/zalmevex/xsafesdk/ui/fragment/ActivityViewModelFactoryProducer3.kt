/*
 * Supplies the ViewModel factory of a fragment's host activity, read afresh on each call.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
