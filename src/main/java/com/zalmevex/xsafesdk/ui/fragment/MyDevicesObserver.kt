/*
 * Wraps a plain function as an Observer whose equality and hash follow the wrapped function.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("LIBRARY_CLASS_TO_BE_DELETED_IN_FUTURE")
internal class MyDevicesObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function are equal, so a new wrapper can match one already
        // registered.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.functionDelegate
        else
            false
    }

    override fun hashCode(): Int {
        // Hashes the function, which keeps the hash consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        // Passes every value, null included, straight to the function.
        function(value)
    }
}
