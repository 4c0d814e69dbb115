/*
 * Supplies the host activity's view-model store, so view models from it are scoped to that
 * activity.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore7(private val fragment: Fragment) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
