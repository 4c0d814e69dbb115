/*
 * Hands out the host activity's ViewModelStore on each call, so fragment view models live at
 * activity scope.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider2<T: Fragment>(private val fragment: T): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
      return fragment.requireActivity().viewModelStore
    }
}
