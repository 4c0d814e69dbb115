/*
 * Holds one row's icon, toolbar colour, title and subtitle; isSelected is outside the constructor,
 * so equals, hashCode and copy ignore it.
 */
package com.zalmevex.coachmarkview

data class CouchData(
    val icon: Int,
    val normalToolBarColor: Int,
    val title: String,
    val subTitle: String
) {
    @JvmField
    var isSelected = false

    override fun toString(): String {
        return "CoachData(icon=$icon, normalToolBarColor=$normalToolBarColor, title=$title, subTitle=$subTitle)"
    }
}
