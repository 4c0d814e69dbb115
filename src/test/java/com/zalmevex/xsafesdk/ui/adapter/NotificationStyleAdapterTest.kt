/*
 * Builds two schedules into a NotificationStyleAdapter and shows them in a RecyclerView on a
 * Robolectric activity. It then checks each row's time line and days line, and checks that tapping
 * a row passes that row's position to the adapter's click lambda.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.views.ViewHost
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationStyleAdapterTest {

    /**
     * Every schedule starts at minute 5 and ends at minute 30, so schedule(7, true, 6, false)
     * should read as 07:05 am - 06:30 pm. Each vararg day is an index into enabledDays that is set
     * to true.
     */
    private fun schedule(startHour: Int, startAm: Boolean, endHour: Int, endAm: Boolean, vararg days: Int) =
        NotificationScheduleModel().apply {
            startTime = NotificationScheduleModel.NotificationTime().apply { hour = startHour; minute = 5; isAm = startAm }
            endTime = NotificationScheduleModel.NotificationTime().apply { hour = endHour; minute = 30; isAm = endAm }
            // Eight slots, all off to begin with; a day index outside 0 to 7 throws.
            enabledDays = arrayListOf(false, false, false, false, false, false, false, false)
            days.forEach { enabledDays[it] = true }
        }

    @Test
    fun schedulesShowTheirTimesAndDaysAndATappedRowReportsItsPosition() {
        val activity = ViewHost.activity()
        val tapped = mutableListOf<Int>()
        val adapter = NotificationStyleAdapter(
            arrayListOf(schedule(7, true, 6, false, 1, 2), schedule(12, false, 11, false))
        ) { tapped.add(it) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // RecyclerView adds its rows only when it is laid out, so the rows can only be read after
        // this call.
        ViewHost.layout(list, 1080, 1920)

        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("07:05 am - 06:30 pm", first.findViewById<TextView>(R.id.tv_sub_title_1).text.toString())
        assertEquals(
            "$DAY1, $DAY2",
            first.findViewById<TextView>(R.id.tv_sub_title_2).text.toString()
        )
        // No day on: the days line is empty.
        assertEquals("", list.getChildAt(1).findViewById<TextView>(R.id.tv_sub_title_2).text.toString())

        // The second row is at adapter position 1, and that is the value the lambda records.
        list.getChildAt(1).performClick()
        assertEquals(listOf(1), tapped)
    }

    /**
     * The expected day names are read from the same constant list, at the indexes passed to the
     * first schedule, so the test does not spell them out.
     */
    private companion object {
        val DAY1 = com.zalmevex.xsafesdk.utils.AppConstants.DAYS_NOTIFICATION[1]
        val DAY2 = com.zalmevex.xsafesdk.utils.AppConstants.DAYS_NOTIFICATION[2]
    }
}
