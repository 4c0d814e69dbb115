/*
 * Measures how long HTTP requests to remotely configured URLs take and reports each successful one
 * through logPingTime. init starts an IO coroutine. When no URL list is held yet, that coroutine
 * suspends on a one-time read of the "ping_config" node, then probes each entry in order. A config
 * that is absent, disabled or has no "live_url" gives an empty list, which ends the run.
 */
package com.zalmevex.xsafesdk.utils

import com.zalmevex.analytics.logPingTime
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PingService(private val deviceSerial: String, private val playScreenName: String) {

    private var enabled: Boolean = false

    /**
     * Null until the first config read. An empty list stored here makes the next init call read
     * the config again, because init checks isNullOrEmpty.
     */
    private var urlList: List<HashMap<*, *>>? = null
    private val localIo = Dispatchers.IO
    private val coroutineScope = CoroutineScope(localIo + Job())

    private fun handlePingTest(urls: List<HashMap<*, *>>) {
        urls.forEach {
            // Taken before the connection is opened, so the logged span covers opening, connecting
            // and waiting for the response code.
            val startTime = System.currentTimeMillis()
            try {
                // Each entry is read through a string template, so a missing "url" or "tag" key
                // becomes the text "null". A "null" URL fails as malformed and is caught below.
                val url = "${it["url"]}"
                val tag = "${it["tag"]}"
                val urlConnection = URL(url).openConnection() as? HttpURLConnection
                if (urlConnection != null) {
                    urlConnection.setRequestProperty("Connection", "close")
                    urlConnection.connectTimeout = 30000

                    try {
                        urlConnection.connect()
                        // Only a 200 response is logged; other codes, and the failures caught
                        // below, leave no record for that URL.
                        if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                            logPingTime(
                                serialNo = deviceSerial,
                                url = url,
                                startTime = startTime,
                                endTime = System.currentTimeMillis(),
                                screenName = playScreenName,
                                tag = tag
                            )
                        }
                    } finally {
                        urlConnection.disconnect()
                    }
                }
            } catch (e: MalformedURLException) {
                // The error is printed and the loop moves on to the next entry, so one bad URL
                // does not stop the rest.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun initRealTimeDB() {
        RealTimeDatabase.init()


        // Suspends until the callback resumes the continuation. Each path below resumes it once,
        // and every early return hands back an empty list.
        urlList = suspendCoroutine { continuation ->

            RealTimeDatabase.oneTimeReference("ping_config") {

                if (it == null || it.value == null) return@oneTimeReference continuation.resume(
                    emptyList()
                )

                if (!it.hasChild("enabled")) return@oneTimeReference continuation.resume(
                    emptyList()
                )
                // A value that is not a Boolean becomes null here. Null does not equal false, so
                // the read carries on.
                val enabled = it.child("enabled").value as? Boolean

                if (enabled == false){
                    return@oneTimeReference continuation.resume(emptyList())
                }
                this.enabled = true

                if (!it.hasChild("live_url")) return@oneTimeReference continuation.resume(
                    emptyList()
                )


                // A "live_url" value that does not cast to a list falls back to an empty list.
                continuation.resume(it.child("live_url").value as? List<HashMap<*, *>>
                    ?: emptyList())
            }

        }

    }

    fun init() {
        coroutineScope.launch(localIo) {

            if (urlList.isNullOrEmpty()) {
                initRealTimeDB()
            }
            // Nothing to ping when the remote config gave no URLs
            if (urlList?.isEmpty() == true) {
                return@launch
            }

            (urlList ?: emptyList()).apply {
                handlePingTest(this)
            }
        }


    }
}
