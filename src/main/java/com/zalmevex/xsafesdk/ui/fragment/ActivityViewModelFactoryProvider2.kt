/*
 * Returns the host activity's default ViewModelProvider factory, looked up only when invoked, so
 * the fragment must be attached then.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider2<T: Fragment> (private val fragment: T): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
      return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
