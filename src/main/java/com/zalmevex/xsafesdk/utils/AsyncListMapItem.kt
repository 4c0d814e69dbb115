package com.zalmevex.xsafesdk.utils

/**
 * Applies [f] to [iterable] and returns the result.
 */
class AsyncListMapItem(private var f: suspend (Iterable<*>) -> Any?,
                       private var iterable: Iterable<*>) {
    suspend fun invokeSuspend(): Any? {
        // The whole iterable goes to f in one call, not element by element.
        return f.invoke(iterable)
    }
}
