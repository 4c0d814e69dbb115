package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda which returns default view model factory, should be passed to store `requireActivity().defaultViewModelProviderFactory`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelFactoryLambdaAltTwo(val thisActivityViewModels: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Calling this before onAttach or after onDetach throws, since requireActivity needs a
        // host activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
