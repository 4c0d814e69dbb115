/*
 * A serializable group of MemberInfoModel entries under one memberType string; both start as null.
 */
package com.zalmevex.xsafesdk.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class MembersModel : Serializable {
    var memberType: String? = null
    var membersList: List<MemberInfoModel>? = null
}
