package com.zalmevex.xsafesdk.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Handle dialog param here.
 * @property title dialog title
 * @property subTitle dialog subTitle if any
 * @property btnText dialog positive button text.
 * @property isError if param for error dialog.
 * @property errorTitle error title if any
 * @property errorDrawable error drawable if any
 * @property closeDrawable close button drawable if any
 * @property negativeBtnText dialog negative button text if any
 */
@Keep
data class DialogParam(
    var title: String,
    var subTitle: String?,
    var errorTitle: String?,
    var btnText: String,
    var isError: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore these three;
     * a copied DialogParam has them reset to null.
     */
    @field:DrawableRes
    var errorDrawable: Int? = null

    @field:DrawableRes
    var closeDrawable: Int? = null

    var negativeBtnText: String? = null
}
