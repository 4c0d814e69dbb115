package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.h
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A supplied producer always wins; the fallback runs only when none was given.
     */
    override fun invoke() =
        extrasProducer?.invoke()
            ?: h.h(fragment, "requireActivity().defaultViewModelCreationExtras")
}
