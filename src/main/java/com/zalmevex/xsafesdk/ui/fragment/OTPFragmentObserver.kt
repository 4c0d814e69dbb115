/*
 * Wraps a lambda as a LiveData Observer whose equality follows the lambda, so the same lambda
 * wrapped twice counts as one observer when adding or removing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** An [androidx.lifecycle.Observer] implementation which forwards calls to [onChanged] to the
 * given [function].
 */
internal class OTPFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, which keeps
     * equals consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

}
