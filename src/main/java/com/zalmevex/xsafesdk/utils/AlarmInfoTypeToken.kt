/*
 * Captures the generic type List<AlarmInfo> so Gson can parse alarm-list JSON.
 */
package com.zalmevex.xsafesdk.utils

import com.zalmevex.network.model.sdk.AlarmInfo
import com.google.gson.reflect.TypeToken

class AlarmInfoTypeToken : TypeToken<List<AlarmInfo>>()
