package com.zalmevex.xsafesdk.ui.fragment

/**
 * Hides the loader and sets the error state
 */
internal fun handleNavigateNextError(fragment: QRScannerFragment) {
    // Only UI state changes here, and no navigation is attempted.
    fragment.handleLoader(false)
    fragment.setError(true)
}
