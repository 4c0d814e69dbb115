/*
 * Shows a full-screen language picker and reports the chosen language code when the user taps
 * Apply. The incoming code is looked up in the file-level map to find its display name, which is
 * kept in remembered state. Each row writes its display name back into that state, and the Apply
 * button maps the name back to a code, sending "en" when nothing matches. Only the display name is
 * stored while picking, so the map is the single link between what rows show and what the callback
 * receives.
 */
package com.zalmevex.xsafesdk.ui.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.compose.ToolbarUi
import com.zalmevex.xsafesdk.ui.compose.XSafeButton

// Display name to language code
private val languageList: Map<String, String> = mapOf(
    "English" to "en",
    "हिन्दी" to "hi"
)

/**
 * applyClick always receives a language code taken from languageList or the "en" fallback, never a
 * display name; onBackPress is passed straight to the toolbar.
 */
@Composable
fun LanguageChangeScreen(
    selectedLanguageCode: String = "en",
    applyClick: (String) -> Unit,
    onBackPress: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.main_background))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarUi(
            stringResource(id = R.string.change_language),
            null,
            false,
            onBackPress
        ) {

        }

        // Remembering the map keeps the same instance across recompositions, so row order and
        // lookups stay the same while the screen is shown.
        val radioOptions: Map<String, String> = remember { languageList }

        // The state holds a display name, not a code. It is remembered without a key, so a later
        // change to selectedLanguageCode does not reset a choice the user already made.
        var selectedOption: String? by remember {
            // Reverse lookup: "hi" finds "हिन्दी". A code not in the map, such as "fr", gives
            // null, so no row is highlighted until the user taps one.
            mutableStateOf(radioOptions.entries.firstOrNull { o -> o.value == selectedLanguageCode }?.key)
        }

        // SpaceBetween puts the heading and rows at the top and the Apply button at the bottom of
        // the remaining height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 24.dp, top = 24.dp, bottom = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.choose_preferred_language),
                    color = colorResource(id = R.color.text_color_title),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Rows follow the map's insertion order, so English appears above Hindi.
                radioOptions.forEach {
                    val languageName = it.key

                    // A row counts as selected only when its key equals the stored name; tapping
                    // any row replaces the stored name, so at most one row is highlighted.
                    LanguageItemUI(
                        languageName = languageName,
                        selected = selectedOption == it.key,
                        onSelection = { selected ->
                            selectedOption = selected
                        },
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
            // With no selection, radioOptions[null] is null and the callback gets "en"; otherwise
            // the stored name maps back to its code, such as "हिन्दी" giving "hi".
            XSafeButton(
                text = stringResource(id = R.string.btn_apply),
                onClick = {
                    applyClick(radioOptions[selectedOption] ?: "en")
                }
            )

        }

    }
}

/**
 * Draws one rounded, tappable row that passes its own display name to onSelection; it keeps no
 * selection state of its own.
 */
@Composable
private fun LanguageItemUI(
    languageName: String,
    selected: Boolean,
    onSelection: (String) -> Unit
) {
    // Creating a mutable interaction source
    val interactionSource = remember { MutableInteractionSource() }

    // Check icon, tinted below according to the selection state
    val checkedIcon = R.drawable.ic_edit_check

    // Keyed on languageName and onSelection, so the click lambda is rebuilt only when either of
    // them changes.
    val clickAction = remember(languageName, onSelection) { { onSelection(languageName) } }

    // The clip after the background keeps the bounded ripple inside the same 6.dp rounded corners
    // as the row.
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.popup_background),
                shape = RoundedCornerShape(6.dp)
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp)) // match background corner shape
            .clickable(
                interactionSource = interactionSource, // Interaction source assigned here
                indication = ripple(
                    bounded = true,
                    radius = 200.dp,

                    color = colorResource(id = R.color.color_ripple) // Ripple color here
                ),
                onClick = clickAction
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = languageName,
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
            color = colorResource(id = R.color.text_color_title),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The check icon is drawn on every row; only its tint shows the state, green for the
        // selected row and grey for the others.
        Image(
            painter = painterResource(id = checkedIcon),
            contentDescription = null,  // For accessibility, no description
            colorFilter = ColorFilter.tint(
                colorResource(
                    id = if (selected) {
                        R.color.color_progress_green
                    } else {
                        R.color.color_dialog_bg_grey
                    }
                )
            ),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp)
        )
    }
}

@Preview
@Composable
fun LanguagePreview() {
}
