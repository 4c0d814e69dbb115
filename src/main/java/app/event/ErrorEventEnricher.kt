/*
 * Copies an error's details onto a Sentry scope: the message's first line names the transaction
 * and the path tag, the code and a derived log type become tags, and a retry count and attachment
 * are added only when present.
 */
package app.event

import io.sentry.Attachment
import io.sentry.IScope
import io.sentry.ScopeCallback

class ErrorEventEnricher(
    val message: String,
    val errorCode: Int,
    val retryCount: Int?,
    val attachment: String?,
) : ScopeCallback {
    override fun run(event: IScope) {
        val paths = message.split("\n")
        if (paths.isNotEmpty()) {
            val path = paths[0]
            // Names the scope's transaction (and its observers) after the first line.
            event.setTransaction(path)

            event.setTag("path", paths[0])
        }

        event.setTag("errorCode", errorCode.toString())
        // Codes 200 to 209 are info, e.g. 204; 210 is error.
        event.setTag("logType", if (200 <= errorCode && errorCode < 210) "info" else "error")

        retryCount?.let { it ->
            event.setTag("retryCount", it.toString())
        }

        if (attachment != null) {
            event.addAttachment(Attachment(attachment))
        }
    }
}
