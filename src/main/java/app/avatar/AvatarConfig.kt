package app.avatar

import com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView

internal class AvatarConfig(
    val text: String
) {
    /**
     * Null means no explicit size has been set.
     */
    var width: Int? = null
    var height: Int? = null
    var color: Int = NameInitialsCircleImageView.defaultColor()
    var font: io.sentry.internal.debugmeta.c_2 = NameInitialsCircleImageView.DEFAULT_FONT
}
