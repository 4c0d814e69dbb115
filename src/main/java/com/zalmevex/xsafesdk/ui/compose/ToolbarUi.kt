/*
 * Draws a full-width top bar with a back arrow at the start, the uppercased title centered in the
 * middle and an optional action icon at the end. Callers supply the title, both click callbacks
 * and an isScrolled flag. The only state kept here is the back button's remembered interaction
 * source.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.xsafesdk.R

/**
 * Recomposing with a different isScrolled value is what turns the bar's shadow on or off.
 */
@Composable
fun ToolbarUi(
    title: String,
    @DrawableRes endIcon: Int? = null,
    isScrolled: Boolean = false,
    onBackPress: () -> Unit,
    onEndIcon: () -> Unit
) {

    // Elevation is 20dp while isScrolled is true and 0dp otherwise, so the shadow appears only
    // once content has scrolled under the bar.
    Row(
        modifier = Modifier

            .fillMaxWidth()
            .shadow(
                elevation = if (isScrolled) 20.dp else 0.dp
            )
            .background(
                colorResource(
                    R.color.toolbar_background
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Remembered so the back button keeps the same press state across recompositions, and the
        // ripple below follows it.
        val interactionSource = remember { MutableInteractionSource() }

        // The unbounded 25dp ripple spreads past the arrow's bounds. Because clickable comes
        // before the 9dp start padding, and the image adds its own 15dp padding, the whole padded
        // box is the touch target.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = 25.dp,
                        color = colorResource(R.color.main_background)
                    ),
                    onClick = onBackPress
                )
                .padding(start = 9.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier.padding(15.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.toolbar_icon_tint))
            )
        }

        // weight(1f) gives the title all the width left between the two icon boxes, and
        // TextAlign.Center centers the text within that span.
        Text(
            title.uppercase(),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_color_title),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.nunito_regular)
            ),
            textAlign = TextAlign.Center
        )

        // The end icon is only clickable when one is given
        var modifier: Modifier = Modifier

        endIcon?.let {
            modifier = modifier.clickable(
                interactionSource = MutableInteractionSource(),
                indication = ripple(
                    bounded = true,
                    radius = 50.dp,
                    color = colorResource(R.color.main_background)
                ),
                onClick = onEndIcon
            )
        }

        Box(modifier = modifier) {
            // With endIcon null, ic_settings is still drawn but tinted transparent and not
            // clickable. It fills the same space as a real icon, which keeps the title centered.
            // When an icon is given, it is tinted brownish grey.
            Image(
                painter = painterResource(
                    endIcon ?: R.drawable.ic_settings
                ),
                contentDescription = null,
                modifier = Modifier.padding(15.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(
                        endIcon?.let { R.color.color_brownish_grey }
                            ?: R.color.transparent
                    )
                )
            )

        }
    }
}

/**
 * Shows the bar with a settings end icon and no shadow.
 */
@Preview
@Composable
fun ToolbarUiPreview() {
    ToolbarUi(
        title = "My Profile",
        endIcon = R.drawable.ic_settings,
        onBackPress = {},
        onEndIcon = {},
        isScrolled = false
    )
}
