package com.zalmevex.xsafesdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope

/** Runs [block] in the coroutine scope of [lifecycle].
 */
class LifecycleOnResumeBlock(private var block: suspend CoroutineScope.() -> Unit, private var lifecycle: Lifecycle) {
    suspend fun invokeSuspend() {
        // The scope is just the receiver, so coroutines the block launches end when the lifecycle
        // is destroyed.
        block.invoke(lifecycle.coroutineScope)
    }
}
