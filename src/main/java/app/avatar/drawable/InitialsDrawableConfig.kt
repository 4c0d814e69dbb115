package app.avatar.drawable

import android.graphics.Typeface
import android.graphics.drawable.shapes.Shape

/**
 * What an [InitialsDrawable] draws; a negative width, height or text size follows the bounds.
 */
internal data class InitialsDrawableConfig(
    val text: String,
    val shape: Shape,
    val width: Int,
    val height: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val textSize: Int,
    val bold: Boolean,
    val typeface: Typeface
)
