package com.zalmevex.nameinitialscircleimageview

import android.content.Context
import android.util.AttributeSet
import com.zalmevex.xsafesdk.utils.customViews.ImageInfo

/**
 * A round avatar that shows an [ImageInfo], such as a member's initial.
 */
class NameInitialsCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr) {

    fun setImageInfo(imageInfo: ImageInfo) {
        setImageDrawable(imageInfo.createDrawable(context))
    }
}
