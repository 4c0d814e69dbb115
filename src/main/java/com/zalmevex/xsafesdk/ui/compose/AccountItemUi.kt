/*
 * Draws a clickable account row: a start icon, a title above a subtitle, and an end icon, on a
 * rounded background with a bounded ripple. The caller supplies both icons as drawable resource
 * ids, the texts and the click handler. A preview renders it with sample values.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.xsafesdk.R

@Composable
fun AccountItemUi(
    @DrawableRes startIcon :Int,
    title: String,
    subtitle:String,
    @DrawableRes endIcon :Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // remember keeps one interaction source across recompositions, so the ripple state is not
    // lost.
    val interactionSource = remember { MutableInteractionSource() }
    // Both texts share this font, which is rebuilt on every recomposition.
    val font = FontFamily(Font(R.font.nunito_regular))
    // Modifier order matters here. background paints the rounded shape, and clip comes before
    // clickable, so the ripple and the touch area are clipped to the same 6dp corners. bounded =
    // true keeps the 200dp ripple inside the row.
    Row(
        modifier = modifier
            .background(
                colorResource(R.color.popup_background),
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    radius = 200.dp,
                    color = colorResource(R.color.color_ripple)
                ),
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The start icon is decorative: it has no content description, and its 24dp end padding
        // separates it from the text.
        Image(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
            painter = painterResource(id = startIcon),
            contentDescription = null
        )
        // weight(1f) gives the column all width left between the two icons, so long text
        // ellipsizes instead of pushing the end icon out.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(
                    start = 0.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color =  colorResource(R.color.text_color_title),
                fontSize = 14.sp,
                fontFamily = font,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // This Spacer has only top padding, so it adds a 4dp gap between title and subtitle.
            Spacer(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 4.dp,
                   end = 0.dp,
                    bottom = 0.dp
                )
            )
            // The subtitle has no maxLines, so it wraps onto more lines, and the ellipsis applies
            // only when its height is limited.
            Text(
                text = subtitle,
                color =  colorResource(R.color.text_color_hint),
                fontSize = 12.sp,
                fontFamily = font,
                overflow = TextOverflow.Ellipsis
                )
        }
        // The end icon mirrors the start icon's padding, with 16dp at the outer edge.
        Image(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            painter = painterResource(id = endIcon),
            contentDescription = null
        )
    }
}


/**
 * Preview with placeholder texts and a no-op click.
 */
@Composable
@Preview
fun AccountItemUiPreview(){
    AccountItemUi(startIcon = R.drawable.ic_my_account,
        title = "title",
        subtitle = "subtitle",
        endIcon = R.drawable.ic_arrow_right,
        onClick = {}
    )
}
