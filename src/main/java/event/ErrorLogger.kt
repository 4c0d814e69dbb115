package event

import app.event.BreadcrumbLogger
import app.event.DispatchAdapter
import java.io.File

/** Sets the Sentry user (kind 0) as the splash builds it. */
typealias CustomFramework = DispatchAdapter

/** The error logger under the name the splash and dialogs import; writes through BreadcrumbLogger. */
object ErrorLogger {
    fun logMessage(message: String, step: Int, file: File? = null, logPath: String? = null) =
        BreadcrumbLogger.logMessage(message, step, null, file ?: logPath?.let { File(it) })

    fun log(message: String, step: Int, file: File? = null) = logMessage(message, step, file)
}
