/*
 * Describes the app's running processes as b0_2 values built through a0_2: listSameUidProcesses
 * converts every process sharing the app's uid, marking the one named like the app's own process,
 * and getCurrentProcess picks this pid's entry or falls back to createProcessInfo with a name from
 * the platform.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Process
import D0.E0_2
import D0.a0_2
import D0.b0_2

object ProcessInfoSource {
    fun listSameUidProcesses(context: Context): List<b0_2> {
        val ai = context.applicationInfo
        val uid = ai.uid
        val myProcessName = ai.processName
        val activityManager =
            context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as? ActivityManager

        // A missing ActivityManager or null list gives an empty result; null entries are dropped.
        val allRunningProcesses = activityManager?.runningAppProcesses
            ?.filterNotNull() ?: emptyList<ActivityManager.RunningAppProcessInfo>()

        val mySdkProcesses = allRunningProcesses.filter { it.uid == uid }

        return mySdkProcesses.map {
            val builder = a0_2()
            val processNames = it.processName
            // e records which builder fields have been set (1, 2 and 4)
            val flags = (builder.e.toInt() or 1).toByte()

            // A null process name throws, failing the whole listing.
            builder.a = processNames ?: throw NullPointerException("Null processName")
            builder.b = it.pid
            builder.c = it.importance
            builder.e = (flags.toInt() or 2).toByte()
            // True only for the process named like the application's processName.
            builder.d = processNames == myProcessName
            builder.e = (builder.e.toInt() or 4).toByte()
            builder.a()
        }
    }

    fun getCurrentProcess(context: Context): E0_2 {
        val pid = Process.myPid()

        // On API 33 and up the fallback name comes from Process.myProcessName, on 28 to 32 from
        // Application.getProcessName or empty when null, and below 28 it is empty.
        return listSameUidProcesses(context)
            .firstOrNull { it.b == pid }
            ?: createProcessInfo(
                when {
                    SDK_INT >= TIRAMISU -> {
                        Process.myProcessName()
                    }
                    SDK_INT >= P -> {
                        Application.getProcessName() ?: ""
                    }
                    else -> {
                        ""
                    }
                },
                pid,
                0,
            )
    }

    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): b0_2 {
        val builder = a0_2()
        val tmp = (builder.e.toInt() or 1).toByte()

        builder.a = processName
        builder.b = pid
        builder.c = importance
        builder.d = false
        // Sets bits 2 and 4 over bit 1 at once, e.g. a zero e ends as 7; d is always false here.
        builder.e = ((tmp.toInt() or 2) or 4).toByte()

        return builder.a()
    }
}
