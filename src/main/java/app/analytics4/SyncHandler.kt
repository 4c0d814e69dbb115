/*
 * Runs one of two background jobs chosen by mode. Mode 0 sends the stored appName and version
 * through CommonUtils2.sendParams and, on a 200 response, saves the returned name mapping, sync
 * threshold and sync date to preferences; EventHandler.loadMapping reads that mapping. Any other
 * mode encrypts the json of every stored analytics entity with PbeCipher, replaces it with Base64
 * text, and updates the rows in one Room transaction while holding the AnalyticsRepository lock.
 */
package app.analytics4

import android.content.Context
import android.os.Message
import android.util.Base64
import android.util.Log
import app.analytics2.AnalyticsRepository
import app.storage.PbeCipher
import app.util.CommonUtils2
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

internal class SyncHandler(
    val context: Context?,
    val mode: Int
) {
    fun L(message: Message) {
        when (mode) {
            0 -> try {
                if (context != null) {
                    val sharedPreferences =
                        context.applicationContext.getSharedPreferences(
                            "airtel_analytics_v2",
                            Context.MODE_PRIVATE
                        )

                    try {
                        val editor = sharedPreferences.edit()

                        val map = HashMap<String, Any?>()
                        // The request carries the values the previous sync saved, or these
                        // defaults when none are stored.
                        map["appName"] = sharedPreferences.getString("appName", "exampleMobileClient")
                        map["version"] = sharedPreferences.getString("version", "")
                        // A null result from sendParams ends L without saving anything.
                        val output = CommonUtils2.sendParams(map) ?: return

                        // A response code other than 200 leaves the preferences untouched.
                        if (output.code() == 200) {
                            val jsonData = output.body()?.string()
                            val paramsMap =
                                Gson().fromJson(
                                    jsonData,
                                    MutableMap::class.java
                                ) as Map<String, Any?>
                            val responseData =
                                paramsMap["responseData"] as Map<String, Any?>?
                            responseData?.let {
                                // A key present in both maps takes its value from
                                // shortLongNameMapping, because that map is added second.
                                val mapping = LinkedHashMap<String, Any?>()
                                // Put mapping if it exists
                                if (it.containsKey("mapping") && it["mapping"] is Map<*, *>) {
                                    mapping.putAll(it["mapping"] as Map<String, Any?>)
                                }
                                // Put mapping if it exists
                                if (it.containsKey("shortLongNameMapping") && it["shortLongNameMapping"] is Map<*, *>) {
                                    mapping.putAll(it["shortLongNameMapping"] as Map<String, Any?>)
                                }
                                // An absent appName or version puts null, which SharedPreferences
                                // treats as removing the key, so the next request falls back to
                                // the defaults above.
                                editor.putString("appName", it["appName"]?.toString())
                                editor.putString("version", it["version"]?.toString())
                                // Save mapping
                                editor.putString("mapping", Gson().toJson(mapping))
                                //Save sync threshold
                                val syncPropMap =
                                    responseData["syncProp"] as Map<String, Any>?
                                syncPropMap!!.let { SP ->
                                    if (SP["value"] != null) {
                                        // A syncProp map without "value" keeps the old threshold.
                                        // A missing syncProp map makes the !! throw before apply,
                                        // so none of this response's edits are saved.
                                        editor.putString("sync_threshold", SP["value"]?.toString())
                                    }
                                }
                                // If formatting fails, the date is saved as an empty string; the
                                // day-month-year pattern uses the device's default locale.
                                var now = ""
                                try {
                                    now = SimpleDateFormat(
                                        "dd-MM-yyyy",
                                        Locale.getDefault()
                                    ).format(Date())!!
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                editor.putString("last_sync_date", now)
                                // Every edit from this response is committed by this single apply.
                                editor.apply()
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } catch (ignored: Exception) {
            }
            // Encrypt the stored events and write them back in one transaction
            else -> {
                val repository = AnalyticsRepository
                // Locking the AnalyticsRepository object keeps other code that synchronizes on it
                // away from the table between the read and the update.
                synchronized(repository) {
                    if (context != null) {
                        val jsonEntities = repository.getDatabase(context).analyticsDao().getAnalyticsEntities()
                        for (jsonEntity in jsonEntities) {
                            // Each entry becomes Base64 text of its ciphertext. On failure nothing
                            // is written back and the stored events stay as they were.
                            jsonEntity.json = try {
                                // A null json is encrypted as empty text, and the result replaces
                                // json on the in-memory entity.
                                String(
                                    Base64.encode(
                                        PbeCipher.encryptCipher?.doFinal(
                                            (jsonEntity.json ?: "").toByteArray(Charsets.UTF_8)
                                        ), Base64.DEFAULT
                                    ), Charsets.UTF_8
                                )
                            } catch (exception: Exception) {
                                Log.d("ENCRYPTION_ERROR2", exception.message, exception)
                                // This return exits L entirely and releases the lock on the way
                                // out.
                                return
                            }
                        }
                        val store = AnalyticsRepository.getDatabase(context).analyticsDao()
                        val db = store.db
                        // Room throws here if a coroutine transaction is already open on the
                        // thread, since the blocking transaction below must not mix with it.
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            // All changed entities are updated inside one transaction; if this
                            // throws, setTransactionSuccessful is skipped and endTransaction rolls
                            // back every row.
                            store.updateAdapter.handleMultiple(jsonEntities)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }
                }
            }
        }
    }
}
