/*
 * Keeps an activity's status bar, navigation bar and display cutout hidden. hideSystemBars hides
 * them through the insets controller on API 30+, or through fullscreen and immersive UI flags on
 * older versions. installListener attaches one of two callbacks to the decor view; each calls back
 * into hideSystemBars when the bars reappear. installListener does not hide the bars by itself.
 */
package com.zalmevex.coachmarkview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

internal class ImmersiveModeHelper(activity: AppCompatActivity) {

    val activity: Activity = activity
    /**
     * Both listeners are created once per helper, so repeated installListener calls set the same
     * instance again.
     */
    private val insetsListener = InsetsListener(this)
    private val visibilityListener = SystemUiVisibilityListener(this)

    @SuppressLint("ObsoleteSdkInt")
    fun hideSystemBars() {
        // Bars hidden this way can still be revealed by a swipe and come back on their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With decor fitting disabled, content lays out behind the hidden bars instead of
            // being inset.
            activity.window?.setDecorFitsSystemWindows(false)
            activity.window?.insetsController?.apply {
                hide(
                    WindowInsets.Type.statusBars() or
                            WindowInsets.Type.navigationBars() or
                            WindowInsets.Type.displayCutout()
                )
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {

            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            @Suppress("DEPRECATION")
            activity.window?.decorView?.systemUiVisibility = (
                    // Hide UI components (status bar and navigation bar); they
                    // reappear only transiently after a swipe
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LOW_PROFILE
                            // Keep the content from resizing itself when the bars
                            // are hidden or shown
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
    }


    @SuppressLint("ObsoleteSdkInt")
    fun installListener() {
        // The decor view keeps the listener, which refers back to this helper.
        val decorView = activity.window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.setOnApplyWindowInsetsListener(insetsListener)
        } else {
            decorView.setOnSystemUiVisibilityChangeListener(visibilityListener)
        }
    }

}
