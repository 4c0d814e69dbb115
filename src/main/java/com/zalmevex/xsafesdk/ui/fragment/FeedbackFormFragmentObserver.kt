/*
 * Adapts a plain lambda into a LiveData Observer that forwards each changed value to it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FeedbackFormFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) = function(value)

    override fun equals(other: Any?): Boolean {
        // Equality compares the wrapped functions, so two wrappers around one lambda count as the
        // same observer.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
