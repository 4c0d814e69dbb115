package com.zalmevex.wheelpicker.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One item of a wheel: its text, centred, at least as wide as the wheel.
 */
class WheelTextView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        textSize = 20f
        setTextColor(0xff222222.toInt())
    }

    fun bind(text: String, width: Int) {
        this.text = text
        minWidth = width
    }
}
