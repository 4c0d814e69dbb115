package com.zalmevex.xsafesdk.viewmodel

import com.google.firebase.database.DataSnapshot

/**
 * Callback that posts the value of a Firebase Realtime Database snapshot
 * to [AccountViewModel.appConfig] LiveData.
 *
 * Used by [AccountViewModel.fetchAppConfig].
 */
internal class AppConfigSnapshotListener(
    private val viewModel: AccountViewModel,
) : (DataSnapshot?) -> Unit {
    override fun invoke(snapshot: DataSnapshot?) {
        val appConfigData = snapshot?.value
        // A null snapshot or a null value posts nothing.
        appConfigData?.let {
            try {
                // as? yields null for a value that is not a HashMap, and null is then posted. Key
                // and value types are not checked by this cast.
                viewModel.appConfig.postValue(it as? HashMap<String, Any>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
