/*
 * Switches an activity between immersive full screen and normal system bars. API 30 and later use
 * WindowInsetsController, and older versions use window flags and systemUiVisibility. showSystemUI
 * turns back the decor fitting and bar visibility that hideSystemUI sets on the same branch.
 */
package com.zalmevex.xsafesdk.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat

class ScreenOrientationHelper(private val activity: Activity) {

    fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Letting the content draw behind the bars lets it take the space freed when they are
            // hidden.
            activity.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            activity.window?.insetsController?.also {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
                // A swipe from an edge shows the bars for a short time, and then they hide again.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Below API 30
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // This assignment replaces every earlier visibility flag; IMMERSIVE_STICKY makes bars
            // that were swiped into view hide again by themselves.
            activity.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
            activity.window?.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            activity.window?.insetsController?.let { it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT }
        } else {
            // Below API 30
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // This is OR-ed after the assignment above, so the light status bar flag joins the
            // layout flags instead of replacing them.
            activity.window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
        }
    }
}
