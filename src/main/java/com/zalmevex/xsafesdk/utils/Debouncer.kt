package com.zalmevex.xsafesdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Leading-edge throttle: the first call runs now, and later calls during the delay are dropped,
 * not deferred.
 */
internal object Debouncer {
    /**
     * Shared by every caller, so one window blocks all actions.
     */
    private var debounceJob: Job? = null

    fun debounce(
        scope: CoroutineScope,
        debounceMillis: Long = 1000L, // Default debounce time in milliseconds
        action: () -> Unit
    ) {
        if (debounceJob?.isActive != true) {
            debounceJob = scope.launch {
                action()  // Perform the debounced action immediately when it's the first call
                delay(debounceMillis) // Wait for the debounce delay before allowing the next call
                debounceJob = null // Reset the debounce job to allow future calls
            }
        }
    }
}
