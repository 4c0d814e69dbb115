/*
 * Builds Retrofit services for the gateway backend on top of OkHttp clients, and holds the state
 * that the mode-0 ApiInterceptor shares across calls. Call createOkHttpClientBuilder first. It
 * returns a builder that already has a mode-1 ApiInterceptor, the NetworkCheckInterceptor and
 * 60-second timeouts. Each create method then appends a mode-0 ApiInterceptor to the builder it is
 * given and builds the client from it. That mode-0 interceptor therefore runs innermost, after the
 * other two. The builder is changed in place, so reusing one builder for both services puts two
 * mode-0 interceptors on the second client.
 */
package com.zalmevex.network

import android.content.Context
import app.network.api.ApiService
import app.network.api.AuthApi
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {

    /**
     * Holds the last response that the mode-0 interceptor handled. When two mode-0 interceptors
     * wrap the same call, the outer one sees the same object here and skips logging it a second
     * time.
     */
    var lastResponse: Response? = null
    /**
     * Holds consecutive failures per request URL. A success removes the entry, and so does a
     * failure that arrives when the stored count is already 2.
     */
    val retryCounts = LinkedHashMap<HttpUrl, Int>()
    fun createApiService(okHttpClientBuilder: OkHttpClient.Builder): ApiService {
        okHttpClientBuilder.addInterceptor(ApiInterceptor(0))
        return Retrofit.Builder().apply {
            baseUrl(NetworkConstants.backendUrl("https://gateway.service.example"))
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpClientBuilder.build())

        }.build().create(ApiService::class.java)
    }

    fun createMediaService(okHttpClientBuilder: OkHttpClient.Builder): AuthApi {
        okHttpClientBuilder.addInterceptor(ApiInterceptor(0))

        return Retrofit.Builder().apply {
            baseUrl(NetworkConstants.backendUrl("https://gateway.service.example"))
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpClientBuilder.build())

        }.build().create(AuthApi::class.java)
    }

    fun createOkHttpClientBuilder(context: Context): OkHttpClient.Builder {
        val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).run {
            tlsVersions(TlsVersion.TLS_1_2)
            build()
        }
        return OkHttpClient.Builder().apply {
            interceptors().add(ApiInterceptor(1))
            addInterceptor(NetworkCheckInterceptor(context))
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)

        }
    }

}
