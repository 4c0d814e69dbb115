/*
 * Reports free space on the app's primary external files directory, in megabytes or in bytes, and
 * decides whether at least 1 GiB can be stored there. The two size readers query StatFs directly
 * and return 0 when an OutOfMemoryError is caught before the product is stored. The availability
 * check uses StorageManager's allocatable figure on API 26 and later, falls back to StatFs below
 * that, and blocks the calling thread while the query runs on the IO dispatcher. The methods share
 * no state and can be called in any order.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal object FileUtils {

    //get free space available in MB
    fun freeSpaceAvailable(context: Context): Long {
        var availBytes = 0L
        try {
            // Index 0 of getExternalFilesDirs is the primary external storage volume, which is the
            // one measured here.
            val stats = StatFs(ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath)
            val availBlocks = stats.availableBlocksLong
            val blockSize = stats.blockSizeLong
            availBytes = availBlocks * blockSize
            // Integer division truncates, so 5,767,168 bytes (5.5 MB) is reported as 5.
            availBytes /= (1024 * 1024)
        } catch (e: OutOfMemoryError) {
            System.gc()
            e.printStackTrace()
        }
        return availBytes
    }

    //get free space available in Bytes
    fun freeSpaceAvailableInBytes(context: Context): Long {
        var availBytes = 0L
        try {
            val stats = StatFs(ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath)
            val availBlocks = stats.availableBlocksLong
            val blockSize = stats.blockSizeLong
            availBytes = availBlocks * blockSize
        } catch (e: OutOfMemoryError) {
            System.gc()
            e.printStackTrace()
        }
        return availBytes
    }

    fun isStorageAvailable(context: Context): Boolean {
        val storageManager: StorageManager? = ContextCompat.getSystemService(context, StorageManager::class.java)
        storageManager?.let { manager ->
            val requiredSize = 1073741824L
            return try {
                // runBlocking holds the caller's thread until the IO work finishes, so a call from
                // the main thread stalls it for the whole query.
                return runBlocking {
                    withContext(Dispatchers.IO) {
                        val allocatableBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.getExternalFilesDirs(context, null).firstOrNull()?.let {
                                manager.getAllocatableBytes(manager.getUuidForPath(it))
                            }
                        } else {
                            ContextCompat.getExternalFilesDirs(context, null).firstOrNull()?.let {
                                StatFs(it.absolutePath).run {
                                    availableBlocksLong * blockSizeLong
                                }
                            }
                        }

                        // A missing directory counts as 0 bytes, so the check fails rather than
                        // passes.
                        return@withContext (allocatableBytes ?: 0L) >= requiredSize
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // Reached only when no StorageManager is available, in which case storage is assumed to be
        // sufficient.
        return true
    }
}
