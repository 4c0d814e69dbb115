/*
 * Supplies CreationExtras for a fragment's view model, preferring the given producer's result and
 * otherwise the host activity's defaults.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider<T: Fragment>(private val extrasProducer: (() -> CreationExtras)? = null, private val fragment: T): () -> CreationExtras {
    override fun invoke(): CreationExtras {
      return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
