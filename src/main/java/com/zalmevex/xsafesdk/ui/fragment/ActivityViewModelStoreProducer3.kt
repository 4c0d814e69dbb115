/*
 * Returns the host activity's ViewModelStore, so ViewModels are scoped to the activity rather than
 * the fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer3(
    val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
