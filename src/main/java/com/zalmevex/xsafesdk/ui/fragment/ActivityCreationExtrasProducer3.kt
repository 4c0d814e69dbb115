/*
 * Supplies creation extras for a fragment's ViewModel lookup.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the host activity's default extras, and requireActivity
        // throws when the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment
            .requireActivity()
            .defaultViewModelCreationExtras
    }
}
