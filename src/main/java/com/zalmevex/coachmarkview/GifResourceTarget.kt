package com.zalmevex.coachmarkview

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class GifResourceTarget(
    private val callback: (gifDrawable: GifDrawable) -> Unit,
    private val loadListener: GifLoadListener
) : CustomTarget<GifDrawable>() {
    /**
     * The callback receives the drawable, the listener hears of the load, and the GIF then plays
     * from its first frame.
     */
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        callback.invoke(resource)
        loadListener.onGifLoaded()
        if (resource.isRunning) {
            resource.stop()
        }
        resource.startFromFirstFrame()
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
