package com.zalmevex.network.model.sdk

import androidx.annotation.Keep
import com.zalmevex.network.model.BaseResponseModel

@Keep
class MotionAreaResModel : BaseResponseModel() {
    /**
     * Null until assigned; read it only behind a null check.
     */
    var data: AreaData? = null
}
