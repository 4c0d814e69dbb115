/*
 * Hides the loader first, then calls resetDataLogout on the home activity.
 */
package com.zalmevex.xsafesdk.ui.activity

class HandleUnregisterTask(private val activity: HomeActivity) {
    fun execute() {
        activity.handleLoader(false)
        activity.resetDataLogout()
    }
}
