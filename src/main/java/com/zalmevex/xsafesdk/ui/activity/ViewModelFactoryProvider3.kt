/*
 * Each invoke reads the activity's defaultViewModelProviderFactory afresh instead of keeping a
 * copy from construction.
 */
package com.zalmevex.xsafesdk.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider3(
    private val activity: ComponentActivity
):Function0<ViewModelProvider.Factory>{
    override fun invoke() = activity.defaultViewModelProviderFactory
}
