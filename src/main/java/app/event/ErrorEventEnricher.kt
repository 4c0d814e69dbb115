package app.event

import io.sentry.B0_2
import io.sentry.C0_2
import io.sentry.J_2
import io.sentry.N_2
import io.sentry.SentryLevel
import io.sentry.a_2
import io.sentry.l1_2
import io.sentry.protocol.TransactionNameSource

class ErrorEventEnricher(
    val message: String,
    val errorCode: Int,
    val retryCount: Int?,
    val attachment: String?,
) : C0_2 {
    override fun c(event: B0_2) {
        // split always yields at least one element, so the first line is used even without a
        // newline, and an empty message gives an empty path.
        val paths = message.split("\n")
        if (paths.isNotEmpty()) {
            val path = paths[0]
            val options: l1_2 = event.l

            if (path != null) {
                val transaction: N_2? = event.b
                if (transaction != null) {
                    transaction.c(path, TransactionNameSource.CUSTOM)
                }

                event.c = path

                for (scopeObserver: J_2 in options.scopeObservers) {
                    scopeObserver.h(path)
                }
            } else {
                options.logger.h(
                    SentryLevel.WARNING, "Transaction cannot be null"
                )
            }

            event.b("path", paths[0])
        }

        event.b("errorCode", errorCode.toString())
        // Codes 200 through 209 are tagged "info". 210 and every other value, including negatives,
        // are tagged "error".
        event.b("logType", if (200 <= errorCode && errorCode < 210) "info" else "error")

        // The retryCount tag is only set when a count was given.
        retryCount?.let { it ->
            event.b("retryCount", it.toString())
        }

        if (attachment != null) {
            val item = a_2(attachment)
            event.r.add(item)
        }
    }
}
