/*
 * Holds the nullable name, access token and password of a sub account.
 */
package com.zalmevex.ezvizsdk.model

class SubAccountModel {

    var accountName: String? = null

    var accessToken: String? = null

    var password: String? = null
}
