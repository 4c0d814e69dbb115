package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda which returns default view model factory, should be passed to store `requireActivity().defaultViewModelProviderFactory`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelFactoryLambdaAlt(val thisActivityViewModels: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Not cached: each call asks the current activity, so a recreated activity supplies its
        // own factory.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
