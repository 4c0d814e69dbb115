/*
 * Calls apiHelper.getWifiStrength with two null arguments and returns its untyped result.
 */
package com.zalmevex.network.apiHelper

internal class GetWifiStrengthContinuation(private val apiHelper: EzApiHelper) {
  suspend fun invokeSuspend(): Any? = apiHelper.getWifiStrength(null, null)
}
