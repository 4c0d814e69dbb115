package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's [ViewModelStore] for activity-scoped view models.
 */
internal class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment has no activity when invoked.
        return this.fragment.requireActivity().viewModelStore
    }
}
