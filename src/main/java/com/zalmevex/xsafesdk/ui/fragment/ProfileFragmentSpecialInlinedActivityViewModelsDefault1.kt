/*
 * Returns the hosting activity's ViewModelStore, so view models held there are shared across that
 * activity; requireActivity throws when the fragment is detached.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedActivityViewModelsDefault1(val fragment: Fragment): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
