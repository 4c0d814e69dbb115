package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.xsafesdk.model.DataState
import okhttp3.ResponseBody

/**
 * Suspend lambda invoked when the invoice fetch succeeds.
 *
 * Used by [AccountViewModel.fetchInvoice].
 */
internal class InvoiceSuccessHandler(
    private val viewModel: AccountViewModel,
) : suspend (ResponseBody) -> Unit {
    override suspend fun invoke(invoice: ResponseBody) {
        viewModel.invoiceLiveData.postValue(DataState.Success(invoice))
        // Clearing the counter gives a later network failure its one automatic retry again.
        viewModel.retryMap.remove("fetchInvoice")
    }
}
