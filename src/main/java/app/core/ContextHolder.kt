package app.core

import android.content.Context

/** The application context the click-stream reads its session from; set at its start. */
object ContextHolder {
    @JvmField
    var context: Context? = null
}
