/*
 * Qualifier that picks the Dispatchers.Main binding from DispatchersModule.
 */
package com.zalmevex.xsafesdk.utils.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
