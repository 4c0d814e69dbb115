/*
 * Gives Hilt's singleton component a Gson that does not escape HTML characters and an EZGlobalSDK
 * set up for the ASIA_INDIA server area. The SDK instance gets the app context and that area's API
 * and auth URLs before it is returned.
 */
package com.zalmevex.ezvizsdk.di

import android.app.Application

import com.zalmevex.ezvizsdk.ServerAreasEnum
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.videogo.openapi.EZGlobalSDK
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EzModule {

    private fun initEZLib(applicationContext: Application): EZGlobalSDK {
        val id = ServerAreasEnum.ASIA_INDIA.id
        val queryValue = ServerAreasEnum.getServerForId(id)
        EZGlobalSDK.initLib(applicationContext, "YOUR_EZVIZ_APP_KEY")
        val instance = EZGlobalSDK.getInstance()
        instance.setServerUrl(queryValue?.openApiServer, queryValue?.openAuthApiServer)
        return instance!!
    }

    @Provides
    @Singleton
    fun provideEzvizGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.disableHtmlEscaping()
        var gson: Gson = gsonBuilder.create()
        return gson;
    }

    @Provides
    fun provideEzvizSDK(applicationContext: Application): EZGlobalSDK =
      initEZLib(applicationContext)
}
