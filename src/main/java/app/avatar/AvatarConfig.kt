package app.avatar

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

internal class AvatarConfig(
    val text: String
) {
    /**
     * Null means no explicit size has been set.
     */
    var width: Int? = null
    var height: Int? = null

    /** Font of the initials; 0 keeps the default typeface. */
    @FontRes
    var textTypeFace: Int = 0

    /** Colour of the initials; 0 means white. */
    @ColorRes
    var textColorRes: Int = 0

    /** Fill of the circle; 0 lets [backgroundGenerator] pick one from the text. */
    @ColorRes
    var backgroundColorRes: Int = 0
    var backgroundGenerator: ColorGenerator? = null
}
