/*
 * A Java-serializable holder for one member's nullable details; every field starts as null and the
 * class has no behavior.
 */
package com.zalmevex.xsafesdk.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class MemberInfoModel: Serializable {
    var memberName: String? = null
    var memberProfileUrl: String? = null
    var phone: String? = null
    var memberType: Int? = null
    var noOfDevicesPermissions: String? = null
}
