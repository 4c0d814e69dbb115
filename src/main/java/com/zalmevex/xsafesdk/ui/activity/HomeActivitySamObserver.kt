/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards each changed value to it. Equality
 * and hash code come from the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.zalmevex.xsafesdk.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeActivitySamObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: kotlin.Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match, and only if its delegate
        // equals this function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val result = getFunctionDelegate().hashCode()
        return result
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
