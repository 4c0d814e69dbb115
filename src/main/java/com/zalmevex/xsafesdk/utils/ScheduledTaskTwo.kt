package com.zalmevex.xsafesdk.utils

import java.util.TimerTask

/** Timer task that passes itself to [action] when run.
 */
class ScheduledTaskTwo(private var action: (TimerTask) -> Unit): TimerTask() {
    override fun run() {
        // action receives this task, so it can call cancel() to stop later runs.
        action.invoke(this)
    }
}
