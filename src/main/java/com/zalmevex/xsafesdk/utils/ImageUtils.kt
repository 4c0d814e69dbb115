/*
 * Reads content addressed by a Uri through the context's ContentResolver, either into a byte array
 * in memory or into a new file under the app's external Pictures directory. getFile picks the
 * file's extension with getFileExtensions, which prefers the resolver's MIME type and otherwise
 * parses the Uri path. It then hands the open stream to createFileFromInputStream for the copy.
 * Failures print a stack trace and return null instead of throwing an IOException to the caller.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.compose.runtime.internal.StabilityInferred
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@StabilityInferred(parameters = 1)
object ImageUtils {
    /**
     * Copies the whole stream into memory in 1024-byte chunks. Returns null if the resolver gives
     * no stream or an IOException occurs, including the FileNotFoundException for a Uri that
     * cannot be opened. The finally block closes both streams in every one of these cases.
     */
    fun convertURIToByteArray(context: Context, uri: Uri): ByteArray? {
        val bytes: ByteArray?
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null

        try {
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = ByteArrayOutputStream()

            if (inputStream != null) {
                val b = ByteArray(1024)
                var bytesRead = inputStream.read(b)

                while (bytesRead != -1) {
                    outputStream.write(b, 0, bytesRead)
                    bytesRead = inputStream.read(b)
                }
                bytes = outputStream.toByteArray()
            } else {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bytes
    }

    /**
     * Returns null when the resolver has no stream for the Uri or the copy fails. The caller owns
     * the returned file, and no code here deletes it afterwards.
     */
    fun getFile(context: Context, uri: Uri): File? {
        var file: File? = null
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            file = createFileFromInputStream(inputStream, context, getFileExtensions(context, uri))
            inputStream?.close()
        }
        catch (e : IOException) {
            e.printStackTrace()
        }
        return file
    }

    private fun createFileFromInputStream(inputStream: InputStream?, context: Context,
                                  extension : String
    ): File? {
        var file: File? = null
        try {
            if (inputStream != null) {
                // The name changes every millisecond; with an empty extension it ends in a bare
                // dot, e.g. temp_file_123.
                val tempFileName =
                    "temp_file_" + System.currentTimeMillis() + "." + extension
                file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    tempFileName
                )
                FileOutputStream(file).use { fileOut ->
                val buf = ByteArray(1024)
                var len: Int
                while ((inputStream.read(buf).also { len = it }) > 0) {
                    fileOut.write(buf, 0, len)
                }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The partly written file is removed, so a truncated copy is not handed back to the
            // caller.
            file?.delete()
            file = null
        }
        return file
    }

    fun getFileExtensions(context: Context, uri: Uri): String {
        val contentResolver = context.contentResolver
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // With no MIME type, the extension is taken from the last path segment after its first dot, so
        // "/a/photo.tar.gz" gives "tar.gz".
        if(contentResolver.getType(uri) == null)  {
            //check uri extension
            val pathString = uri.path ?: return ""
            val dotIndex = pathString.indexOf('.', pathString.lastIndexOf('/') + 1)
           return if(dotIndex != -1 && dotIndex < pathString.length - 1){
                pathString.substring(dotIndex +1)
            } else ""
        } else {
            // For example, a type of image/jpeg maps to jpg, and a type MimeTypeMap does not know
            // yields an empty string.
            return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri)) ?: ""
        }

    }
}
