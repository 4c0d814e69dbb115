/*
 * Holds immutable desc and status with a nullable InAppUpdateData, and any of the three may be
 * null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class InAppUpdateResModel(val desc: String?, val status: String?, val data: InAppUpdateData?)
