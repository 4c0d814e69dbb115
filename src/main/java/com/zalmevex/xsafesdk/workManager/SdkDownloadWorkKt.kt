/*
 * Holds constants shared by the download notification code: the group key, the channel names and
 * the PendingIntent flags.
 */
@file:JvmName("SdkDownloadWorkKt")

package com.zalmevex.xsafesdk.workManager

import android.app.PendingIntent

const val GROUP_DOWNLOAD = "com.zalmevex.xsafesdk.workManager.SdkDownloadWork.Group"

const val CHANNEL_NAME = "Video_Download"

const val flagImmutable =
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

const val SUMMARY_CHANNEL = "SdkDownloadWork"
