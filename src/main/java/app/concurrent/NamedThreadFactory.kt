package app.concurrent

import java.util.concurrent.ThreadFactory

/**
 * A [ThreadFactory] that allows to name the threads.
 */
class NamedThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        // Every thread from this factory gets the same name and daemon flag.
        return Thread(runnable, name).apply { isDaemon = daemon }
    }
}
