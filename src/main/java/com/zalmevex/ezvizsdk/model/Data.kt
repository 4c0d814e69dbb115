/*
 * Holds the nullable account id carried in SubAccountResponse's data.
 */
package com.zalmevex.ezvizsdk.model

class Data {
    var accountId: String? = null
}
