/*
 * A FilenameFilter chosen by kind: 0 accepts names starting with the target string, and 1 defers
 * to the target's b. Any other kind passes each replay_ name lacking the current session id to
 * c_2.J and accepts nothing.
 */
package app.replay.files

import io.sentry.android.replay.capture.d
import io.sentry.l_2
import io.sentry.protocol.r_2

import java.io.File
import java.io.FilenameFilter

class ReplayFileFilter(@JvmField val target: Any?, @JvmField val kind: Int) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        return when (kind) {
            0 -> name.startsWith(target as String)
            1 -> (target as l_2).b(name)
            else -> {
                val capture = target as d
                // Deletes replay files that do not belong to the current replay.
                if (name.startsWith("replay_")){
                    val sessionId = (capture.j.get() as r_2).toString()

                    if (!name.contains(sessionId)) {
                        com.bumptech.glide.c_2.J(File(dir, name))
                    }
                }
                // Returning false means this kind never lists any file.
                false
            }
        }
    }
}
