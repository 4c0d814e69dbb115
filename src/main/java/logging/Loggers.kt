/*
 * Each function here ends in app.event.BreadcrumbLogger.logMessage with a message, a step or
 * level, an optional code and an optional File. String paths are wrapped in a File, and a null
 * path gives a null file. Nothing here filters or formats the message.
 */
package logging

import app.event.BreadcrumbLogger
import app.event.DispatchAdapter
import java.io.File

// The screens' logging helpers under the names they import; each writes through BreadcrumbLogger.

/** Sets the Sentry user (kind 0) as EzvizManager builds it. */
typealias CoachMarkInfo = DispatchAdapter

/**
 * Its three methods pass the same arguments on unchanged, so they differ only in name.
 */
object ErrorLogger {
    fun logMessage(message: String, step: Int, code: Int? = null, logFile: File? = null) =
        BreadcrumbLogger.logMessage(message, step, code, logFile)

    fun log(message: String, step: Int, code: Int? = null, file: File? = null) =
        BreadcrumbLogger.logMessage(message, step, code, file)

    fun error(message: String, step: Int, code: Int? = null, file: File? = null) =
        BreadcrumbLogger.logMessage(message, step, code, file)

    /**
     * Inside ErrorLogger the bare name BreadcrumbLogger resolves to this nested object. It
     * therefore names the target in full, since the bare name here would mean itself.
     */
    object BreadcrumbLogger {
        fun logMessage(message: String, step: Int, code: Int? = null, logFile: File? = null) =
            app.event.BreadcrumbLogger.logMessage(message, step, code, logFile)
    }
}

object FileLogger {
    fun log(message: String, level: Int, code: Int? = null, file: File? = null) =
        BreadcrumbLogger.logMessage(message, level, code, file)

    /**
     * This overload takes a path string instead of a File. There is no code, so that slot is
     * always null.
     */
    fun log(message: String, level: Int, logStream: String?) =
        BreadcrumbLogger.logMessage(message, level, null, logStream?.let { File(it) })

    fun write(message: String, level: Int, filePath: String?) = log(message, level, filePath)
}

object DebugLogger {
    fun log(message: String, level: Int, logFile: File? = null) =
        BreadcrumbLogger.logMessage(message, level, null, logFile)
}

fun logMessage(message: String, step: Int, fileObj: File? = null) =
    BreadcrumbLogger.logMessage(message, step, null, fileObj)

/**
 * The status code is passed as the level, and the code slot receives null.
 */
fun logError(errorMessage: String, statusCode: Int, filePath: String? = null) =
    FileLogger.log(errorMessage, statusCode, filePath)

/**
 * writeLog, writeLogToFile and writeDebugLog all make the same call.
 */
fun writeLog(message: String, step: Int, filePath: String? = null) = FileLogger.log(message, step, filePath)

fun writeLogToFile(message: String, step: Int, filePath: String? = null) = FileLogger.log(message, step, filePath)

fun writeDebugLog(message: String, step: Int, filePath: String? = null) = FileLogger.log(message, step, filePath)
