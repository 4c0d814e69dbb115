/*
 * Callback that slideAnimation runs when its slide animation has ended.
 */
package com.zalmevex.xsafesdk.utils

interface SlideAnimationListener {
    fun onAnimationEnd()
}
