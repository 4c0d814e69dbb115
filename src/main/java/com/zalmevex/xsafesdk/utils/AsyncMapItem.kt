package com.zalmevex.xsafesdk.utils

/**
 * Applies [f] to [item] and returns the result.
 */
class AsyncMapItem(private var f: suspend (Any?) -> Any?, private var item: Any?) {
    suspend fun invokeSuspend(): Any? {
        // Suspends as long as f does; exceptions from f reach the caller unchanged.
        return f.invoke(item)
    }
}
