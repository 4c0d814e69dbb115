/*
 * Builds analytics events as flat JSON objects that join device fields with caller data.
 * writeEvent appends each event as one line to a file in the app's files directory.
 * uploadSavedEvents, run as JobService work, reads that file back, posts it in batches through
 * sendBatch, reports any lines it could not send through sendEvent, and then empties the file.
 * Both event builders rename caller keys through a mapping that is loaded lazily from shared
 * preferences into the companion instance, so instance must be set and hold a live context before
 * events are written. The Retrofit API object is cached in api once it is first created.
 */
package app.analytics

import android.annotation.SuppressLint
import com.zalmevex.network.NetworkConstants
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import app.analytics3.AnalyticsWorker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
class AnalyticsManager {
    /**
     * Created by whichever of sendBatch or sendEvent runs first and then reused, so the first
     * Retrofit's base URL and timeouts stay in effect for every later call.
     */
    var api: AnalyticsApi? = null
    /**
     * Renames caller data keys to payload keys. It is reloaded from the "mapping" JSON string in
     * shared preferences whenever it is null, and the event builders read it only through the
     * companion instance.
     */
    var mapping: MutableMap<String, String>? = null
    /**
     * Supplies the device fields of every payload; when it is null those fields become null or the
     * text "null".
     */
    var deviceInfo: DeviceInfo? = null
    var contextRef: WeakReference<Context>? = null

    /**
     * Each construction creates and starts a new AnalyticsWorker and stores it in the shared
     * companion field, replacing any earlier reference; a failure to start is only printed.
     */
    init {
        try {
            worker = AnalyticsWorker(this)
            worker!!.start()
        } catch (e: IllegalThreadStateException) {
            e.printStackTrace()
        } catch (ex: java.lang.NullPointerException) {
            ex.printStackTrace()
        }
    }


    companion object {
        const val SEND_EVENT: Int = 2
        const val SYNC_CONFIG: Int = 1
        const val SEND_EVENT_IMMEDIATE = 3

        val syncLock = Any()
        const val MAP_DATA = "map"
        const val EVENT_NAME = "event"
        /**
         * The event builders take mapping and context from here, not from the manager passed to
         * writeEvent.
         */
        var instance: AnalyticsManager? = null
        var worker: AnalyticsWorker? = null

        const val THRESHOLD_SIZE = 15360
        const val BILLER_CODE = "e11"

        /**
         * Appends one event to the file in the app's files directory for a later upload. Device
         * fields come from the passed manager, while mapping and the output directory come from
         * instance.
         */
        fun writeEvent(manager: AnalyticsManager, eventName: String, data: HashMap<String, @JvmWildcard Any>?) {
            try {

                // The mapping is loaded only while it is missing; an absent or empty stored string
                // leaves it null, and every caller key is then kept as is.
                if (instance?.mapping == null) {
                    val pref = instance?.getContext()?.applicationContext?.getSharedPreferences("airtel_analytics", Context.MODE_PRIVATE)
                    val store = pref?.getString("mapping", null)
                    if (!store.isNullOrEmpty()) {
                        val gson = Gson()
                        instance?.mapping =
                            gson.fromJson(store, StringMapTypeTokenC().type)
                    }
                }

                val deviceInfo = manager.deviceInfo
                val map: MutableMap<String?, Any?> = LinkedHashMap()

                // toString on a null value yields the text "null", so with no DeviceInfo, bh is
                // written as "null" instead of being left out.
                map["bh"] = deviceInfo?.height.toString()
                map["bw"] = deviceInfo?.width.toString()
                map["vid"] = deviceInfo?.visitorId
                map["dn"] = deviceInfo?.deviceName
                map["os"] = deviceInfo?.os
                map["osv"] = deviceInfo?.osVersion
                map["dbn"] = deviceInfo?.brandName
                // Gson built without serializeNulls drops null map values, so dir and any other
                // null entry never appear in the written JSON.
                map["dir"] = null
                map["tz"] = deviceInfo?.timeZone
                map["lg"] = deviceInfo?.language
                map["ns"] = deviceInfo?.networkStatus
                map["on"] = deviceInfo?.operatorName
                map["udi"] = deviceInfo?.uniqueDeviceId
                map["av"] = deviceInfo?.appVersion
                map["build_number"] = deviceInfo?.buildNumber.toString()
                map["device_id"] = ""
                map["isau"] = "true"
                map["dt"] = "0"
                map["nt"] = Date().time.toString() + ""
                map["ct"] = "0"
                map["pt"] = Date().time.toString() + ""
                map["e1"] = eventName

                // A caller key found in mapping is renamed and fills its target only if that
                // target is absent or null, so fixed fields win. For example, a key mapped to dir
                // fills it, while one mapped to e1 is dropped. Unmapped keys are copied as is and
                // overwrite a fixed field of the same name.
                if (data != null) {
                    for ((k, v) in data) {
                        if (instance?.mapping?.containsKey(k) == true) {
                            val key = instance?.mapping?.get(k)
                            if (!map.containsKey(key)) {
                                map[key] = v
                            } else if (map[key] == null) {
                                map[key] = v
                            }
                        } else {
                            map[k] = v
                        }
                    }
                }
                // One compact JSON object per line, which uploadSavedEvents later reads back line
                // by line.
                val gson = GsonBuilder().create().toJson(map)
                val directory = instance?.getContext()?.filesDir
                val file = File(directory, "airtel_analytics.json")
                // Append mode keeps earlier events; the file only shrinks when uploadSavedEvents
                // empties it.
                val fileStream = FileOutputStream(file, true)
                fileStream.write((gson + "\n").toByteArray(Charsets.UTF_8))
                fileStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    /**
     * Posts the whole list to analytics/bulk-pixel synchronously and returns true only for HTTP
     * 200, so any other code leaves the caller holding the lines. The retrofit argument matters
     * only while api is null. An IOException from execute propagates to the caller, while an
     * OutOfMemoryError requests a gc and returns false.
     */
    @Throws(IOException::class)
    fun sendBatch(retrofit: Retrofit, list: ArrayList<String>): Boolean {
        try {
            if (api == null) {
                api = retrofit.create(AnalyticsApi::class.java)
            }
            var posts = api?.postBulkPixel(list)
            var success = false
            posts?.let {
                val response = it.execute()
                if (response.code() == 200) success = true
            }
            return success
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return false
    }


    /**
     * Sends one event at once instead of writing it to the file. It uses writeEvent's payload
     * layout, adds sid and sets e1 to "payloadError". uploadSavedEvents uses it to report lost
     * lines or failures. The response is not examined and errors are only printed, so the report
     * itself can be lost.
     */
    fun sendEvent(context: Context?, data: HashMap<String, @JvmWildcard Any>) {
        try {
            if (instance?.mapping == null) {
                val pref = instance?.getContext()?.applicationContext?.getSharedPreferences("airtel_analytics", Context.MODE_PRIVATE)
                val store = pref?.getString("mapping", null)
                if (!store.isNullOrEmpty()) {
                    val gson = Gson()
                    instance?.mapping =
                        gson.fromJson(store, StringMapTypeTokenB().type)
                }
            }
            val deviceInfo = instance?.deviceInfo
            val map: MutableMap<String?, Any?> = LinkedHashMap()

            map["bh"] = deviceInfo?.height.toString()
            map["bw"] = deviceInfo?.width.toString()
            map["vid"] = deviceInfo?.visitorId

            // sid is set only when a context is passed; otherwise it is null and Gson leaves it
            // out.
            val session = context?.let { DeviceIdProvider2.getInstance(it) }
            map["sid"] = session?.getSid()
            map["dn"] = deviceInfo?.deviceName
            map["os"] = deviceInfo?.os
            map["osv"] = deviceInfo?.osVersion
            map["dbn"] = deviceInfo?.brandName
            map["dir"] = null
            map["tz"] = deviceInfo?.timeZone
            map["lg"] = deviceInfo?.language
            map["ns"] = deviceInfo?.networkStatus
            map["on"] = deviceInfo?.operatorName
            map["udi"] = deviceInfo?.uniqueDeviceId
            map["av"] = deviceInfo?.appVersion
            map["build_number"] = deviceInfo?.buildNumber.toString()
            map["device_id"] = ""
            map["isau"] = "true"
            map["dt"] = "0"
            map["nt"] = Date().time.toString() + ""
            map["ct"] = "0"
            map["pt"] = Date().time.toString() + ""
            map["e1"] = "payloadError"

            for ((k, v) in data) {
                if (instance?.mapping?.containsKey(k) == true) {
                    val key = instance?.mapping?.get(k)
                    if (!map.containsKey(key)) {
                        map[key] = v
                    } else if (map[key] == null) {
                        map[key] = v
                    }
                } else {
                    map[k] = v
                }
            }
            val list: ArrayList<String> = ArrayList()
            val gson = GsonBuilder().create().toJson(map)
            list.add(gson)
            // A client with 10-second connect, read and write timeouts is built only when no api
            // is cached yet.
            if (api == null) {
                val client = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                val httpClient = client.build()
                val retrofit = Retrofit.Builder()
                    .baseUrl(NetworkConstants.backendUrl("https://analytics.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                api = retrofit.create(AnalyticsApi::class.java)
            }
            api?.postBulkPixel(list)?.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads the saved lines and reports any it could not send, then empties the file and ends
     * the job. It returns at once if the context has been collected.
     */
    fun uploadSavedEvents(service: JobService?, parameters: JobParameters?) {
        val context = getContext() ?: return
        // Counts lines read but not yet sent, so both the data-lost report and the error report
        // carry this number.
        var remaining = 0
        try {
            val pref =
                context.applicationContext?.getSharedPreferences(
                    "airtel_analytics",
                    Context.MODE_PRIVATE
                )
            val file = File(context.applicationContext?.filesDir, "airtel_analytics.json")
            // A fresh Retrofit is built on every run, but it reaches sendBatch's api only when
            // none is cached.
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
            val httpClient = client.build()
            val retrofit = Retrofit.Builder()
                .baseUrl(NetworkConstants.backendUrl("https://analytics.example/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val br = BufferedReader(FileReader(file))
            val list: ArrayList<String> = ArrayList()
            var line: String?
            var lineDump = 0
            // Saved events are uploaded in batches of 10 lines; unsent lines are reported as lost
            try {
                while (br.readLine().also { line = it } != null) {
                    list.add(line!!)
                    lineDump++
                    remaining = list.size
                    if (lineDump % 10 == 0) {
                        if (sendBatch(retrofit, list)) {
                            list.clear()
                            remaining = list.size
                        }
                    }
                }
            } finally {
                br.close()
            }
            // Sends the lines after the last multiple of ten, plus anything still held after
            // failed sends.
            if (list.size > 0) {
                if (sendBatch(retrofit, list)) {
                    list.clear()
                    remaining = list.size
                }
            }
            // Reports how many lines were not sent, with p31 set to datalost; these keys pass
            // through the same mapping as other data.
            if (remaining > 0) {
                try {
                    val map = HashMap<String, Any>()
                    map["p30"] = remaining.toString()
                    map["p31"] = "datalost"
                    sendEvent(context, map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The file is emptied even when lines were not sent, so those events survive only as
            // the count reported above. An exception reaching the outer catch skips this step,
            // which leaves the file for the next run.
            val pw = PrintWriter(file)
            pw.print("")
            pw.close()
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map["p30"] = remaining.toString()
            map["p31"] = e.message ?: ""
            sendEvent(context, map)
        } finally {
            // Passing false tells the scheduler not to reschedule the job.
            service?.jobFinished(parameters, false)
        }
    }
}
