/*
 * Holds three required integers for paging: page, size and total.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
data class Page(
    val page: Int, val size: Int, val total: Int
)
