/*
 * Returns the activity's ViewModelStore so ViewModels are scoped to the activity.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer2(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
