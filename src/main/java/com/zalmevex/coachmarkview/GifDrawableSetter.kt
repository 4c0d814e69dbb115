package com.zalmevex.coachmarkview

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class GifDrawableSetter(private val coachMarkGif: GifCoachView) :
    (GifDrawable) -> Unit {
    /**
     * Shows the loaded GIF in the coach mark's GIF view.
     */
    override fun invoke(gifDrawable: GifDrawable) {
        coachMarkGif.gifView.setImageDrawable(gifDrawable)
    }
}
