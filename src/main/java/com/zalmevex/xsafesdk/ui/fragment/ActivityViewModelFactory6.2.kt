/*
 * Supplies the activity's default ViewModelProvider.Factory for view models shared between a
 * fragment and its activity.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DropBoxActivityViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call; throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
