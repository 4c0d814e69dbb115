package com.zalmevex.coachmarkview

import com.bumptech.glide.load.resource.gif.GifDrawable

internal class CoachMarkGifLoadGif1(private val coachMarkGif: GifCoachView) :
    (GifDrawable) -> Unit {
    /**
     * Does nothing if the binding or its gifView is null.
     */
    override fun invoke(gifDrawable: GifDrawable) {
        coachMarkGif.binding?.gifView?.setImageDrawable(gifDrawable);
    }
}
