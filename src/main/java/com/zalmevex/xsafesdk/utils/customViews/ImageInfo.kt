package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A picture described by its data (such as a member's letter avatar), turned into a drawable by
 * the view that shows it.
 */
interface ImageInfo {
    fun createDrawable(context: Context): Drawable
}
