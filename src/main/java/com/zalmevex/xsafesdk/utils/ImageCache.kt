/*
 * Holds bitmaps and drawables in two in-memory LRU caches keyed by arbitrary objects, each capped
 * at a fifth of the maximum heap measured in bytes. Every public method is synchronized on the
 * object, so adds, lookups and clears do not interleave. Adds keep the first value stored for a
 * key rather than replacing it. clear empties both caches and then calls clearImageLib.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.collection.LruCache

object ImageCache {

    private val bitmapMemCache: LruCache<Any, Bitmap>
    private val drawableImageCache: LruCache<Any, Drawable>
    const val TAG: String = "XSafe/ImageCache"
    init {
        val maxMemory = Runtime.getRuntime().maxMemory()
        // Example: a 256 MB heap limit gives a budget of about 51.2 MB per cache, and since both
        // caches can fill, together they may hold two fifths of the heap.
        val cacheSize = (maxMemory / 5).toInt()

        // Initialize the LruCache instances
        bitmapMemCache = object : LruCache<Any, Bitmap>(cacheSize) {
            override fun sizeOf(key: Any, value: Bitmap): Int {
                // rowBytes times height is the size of the bitmap's pixel buffer, which keeps
                // entries in the same byte units as the budget.
                return value.rowBytes * value.height
            }
        }

        // Drawables are also counted in bytes; non-bitmap drawables are estimated at 4 bytes per pixel.
        drawableImageCache = object : LruCache<Any, Drawable>(cacheSize) {
            override fun sizeOf(key: Any, value: Drawable): Int {
                val bmp = (value as? BitmapDrawable)?.bitmap
                if (bmp != null) {
                    return bmp.rowBytes * bmp.height
                }
                // coerceAtLeast(1) turns an intrinsic size of -1 (no intrinsic size) into 1, so
                // every entry costs at least 4 bytes; for example, a 100x50 drawable costs 20,000.
                return value.intrinsicWidth.coerceAtLeast(1) * value.intrinsicHeight.coerceAtLeast(1) * 4
            }
        }
    }

    @Synchronized
    fun addBitmapToMemCache(key: Any?, bitmap: Bitmap?) {
        // The lookup also marks an existing entry as recently used, and because that entry wins, a
        // new bitmap for the same key is dropped.
        if (key != null && bitmap != null && getBitmapFromMemCache(key) == null) {
            bitmapMemCache.put(key, bitmap)
        }
    }

    @Synchronized
    fun addDrawableToMemCache(key: Any?, drawable: Drawable?) {
        if (key != null && drawable != null && getDrawableFromMemCache(key) == null) {
            drawableImageCache.put(key, drawable)
        }
    }

    @Synchronized
    fun clear(context: Context) {
        bitmapMemCache.evictAll()
        drawableImageCache.evictAll()

        clearImageLib(context)
    }

    @Synchronized
    fun getBitmapFromMemCache(key: Any?): Bitmap? {
        if (key == null) {
            return null
        }
        val retObj = bitmapMemCache[key]
        if (retObj == null) {
            bitmapMemCache.remove(key)
        }
        return retObj
    }

    @Synchronized
    fun getDrawableFromMemCache(key: Any?): Drawable? {
        if (key == null) {
            return null
        }
        val retObj = drawableImageCache[key]
        if (retObj == null) {
            drawableImageCache.remove(key)
        }
        return retObj
    }

    @Synchronized
    fun removeBitmapFromCache(key: Any?) {
        drawableImageCache.safeRemove(key)
    }

}
