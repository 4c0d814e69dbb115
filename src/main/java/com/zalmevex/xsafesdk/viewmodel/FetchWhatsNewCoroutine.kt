/*
 * Reads the release notes for the current app version from RealTimeDatabase and publishes them to
 * whatsNewRealLiveData. The callback-based one-time read is wrapped in suspendCoroutine, so the
 * coroutine waits for it. A missing value or a mapping failure resumes with defaultNew. Only data
 * that differs from the default is written to releaseNotesFile as Gson JSON.
 */
package com.zalmevex.xsafesdk.viewmodel

import mapper.JsonMapper
import com.zalmevex.xsafesdk.model.WhatsNewRealData
import com.zalmevex.xsafesdk.utils.RealTimeDatabase
import com.zalmevex.xsafesdk.utils.writeFromString
import com.google.gson.Gson
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FetchWhatsNewCoroutine (private val appVersionCode: Long, private val defaultNew: WhatsNewRealData, private val releaseNotesFile: File, private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        RealTimeDatabase.init()
        val oneTimeKey = "AD_$appVersionCode"

        val whatsNewRealData: WhatsNewRealData? = suspendCoroutine { cont ->
            RealTimeDatabase.oneTimeReference("whats_new", oneTimeKey) { pegResponse ->
                val snapshot = pegResponse?.a?.snapshot
                val pegResponseJson = snapshot?.value
                if (pegResponseJson != null) {
                    try {
                        val any = JsonMapper.fromJson(WhatsNewRealData::class.java, pegResponseJson)
                        cont.resume(any)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cont.resume(defaultNew)
                    }
                } else {
                    cont.resume(defaultNew)
                }
            }
        }
        val isValueNull = whatsNewRealData ?: defaultNew
        // The check uses equals. A read that falls back to, or happens to equal, defaultNew does
        // not overwrite releaseNotesFile, but it is still posted below.
        if (isValueNull != defaultNew) {
            
            val json = Gson().toJson(isValueNull)
            writeFromString(releaseNotesFile,json)
        }
        viewModel.whatsNewRealLiveData.postValue(isValueNull)
    }
}
