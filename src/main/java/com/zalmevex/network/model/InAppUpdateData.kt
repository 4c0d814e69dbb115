/*
 * Holds five immutable nullable strings, and the data class gives value equality, copy and
 * toString.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class InAppUpdateData(
    val latestVersion: String?,
    val forceUpdateMinVersion: String?,
    val optionalUpdateMinVersion: String?,
    val forceUpdateByDate: String?,
    val currentServerDate: String?
)
