/*
 * After a successful renew, clears the renewLiveData retry count so a later network failure is
 * again retried once, then posts Success.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.model.RenewResModel
import com.zalmevex.xsafesdk.model.DataState

internal typealias RenewCheckHandling = (RenewResModel) -> Unit

internal val AccountViewModel.onRenewSuccess: RenewCheckHandling
    get() = { model ->
        retryMap.remove("renewLiveData")
        renewLiveData.postValue(DataState.Success(model))
    }
