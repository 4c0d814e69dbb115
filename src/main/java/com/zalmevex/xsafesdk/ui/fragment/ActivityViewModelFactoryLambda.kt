package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda which returns default view model factory, should be passed to store `requireActivity().defaultViewModelProviderFactory`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelFactoryLambda(val thisActivityViewModels: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on every call; throws IllegalStateException if the fragment has
        // no activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
