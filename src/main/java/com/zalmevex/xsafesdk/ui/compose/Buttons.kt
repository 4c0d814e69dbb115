/*
 * Provides a full-width button with fixed colours and a centred label; callers pass the text and
 * click handler, and optionally a modifier and an enabled flag.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalmevex.xsafesdk.R

@Composable
fun XSafeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Enabled, it uses the red colour resource with white text; when enabled is false, Material
    // switches to light grey container and dark grey text.
    val colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = R.color.color_btn_red),
        contentColor = Color.White,
        disabledContainerColor = Color.LightGray,
        disabledContentColor = Color.DarkGray
    )
    // fillMaxWidth is appended after the caller's modifier; the inner Text also fills the width so
    // TextAlign.Center centres the label across the whole button, not just its own measured size.
    Button(modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        content = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                textAlign = TextAlign.Center
            )
        }
    )
}
