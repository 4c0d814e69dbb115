/*
 * Builds a TimeWheelPicker showing 6:30 am on three wheels, then drags one wheel at a time. Each
 * test checks the time the listener reports and the positions the wheels select. The picker helper
 * wires the listener first, then sets up the wheels, then sets the shown values and selections. It
 * lays the picker out last, so item heights are known before any drag.
 */
package com.zalmevex.views

import android.view.ViewGroup
import android.widget.FrameLayout
import app.dispatch.WheelPicker
import com.zalmevex.wheelpicker.picker.OnTimeChangedListener
import com.zalmevex.wheelpicker.picker.TimeWheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeWheelPickerTest {

    private data class Time(val hour: Int, val minute: Int, val isAm: Boolean)

    /**
     * Returns the picker with its delegate's wheels. The selectPosition calls treat index 0 as
     * hours, 1 as minutes and 2 as am/pm.
     */
    private fun picker(onTime: (Time) -> Unit): Pair<TimeWheelPicker, List<WheelPicker>> {
        val activity = ViewHost.activity()
        val picker = TimeWheelPicker(activity, null)
        activity.setContentView(FrameLayout(activity).apply {
            addView(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        // As the notification schedule dialog does it: listener, wheels, then the time shown.
        picker.timeChangedListener = OnTimeChangedListener { _, hour, minute, isAm -> onTime(Time(hour, minute, isAm)) }
        picker.setupWheels()
        picker.hour = 6
        picker.minutes = 30
        picker.isAm = true
        picker.selectPosition(0, 6)
        picker.selectPosition(1, 30)
        /**
         * Position 0 on the am/pm wheel matches isAm = true.
         */
        picker.selectPosition(2, 0)
        ViewHost.layout(picker, 1080, 600)
        return picker to picker.delegate.wheels
    }

    @Test
    fun turningTheMinuteWheelReportsTheTimePicked() {
        var reported: Time? = null
        val (_, wheels) = picker { reported = it }
        // Setting values and selections in code does not fire the listener.
        assertNull("setting the shown time reports nothing", reported)
        // After setup the wheels' grandparent holds a single child.
        assertEquals("setting up again replaces the wheels", 1, (wheels[0].parent.parent as ViewGroup).childCount)
        val minutes = wheels[1]
        // Dragging up by two item heights brings the minute two below the selected one to the centre.
        ViewHost.drag(minutes, 10f, 300f, 300f - 2 * minutes.itemHeight)
        assertEquals(Time(7, 32, true), reported)
        assertEquals(32, minutes.selectedIndex)
    }

    @Test
    fun theAmPmWheelStopsAtItsLastItem() {
        var reported: Time? = null
        val (picker, wheels) = picker { reported = it }
        // Far more than the one item below: the wheel stops on pm.
        ViewHost.drag(wheels[2], 10f, 500f, 500f - 5 * wheels[2].itemHeight)
        assertEquals(Time(7, 30, false), reported)
        // Only the am/pm wheel moved: positions 6, 30 and 1.
        assertEquals(listOf(6, 30, 1), picker.selectedPositions.toList())
    }
}
