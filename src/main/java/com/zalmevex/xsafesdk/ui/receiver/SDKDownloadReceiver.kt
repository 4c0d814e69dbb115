/*
 * Reacts to buttons on download notifications: DOWNLOAD opens the finished file at the path
 * carried in the intent, RETRY restarts the download work for the parcelled video, DELETE cancels
 * a WorkManager job by its UUID, and ADD and QUEUE only show a short toast. Each handler reads its
 * own extras from the intent, and any exception thrown while handling is printed and caught, so it
 * does not propagate out of onReceive.
 */
package com.zalmevex.xsafesdk.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import androidx.work.WorkManager
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import util.ConnectionUtils
import java.util.UUID

class SDKDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let { action ->
            context?.let {
                try {
                    when (action) {
                        "DOWNLOAD" -> {
                            playVideo(it, intent)
                        }

                        "RETRY" -> {
                            retryDownload(it, intent)
                        }

                        "DELETE" -> {
                            deleteDownloadWorker(it, intent)
                        }

                        "ADD" -> {
                            showAddToast(it)
                        }

                        "QUEUE" -> {
                            showQueueToast(it)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    private fun deleteDownloadWorker(context: Context, intent: Intent) {
        // A missing extra, or one that is not a UUID, casts to null, and no work is cancelled.
        val workId = intent.getSerializableExtra("WORK_ID") as? UUID
        workId?.let {
            WorkManager.getInstance(context).cancelWorkById(it)
        }
    }

    private fun playVideo(context: Context, intent: Intent) {
        // A missing path becomes an empty string, which is still passed to openVideoFile.
        val filePath = intent.getStringExtra("DOWNLOAD_PATH") ?: ""
        CameraSDKUtil.openVideoFile(context, filePath)
    }

    private fun retryDownload(context: Context, intent: Intent) {
        if (!ConnectionUtils.isNetworkAvailable(context)) {
            // This toast does not end the method; the work below is still started whenever the
            // video extra is present.
            val errorMessage = context.getString(R.string.no_network_title)
            showToast(context, errorMessage)
        }
        val video = intent.getParcelableExtra<Parcelable>("TODAY_VIDEO") as? TodayVideo
        // IS_SHARE defaults to false when absent and is passed through to the download work.
        val isShare = intent.getBooleanExtra("IS_SHARE", false)
        if (video != null)
            CameraSDKUtil.startSDKDownloadWork(context, video, isShare)
    }

    private fun showAddToast(context: Context?) {
        context?.apply {
            val msg = getString(R.string.video_downloading)
            showToast(this, msg)
        }
    }

    private fun showQueueToast(context: Context?) {
        context?.apply {
            val msg = getString(R.string.video_queued)
            showToast(this, msg)
        }
    }

    private fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

}
