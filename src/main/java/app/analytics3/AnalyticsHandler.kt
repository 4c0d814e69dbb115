/*
 * Routes analytics messages on a looper thread, and the constructor's type picks one of three
 * dispatch tables that decide how target is cast and read. Type 0 hands its messages to
 * SyncHandler or EventHandler, or turns what 2 into a what 5 message through
 * AnalyticsManager.enqueueMessage. Type 1 consumes those queued messages: it releases a slot in
 * the shared pendingCount and uploads stored events. Any other type serves an
 * app.analytics.AnalyticsManager: it fetches remote configuration into shared preferences, or
 * writes an event and uploads saved events.
 */
package app.analytics3

import android.content.Context
import com.zalmevex.network.NetworkConstants
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.analytics.AnalyticsApi
import app.analytics.StringMapTypeTokenA
import app.analytics2.AnalyticsRepository
import app.analytics4.EventHandler
import app.analytics4.SyncHandler
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * target is cast per message, so a type that does not match the object passed in throws
 * ClassCastException inside handleMessage.
 */
class AnalyticsHandler(
    val target: Any?,
    looper: Looper,
    val type: Int
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // type 0 and 1 wrap a Context, any other type wraps the event manager
        when (type) {
            0 -> {
                val context = target as Context
                super.handleMessage(msg)

                when (msg.what) {
                    // The second SyncHandler argument is 0 here and 1 for what 7; nothing else
                    // separates the two cases.
                    1 -> SyncHandler(context, 0).L(msg)
                    2 -> {
                        // A fresh Message is built because msg is recycled by the looper once
                        // handleMessage returns and cannot be sent on.
                        val m = Message()
                        m.what = 5
                        // Goes through enqueueMessage rather than sending directly, so the
                        // 20-message cap and the pendingCount bookkeeping apply.
                        AnalyticsManager.instance.enqueueMessage(m)
                    }

                    // The boolean argument is the only difference between what 3 and what 4.
                    3 -> EventHandler(context, true).L(msg)
                    4 -> EventHandler(context, false).L(msg)
                    7 -> SyncHandler(context, 1).L(msg)
                }
            }

            1 -> {
                val context = target as Context
                super.handleMessage(msg)

                when (msg.what) {
                    5 -> {
                        // The guard keeps pendingCount from going below zero when a what 5 arrives
                        // that was not counted by enqueueMessage.
                        if (AnalyticsManager.pendingCount.get() > 0) {
                            AnalyticsManager.pendingCount.decrementAndGet()
                        }

                        // true makes flushEvents upload every remaining row after the batches of
                        // 20, not just a batch of 10.
                        AnalyticsManager.flushEvents(context, true)
                    }

                    6 -> {
                        // Same release of the pending slot as what 5, so each queued message frees
                        // exactly one of the 20 slots.
                        if (AnalyticsManager.pendingCount.get() > 0) {
                            AnalyticsManager.pendingCount.decrementAndGet()
                        }
                        // Nothing is uploaded unless more than 10 events are stored; with 10 or
                        // fewer the message only frees its slot.
                        if (AnalyticsRepository.getEntityCount(context) > 10) {
                            AnalyticsManager.flushEvents(context, false)
                        }
                    }
                }
            }

            else -> {
                // This is the app.analytics class, not the AnalyticsManager in this package.
                val subscriberManager = target as app.analytics.AnalyticsManager
                // Read once for all branches; only what 2 and what 3 take values from it.
                val bundle: Bundle = msg.data
                when (msg.what) {
                    1 -> {
                        // With no context the configuration fetch is skipped entirely and stored
                        // preferences stay as they are.
                        subscriberManager.getContext()?.let { context ->
                            try {
                                val analyticsPrefs =
                                    context.applicationContext.getSharedPreferences(
                                        "airtel_analytics",
                                        Context.MODE_PRIVATE
                                    )

                                // Insertion order is kept, so the request gets appName then
                                // version, both taken from the last stored configuration or their
                                // defaults.
                                val params = LinkedHashMap<String, String?>()
                                params["appName"] = analyticsPrefs.getString(
                                    "appName",
                                    "sampleClient"
                                )
                                params["version"] = analyticsPrefs.getString(
                                    "version",
                                    ""
                                )

                                // A new client and Retrofit instance are built on every what 1,
                                // but only the first creates the api that is cached on
                                // subscriberManager.
                                val clientBuilder = OkHttpClient.Builder()
                                clientBuilder.connectTimeout(
                                    10L,
                                    TimeUnit.SECONDS
                                )
                                clientBuilder.readTimeout(
                                    10L,
                                    TimeUnit.SECONDS
                                )
                                clientBuilder.writeTimeout(
                                    10L,
                                    TimeUnit.SECONDS
                                )

                                val httpClient = clientBuilder.build()

                                val retrofitBuilder = Retrofit.Builder()
                                retrofitBuilder.baseUrl(NetworkConstants.backendUrl("https://analytics.example/"))
                                retrofitBuilder.client(httpClient)
                                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                                val retrofit = retrofitBuilder.build()

                                if (subscriberManager.api == null) {
                                    subscriberManager.api =
                                        retrofit.create(
                                            AnalyticsApi::class.java
                                        )
                                }

                                // execute is synchronous and blocks this handler's looper thread
                                // for up to the 10-second timeouts, so other messages wait until
                                // it returns.
                                val call = subscriberManager.api?.fetchConfig(params)
                                val response = call?.execute()

                                // Any other status, or a null api, leaves the stored configuration
                                // unchanged.
                                if (response != null && response.code() == 200) {
                                    val body = response.body()
                                    val jsonString = body?.string()

                                    // This shadows the constructor's type property for the rest of
                                    // the block.
                                    val type = StringMapTypeTokenA().getType()

                                    if (!jsonString.isNullOrEmpty()) {
                                        val root = Gson().fromJson<Map<*, *>>(
                                            jsonString,
                                            type
                                        )
                                        val responseData =
                                            root["responseData"] as? Map<*, *>
                                        // When both maps hold the same key, the
                                        // shortLongNameMapping value wins because it is put
                                        // second.
                                        val mergedMap = HashMap<Any?, Any?>()

                                        if (responseData?.get("mapping") != null) {
                                            mergedMap.putAll(responseData["mapping"] as? Map<*, *> ?: emptyMap<Any?, Any?>())
                                        }
                                        if (responseData?.get("shortLongNameMapping") != null) {
                                            mergedMap.putAll(responseData["shortLongNameMapping"] as? Map<*, *> ?: emptyMap<Any?, Any?>())
                                        }

                                        val editor = analyticsPrefs.edit()
                                        // Without responseData or with no appName these store
                                        // null, which removes the key, so the next request falls
                                        // back to the defaults.
                                        editor.putString("appName", responseData?.get("appName") as String?)
                                        editor.putString("version", responseData?.get("version") as String?)
                                        editor.putString("mapping", Gson().toJson(mergedMap))

                                        // Read the nested sync threshold
                                        val syncPropRaw = responseData?.get("syncProp")
                                        val syncPropMap = syncPropRaw as? Map<*, *>
                                        // Only a present value updates sync_threshold; otherwise
                                        // the earlier threshold is kept. A number comes back from
                                        // Gson as a Double, so 5 is stored as "5.0".
                                        if (syncPropMap?.get("value") != null) {
                                            editor.putString(
                                                "sync_threshold",
                                                syncPropMap["value"].toString()
                                            )
                                        }

                                        // Remember the date of this sync
                                        val currentDate = try {
                                            // Formatted as dd-MM-yyyy in the default locale; for
                                            // example 3 March 2024 becomes "03-03-2024".
                                            val sdf = SimpleDateFormat(
                                                "dd-MM-yyyy",
                                                Locale.getDefault()
                                            )
                                            sdf.format(Date())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            ""
                                        }
                                        editor.putString(
                                            "last_sync_date",
                                            currentDate
                                        )

                                        // apply writes the whole edit asynchronously, so nothing
                                        // is stored when parsing fails earlier.
                                        editor.apply()
                                    }
                                }
                            } catch (e: Exception) {
                                // Network, parsing and cast failures all end here, leaving the
                                // stored configuration unchanged.
                                e.printStackTrace()
                            }
                        }
                    }

                    2 -> {
                        // A missing event name becomes an empty string before writing.
                        val actionName = bundle.getString("event")
                        val payload = bundle.getSerializable("map") as HashMap<String, Any>?

                        app.analytics.AnalyticsManager.writeEvent(subscriberManager, actionName.orEmpty(), payload)

                        // Upload once the local event file exceeds 15 KB
                        if (subscriberManager.contextRef != null) {
                            val filesDir =
                                subscriberManager.getContext()?.applicationContext?.filesDir
                            // 15360 bytes is 15 × 1024; a missing file has length 0, so no upload
                            // happens before the first write.
                            if (File(filesDir, "airtel_analytics.json").length() > 15360L) {
                                subscriberManager.uploadSavedEvents(null, null)
                            }
                        }
                    }

                    3 -> {
                        val actionName = bundle.getString("event")
                        // Same write as what 2, but the upload does not wait for a size threshold.
                        val payload = bundle.getSerializable("map") as HashMap<String, Any>?

                        app.analytics.AnalyticsManager.writeEvent(subscriberManager, actionName.orEmpty(), payload)

                        // Upload immediately
                        subscriberManager.uploadSavedEvents(null, null)
                    }
                }
            }
        }
    }
}
