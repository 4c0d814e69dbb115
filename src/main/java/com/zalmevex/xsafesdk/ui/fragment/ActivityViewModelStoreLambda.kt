package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Lambda which return viewModelStore, should be passed to store `requireActivity().viewModelStore`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelStoreLambda(val thisActivityViewModels: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolved per call; throws IllegalStateException while the fragment has no activity.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
