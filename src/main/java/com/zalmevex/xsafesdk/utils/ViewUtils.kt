/*
 * Stateless helpers for sizing and placing views. They convert dp and sp to pixels, read screen
 * size from the system display metrics, and switch a TabLayout's mode when its tabs outgrow the
 * screen. They also give window-relative bounds and show or hide the soft keyboard through
 * InputMethodManager.
 */
package com.zalmevex.xsafesdk.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 1)
object ViewUtils {

    /**
     * measure(0,0) passes UNSPECIFIED specs, so each child reports the width it wants.
     */
    private fun calculateTabWidth(tabLayout: TabLayout): Int{
        var totalWidth = 0
        for(index in 0 until tabLayout.childCount){
            val view = tabLayout.getChildAt(index)
            view.measure(0,0)
            totalWidth += view.measuredWidth
        }
        return totalWidth
    }

    fun dpsToFloatPixels(context: Context, dps: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, (dps).toFloat(),
            context.resources.displayMetrics
        )
    }

    /**
     * Truncates: 3 dp at density 2.625 is 7.875, returned as 7.
     */
    fun dpsToPixels(context: Context, dps: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Uses the system resources, so it gives the whole display regardless of context.
     */
    val windowWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Only switches to scrollable, never back. Tabs of 300, 400 and 500 px on a 1080 px screen sum
     * to 1200, so the mode changes; a missing context makes the width 0.
     */
    fun dynamicSetTabLayoutMode(tabLayout: TabLayout) {
        val tabWidth = calculateTabWidth(tabLayout)
        val screenWidth: Int = tabLayout.context?.resources?.displayMetrics?.widthPixels ?: 0
        if (tabWidth <= screenWidth)
            return
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    val windowHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * 14 sp at a scaledDensity of 3.0 gives 42 px.
     */
    fun spToPixels(context: Context, sp: Float): Float {
        val dm: DisplayMetrics = context.resources.displayMetrics
        return sp * dm.scaledDensity
    }


    @Synchronized
    fun View?.handleKeyboard(show: Boolean) {
        if (show) showKeyboard() else hideKeyboard()
    }

    /**
     * The JVM name avoids a signature clash with the hideKeyboard extension.
     */
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(view: View?) = view.hideKeyboard()

    fun View?.hideKeyboard() {

        val imm: InputMethodManager? = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The manager is non-null only when this view is, so !! cannot throw here.
        imm?.hideSoftInputFromWindow(this!!.windowToken, 0)
    }

    /**
     * A null view gives an empty Rect; a 50×30 view at (20,100) gives Rect(20,100,70,130).
     */
    fun locateView(view: View?): Rect {
        val loc_int = IntArray(2)
        val location = Rect()
        if (view == null) {
            return location
        }
        view.getLocationInWindow(loc_int)
        location.left = loc_int[0]
        location.top = loc_int[1]
        location.right = location.left + view.width
        location.bottom = location.top + view.height
        return location
    }

    fun View?.showKeyboard() {
        val imm: InputMethodManager? = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null activity leaves the Rect zeroed, so 0 is returned.
     */
    fun statusBarHeight(activity: Activity?): Int {

        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        return r.top
    }
}

/** Density-independent pixels to pixels, by the system display density. */
val Int.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** The day of a time as a title, such as "15 Dec 2026". */
fun Long.getTodayTitle(): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(this))

/**
 * The JVM name avoids a clash with Long.getTodayTitle(), which compiles to the same signature.
 */
@JvmName("todayTitleOf")
fun getTodayTitle(timeInMillis: Long): String = timeInMillis.getTodayTitle()

/** True when the time falls on the current day of the phone's calendar (the property [Long.isToday]). */
fun Long.isToday(): Boolean = isToday
