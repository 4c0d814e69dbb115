package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Lambda which return viewModelStore, should be passed to store `requireActivity().viewModelStore`
 */
@Suppress("FunctionName")
@PublishedApi
internal class ActivityViewModelStoreLambdaAltTwo(val thisActivityViewModels: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Shares the activity's store, so ViewModels outlive this fragment; requireActivity throws
        // when detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
