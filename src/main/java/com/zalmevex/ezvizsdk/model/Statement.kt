/*
 * Pairs one permission string with the list of resource strings it covers.
 */
package com.zalmevex.ezvizsdk.model

class Statement {
    var Permission: String? = null

    var Resource: ArrayList<String>? = null
}
