/*
 * Groups helpers around the video SDK: building file paths and picture URLs, parsing times,
 * downloading and optionally decrypting cover images, saving snapshots and recordings to shared
 * storage, and turning stored video rows into SDK record objects. The object holds no state of its
 * own; each call reads the SDK singletons or the Context it is given. Both gallery writers first
 * check storage permission below API 33. They then write through a MediaStore row from Q on, or
 * through a file in the public directory before Q. saveVideoToGallery deletes the source recording
 * only after a completed copy, and threadSaveVideoToGallery runs it off the calling thread.
 */
package com.zalmevex.ezvizsdk

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.google.gson.Gson
import com.videogo.exception.InnerException
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EzvizAPI
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.util.MediaScanner

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("NewApi", "SimpleDateFormat")
object EZUtils {

    /**
     * Returns false for a null context; otherwise true only if every permission in the list for
     * this API level is granted. From Q on only read access is checked, matching the callers that
     * write through MediaStore there; before Q both write and read are required.
     */
    private fun checkStoragePermission(context: Context?): Boolean {
        if (context == null) return false
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }


        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Sizes an LRU bitmap pool with Glide's memory calculator for this device; a new pool is built
     * on every call.
     */
    private fun getBitmapPool(context: Context): LruBitmapPool {
        val calculator = MemorySizeCalculator.Builder(context).build()
        return LruBitmapPool(calculator.bitmapPoolSize.toLong())
    }

    /**
     * isEncrypted -> 0 为非加密，1 为加密
     */
    private fun isEncrypt(url: String): Boolean {
        var isEncrypted = 0
        try {
            // A missing parameter counts as 0. A non-numeric value throws NumberFormatException,
            // which is caught and leaves 0, so only an exact 1 gives true. For example,
            // isEncrypted=1 gives true and isEncrypted=abc gives false.
            isEncrypted = Uri.parse(url).getQueryParameter("isEncrypted")?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isEncrypted == 1
    }

    /**
     * Returns the camera at camera_index only when the device reports at least one camera and its
     * list is longer than the index; a null device or an index past the end yields null.
     */
    fun getCameraInfoFromDevice(
        deviceInfo: EZDeviceInfo?,
        camera_index: Int
    ): EZCameraInfo? {
        return if (deviceInfo == null) null
        else if (deviceInfo.cameraNum > 0 && deviceInfo.getCameraInfoList() != null && deviceInfo.getCameraInfoList().size > camera_index) {
            deviceInfo.getCameraInfoList()[camera_index]
        } else null
    }

    fun getCloudListItemPicUrl(
        srcPicUrl: String,
        keyCheckSum: String?,
        passwd: String
    ): String {
        // x=200 is always appended after an ampersand, so srcPicUrl is expected to already carry a
        // query string. The decode key is added only when keyCheckSum is non-empty; for example,
        // "u?a=1" with a checksum and passwd "p" gives "u?a=1&x=200&decodekey=p".
        return if (!TextUtils.isEmpty(keyCheckSum)) srcPicUrl + "&x=200&decodekey=" + passwd
        else
            "$srcPicUrl&x=200"
    }

    /**
     * Creates the directory if needed and returns a .jpg path named by the current millis, or an
     * empty string if the directory can't be made. Two calls in the same millisecond get the same
     * name.
     */
    fun getImageFilePath(path: String): String {
        val file = File(path)
        if (!file.isDirectory && !file.mkdirs()) return ""
        return "${file.absolutePath}/${System.currentTimeMillis()}.jpg"
    }

    /**
     * Works like getImageFilePath, but the name ends in .mov.
     */
    fun getRecordFilePath(path: String): String {
        val file = File(path)
        if (!file.isDirectory && !file.mkdirs()) return ""
        return "${file.absolutePath}/${System.currentTimeMillis()}.mov"
    }

    fun getTimeInMillsByPattern(value: String, pattern: String): Long {
        if (value.isEmpty()) {
            return 0
        }
        // Both an empty value and a parse failure return 0, so callers can't tell either case
        // apart from the epoch. Month and day names in the pattern are read in the default locale.
        val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            return dateFormat.parse(value)?.time ?: 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * True only while the given epoch millis lie strictly after now; a time equal to the current
     * instant counts as expired.
     */
    fun isTokenValid(time: Long): Boolean {
        val date = Date()
        date.time = time
        return Date().before(date)
    }

    fun loadImage(
        context: Context,
        picUrl: String,
        decode: String,
        encryptType: Int,
        verificationCode: String
    ): BitmapDrawable? {
        // encryptType 2 uses the decode argument as the key; any other type uses verificationCode.
        val decodeKey = if (encryptType == 2) decode else verificationCode
        try {
            val url = URL(picUrl)
            val connection = url.openConnection()
            val httpURLConnection = connection as? HttpURLConnection
            // Both timeouts are 3 seconds. If the connection isn't HTTP, these null-checked calls
            // leave responseCode null, the range test below is false, and the method returns null.
            httpURLConnection?.readTimeout = 3000
            httpURLConnection?.connectTimeout = 3000
            httpURLConnection?.connect()
            val responseCode = httpURLConnection?.responseCode
            // Only a code inside this range goes on to download; any other code disconnects and
            // returns null.
            return if (responseCode in 200 until 299) {
                val inputStream: InputStream = url.openStream()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The whole body is buffered in memory before any decoding.
                inputStream.use { it.copyTo(byteArrayOutputStream) }
                byteArrayOutputStream.apply {
                    flush()
                    close()
                }
                httpURLConnection?.disconnect()
                val pic = byteArrayOutputStream.toByteArray()
                // An empty body returns null before a decode is tried.
                if (pic.isEmpty()) return null
                val bitmap: Bitmap?
                if (isEncrypt(picUrl)) {
                    // When the URL flags encryption, the SDK decrypts the buffered bytes with
                    // decodeKey and encryptType, and a null or empty result returns null.
                    // Otherwise the raw bytes are decoded directly.
                    val bytes = EZGlobalSDK.getInstance().decryptData(
                        byteArrayOutputStream.toByteArray(),
                        decodeKey,
                        encryptType
                    ) ?: return null
                    if (bytes.isEmpty()) return null
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.size)
                }
                // BitmapFactory returns null for bytes it can't decode, and in that case the
                // method returns null.
                bitmap?.let {
                    checkNotNull(getBitmapPool(context)) { "BitmapPool must not be null" }
                    val resources = checkNotNull(context.resources) {
                        "Argument must not be null"
                    }

                    // Wrapping the bitmap with the context's resources lets the drawable take the
                    // screen density.
                    BitmapDrawable(
                        resources,
                        it
                    )
                }
            } else {
                httpURLConnection?.disconnect()
                null
            }
        } catch (e: Exception) {
            // Any failure, such as a malformed URL, a timeout or a decrypt error, is printed and
            // becomes null.
            e.printStackTrace()
            return null
        }
    }

    fun logPublicParam(): String {
        try {
            val clientTypeStr = "13"
            val localInfo: LocalInfo = LocalInfo.getInstance()
            val featureCodeStr = localInfo.hardwareCode
            val appKey = EzvizAPI.getInstance().appKey
            val appId = localInfo.packageName
            val appName = localInfo.appName
            // The access token object is turned into JSON only to decide how it is shown in the
            // string below.
            val internalTokenInfo = Gson().toJson(
                localInfo.getEZAccesstoken()
            )
            // appKey and the token are shown as *** when present and as an empty string when
            // missing; the other fields are printed as they are.
            return "[ clientType = $clientTypeStr, featureCode = $featureCodeStr, appKey = ${if (appKey.isNullOrEmpty()) "" else "***"}, appId = $appId, appName = $appName, internalTokenInfo = ${if (internalTokenInfo.isNullOrEmpty()) "" else "***"} ]"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Maps each public parameter key to its value. Any exception while reading the SDK singletons
     * yields an empty string.
     */
    fun publicParamValues(key: Constants.PublicParam): String {

        return try {
            val localInfo: LocalInfo = LocalInfo.getInstance()
            when (key) {
                Constants.PublicParam.CLIENT_TYPE -> "13"
                Constants.PublicParam.FEATURE_CODE -> localInfo.hardwareCode
                Constants.PublicParam.OS_VERSION -> Build.VERSION.RELEASE
                Constants.PublicParam.NET_TYPE -> EzvizAPI.getInstance().netType
                Constants.PublicParam.SDK_VERSION -> "v5.13.3.20240712"
                Constants.PublicParam.APP_KEY -> EzvizAPI.getInstance().appKey
                Constants.PublicParam.APP_ID -> localInfo.packageName
                Constants.PublicParam.APP_NAME -> localInfo.appName
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to filePath, creating missing parent directories
     * first; an empty path only logs and returns. I/O errors are printed, not thrown, and the
     * finally block closes the stream even if compress or flush fails.
     */
    @Throws(InnerException::class)
    fun saveCapturePicture(filePath: String?, bitmap: Bitmap) {
        if (TextUtils.isEmpty(filePath)) {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null")
            return
        }
        val file = File(filePath ?: "")
        val parent = file.parentFile
        if (parent != null) {
            if (!parent.exists() || parent.isFile) {
                parent.mkdirs()
            }
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            val result = TextUtils.isEmpty(filePath)
            if (result) {
                return
            }
            fileOutputStream = FileOutputStream(file)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG, 100,
                fileOutputStream
            )
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    fun saveImageToStorage(context: Context, path: String, bmp: Bitmap) {
        val contentResolver = context.contentResolver
        // The stored name comes from the current millis; the path argument is used only for the
        // media scan below.
        val filename = "" + System.currentTimeMillis() + ".jpg"
        val relativeLocation = "${Environment.DIRECTORY_PICTURES}/AirtelXSafe"
        // Below API 33 the save silently returns without storage permission; from 33 on no check
        // is made.
        if (Build.VERSION.SDK_INT < 33 && !checkStoragePermission(context)) return
        // From Q on, a MediaStore row under Pictures is inserted and its output stream opened, and
        // a failed insert leaves fos null so nothing is written. Before Q the JPEG goes straight
        // into a subfolder of the public Pictures directory.
        val fos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            }

            val imageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (imageUri != null) {
                contentResolver.openOutputStream(imageUri)
            } else {
                null
            }
        } else {
            val imageDir = Environment.getExternalStoragePublicDirectory(relativeLocation)

            if (imageDir != null) {
                imageDir.mkdirs()
            }

            val image = File(imageDir, filename)
            FileOutputStream(image)
        }
        fos?.use {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.close()
        }

        // The scan runs on an IO coroutine after 200 ms, so this method returns before the scan
        // happens.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            val mediaScanner = MediaScanner(context)
            mediaScanner.scanFile(path, "image/jpeg")
        }
    }

    /**
     * Copies a recording into shared Movies storage and removes the source only once the copy
     * finishes.
     */
    fun saveVideoToGallery(context: Context, recordFilePath: String) {
        val contentValues = ContentValues()
        val cr: ContentResolver = context.contentResolver
        // The display name is the text after the last slash, e.g. "/a/b/123.mov" gives "123.mov";
        // a path with no slash is used whole.
        val s = recordFilePath.substringAfterLast("/")
        // DATE_ADDED is stored in seconds, hence the division; DATE_TAKEN below is set in millis.
        val current = System.currentTimeMillis() / 1000
        val relativeLocation = "${Environment.DIRECTORY_MOVIES}/AirtelXSafe"

        if (Build.VERSION.SDK_INT < 33 && !checkStoragePermission(context)) return

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.apply {
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation)
                put(MediaStore.Images.ImageColumns.TITLE, s)
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, s)
                put(
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    "video/mov"
                )
                put(MediaStore.Images.ImageColumns.DATE_ADDED, current)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                // A pending row stays hidden from other apps until the copy completes and the flag
                // is cleared below.
                put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
            }
            cr.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
        } else {
            // pre-Q: write into the public movies directory via the _data column
            val videoFolder = Environment.getExternalStoragePublicDirectory(relativeLocation)
            videoFolder?.mkdirs()
            val videoFile = File(videoFolder, s)
            contentValues.apply {
                put(MediaStore.Images.ImageColumns.TITLE, s)
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, s)
                put(
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    "video/mov"
                )
                put(MediaStore.Images.ImageColumns.DATE_ADDED, current)
                // Before Q the row's data column points at the target file, and the copy writes
                // through the descriptor opened on that row.
                put(MediaStore.Images.ImageColumns.DATA, videoFile.absolutePath)
            }
            cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        }
        var copied = false
        try {
            // If the insert failed, uri and pfd are null and the FileOutputStream constructor
            // throws. The catch then leaves copied false.
            val pfd = uri?.let {
                cr.openFileDescriptor(
                    it,
                    "w"
                )
            }
            val out = FileOutputStream(pfd?.fileDescriptor)
            val file = File(recordFilePath)
            val inStream = FileInputStream(file)
            // Copies in 8 KB chunks; read returns -1 at end of file, which ends the loop.
            val buf = ByteArray(8192)
            var len: Int
            try {
                while ((inStream.read(buf).also { len = it }) > 0) {
                    out.write(buf, 0, len)
                }
            } finally {
                // The finally block releases both streams and the descriptor even when a write
                // throws. The exception still reaches the outer catch.
                out.close()
                inStream.close()
                pfd?.close()
            }
            // Set only after the whole loop and all closes succeed.
            copied = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // From Q on, clearing the values and setting IS_PENDING to 0 updates only that column on
        // the inserted row. A failed copy stays pending, so it is never shown.
        if (copied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
            uri?.let { cr.update(it, contentValues, null, null) }
        }
        // Runs only when the copy above completed, so the source recording is kept if it failed.
        val file = File(recordFilePath)
        if (copied && file.exists()) {
            file.delete()
        }
    }

    /**
     * Moves the time to 23:59:59 on the same day. Milliseconds are left as they were, so up to 999
     * ms of the day can remain after it.
     */
    fun setDayEnd(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
    }

    /**
     * Starts a new thread on each call, so the copy and delete happen off the caller's thread, and
     * no result or error is reported back.
     */
    fun threadSaveVideoToGallery(context: Context, recordFilePath: String) {
        object : Thread() {
            override fun run() {
                super.run()
                saveVideoToGallery(context, recordFilePath)
            }
        }.start()
    }

    /**
     * Copies a stored video row into a cloud record file. A null start or stop time becomes the
     * epoch, read in the default time zone.
     */
    fun toCloudFile(video: TodayVideo): EZCloudRecordFile {
        return EZCloudRecordFile().apply {
            setFileId(video.fileId)
            val instance = Calendar.getInstance(TimeZone.getDefault())
            instance.timeInMillis = video.startTime ?: 0
            startTime = instance
            stopTime =
                Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = video.stopTime ?: 0 }
            fileSize = video.fileSize
            cameraNo = video.cameraNo
            coverPic = video.coverPic
            deviceSerial = video.deviceSerial
            downloadPath = video.downloadPath
            encryption = video.encryption
            videoType = video.videoType
            setiStorageVersion(video.iStorageVersion)
        }
    }

    /**
     * Builds a device record file from the row, carrying begin, end and seq. As in toCloudFile,
     * null times map to the epoch.
     */
    fun toRecordFile(video: TodayVideo): EZDeviceRecordFile {

        return EZDeviceRecordFile().apply {
            begin = video.begin
            end = video.end
            startTime =
                Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = video.startTime ?: 0 }
            stopTime =
                Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = video.stopTime ?: 0 }
            seq = video.seq
        }
    }
}
