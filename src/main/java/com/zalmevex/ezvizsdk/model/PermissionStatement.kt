/*
 * Holds a nullable list of Statement entries under the field name Statement.
 */
package com.zalmevex.ezvizsdk.model

class PermissionStatement {

    var Statement: ArrayList<Statement>? = null
}
