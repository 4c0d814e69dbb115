/*
 * Wraps a function as a LiveData Observer that hands each changed value to it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentSamAndroidxLifecycleObserver0(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so any Observer that is a FunctionAdapter
     * around an equal function counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
