/*
 * Wraps one Firebase Realtime Database instance for the SDK. Until init() has run, or after
 * onDestroy, getReference returns null, so no listener is attached and no read is made.
 * continuousReference attaches lasting value listeners and records them in dataKeys.
 * oneTimeReference does a single read, and both paths pass null to the callback when a read is
 * cancelled. whatsNewDataChange turns a snapshot of the whats_new node into release notes, using
 * the placeholder from emptyWhatsNew when the entry is missing. onDestroy detaches every recorded
 * listener before dropping the instance, so init() must run again before later reads.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.text.TextUtils
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.WhatsData
import com.zalmevex.xsafesdk.model.WhatsNewRealData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import java.io.File

object RealTimeDatabase {

    /** The database address, pointed at the backend stand-in by the one address setting. */
    private val DB_URL: String get() = NetworkConstants.backendUrl("https://realtime-db.example/")

    /**
     * Set only by init() and cleared by onDestroy; every reference lookup goes through it.
     */
    private var database: FirebaseDatabase? = null
    /**
     * Continuous listeners by key, kept so onDestroy can detach them. A second registration under
     * the same key detaches and replaces the stored one.
     */
    private val dataKeys = mutableMapOf<String, ValueEventListener?>()

    /**
     * Returns null when there is no database instance yet, so callers use safe calls and quietly
     * skip the work.
     */
    private fun getReference(key: String?): DatabaseReference? {
        val db = database ?: return null
        if (key == null) {
            throw NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
        }
        return db.getReference(key)
    }

    /**
     * Adapts a lambda to a listener: each data change passes the snapshot, and a cancel prints the
     * error and passes null, so callers must treat null as a failed read.
     */
    fun continuousReference(key: String, snapshotListen: (DataSnapshot?) -> Unit) {
        val eventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                error.toException().printStackTrace()
                snapshotListen.invoke(null)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                snapshotListen.invoke(snapshot)
            }
        }
        continuousReference(key, eventListener)
    }

    fun continuousReference(key: String, eventListener: ValueEventListener) {
        dataKeys.put(key, eventListener)?.also { getReference(key)?.removeEventListener(it) }
        // With no database instance, the listener is still stored in dataKeys but nothing is
        // attached.
        getReference(key)?.addValueEventListener(eventListener)
    }

    fun oneTimeReference(key: String, childKey: String = "", snapshotListen: (DataSnapshot?) -> Unit) {
        getReference(key)?.also {
            // With the default empty childKey the node at key itself is read; otherwise its child
            // is read, for example key "app_config" with childKey "showSDCard".
            val reference = if (childKey.isNotEmpty()) it.child(childKey) else it
            // A single-value listener is removed after the first event
            reference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    error.toException().printStackTrace()
                    snapshotListen.invoke(null)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    snapshotListen.invoke(snapshot)
                }
            })
        }
    }

    /**
     * The release notes of this app version ("AD_<version>" under whats_new); fetched notes are
     * cached in file, and a missing or unreadable entry gives the empty placeholder.
     */
    fun whatsNewDataChange(
        context: Context,
        currentAppVersion: Long,
        snapshot: DataSnapshot,
        empty: WhatsNewRealData,
        file: File,
        onResult: (WhatsNewRealData) -> Unit
    ) {
        // The elvis operator covers the whole try expression, so a mapping exception and an absent
        // entry both end as the placeholder. For version 42 the child read is "AD_42".
        val notes = try {
            snapshot.child("AD_$currentAppVersion").getValue(WhatsNewRealData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: empty
        // The comparison uses equals, and the placeholder is never written, so the cache file
        // keeps the last real notes that were fetched.
        if (notes != empty) file.writeText(Gson().toJson(notes))
        onResult(notes)
    }

    /**
     * Builds fallback notes dated with the current time in "dd MMM yyyy" format, holding one entry
     * whose title and text come from string resources.
     */
    fun emptyWhatsNew(context: Context): WhatsNewRealData {
        return WhatsNewRealData().apply {
            this.release_date = CommonUtils.getDateTime(
                "dd MMM yyyy",
                System.currentTimeMillis(),
                context
            )
            this.data = listOf(
                WhatsData().apply {
                    title = context.getString(R.string.whats_new_emp_title)
                    des = context.getString(R.string.whats_new_emp_desc)
                }
            )
        }
    }

    fun init() {
        // The lookup runs under a lock on the class object, so concurrent init() calls do not
        // interleave.
        database = synchronized(FirebaseDatabase::class.java) {
            // A blank URL throws DatabaseException before getInstance is called, so database keeps
            // its old value.
            if (TextUtils.isEmpty(DB_URL)) throw DatabaseException(
                "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call."
            )
            FirebaseDatabase.getInstance(DB_URL)
        }
    }

    /**
     * Listeners are detached while database is still set; clearing database first would make
     * getReference return null and leave them attached.
     */
    fun onDestroy() {
        dataKeys.forEach { (key, snapshot) ->
            snapshot?.also {
                getReference(key)?.removeEventListener(snapshot)
            }
        }
        dataKeys.clear()
        database = null
    }

    /**
     * Root node names, passed as the key argument of the reference methods.
     */
    object Keys {
        const val WHATS_NEW = "whats_new"
        const val FIREBASE_LOGS = "firebase_logs"
        const val PING_CONFIG = "ping_config"
        const val APP_CONFIG = "app_config"
    }

    object PingConfig {
        const val ENABLE = "enabled"
        const val LIVE_URL = "live_url"
    }

    object AppConfig {
        const val SHOW_SD_CARD = "showSDCard"
    }
}
