/*
 * Gives the activity's ViewModelStore, fetched when invoked rather than when this object is built.
 */
package com.zalmevex.xsafesdk.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider4(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
