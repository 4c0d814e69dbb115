/*
 * Pairs a device serial with a count; it declares no Room table.
 */
package com.zalmevex.database.dataBase.model.videos

import androidx.annotation.Keep

@Keep
data class VideosCountModel(val deviceSerial: String, val count: Int)
