package app.avatar

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.zalmevex.nameinitialscircleimageview.CircleImageView

/**
 * custom outline provider for [CircleImageView]
 *
 * @property owner parent of this provider
 *
 * @constructor Creates CircleOutlineProvider
 */
internal class CircleOutlineProvider(private val owner: CircleImageView) : ViewOutlineProvider() {

    /**
     * Uses the background outline when [CircleImageView.useBackgroundOutline] is set, otherwise
     * a circle over the owner's bounds
     *
     * @param view The view the outline is being queried from. You can inspect any properties of
     * view at this time to determine the content of the outline.
     * @param outline Receives a round rect made from the owner's bounds rounded out, with half
     * of its width as corner radius
     */
    override fun getOutline(view: View, outline: Outline) {
        if (owner.useBackgroundOutline) {
            BACKGROUND.getOutline(view, outline)
        } else {
            val rect = Rect()
            // roundOut grows fractional bounds outward to whole pixels, so edge pixels that are
            // only partly covered stay inside the outline.
            owner.bounds.roundOut(rect)
            // The radius is half the width, so a square gives a circle: 100 px wide means radius
            // 50.
            outline.setRoundRect(rect, rect.width() / 2f)
        }
    }
}
