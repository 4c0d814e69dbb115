/*
 * Captures the generic type List<CloudRecordResponseModel> so Gson can parse cloud-record JSON.
 */
package com.zalmevex.xsafesdk.utils

import com.zalmevex.network.model.sdk.CloudRecordResponseModel
import com.google.gson.reflect.TypeToken

class CloudRecordTypeToken : TypeToken<List<CloudRecordResponseModel>>()
