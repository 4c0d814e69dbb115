package com.zalmevex.xsafesdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope

/** Runs [block] in the coroutine scope of [lifecycle].
 */
class LifecycleOnCreateBlock(private var block: suspend CoroutineScope.() -> Unit, private var lifecycle: Lifecycle) {
    suspend fun invokeSuspend() {
        // Runs in the caller's coroutine; only coroutines launched from the block are cancelled
        // when the lifecycle is destroyed.
        block.invoke(lifecycle.coroutineScope)
    }
}
