/*
 * Supplies CreationExtras for a ViewModel: the given producer's result if a producer exists, else
 * the activity's default creation extras.
 */
package com.zalmevex.xsafesdk.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
