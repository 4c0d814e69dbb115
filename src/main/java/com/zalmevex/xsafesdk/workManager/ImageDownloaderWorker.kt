/*
 * Runs as a WorkManager coroutine worker that reads a JSON list of paths from its input, then
 * fetches each path starting with "static-assets" as a bitmap and saves it under a name derived
 * from that path. doWork judges the whole list at once, and handleDownload handles one path.
 */
package com.zalmevex.xsafesdk.workManager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalmevex.xsafesdk.utils.fetchFileName
import com.zalmevex.xsafesdk.utils.getBitmap
import com.zalmevex.xsafesdk.utils.saveToFileLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class ImageDownloaderWorker @AssistedInject constructor(@Assisted private val context: Context, @Assisted parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    private fun handleDownload(path: String): Boolean {
        val fileName = context.fetchFileName(path)
        // An empty derived name counts as a failure, which makes doWork ask for a retry.
        if (fileName.isEmpty()) return false
        return getBitmap(context, path)?.saveToFileLocation(fileName) == true
    }

    override suspend fun doWork(): Result {
        val type = object : TypeToken<List<String>>() {}.type
        // A missing key or a JSON null gives an empty list, and all on an empty list is true, so
        // the work succeeds.
        val paths =
            Gson().fromJson<List<String>>(inputData.getString("DOWNLOAD_DATA"), type)
                ?: kotlin.collections.emptyList()
        // all stops at the first false. Blank entries count as done, but any other path without
        // the prefix forces a retry of the whole list.
        val result = paths.all {
            if (it.startsWith("static-assets")) {
                handleDownload(it)
            } else it.isEmpty()
        }
        return if (result) Result.success() else Result.retry()
    }
}
