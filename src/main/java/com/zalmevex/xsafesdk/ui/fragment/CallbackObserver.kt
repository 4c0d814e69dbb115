/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each value to it. Equality and hash
 * code come from the wrapped function, so two adapters around the same lambda compare equal.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CallbackObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        this.function(it)
    }

    override fun equals(o: Any?): Boolean {
        return if (o is Observer<*> && o is FunctionAdapter) {
            getFunctionDelegate() == o.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }
}
