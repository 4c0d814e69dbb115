/*
 * Holds a PTZ status and passes the stored pair, type and enable flag to the fragment's handler
 * when invoked.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal class PtzStatusBlock(
    private val fragment: DeviceDetailsFragment,
    private val pair: Pair<Boolean, Int>,
    private val type: Int,
    private val enable: Boolean
) {
    internal fun invoke() {
        fragment.handlePTZStatus(pair, type, enable)
    }
}
