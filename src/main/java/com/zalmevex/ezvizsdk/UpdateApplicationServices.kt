package com.zalmevex.ezvizsdk

import android.app.Application
import app.network.api.DeviceApi
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.ApiInterceptor
import com.zalmevex.network.apiHelper.EzApiHelper
import com.google.firebase.database.collection.m_2
import app.converter.ClientFactory
import app.data.DataStoreProvider
import okhttp3.OkHttpClient

internal fun updateApplicationServices(application: Application) {
    EZManager.appDataStore = DataStoreProvider.createDataStore(
        application
    )

    val okHttpClientBuilder = ApiClientFactory.createOkHttpClientBuilder(application)
    // apiService is made from the builder before the interceptor below is added, and client only
    // afterwards, so keep this order.
    val apiService = ApiClientFactory.createApiService(okHttpClientBuilder)
    // the device API shares the builder, with an extra interceptor
    okHttpClientBuilder.a(ApiInterceptor(0))
    val client = OkHttpClient(okHttpClientBuilder)

    EZManager.apiHelper = EzApiHelper(
        apiService,
        m_2(5).apply {
            b("https://api.camera.example")
            a(ClientFactory.create())
            b_2 = client
        }.d().b(DeviceApi::class.java)
    )
}
