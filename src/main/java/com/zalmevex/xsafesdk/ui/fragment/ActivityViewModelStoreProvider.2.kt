package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.h
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Resolved on every call and never cached here.
     */
    override fun invoke() = h.g(fragment, "requireActivity().viewModelStore")
}
