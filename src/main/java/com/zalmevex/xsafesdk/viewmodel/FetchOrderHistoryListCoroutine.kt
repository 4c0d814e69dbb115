/*
 * Requests one page of an account's order history and feeds the result into the view model. A
 * Loading state is posted first unless this is a pull-to-refresh. The GET request is signed over
 * the account's orders path with the current time and user token. The resulting flow passes each
 * emission to orderHistoryOnEach and any failure to orderHistoryCatch.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.NetworkUtils
import com.zalmevex.xsafesdk.model.DataState
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class FetchOrderHistoryListCoroutine(private val viewModel: AccountViewModel, private val isPullToRefresh: Boolean, private val accountId: String, private val userToken: String, private val pageNo: Int, private val pageSize: Int){
    suspend operator fun invoke() {
        if (!isPullToRefresh) viewModel.orderHistoryDataModel.postValue(DataState.Loading)
        val servicePath = "/api/v1.0/accounts/{accountId}/orders".replace("{accountId}", accountId)
        val instance = Calendar.getInstance(TimeZone.getDefault())
        val requestTime = instance.timeInMillis
        val signature = NetworkUtils.generateSignatureWithDefaults(requestTime, servicePath, "GET", null, userToken)
        // If apiHelper is null, the whole safe-call chain is skipped, and nothing is posted after
        // the optional Loading state.
        viewModel.apiHelper?.fetchOrdersHistory(
            signature, requestTime,
            "Bearer $userToken",
            accountId,
            pageNo,
            pageSize
        )?.onEach(orderHistoryOnEach(viewModel))?.catch(orderHistoryCatch(viewModel,userToken,accountId,pageNo,pageSize,isPullToRefresh))?.collect()
    }
}
