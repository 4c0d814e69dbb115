/*
 * Returns the host activity's default ViewModel factory, so ViewModels are created with the
 * activity's factory.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer1(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
