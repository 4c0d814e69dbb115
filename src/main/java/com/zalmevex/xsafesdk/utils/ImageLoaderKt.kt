/*
 * Loads images with Glide for Android views, listener callbacks and blocking callers, with most
 * loaders checking ImageCache first and storing each successful result back into it. The
 * view-bound loaders record their in-flight CustomTarget in viewTargets, keyed weakly by view, so
 * a later load or imageClear on that view can cancel a request that is still running. Several
 * loaders pass a result on only while the hosting Activity is alive and the view is attached.
 * Every asynchronous loader turns off Glide's disk cache, and the blocking helpers return null on
 * any failure.
 */
package com.zalmevex.xsafesdk.utils

import android.annotation.SuppressLint
import com.zalmevex.xsafesdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * Passed to Glide's timeout, which counts in milliseconds, so 10000 allows 10 seconds per load.
 */
const val MAX_TIMEOUT = 10000
/**
 * Obtains Glide's request manager for the given context twice, once through with and once through
 * the retriever, and keeps neither result.
 */
fun clearImageLib(applicationContext: Context) {
    Glide.with(applicationContext)
    Glide.get(applicationContext).requestManagerRetriever.get(applicationContext)
}

/**
 * Blocks the calling thread until Glide has decoded imageData into a Bitmap or 60 seconds have
 * passed.
 */
fun getBitmap(context: Context, imageData: Any?): Bitmap? {
    return try {
        val requestFuture: FutureTarget<Bitmap>? =
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(imageData).submit()
        // A timeout, a failed load or any other exception is caught below and turns into a null
        // return.
        requestFuture?.get(60, TimeUnit.SECONDS)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns the tranparent drawable resource, which can be null; the loaders below show it at once
 * and also use it as Glide's placeholder.
 */
fun getLoader(view: View) = ContextCompat.getDrawable(view.context, R.drawable.tranparent)

/**
 * Both levels are weak: the map drops an entry when its view is collected, and the stored target
 * can be collected on its own, in which case clearViewTarget finds nothing to cancel.
 */
private val viewTargets = WeakHashMap<View, WeakReference<CustomTarget<*>>>()

/**
 * Removes the view's entry whatever its state, but cancels the request only while it is still
 * running, so a finished request keeps the image it already delivered.
 */
private fun clearViewTarget(view: View) {
    val target = viewTargets.remove(view)?.get() ?: return
    if (target.request?.isRunning == true) Glide.with(view.context.applicationContext).clear(target)
}

/**
 * Cancels the tracked target first, then clears any request Glide has bound to the view itself.
 */
fun imageClear(view: View) {
    clearViewTarget(view)
    Glide.with(view).clear(view)
}

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
fun loadGif(
    context: Context,
    gifResource: Int?,
    roundCornerSize: Int = 6,
    listener: (GifDrawable) -> Unit
) {
    // A null gifResource does nothing, and the listener is never called.
    gifResource?.let {
        val simpleTarget: CustomTarget<GifDrawable> =
            object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    try {
                        // The listener gets the drawable before playback is reset, so it can
                        // attach the drawable first; if the listener throws, the restart below is
                        // skipped.
                        listener(resource)
                        if (resource.isRunning)
                            resource.stop()
                        // Stopping first and then calling startFromFirstFrame makes the animation
                        // begin at frame one each time, even if it was already running.
                        resource.startFromFirstFrame()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }

        val requestManager = Glide.with(context.applicationContext)
        requestManager
            .asGif()
            .load(it)
            .transform(
                MultiTransformation(
                    RoundedCorners(roundCornerSize.toPx.toInt()),
                    CenterCrop()
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(simpleTarget)
    }
}

@SuppressLint("CheckResult")
@Suppress("UNUSED")
fun loadImageAsBitmap(context: Context, imageData: Any?, listener: (Bitmap) -> Unit) {
    //Loading Image...
    ImageCache.getBitmapFromMemCache(imageData)?.let {
        // A cached bitmap goes to the listener at once, but the load below still runs, so the
        // listener can be called twice for the same imageData.
        listener.invoke(it)
    }

    // With null imageData the cache is still looked up, but nothing is loaded.
    imageData?.let {
        val simpleTarget: CustomTarget<Bitmap> =
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    listener(resource)
                    // The bitmap is cached only after the listener has returned, under the
                    // original imageData key.
                    ImageCache.addBitmapToMemCache(imageData, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

        val requestManager = Glide.with(context.applicationContext)
        requestManager
            .asBitmap()
            .load(imageData)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(simpleTarget)
    }
}

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
fun loadImageLib(
    view: AppCompatImageView?,
    imageData: Any?,
    error: Int = R.drawable.camera_placeholder
) {
    view ?: return
    // Cancels an earlier request still running for this view, so its late result cannot overwrite
    // the image set here.
    clearViewTarget(view)
    //Loading Image...
    val drawable = ImageCache.getDrawableFromMemCache(imageData)
    if (drawable != null) {
        // A cache hit is dropped when the view belongs to an Activity that has been destroyed; a
        // view whose context is not an Activity passes this check.
        if ((view.context as? Activity)?.isDestroyed == true) return
        view.setImageDrawable(drawable)
        return
    }

    // FETCH FROM BE URL EARLIER FROM LOCAL IF IT'S ALREADY DOWNLOADED
    var uri: Any? = imageData
    (uri as? String)?.let {
        if (it.contains("static-assets")) {
            // For a URL containing static-assets, fetchFileName's result is used only if it is
            // non-empty and names an existing file; otherwise the URL itself is loaded.
            uri = view.context.fetchFileName(it).takeIf { path -> path.isNotEmpty() }?.let { path ->
                File(path).takeIf { file -> file.exists() }?.let {
                    path
                }
            } ?: it
        }
    }

    try {
        val simpleTarget = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Each callback ignores results once the Activity is destroyed or the view is
                // detached (parent is null).
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                view.setImageDrawable(resource)
                // The cache key is the original imageData, not the local path, so later calls hit
                // the cache whichever source was loaded.
                ImageCache.addDrawableToMemCache(imageData, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                view.setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                view.setImageDrawable(placeholder)
            }
        }

        val loader = getLoader(view)
        // The loader is shown at once rather than through Glide, so the view changes even before
        // the request starts.
        view.setImageDrawable(loader)

        val requestManager = Glide.with(view.context.applicationContext)

        requestManager.asDrawable()
            .load(uri ?: error)
            .timeout(MAX_TIMEOUT)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(loader)
            .error(error)
            .into(simpleTarget)
        // Registered after into, so the next call for this view can cancel this request.
        viewTargets[view] = WeakReference<CustomTarget<*>>(simpleTarget)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint("CheckResult")
@Suppress("UNUSED")
fun loadImageLib(view: View?, imageData: Any?, error: Int = R.drawable.camera_placeholder, listener: (Drawable) -> Unit) {
    view ?: return
    //Loading Image...
    val drawable = ImageCache.getDrawableFromMemCache(imageData)
    if (drawable != null) {
        // Unlike the other overload, a cache hit is also dropped when the view is detached.
        if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
        listener(drawable)
        return
    }

    // FETCH FROM BE URL EARLIER FROM LOCAL IF IT'S ALREADY DOWNLOADED
    var uri: Any? = imageData
    (uri as? String)?.let {
        if (it.contains("static-assets")) {
            uri = view.context.fetchFileName(it).takeIf { path -> path.isNotEmpty() }?.let { path ->
                File(path).takeIf { file -> file.exists() }?.let {
                    path
                }
            } ?: it
        }
    }

    try {
        val simpleTarget = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                listener(resource)
                ImageCache.addDrawableToMemCache(imageData, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                errorDrawable?.let { listener(it) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
                placeholder?.let { listener(it) }
            }
        }

        val loader = getLoader(view)
        loader?.let {
            // The listener first receives the loader drawable, then the result, error or
            // placeholder from the callbacks below.
            listener(it)
        }

        val requestManager = Glide.with(view.context.applicationContext)

        requestManager.asDrawable()
            .load(uri ?: error)
            .timeout(MAX_TIMEOUT)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(CenterCrop())
            .placeholder(loader)
            .error(error)
            .into(simpleTarget)
        viewTargets[view] = WeakReference<CustomTarget<*>>(simpleTarget)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
fun loadImageLibRoundCorner(
    view: View,
    imageData: Any?,
    error: Int,
    roundCornerSize: Int,
    listener: (Drawable) -> Unit
) {
    // Nothing here checks the Activity or the view's parent, so the listener is called whatever
    // state the view is in.
    clearViewTarget(view)
    //Loading Image...
    val drawable = ImageCache.getDrawableFromMemCache(imageData)
    if (drawable != null) {
        listener(drawable)
        return
    }

    try {
        val simpleTarget = object : CustomTarget<Drawable>() {
            // Glide hands the placeholder over here when the load starts; below, that placeholder
            // is the error resource.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                placeholder?.let { listener(it) }
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                listener(resource)
                ImageCache.addDrawableToMemCache(imageData, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.let { listener(it) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                placeholder?.let { listener(it) }
            }
        }

        val requestManager = Glide.with(view.context.applicationContext)
        requestManager.asDrawable()
            .load(imageData ?: error)
            .timeout(MAX_TIMEOUT)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(roundCornerSize.toPx.toInt())
                )
            )
            .placeholder(error)
            .error(error)
            .into(simpleTarget)
        viewTargets[view] = WeakReference<CustomTarget<*>>(simpleTarget)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Blocks without a time limit until Glide returns the bitmap scaled to width by height; any
 * failure yields null.
 */
fun loadImageResize(context: Context, bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
    bitmap ?: return null
    return try {
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(bitmap)
            .apply(RequestOptions().override(width, height))
            .submit()
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@SuppressLint("CheckResult")
fun loadImageSizeMultiplier(view: AppCompatImageView, imageData: Any?, sizeMultiplier: Float) {
    // Same flow as loadImageLib, but with no static-assets rewrite, no error drawable and no
    // try/catch around the request.
    clearViewTarget(view)
    val drawable = ImageCache.getDrawableFromMemCache(imageData)
    if (drawable != null) {
        if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
        view.setImageDrawable(drawable)
        return
    }

    val simpleTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
            view.setImageDrawable(resource)
            ImageCache.addDrawableToMemCache(imageData, resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
            view.setImageDrawable(errorDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            if ((view.context as? Activity)?.isDestroyed == true || view.parent == null) return
            view.setImageDrawable(placeholder)
        }
    }

    val loader = getLoader(view)
    view.setImageDrawable(loader)

    val requestManager = Glide.with(view.context.applicationContext)

    requestManager.asDrawable()
        .load(imageData)
        .sizeMultiplier(sizeMultiplier)
        .timeout(MAX_TIMEOUT)
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(loader)
        .into(simpleTarget)
    viewTargets[view] = WeakReference<CustomTarget<*>>(simpleTarget)
}

@SuppressLint("CheckResult")
fun loadWithThumbnail(view: AppCompatImageView, imageData: Any?, error: Int, thumbnail: Int) {
    // A cache hit is applied without checking the Activity or the view's parent.
    val drawable = ImageCache.getDrawableFromMemCache(imageData)
    if (drawable != null) {
        view.setImageDrawable(drawable)
        return

    }

    val simpleTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            view.setImageDrawable(resource)
            ImageCache.addDrawableToMemCache(imageData, resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setImageDrawable(errorDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            view.setImageDrawable(placeholder)
        }
    }

    val requestManager = Glide.with(view.context.applicationContext)

    requestManager
        .asDrawable()
        .load(imageData ?: error)
        .thumbnail(
            Glide.with(view)
                .asDrawable()
                .load(thumbnail)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(error)
        .into(simpleTarget)
    viewTargets[view] = WeakReference<CustomTarget<*>>(simpleTarget)
}

/*
 * The loaders above as the views call them, on the view itself.
 */
@JvmName("imageClearOf")
fun View.imageClear() = imageClear(this)

@JvmName("loadImageInto")
fun AppCompatImageView?.loadImageLib(imageData: Any?, error: Int = R.drawable.camera_placeholder) =
    loadImageLib(this, imageData, error)

/**
 * The nullable receiver is passed on unchanged, and the called function returns early when it is
 * null.
 */
@JvmName("loadImageFor")
fun View?.loadImageLib(imageData: Any?, error: Int = R.drawable.camera_placeholder, listener: (Drawable) -> Unit) =
    loadImageLib(this, imageData, error, listener)

/**
 * The receiver is non-null here, matching loadImageLibRoundCorner, which takes a non-null View.
 */
@JvmName("loadImageRoundCornerFor")
fun View.loadImageLibRoundCorner(imageData: Any?, error: Int, roundCornerSize: Int, listener: (Drawable) -> Unit) =
    loadImageLibRoundCorner(this, imageData, error, roundCornerSize, listener)

/**
 * Forwards to loadImageSizeMultiplier, so a multiplier outside 0 to 1 throws here as well.
 */
@JvmName("loadImageSizeMultiplierInto")
fun AppCompatImageView.loadImageSizeMultiplier(imageData: Any?, sizeMultiplier: Float) =
    loadImageSizeMultiplier(this, imageData, sizeMultiplier)
