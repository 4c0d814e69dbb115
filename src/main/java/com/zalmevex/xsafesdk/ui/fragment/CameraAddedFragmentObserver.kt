/*
 * Wraps a plain function as a LiveData Observer that passes each value straight through. Equality
 * and hashing follow the wrapped function, so another wrapper around the same lambda matches on
 * removal.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CameraAddedFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the delegate, so it stays consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
