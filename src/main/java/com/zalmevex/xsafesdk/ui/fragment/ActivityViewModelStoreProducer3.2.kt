package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Uses the activity's store, not the fragment's; throws when the fragment is detached.
 */
private class ActivityViewModelStoreProducer3(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
