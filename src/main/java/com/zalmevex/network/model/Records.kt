/*
 * Paging counts held as nullable Strings, unlike Page, which holds Ints.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Records {
    var totalPages: String? = null
    var currentPage: String? = null
    var totalRecords: String? = null
}
