/*
 * Adapts a lambda to a LiveData Observer, passing each changed value straight through.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val function: (T?) -> Unit) :
        Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
