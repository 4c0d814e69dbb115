/*
 * Builds the avatar drawable for an AvatarConfig. It resolves the text colour, background colour
 * and font from resource ids, where 0 means none, and passes them with an oval shape to
 * InitialsDrawable.
 */
package app.avatar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.avatar.drawable.InitialsDrawable
import app.avatar.drawable.InitialsDrawableConfig
import com.zalmevex.xsafesdk.utils.customViews.ImageInfo

/**
 * An avatar made of the config's text (a member's initial) on a filled circle.
 */
internal class LetterIcon(private val config: AvatarConfig) : ImageInfo {

    override fun createDrawable(context: Context): Drawable {
        // Without a text colour resource the letter is white.
        val textColor = if (config.textColorRes != 0) {
            ContextCompat.getColor(context, config.textColorRes)
        } else Color.WHITE
        // Without a background resource, the config's generator (or a default ColorGenerator)
        // picks the colour from the text, so the same text keeps the same colour.
        val background = if (config.backgroundColorRes != 0) {
            ContextCompat.getColor(context, config.backgroundColorRes)
        } else (config.backgroundGenerator ?: ColorGenerator()).getColor(config.text)
        // A font that cannot be loaded leaves the default typeface.
        val typeface = if (config.textTypeFace != 0) {
            runCatching { ResourcesCompat.getFont(context, config.textTypeFace) }.getOrNull()
        } else null
        // A missing width or height becomes -1 and the text size is -1, so each follows the
        // drawable's bounds.
        return InitialsDrawable(
            InitialsDrawableConfig(
                text = config.text,
                shape = OvalShape(),
                width = config.width ?: -1,
                height = config.height ?: -1,
                backgroundColor = background,
                textColor = textColor,
                textSize = -1,
                bold = false,
                typeface = typeface ?: Typeface.DEFAULT
            )
        )
    }
}
