package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.h
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved on every call and never cached here.
     */
    override fun invoke() = h.f(fragment, "requireActivity().defaultViewModelProviderFactory")
}
