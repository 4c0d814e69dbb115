package com.zalmevex.xsafesdk.ui.fragment

/**
 * Top-level, not a HomeFragment extension, and private to this file.
 */
private suspend fun handleCameraPos() {
    // Intentionally does nothing
}
