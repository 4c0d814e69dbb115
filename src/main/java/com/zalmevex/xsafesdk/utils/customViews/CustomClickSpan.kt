/*
 * A clickable text span that passes its stored position to an optional callback when tapped, and
 * always draws its text underlined.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickSpan(
    var position: Int = 0,
    private val clickableListener: ((Int) -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickableListener?.invoke(position)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
