/*
 * Provides CreationExtras for one of the OTP screen's activity-scoped view models, taking the
 * caller's producer when one is supplied.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [kotlin.jvm.functions.Function0] to use with `activityViewModels`
 */
class OTPFragmentViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    /**
     * A null producer, or one returning null, yields the activity's default extras;
     * requireActivity throws if the fragment has no activity.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
