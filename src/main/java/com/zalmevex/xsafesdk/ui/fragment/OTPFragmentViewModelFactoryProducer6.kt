/*
 * Hands the activity's default ViewModelProvider.Factory to an OTP-screen view model lookup,
 * matching the activity's own creation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A [kotlin.jvm.functions.Function0] to use with `activityViewModels`
 */
class OTPFragmentViewModelFactoryProducer6(private val fragment: Fragment) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    /**
     * Works only while attached; requireActivity throws IllegalStateException when the fragment
     * has no activity.
     */
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
