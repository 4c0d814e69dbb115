package com.zalmevex.ezvizsdk.di

import javax.inject.Qualifier

/**
 * Qualifier that selects the Dispatchers.IO binding from DispatchersModule.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
