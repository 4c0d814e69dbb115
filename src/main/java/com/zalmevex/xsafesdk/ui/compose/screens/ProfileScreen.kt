/*
 * Draws a profile page: a toolbar, then one tappable row for the display name and one for the
 * mobile number. It keeps no state; the caller supplies the values and the three callbacks, and
 * each tap goes straight back to the caller.
 */
package com.zalmevex.xsafesdk.ui.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.compose.AccountItemUi
import com.zalmevex.xsafesdk.ui.compose.ToolbarUi

/**
 * name and mobile fall back to "-" only when the caller leaves them out; a passed empty string is
 * shown as it is.
 */
@Composable
fun ProfileScreen(
    name: String = "-",
    mobile: String = "-",
    onBackPress: () -> Unit,
    onNameEditClick: () -> Unit,
    onNumCLick: () -> Unit,
) {


    Column(
        modifier = Modifier
            .background(color = colorResource(id = com.zalmevex.xsafesdk.R.color.color_purple))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The back callback is the toolbar's fourth argument; the fifth is an empty lambda, so
        // that toolbar action does nothing here.
        ToolbarUi(stringResource(R.string.my_profile), null, false, onBackPress, {})
        Spacer(Modifier.size(24.dp))
        // Both rows use the same edit icon and 24 dp side padding, so they line up; only the
        // leading icon, value, label and callback differ.
        AccountItemUi(
            R.drawable.ic_profile,
            name,
            stringResource(R.string.display_name),
            R.drawable.ic_profile_edit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            onClick = onNameEditClick
        )
        Spacer(Modifier.size(8.dp))
        AccountItemUi(
            R.drawable.ic_mobile,
            mobile,
            stringResource(R.string.mobile_no),
            R.drawable.ic_profile_edit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            onClick = onNumCLick
        )
    }
}

@Preview
@Composable
fun ProfileScreenPreview() {

    // Empty strings are passed, so the preview shows blank values rather than the "-" defaults,
    // and every callback is a no-op.
    ProfileScreen(
        "", "", onBackPress = {

        }, onNameEditClick = { },
        onNumCLick = {

        }
    )

}
