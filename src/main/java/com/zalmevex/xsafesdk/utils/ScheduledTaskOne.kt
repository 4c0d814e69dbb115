package com.zalmevex.xsafesdk.utils

import java.util.TimerTask

/** Timer task that passes itself to [action] when run.
 */
class ScheduledTaskOne(private var action: (TimerTask) -> Unit): TimerTask() {
    override fun run() {
        // Passing this lets action cancel the task itself, ending a repeating schedule.
        action.invoke(this)
    }
}
