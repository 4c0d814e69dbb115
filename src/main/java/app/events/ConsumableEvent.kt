package app.events

/**
 * isConsumed is a var, so a handler can mark the shared event handled in place.
 */
data class ConsumableEvent(
    var isConsumed: Boolean = false,
    val value: Any? = null
)
