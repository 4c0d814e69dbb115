/*
 * Shows a modal bottom sheet in a white container with 16 dp tonal elevation, gated by a saveable
 * boolean flag, plus a preview that renders it. The sheet is composed only while the flag is true,
 * and a dismiss request (swipe down or tap outside) sets it back to false, removing the sheet.
 */
package com.zalmevex.xsafesdk.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalmevex.xsafesdk.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelDialog() {
    // rememberSaveable keeps the flag across configuration changes such as rotation, so an open
    // sheet stays open afterwards.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open straight to full expansion, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    if (openBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { openBottomSheet = false },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = sheetState,
            containerColor = colorResource(id = R.color.white),
            tonalElevation = 16.dp,
            content = {}
        )
    }
}

@Preview
@Composable
fun TestCancelDialog() {
    CancelDialog()
}
