/*
 * Draws one clickable shop row with a start icon, a title that fills the space between, and an end
 * icon, on a rounded background with a tinted ripple on press. The caller gives the two drawable
 * ids, the title, the click handler and an optional modifier, which is applied ahead of the row's
 * own styling.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalmevex.xsafesdk.R

@Composable
fun ShopItemUi(
    @DrawableRes startIcon: Int,
    title: String,
    @DrawableRes endIcon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so a press in progress keeps
    // its ripple state when the row redraws.
    val source = remember {
        MutableInteractionSource()
    }
    // Order matters here: the caller's modifier comes first, so its padding sits outside the
    // background, and the 6dp clip comes after the 10dp background, so it cuts the ripple and
    // children but not the background itself.
    Row(
        modifier = modifier
            .background(
                colorResource(id = R.color.popup_background), RoundedCornerShape(10.dp)
            )
            .clip(shape = RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = source,
                indication = ripple(
                    bounded = true, radius = 200.dp,
                    color = colorResource(id = R.color.toolbar_icon_tint)
                ),
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons pass a null contentDescription, so accessibility services announce only the
        // title.
        Image(
            painter = painterResource(id = startIcon),
            contentDescription = null,
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 10.dp)
        )
        // weight(1f) hands the title all width left over after both icons, which pins the end icon
        // to the right edge.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 0.dp)
                .weight(1f),
            color = colorResource(id = R.color.text_color_title),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.nunito_regular))
        )
        // Each icon has 10dp above and below, so the row is at least the icon height plus 20dp
        // tall.
        Image(
            painter = painterResource(id = endIcon), contentDescription = null,
            modifier = Modifier.padding(top = 10.dp, end = 15.dp, bottom = 10.dp)
        )
    }
}
