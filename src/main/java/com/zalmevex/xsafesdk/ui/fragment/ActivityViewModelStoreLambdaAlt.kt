package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Lambda which return viewModelStore, should be passed to store `requireActivity().viewModelStore`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelStoreLambdaAlt(val thisActivityViewModels: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Looked up on every call, so it throws IllegalStateException before attach or after
        // detach.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
