/*
 * Outer wrapper whose result field holds a BaseResponseModel.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep
import com.zalmevex.network.model.BaseResponseModel

@Keep
class EzvizResModel {
    var result: BaseResponseModel? = null
}
