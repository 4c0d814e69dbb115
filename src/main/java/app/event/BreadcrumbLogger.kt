package app.event

import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.File

object BreadcrumbLogger {

    /**
     * Sends an info-level message to Sentry with optional error context.
     *
     * This does NOT capture a Sentry exception - it only sends a message with metadata.
     *
     * @param message The message to send.
     * @param step Step identifier.
     * @param code Optional error code.
     * @param description Optional human-readable description of the error.
     */
    fun logMessage(
        message: String,
        step: Int,
        code: Int? = null,
        description: String? = null
    ) {
        // The enricher carries step, code and description, so they travel with this INFO message.
        Sentry.captureMessage(
            message,
            SentryLevel.INFO,
            ErrorEventEnricher(message, step, code, description)
        )
    }

    /**
     * The file form the screens use: the message is appended to the log file, which then travels
     * with the Sentry message as its attachment.
     */
    fun logMessage(message: String, step: Int, code: Int? = null, file: File?) {
        file?.runCatching { parentFile?.mkdirs(); appendText(message + "\n\n") }
        logMessage(message, step, code, file?.path)
    }
}
