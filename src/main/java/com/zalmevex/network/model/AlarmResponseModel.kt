/*
 * Immutable response holding a code, a message, a list of Data items and paging info.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class AlarmResponseModel (
    val code: String,
    val data : List<Data>,
    val msg : String,
    val page: Page
)
