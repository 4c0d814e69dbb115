package app.event

import io.sentry.J0_2
import io.sentry.SentryLevel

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
        J0_2.d().q(
            message,
            SentryLevel.INFO,
            ErrorEventEnricher(message, step, code, description)
        )
    }
}
