/*
 * Calls apiHelper.restartDevice with null, zero and null, returning Any? untouched.
 */
package com.zalmevex.network.apiHelper

internal class RestartDeviceContinuation(private val apiHelper: EzApiHelper) {
  suspend fun invokeSuspend(): Any? = apiHelper.restartDevice(null, 0, null)
}
