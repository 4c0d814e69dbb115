package com.zalmevex.wheelpicker.view

import android.view.View
import android.view.ViewGroup

/**
 * Makes the view of a wheel item showing [text], padded to [minChars] characters wide so that the
 * wheel keeps its width whichever item is shown.
 */
class WheelItemView(private val text: String, private val minChars: Int) {

    fun createView(parent: ViewGroup): View = WheelTextView(parent.context).apply {
        minEms = minChars
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        bind(this@WheelItemView.text, parent.measuredWidth)
    }
}
