package com.zalmevex.coachmarkview

data class CouchData(
    val icon: Int,
    val title: String,
    val subTitle: String,
    val normalToolBarColor: Int
) {
    /**
     * This property is not in the constructor, so equals, hashCode, copy and toString all ignore
     * it.
     */
    @JvmField
    var selected = false

    override fun toString(): String {
        return "CoachData(icon=$icon, title=$title, subTitle=$subTitle, normalToolBarColor=$normalToolBarColor)"
    }
}
