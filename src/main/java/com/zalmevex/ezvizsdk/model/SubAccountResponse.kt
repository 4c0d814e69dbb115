/*
 * Extends BaseResponseModel with a data field that holds the account id.
 */
package com.zalmevex.ezvizsdk.model

import com.zalmevex.network.model.BaseResponseModel

class SubAccountResponse : BaseResponseModel() {

    var data: Data? = null
}
