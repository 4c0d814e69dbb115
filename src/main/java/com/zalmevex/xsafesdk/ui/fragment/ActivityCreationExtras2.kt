/*
 * Lazily supplies creation extras for a view model scoped to the fragment's host activity.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras2(private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment) : Function0<CreationExtras> {
  /**
   * A null producer or a null result falls back to the activity's defaults; requireActivity throws
   * if the fragment is detached.
   */
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
