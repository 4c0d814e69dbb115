package com.zalmevex.database.dataBase.model.videos

// Wraps a camera serial in an SQL string literal, doubling embedded quotes.
internal object CountCameraListQuoter : (String) -> String {
    /**
     * Example: ab'c becomes 'ab''c', and an empty name becomes ''.
     */
    override fun invoke(name: String): String = "'${name.replace("'", "''")}'"
}
