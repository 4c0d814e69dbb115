package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Return the default ViewModelProviderFactory associated with the activity of the given Fragment.
 */
internal class ActivityViewModelFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached, so invoke only while
        // attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
