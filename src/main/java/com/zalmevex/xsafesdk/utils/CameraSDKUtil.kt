/*
 * Copies recorded videos and PDF files into the shared Movies and Downloads areas, finds them
 * again by name, and passes their URIs to chooser intents for viewing or sharing. Most storage
 * helpers branch on API level: from Q (API 29) they query or insert MediaStore rows using a
 * relative path and name patterns, and below Q they work with plain File paths under the public
 * directories. The two save methods follow the same order: create the destination, open a write
 * descriptor, copy in 8 KB chunks, then clear IS_PENDING on Q and later. Video downloads are
 * queued as one unique WorkManager chain, and two counters on this object supply notification IDs
 * shared across calls. The view and share helpers resolve the URI on Dispatchers.IO and switch to
 * Main only to start the activity.
 */
package com.zalmevex.xsafesdk.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.workManager.SdkDownloadWork
import com.zalmevex.xsafesdk.workManager.putParcelable
import com.zalmevex.xsafesdk.workManager.downloadManager.DownloadHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateless apart from the two notification counters below, which persist for the life of the
 * process and start over when it restarts.
 */
object CameraSDKUtil {

    /**
     * Post-incremented for each queued download, so successive requests get 1000, 1001, 1002 and
     * so on; Status_Notification_ID counts up from 100 the same way.
     */
    var Notification_ID = 1000
    var Status_Notification_ID = 100

    /**
     * Turns the -1 that getColumnIndex returns for a missing column into null, so callers branch
     * on null instead of reading with a negative index.
     */
    private fun Cursor.getColIndexValue(value: String): Int? {
        val colIndex = getColumnIndex(value)
        if (colIndex < 0) return null
        return colIndex
    }

    /**
     * Looks up a video by exact DISPLAY_NAME and builds a content URI by appending the row's _ID
     * to the collection URI. Only the first matching row is used; it returns null if the query
     * returns no cursor or no rows.
     */
    private fun getVideoUriForFile(context: Context, fileName: String): Uri? {
        val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the primary external volume is named explicitly; older releases only have the
            // single EXTERNAL_CONTENT_URI collection.
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val selection: String = MediaStore.Video.Media.DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf(fileName)

        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(videoUri, projection, selection, selectionArgs, null)
        var mediaUri: Uri? = null
        // moveToFirst is false on an empty cursor, which leaves mediaUri null.
        if (cursor != null && cursor.moveToFirst()) {
            val MediaId = cursor.getColIndexValue(MediaStore.Video.Media._ID)
            if (null != MediaId) {
                mediaUri = ContentUris.withAppendedId(videoUri, cursor.getLong(MediaId))
            }
        }
        cursor?.close()
        return mediaUri
    }

    /**
     * From Q both arguments are wrapped in % for LIKE, so partial matches count: "cam1" matches
     * "cam1.pdf", "cam1_2.mov" or "xcam1.pdf" inside the Downloads subfolder. Below Q only the
     * exact name fileName + ".pdf" is checked.
     */
    fun checkFileExists(context: Context, fileName: String): Boolean {
        val path = Environment.DIRECTORY_DOWNLOADS + "/AirtelXSafe"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
            )
            val selection =
                "${MediaStore.Files.FileColumns.RELATIVE_PATH} like ? and ${MediaStore.Files.FileColumns.DISPLAY_NAME} like ?"
            val selectionArgs = arrayOf("%${path}%", "%${fileName}%")
            val cursor: Cursor? = context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )
            // use closes the cursor even when returning from inside the block; a null cursor skips
            // the block and ends at return false.
            cursor?.use {
                if (it.moveToFirst())
                    return true
                else
                    return false
            }
        } else {
            val directory =   Environment.getExternalStoragePublicDirectory(path)
            val file = File(directory, "${fileName}.pdf")
            return file.exists()
        }
        return false
    }

    /**
     * ShortcutManager exists only from API 25 (N_MR1), so older devices return at once. Reading
     * dynamicShortcuts happens on IO, and each push is moved to Main.
     */
    fun createShortCuts(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return

        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        val createCameraIntent = Intent(context, HomeActivity::class.java)
        createCameraIntent.action = ""
        // POSITION 0 is read by HomeActivity; both shortcuts receive this Intent object.
        createCameraIntent.putExtra("POSITION", 0)

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch(Dispatchers.IO) {
            // A shortcut is pushed only when no dynamic shortcut with its id exists, so repeated
            // calls add nothing new.
            val goHome = shortcutManager.dynamicShortcuts.find { it.id == "homePage" }
            if (null == goHome) {
                withContext(Dispatchers.Main) {
                    createShortCutIntent(
                        context, createCameraIntent,
                        "homePage", R.drawable.ic_home_shrt, R.string.go_home
                    )
                }
            }

            val addCamera = shortcutManager.dynamicShortcuts.find { it.id == "addCamera" }
            if (null == addCamera) {
                // This extra is put on the same Intent object the home shortcut received; only
                // this branch adds it.
                createCameraIntent.putExtra("APP_PAGE", "ADD_CAMERA")
                withContext(Dispatchers.Main) {
                    createShortCutIntent(
                        context, createCameraIntent,
                        "addCamera", R.drawable.ic_add_shrt, R.string.add_camera
                    )
                }
            }
        }
    }

    /**
     * The shortcut id is nameString. pushDynamicShortcut adds the shortcut, or updates an existing
     * one that has the same id.
     */
    private fun createShortCutIntent(
        context: Context,
        intent: Intent,
        nameString: String,
        @DrawableRes idDrawable: Int,
        @StringRes idString: Int
    ) {
        val shortcut = ShortcutInfoCompat.Builder(context, nameString)
            .setIcon(IconCompat.createWithResource(context, idDrawable))
            .setShortLabel(context.getString(idString))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    /**
     * Returns false both when nothing exists at path and when the deletion fails.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        if (file.exists())
            return file.delete()
        return false
    }

    /**
     * Creates the app-specific external files directory if it is missing; the result of mkdirs is
     * ignored and the File is returned either way.
     */
    fun getFileDirectory(context: Context): File {
        val file = File(context.getExternalFilesDir(null)?.absolutePath ?: "")
        file.mkdirs()
        return file
    }

    /**
     * Builds a unique recording path from the serial and the current time, for example
     * <dir>/ABC123_R_12345.mov for serial ABC123 at 12345 ms.
     */
    fun getFileNameForSerial(context: Context, deviceSerial: String): String {
        val directory = CameraSDKUtil.getFileDirectory(context).absolutePath
        val timeMillis = System.currentTimeMillis()
        val path = "$directory/" + deviceSerial + "_R_$timeMillis.mov"
        return path
    }

    /**
     * Returns the absolute path (DATA column) of the first file whose path contains the Downloads
     * subfolder and whose name contains fileName. Below Q it returns the path of fileName.pdf if
     * that file exists. It returns "" when nothing matches, and savePdfToDownloads relies on that.
     */
    fun getRelativePathForDownloads(context: Context, fileName: String) : String {
        val path = Environment.DIRECTORY_DOWNLOADS+"/AirtelXSafe"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
            )
            val selection =
                "${MediaStore.Files.FileColumns.DATA} like ? and ${MediaStore.Files.FileColumns.DISPLAY_NAME} like ?"
            val selectionArgs = arrayOf("%${path}%", "%${fileName}%")
            val cursor: Cursor? = context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val idColumn = it.getColIndexValue(MediaStore.Files.FileColumns.DATA)
                    val id = if (null == idColumn) null else it.getString(idColumn)
                    return id ?: ""
                }
            }
        } else {
            val directory =   Environment.getExternalStoragePublicDirectory(path)
            val file = File(directory, "${fileName}.pdf")
            if (file.exists()) {
                return file.absolutePath
            }
        }
        return ""
    }

    /**
     * Resolves a downloaded file to a shareable URI: from Q a Files-collection content URI built
     * from _ID, below Q a FileProvider URI for fileName.pdf. It returns null when nothing is
     * found.
     */
    fun getUriForDownloads(context: Context, fileName: String) : Uri? {
        val fileUri: Uri? = null
        val path = Environment.DIRECTORY_DOWNLOADS+"/AirtelXSafe"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
            )
            val selection =
                "${MediaStore.Files.FileColumns.RELATIVE_PATH} like ? and ${MediaStore.Files.FileColumns.DISPLAY_NAME} like ?"
            val selectionArgs = arrayOf("%${path}%", "%${fileName}%")
            val cursor: Cursor? = context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val idColumn = it.getColIndexValue(MediaStore.Files.FileColumns._ID)
                    val id = if (null == idColumn) null else it.getLong(idColumn)
                    if (id != null) {
                        return ContentUris.withAppendedId(collection, id)
                    }
                }
            }
        } else {
            val directory =   Environment.getExternalStoragePublicDirectory(path)
            val file = File(directory, "${fileName}.pdf")
            if (file.exists()) {
                // The authority must match a provider declared in the manifest; getUriForFile
                // throws IllegalArgumentException if the file lies outside that provider's
                // configured paths.
                val uri: Uri = FileProvider.getUriForFile(context,"com.zalmevex.xsafe.fileProvider", file)
                return uri
            }
        }
        return fileUri
    }

    /**
     * Below Android 13 it returns silently when storage permission is not granted; from 13 on no
     * check is made. The MediaStore lookup runs on IO.
     */
    fun openVideoFile(context: Context, filename: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val isGranted = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
            if (!isGranted) {
                return
            }
        }

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch(Dispatchers.IO) {
            val uri = getVideoUriForFile(context, filename)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "video/mov")
            // NEW_TASK is required because context may not be an Activity; the chooser gets it
            // too, since the chooser is the intent actually started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Lets the chosen player read the content URI without holding its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val i = Intent.createChooser(intent, "Play Downloaded Video")
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withContext(Dispatchers.Main) {
                context.startActivity(i)
            }
        }
    }

    /**
     * Copies the file at path into the Downloads subfolder under its last path segment, with .pdf
     * ensured. It returns false after removing the partial destination if the copy throws, and
     * true otherwise.
     */
    fun savePdfToDownloads(context: Context, path: String): Boolean {
        val resolver = context.contentResolver
        // Example: "/a/report" gives "report", then "report.pdf"; "/a/report.pdf" is kept. Because
        // replace strips every ".pdf", "x.pdf.bak" becomes "x.bak.pdf".
        var fileName: String? = path.substring(path.lastIndexOf("/") + 1)
        if (!fileName!!.endsWith(".pdf")) {
            fileName = fileName.replace(".pdf", "") + ".pdf"
        }

        val pdfContent = ContentValues()
        // DATE_ADDED is stored in seconds, hence the division by 1000.
        val pdfTimeMillis = System.currentTimeMillis() / 1000
        val downloadPath = Environment.DIRECTORY_DOWNLOADS+"/AirtelXSafe"

        var pdfUri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val videoFilePath = fileName
            pdfContent.put(MediaStore.Files.FileColumns.RELATIVE_PATH, downloadPath )
            pdfContent.put(MediaStore.Files.FileColumns.TITLE, videoFilePath)
            pdfContent.put(MediaStore.Files.FileColumns.DISPLAY_NAME, videoFilePath)
            pdfContent.put(MediaStore.Files.FileColumns.DATE_ADDED, pdfTimeMillis)

            val picturesVideoCollectionUri = MediaStore.Files.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
            pdfUri = resolver.insert(picturesVideoCollectionUri, pdfContent)
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(downloadPath)
            directory?.mkdirs()
            pdfUri = Uri.fromFile(File(directory, fileName))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pdfContent.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis())
            pdfContent.put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
        }

        var pfd: ParcelFileDescriptor? = null
        var inputStream: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            pdfUri?.let {
                // Opened in write mode; if pdfUri is null the descriptor stays null.
                pfd = resolver.openFileDescriptor(it, "w")
            }
            out = FileOutputStream(pfd?.fileDescriptor)
            val file = File(path)
            inputStream = FileInputStream(file)
            val buf = ByteArray(8192)
            var len: Int
            // read returns -1 at end of file, which ends the loop; each pass writes exactly the
            // len bytes just read.
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            out.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            pdfUri?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) resolver.delete(it, null, null)
                else it.path?.let { p -> File(p).delete() }
            }
            return false
        } finally {
            out?.close()
            inputStream?.close()
            pfd?.close()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pdfContent.clear()
            // Setting IS_PENDING to 0 publishes the item so other apps can see it.
            pdfContent.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
            pdfUri?.let {
                resolver.update(it, pdfContent, null, null)
            }
            // Looks the saved file up again by name. If the stored path does not end in .pdf, the
            // method calls itself with that path as the source and then deletes the row just
            // written. An empty result or a .pdf path leaves things unchanged.
            val checkPath = CameraSDKUtil.getRelativePathForDownloads(context, fileName)
            if (checkPath.isNotEmpty()) {
                if (!checkPath.endsWith(".pdf")) {
                    savePdfToDownloads(context, checkPath)
                    if (null != pdfUri && null != resolver) resolver.delete(pdfUri, null, null)
                }
            }
        }
        return true
    }

    /**
     * Copies the video at path into the Movies subfolder as video/mov. Below Q a row is also
     * inserted whose DATA points at the target file. Any copy failure is rethrown after the row is
     * deleted, so callers must catch it, as threadSaveVideoToGallery does.
     */
    fun saveVideoToGallery(context: Context, path: String) {
        var fileName: String?
        val resolver = context.contentResolver

        fileName = path.substring(path.lastIndexOf("/") + 1)

        val videoContent = ContentValues()
        val timeMillis = System.currentTimeMillis() / 1000
        val moviesPath = Environment.DIRECTORY_MOVIES+"/AirtelXSafe"

        var pictureUri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val videoFilePath = fileName
            videoContent.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, moviesPath )
            videoContent.put(MediaStore.Video.VideoColumns.TITLE, videoFilePath)
            videoContent.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, videoFilePath)
            videoContent.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mov")
            videoContent.put(MediaStore.Video.VideoColumns.DATE_ADDED, timeMillis)

            val picturesVideoCollectionUri = MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
            pictureUri = resolver.insert(picturesVideoCollectionUri, videoContent)
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(moviesPath)
            directory?.mkdirs()
            val PdfFilePath = File(directory, fileName)
            videoContent.put(MediaStore.Video.VideoColumns.TITLE, fileName)
            videoContent.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            videoContent.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mov")
            videoContent.put(MediaStore.Video.VideoColumns.DATE_ADDED, timeMillis)
            // Before Q the row's DATA column holds the absolute path, here
            // <Movies>/<subfolder>/<fileName>.
            videoContent.put(MediaStore.Video.VideoColumns.DATA, PdfFilePath.absolutePath)

            val picturesVideoCollectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            pictureUri = resolver.insert(picturesVideoCollectionUri, videoContent)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoContent.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis())
            videoContent.put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
        }

        var pfd: ParcelFileDescriptor? = null
        var inputStream: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            pictureUri?.let {
                pfd = resolver.openFileDescriptor(it, "w")
            }
            out = FileOutputStream(pfd?.fileDescriptor)
            val file = File(path)
            inputStream = FileInputStream(file)
            val buf = ByteArray(8192)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pictureUri?.let {
                resolver.delete(it, null, null)
            }
            // Rethrowing skips the source deletion below, so the original recording is kept when
            // the copy fails; finally still closes the streams.
            throw e
        } finally {
            out?.close()
            inputStream?.close()
            pfd?.close()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            videoContent.clear()
            videoContent.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
            pictureUri?.let {
                resolver.update(it, videoContent, null, null)
            }
        }

        // Reached only after a successful copy. The source file is deleted on IO after 100 ms in a
        // scope not tied to any caller, so this method returns before the delete runs.
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            deleteFile(path)
        }
    }

    /**
     * fileType "video/mov" selects the exact-name video lookup; any other type uses the Downloads
     * lookup, which matches by partial name. Below Android 13 it returns silently if storage
     * permission is denied.
     */
    fun shareFileWithPath(context: Context, fileName: String, shareTitle: String, fileType:String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val isGranted = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
            if (!isGranted) {
                return
            }
        }

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch(Dispatchers.IO) {
            val uri = if (fileType == "video/mov") getVideoUriForFile(context, fileName) else  getUriForDownloads(context, fileName)

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = fileType
            if (fileType == "video/mov") {
                val msgMessage = "Check out this surveillance video from HomeWatch. For more details check out www.homewatch.example/app"
                // Only video shares carry this fixed text in EXTRA_TEXT alongside the stream.
                intent.putExtra(Intent.EXTRA_TEXT, msgMessage)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null uri is still attached when no matching file was found.
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val i = Intent.createChooser(intent, shareTitle)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withContext(Dispatchers.Main) {
                context.startActivity(i)
            }
        }
    }

    /**
     * Shares a PDF given by absolute path through FileProvider, without any MediaStore lookup.
     */
    fun sharePdfFile(context: Context, filePath: String, shareTitle: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val isGranted = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
            if (!isGranted) {
                return
            }
        }
        val file = File(filePath)
        // create a intent
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch(Dispatchers.IO) {
            val uri = FileProvider.getUriForFile(context,"com.zalmevex.xsafe.fileProvider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val i = Intent.createChooser(intent, shareTitle)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withContext(Dispatchers.Main) {
                context.startActivity(i)
            }
        }
    }

    /**
     * If DownloadHelper reports the file already present, it shares it or shows a toast and queues
     * nothing. Otherwise it queues an SdkDownloadWork request, with isShare selecting SHARE_VIDEO
     * or DOWNLOAD_VIDEO.
     */
    fun startSDKDownloadWork(context: Context,  todayVideo : TodayVideo, isShare: Boolean = false) {
        val fileName = DownloadHelper.getFileName(todayVideo)
        if (DownloadHelper.checkFileExists(context, todayVideo)) {
            if (isShare) shareFileWithPath(context, fileName,"Share Video", "video/mov")
            else {
                Toast.makeText(context, context.getString(R.string.video_downloaded), Toast.LENGTH_LONG)?.show()
            }
            return
        }

        val workManager = WorkManager.getInstance(context)

        val data = Data.Builder().apply {
            // Add parameters to pass to the worker.
            val downloadTypeString = if(isShare) "SHARE_VIDEO" else "DOWNLOAD_VIDEO"
            putParcelable("TODAY_VIDEO", todayVideo)
            putString("DOWNLOAD_TYPE", downloadTypeString)
            // Post-increment passes the current values and then advances them: the first call
            // sends 1000 and 100, the second 1001 and 101.
            putInt("NOTIFICATION", Notification_ID++)
            putInt("NOTIFICATION_STATUS", Status_Notification_ID++)
        }.build()

        // The worker starts only while a network connection is available. After a retry result, it
        // waits 10 s, then longer each time because the backoff is exponential.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val myDownloadWorkRequest =
            OneTimeWorkRequestBuilder<SdkDownloadWork>()
                .setInputData(data)
                .addTag("DOWNLOAD_TYPE")
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,      // Exponential retry
                    10000,                          // Delay value to retry
                    TimeUnit.MILLISECONDS           // Time Unit
                )
            .build()        // Build the Request instance

        try {
            // The worker's class name is the unique chain name, so requests queue one after
            // another. APPEND_OR_REPLACE appends to a pending chain and starts a new chain when
            // the existing one has failed or been cancelled. Enqueue exceptions are only printed.
            workManager.beginUniqueWork(
                SdkDownloadWork::class.java.name,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                myDownloadWorkRequest)
                .enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopSDKDownloadService(context: Context) {
        // Every request from startSDKDownloadWork carries this tag, so all queued and running
        // downloads are cancelled.
        WorkManager.getInstance(context).cancelAllWorkByTag("DOWNLOAD_TYPE")
    }

    /**
     * Runs saveVideoToGallery on a new thread and returns at once. The exception that method
     * rethrows is caught and printed here, so the caller learns nothing about success or failure.
     */
    fun threadSaveVideoToGallery(context: Context, path: String){
        val thread = object : Thread() {
            override fun run() {
                super.run()
                try {
                    CameraSDKUtil.saveVideoToGallery(context, path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }
}
