package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality follows the wrapped function, so two wrappers of one lambda count as one observer.
 */
internal class CameraAddedFragmentObserver<in T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T) {
        function(t)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
