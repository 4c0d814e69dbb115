/*
 * Sets up the EZ manager's data store and API helper from the application context, and builds one
 * OkHttp client for the device API.
 */
package com.zalmevex.ezvizsdk

import android.app.Application
import app.network.api.DeviceApi
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.ApiInterceptor
import com.zalmevex.network.apiHelper.EzApiHelper
import com.zalmevex.network.NetworkConstants
import app.data.DataStoreProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal fun updateApplicationServices(application: Application) {
    EZManager.appDataStore = DataStoreProvider.createDataStore(
        application
    )

    val okHttpClientBuilder = ApiClientFactory.createOkHttpClientBuilder(application)
    val apiService = ApiClientFactory.createApiService(okHttpClientBuilder)
    // the device API shares the builder, with an extra interceptor
    okHttpClientBuilder.addInterceptor(ApiInterceptor(0))
    // The interceptor is added after createApiService has been given the builder, so the client
    // built here includes it.
    val client = okHttpClientBuilder.build()

    EZManager.apiHelper = EzApiHelper(
        apiService,
        Retrofit.Builder().apply {
            // The base URL comes from NetworkConstants, with a fixed host passed in as its
            // argument.
            baseUrl(NetworkConstants.backendUrl("https://api.camera.example"))
            addConverterFactory(GsonConverterFactory.create())
            client(client)
        }.build().create(DeviceApi::class.java)
    )
}
