/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose identity follows the wrapped lambda.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Used internally to adapt kotlin [Function1] to [Observer].
 */
private class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Equality depends only on the wrapped function, so two adapters around the same lambda
        // compare equal.
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        // The hash uses the same delegate as equals, which keeps the equals and hashCode contract.
        return getFunctionDelegate().hashCode()
    }

}
