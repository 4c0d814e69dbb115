/*
 * Captures the generic type List<DeviceRecordResponseModel> so Gson can parse device-record JSON.
 */
package com.zalmevex.xsafesdk.utils

import com.zalmevex.network.model.sdk.DeviceRecordResponseModel
import com.google.gson.reflect.TypeToken

class DeviceRecordTypeToken : TypeToken<List<DeviceRecordResponseModel>>()
