/*
 * Wraps a plain function as a LiveData Observer and exposes it through FunctionAdapter, so
 * observers wrapping the same function compare equal and share a hash code.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override val functionDelegate: Function<*> get() = function
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
}
