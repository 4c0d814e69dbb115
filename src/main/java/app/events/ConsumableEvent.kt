/*
 * Wraps an event; the isConsumed flag lets observers handle each delivery only once.
 */
package app.events

data class ConsumableEvent(
    val value: Any? = null,
    val type: Int = 0
) {
    var isConsumed: Boolean = false
}
