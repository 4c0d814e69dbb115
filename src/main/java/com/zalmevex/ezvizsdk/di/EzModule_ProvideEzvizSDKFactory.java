/*
 * Supplies the EZGlobalSDK for injection. get resolves the Application from its provider on every
 * call and hands it to EzModule.INSTANCE.provideEzvizSDK, and a null result is rejected with
 * NullPointerException. This factory keeps the Application provider, unlike the stateless ones, so
 * create builds a new factory each time instead of sharing one.
 */
package com.zalmevex.ezvizsdk.di;

import android.app.Application;

import com.videogo.openapi.EZGlobalSDK;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EzModule_ProvideEzvizSDKFactory implements Provider {
  private final Provider<Application> applicationContextProvider;

  public EzModule_ProvideEzvizSDKFactory(Provider<Application> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public EZGlobalSDK get() {
    return provideEzvizSDK(applicationContextProvider.get());
  }

  public static EzModule_ProvideEzvizSDKFactory create(
      Provider<Application> applicationContextProvider) {
    return new EzModule_ProvideEzvizSDKFactory(applicationContextProvider);
  }

  public static EZGlobalSDK provideEzvizSDK(Application applicationContext) {
    EZGlobalSDK sdk = EzModule.INSTANCE.provideEzvizSDK(applicationContext);
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
