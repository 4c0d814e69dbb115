/*
 * Returns the activity's ViewModelStore so this OTP-screen view model is shared with the activity
 * and outlives the fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A [kotlin.jvm.functions.Function0] to use with `activityViewModels`
 */
class OTPFragmentViewModelStoreProducer1(private val fragment: Fragment) : kotlin.jvm.functions.Function0<ViewModelStore> {
    /**
     * Valid only while attached; requireActivity throws otherwise.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
