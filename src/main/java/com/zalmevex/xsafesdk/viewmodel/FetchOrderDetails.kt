/*
 * Builds the order-details path for one account and order, signs it as a GET with the user token,
 * and collects the API flow. Each emitted order goes to handleOrderDetailsResponse, and any
 * upstream failure goes to handleOrderDetailsError, which may start the request again.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.NetworkUtils
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun AccountViewModel.fetchOrderDetails(
    accountId: String,
    orderId: String,
    userToken: String,
    isPullToRefresh: Boolean

) {
    val endPoint= "/api/v1.0/accounts/{accountId}/orders/{orderId}"
        .replace("{accountId}",accountId)
        .replace("{orderId}",orderId)

    // This one timestamp feeds both the signature and the request, so the two always carry the
    // same value; timeInMillis is epoch time and does not depend on the time zone.
    val currentTimeStamp = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
    val signature = NetworkUtils.generateSignatureWithDefaults(
        timeStamp = currentTimeStamp,
        url = endPoint,
        httpMethod = "GET",
        token = userToken,
    )

    // If getApiHelper() returns null, the safe calls skip the request and nothing is posted.
    getApiHelper()?.getOrderDetails(
        signatureHeader = signature,
        token = "Bearer $userToken",
        accountId = accountId,
        orderId = orderId,
        timeStamp = currentTimeStamp
    )
        ?.onEach { order ->
            handleOrderDetailsResponse(order)
        }?.catch {
            handleOrderDetailsError(it,userToken,accountId,orderId,isPullToRefresh)
        }?.collect()
}
