/*
 * Runs the app version check: it takes the current epoch milliseconds as the transaction id and
 * signs a GET on the version path with the user token. It then collects the flow from the view
 * model's apiHelper, sending each response to InAppUpdateSuccessHandler and any exception to
 * InAppUpdateErrorHandler, which may start the check again.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.NetworkUtils
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Suspend block that performs the in-app update check network call.
 */
internal class InAppUpdateCheck(
    private val userToken: String,
    private val viewModel: AccountViewModel,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Calendar millis are counted from the epoch, so the default time zone does not change
        // this id.
        val transactionId = calendar.timeInMillis
        val path = "/api/v1.0/catalogue/app/version"
        val method = "GET"
        val accountTokenSignature = NetworkUtils.generateSignatureWithDefaults(
            transactionId,
            path,
            method,
            null,
            userToken
        )
        // If apiHelper is null, the safe calls skip the request and nothing is posted.
        viewModel.apiHelper?.checkInAppUpdate(
            transactionId = transactionId,
            signature = accountTokenSignature,
            authToken = "Bearer $userToken"
        )
            ?.onEach(InAppUpdateSuccessHandler(viewModel))
            ?.catch(
                InAppUpdateErrorHandler(
                    viewModel,
                    userToken,
                    accountId
                )
            )
            ?.collect()
    }
}
