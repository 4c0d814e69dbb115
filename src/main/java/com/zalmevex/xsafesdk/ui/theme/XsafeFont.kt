/*
 * Names one font family for the UI, backed by Compose's default family.
 */
package com.zalmevex.xsafesdk.ui.theme

import androidx.compose.ui.text.font.FontFamily

internal object XsafeFont {
    val Nunito: FontFamily = FontFamily.Default
}
