/*
 * Lazily supplies the host activity's default view-model factory to a fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws IllegalStateException while the fragment is not attached.
   */
  public override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
