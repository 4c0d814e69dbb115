package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Fetch creation extras producer
        val producer = extrasProducer
        val extras = producer?.invoke()

        // Return default creation extras if extras is null
        return extras ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
