/*
 * Supplies the rows for one wheel of a 12-hour time picker, and the type value picks the wheel: 12
 * hour labels, 60 zero-padded minute labels or two AM/PM labels. getCount sizes the wheel. getView
 * turns each position into its label, then either rebinds a recycled WheelTextView or builds a new
 * row through create.
 */
package com.zalmevex.wheelpicker.picker

import android.view.View
import android.view.ViewGroup
import app.dispatch.WheelPicker
import com.zalmevex.wheelpicker.view.WheelItemView
import com.zalmevex.wheelpicker.view.WheelTextView
import ui.adapter.ObservableBaseAdapter
import java.text.DecimalFormat

// type: 0 = hours, 1 = minutes, 2 = AM/PM
internal class TimeWheelAdapter(val picker: WheelPicker, val type: Int): ObservableBaseAdapter() {

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return when (type) {
            0 -> 12
            1 -> 60
            2 -> 2
            else -> 0
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return if (convertView != null) {
            // reuse old view
            val text = when (type) {
                // Hours are shown as position + 1, so position 0 reads 1 and position 11 reads 12.
                0 -> {
                    (position + 1).toString()
                }
                1 -> {
                    // Pads to two digits, so position 5 gives 05 and position 59 stays 59.
                    DecimalFormat("00").format(position)
                }
                2 -> {
                    if (position == 0) "AM" else "PM"
                }
                else -> null
            }
            // A recycled view that is not a WheelTextView is returned as it is and keeps its old
            // label.
            if (text != null && convertView is WheelTextView) {
                convertView.bind(text, parent.measuredWidth)
            }
            return convertView
        } else {
            val text = when (type) {
                0 -> {
                    (position + 1).toString()
                }
                1 -> {
                    DecimalFormat("00").format(position)
                }
                2 -> {
                    if (position == 0) "AM" else "PM"
                }
                else -> null
            }
            // new view
            create(text, parent)
        }
    }

    private fun create(text: String?, parent: ViewGroup): View? {
        return when (type) {
            // For types 0 to 2 the text was set in getView, so text is non-null here.
            0 -> WheelItemView(text!!, 2).createView(parent)
            1 -> WheelItemView(text!!, 2).createView(parent)
            2 -> WheelItemView(text!!, 2).createView(parent)
            else -> null
        }
    }
}
