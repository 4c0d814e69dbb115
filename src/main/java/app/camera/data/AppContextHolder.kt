package app.camera.data

import android.app.Application
import android.os.Environment
import java.io.File

/**
 * Holds the application context for the encryption debug log (EncryptionUtils.writeDebugLog),
 * and the last message written so the same one is not written twice in a row.
 */
class AppContextHolder {
    var context: Any? = null
    var lastMessage: String? = null

    private fun logFile(): File? =
        (context as? Application)?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?.let { File(it, "encryption_debug.log") }

    // Keeps the newer half of the log.
    fun trimLog() {
        val file = logFile()?.takeIf { it.isFile } ?: return
        val text = file.readText()
        file.writeText(text.substring(text.length / 2))
    }

    fun clearLog() {
        logFile()?.delete()
        lastMessage = null
    }

    companion object {
        @JvmStatic
        var instance: AppContextHolder? = null
    }
}
