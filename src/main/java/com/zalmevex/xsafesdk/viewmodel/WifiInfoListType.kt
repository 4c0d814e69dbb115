package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.wifiUtility.WifiInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Type wrapper for deserializing List<WifiInfoModel>.
 * Required because of Java generic type erasure.
 */
class WifiInfoListType : TypeToken<List<WifiInfoModel>>()
