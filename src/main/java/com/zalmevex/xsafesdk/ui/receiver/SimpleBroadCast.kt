/*
 * Listens for time-zone changes through a dynamically registered receiver.
 * registerTimeZoneReceiver builds the receiver, registers it and hands it back. The caller later
 * passes that same object to safeUnregisterReceiver, which accepts a null context, a null receiver
 * or a receiver that is not registered.
 */
package com.zalmevex.xsafesdk.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

fun Context.registerTimeZoneReceiver(receiver: () -> Unit): BroadcastReceiver? {
    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
    }
    val broadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
                receiver()
            }
        }

    }
    try {
        registerReceiver(broadCast, intentFilter)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The receiver is returned even when registration threw, so a non-null result does not prove
    // it is registered.
    return broadCast
}

fun Context?.safeUnregisterReceiver(broadCastReceiver: BroadcastReceiver?) {
    if (this == null)return
    if (broadCastReceiver == null)return
    try {
        unregisterReceiver(broadCastReceiver)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The same, for callers that pass the context as an argument. */
@JvmName("safeUnregisterReceiverFrom")
fun safeUnregisterReceiver(context: Context?, broadCastReceiver: BroadcastReceiver?) =
    context.safeUnregisterReceiver(broadCastReceiver)
