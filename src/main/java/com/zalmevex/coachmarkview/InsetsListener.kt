/*
 * Re-hides the system bars whenever window insets arrive with the status bar, navigation bar or
 * display cutout reported visible. It passes the insets on unchanged.
 */
package com.zalmevex.coachmarkview

import android.view.View
import android.view.WindowInsets

internal class InsetsListener(private val helper: ImmersiveModeHelper) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (insets.isVisible(
                WindowInsets.Type.statusBars() or
                        WindowInsets.Type.navigationBars() or
                        WindowInsets.Type.displayCutout()
            )
        ) {
            // the system bars came back, hide them again
            helper.hideSystemBars()

        }

        // The insets are returned untouched, so normal inset handling still applies.
        return insets
    }
}
