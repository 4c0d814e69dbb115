/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so a new wrapper of the same function equals one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FunctionObserver) {
            this.function == other.function
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
