/*
 * Shows a single-line outlined text input with fixed theme colours, a placeholder that swaps
 * wording on focus, and error styling driven by an optional message. The caller owns the text: the
 * field only reports edits through onValueChange and shows whatever value it is passed back. Focus
 * is the only state the field keeps itself, and it decides which placeholder string is drawn. The
 * preview holds the text in remembered state, shows a clear icon only for non-blank input, and
 * flags an error for one literal value.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.zalmevex.xsafesdk.R

@Preview
@Composable
fun TestXsafeOutline(){
    val text = remember {
        mutableStateOf("")
    }
    // derivedStateOf lets readers of isVisible recompose only when blankness flips, not on every
    // keystroke.
    val isVisible = remember {
        derivedStateOf {
            text.value.isNotBlank()
        }
    }

    // An empty string means no error: typing exactly the literal gives "error", which turns the
    // border red and shows the message.
    val errorText = if(text.value=="Pooda") "error" else ""
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the text is blank the trailing lambda returns before emitting anything, so no icon
        // appears; clicking the icon clears the text, which hides it again.
        XSafeInputField(
            modifier = Modifier.background(Color.White),
            text = text.value,
            placeHolder = "Verification",
            focusedHolder = "Serial no",
            label = "Verification",
            trailingIcon = {
                if(!isVisible.value)return@XSafeInputField
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_close),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        text.value = ""
                    }
                )
            },
            onValueChange = {
                text.value = it
            },
            errorMessage = errorText
        )
    }

}
/**
 * If onValueChange does not write the new value back into text, typing has no visible effect
 * because the field always redraws the passed-in value.
 */
@Composable
fun XSafeInputField(
    modifier: Modifier = Modifier,
    text: String,
    placeHolder: String,
    focusedHolder: String,
    label: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (value: String) -> Unit,
    errorMessage: String? = "",
    keyboardActions: KeyboardActions =KeyboardActions.Default
){
    // Updated by the focus callback below and read only by the placeholder, so focusing swaps
    // placeHolder for focusedHolder.
    val focused = remember {
        mutableStateOf(false)
    }
    val brownishGrey = colorResource(id = R.color.color_brownish_grey)
    val colorSwDisable = colorResource(id = R.color.color_sw_disable)
    val hintGrey = colorResource(id = R.color.color_tie_hint_grey)
    // Only these slots are overridden; every other colour, such as error text or label colours,
    // falls back to the Material 3 defaults.
    val colors=  OutlinedTextFieldDefaults.colors(
        focusedTextColor = colorResource(id = R.color.color_title_black),
        unfocusedTextColor = colorResource(id = R.color.color_title_black),
        cursorColor = brownishGrey,
        focusedBorderColor = brownishGrey,
        unfocusedBorderColor = colorSwDisable,
        errorBorderColor = colorResource(id = R.color.color_til_error_red),
        focusedLeadingIconColor = hintGrey,
        unfocusedLeadingIconColor = hintGrey,
        focusedTrailingIconColor = hintGrey,
        unfocusedTrailingIconColor = hintGrey,
    )
    OutlinedTextField(
        value = text,
        onValueChange ={
            onValueChange.invoke(it)
        },
        modifier = modifier.onFocusChanged {
            // Appended after the caller's modifier, so the caller's own modifiers come first in
            // the chain and focus tracking is still added.
            focused.value = it.isFocused
        },
        singleLine = true,
        label = {
            Text(
                text = label,
                color = brownishGrey,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
            )
        },
        placeholder = {
            Text(
                text =if(focused.value) focusedHolder else placeHolder,
                color = hintGrey,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = {
            if (!errorMessage.isNullOrEmpty()) {
                // The message shows under the same condition that sets isError, so the red border
                // and the text appear together: null or "" gives neither, while "error" gives
                // both.
                Text(
                    text = errorMessage ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.color_til_error_red),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                )
            }
        },
        isError = !errorMessage.isNullOrEmpty(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors
    )
}
