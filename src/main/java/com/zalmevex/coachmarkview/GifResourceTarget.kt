package com.zalmevex.coachmarkview

import Z.a_2
import a0.c_2
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable

internal class GifResourceTarget(private val callback: (gifDrawable: GifDrawable) -> Unit) : a_2<GifDrawable>() {
    /**
     * The callback receives the drawable before the stop below runs.
     */
    override fun onResourceReady(resource: GifDrawable, transition: c_2<in GifDrawable>?) {
        callback.invoke(resource)
        if (resource.b) {
            resource.stop()
        }
        resource.a()
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
