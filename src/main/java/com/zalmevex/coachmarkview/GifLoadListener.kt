package com.zalmevex.coachmarkview

/** Told when a coach mark's GIF has loaded. */
interface GifLoadListener {
    fun onGifLoaded()
}
