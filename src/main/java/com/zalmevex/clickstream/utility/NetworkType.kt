/*
 * Lists connection kinds, each paired with the lowercase label kept in displayName.
 */
package com.zalmevex.clickstream.utility

enum class NetworkType(var displayName: String) {
    unknown("unknown"),
    nointernet("nointernet"),
    wifi("wifi"),
    two_g("2g"),
    three_g("3g"),
    four_g("4g"),
    five_g("5g")
}
