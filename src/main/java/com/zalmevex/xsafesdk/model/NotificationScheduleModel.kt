/*
 * Stores a notification schedule as enabled-day flags, a start and end time in 12-hour form, and
 * an on/off switch, all Java-serializable. NotificationTime converts between that 12-hour form,
 * minutes since midnight and HH:mm strings.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 0)
class NotificationScheduleModel : Serializable {
    var enabledDays = arrayListOf<Boolean>(true, false, false, false, false, false, false, false)
    var startTime: NotificationTime? = null
    var endTime: NotificationTime? = null
    var switchedOn = true

    /**
     * Joins the indexes of enabled days. The default list gives "0", and flags true at 0 and 2
     * give "0,2".
     */
    fun daysInString(): String {
        return enabledDays.mapIndexed { index, it ->
            if (it) {
                index
            } else {
                ""
            }
        }.filter { it != "" }.joinToString(",")
    }

    @StabilityInferred(parameters = 0)
    class NotificationTime : Serializable {

        var hour: Int? = 0
        var minute: Int? = 0
        var isAm: Boolean = true

        /**
         * Minutes since midnight: 12:30 AM gives 30, 1:15 PM gives 795, and 12:10 PM gives 730.
         */
        val timeInMin: Int
            get() = if (isAm) {
                if (hour == 12) minute ?: 0 else (hour ?: 0) * 60 + (minute ?: 0)
            } else {
                (hour ?: 0) * 60 + (minute ?: 0) + if (hour == 12) 0 else 720
            }

        /**
         * 12:05 AM becomes "00:05", 3:07 PM becomes "15:07", and 12:07 PM stays "12:07".
         */
        fun get24hrFormat(): String {
            return if (isAm) {
                if (hour == 12) {
                    String.format("00:%02d", minute)
                } else {
                    String.format("%02d:%02d", hour, minute)
                }
            } else {
                String.format(
                    "%02d:%02d",
                    if (hour == 12) hour else (hour ?: 0) + 12,
                    minute
                )
            }
        }

        /**
         * Parses a 24-hour "HH:mm" string: "18:45" sets 6, 45 and PM, while "00:10" sets 12, 10
         * and AM. A missing minute becomes 0, and a non-numeric part throws NumberFormatException.
         */
        fun setTime(time: String) {
            if (time.isEmpty()) return

            val timeList = time.split(":")

            val selectedHour = timeList.getOrNull(0)?.toInt() ?: 1
            hour = selectedHour % 12
            if (hour == 0) {
                hour = 12
            }

            minute = timeList.getOrNull(1)?.toInt() ?: 0
            isAm = selectedHour < 12

        }

    }
}
