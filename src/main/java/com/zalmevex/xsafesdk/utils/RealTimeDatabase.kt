package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.text.TextUtils
import N0.l_2
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.WhatsData
import com.zalmevex.xsafesdk.model.WhatsNewRealData
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.a_2
import com.google.firebase.database.b
import com.google.firebase.database.c_2
import com.google.firebase.database.core.B_2
import com.google.firebase.database.core.f
import com.google.firebase.database.core.k_2
import com.google.firebase.database.e
import com.google.firebase.database.m_2
import com.google.firebase.h

/**
 * Process-wide holder. init() must run first: until then getReference returns null, and the
 * listener calls silently attach nothing.
 */
object RealTimeDatabase {

    private const val DB_URL = "https://realtime-db.example/"

    private var database: e? = null
    /**
     * Continuous listeners by key, kept so onDestroy can detach them. A second registration under
     * the same key replaces the stored one, so only the latest is detached.
     */
    private val dataKeys = mutableMapOf<String, m_2?>()

    private fun getReference(key: String?): c_2? {
        val db = database ?: return null
        // Creates the repo on first use, then validates the path and builds the reference
        synchronized(db) {
            // Locks on db so that two threads cannot both create db.c.
            if (db.c == null) {
                db.c = k_2.a(db.b, db.a)
            }
        }
        if (key == null) {
            throw NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
        }
        N0.m_2.b(key)
        return c_2(db.c, f(key))
    }

    fun continuousReference(key: String, snapshotListen: (a_2?) -> Unit) {
        val eventListener = object : m_2 {
            override fun onCancelled(error: b) {
                error.b().printStackTrace()
                snapshotListen.invoke(null)
            }

            override fun onDataChange(snapshot: a_2) {
                snapshotListen.invoke(snapshot)
            }
        }
        // The listener is stored even when no reference can be built, for example before init().
        dataKeys[key] = eventListener
        getReference(key)?.also {
            it.a(B_2(it.a, eventListener, com.google.firebase.database.core.view.f(it.b, it.c)))
        }
    }

    fun oneTimeReference(key: String, childKey: String = "", snapshotListen: (a_2?) -> Unit) {
        getReference(key)?.also {
            if (childKey.isNotEmpty()) {
                it.d(childKey)
            }
            // Wraps the listener so that it is removed after the first event
            val singleListener = com.google.firebase.database.i(it, object : m_2 {
                override fun onCancelled(error: b) {
                    error.b().printStackTrace()
                    snapshotListen.invoke(null)
                }

                override fun onDataChange(snapshot: a_2) {
                    snapshotListen.invoke(snapshot)
                }
            })
            it.a(B_2(it.a, singleListener, com.google.firebase.database.core.view.f(it.b, it.c)))
        }
    }

    /**
     * Fallback content: today's date in "dd MMM yyyy" form and a single entry whose title and text
     * come from string resources.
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
        val app: h = h.d()
        // The whole lookup runs under a lock on the class object, so concurrent init() calls do
        // not interleave.
        database = synchronized(e::class.java) {
            if (TextUtils.isEmpty(DB_URL)) throw DatabaseException(
                "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call."
            )
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.")
            val component = app.c(com.google.firebase.database.f::class.java)
            Preconditions.checkNotNull(component, "Firebase Database component is not present.")
            val dbUrl = l_2.d()
            // A database URL that carries a path below the root is rejected.
            if (!dbUrl.b.isEmpty()) throw DatabaseException(
                "Specified Database URL '" + DB_URL + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + dbUrl.b.toString()
            )
            component.a(dbUrl.a)
        }
    }

    /**
     * Listeners are detached before database is cleared, because getReference returns null once
     * database is null.
     */
    fun onDestroy() {
        dataKeys.forEach { (key, snapshot) ->
            snapshot?.also {
                getReference(key)?.b(snapshot)
            }
        }
        dataKeys.clear()
        database = null
    }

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
