/*
 * Renders a full-screen support page: a column on the main background colour holding a toolbar
 * titled with the support string, a 24dp gap, and one full-width "call us" row. The screen keeps
 * no state of its own. Both actions come from the caller: back presses go to onBackClick, and row
 * taps go to onItemClicked.
 */
package com.zalmevex.xsafesdk.ui.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Support page with a toolbar and a single "call us" row. Tapping the row runs onItemClicked, and
 * the toolbar receives onBackClick.
 */
@Composable
fun SupportScreen(onItemClicked : () -> Unit,onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.main_background))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
       // Arguments are positional. The trailing lambda passed here is empty, so any toolbar event
       // routed to it is ignored on this screen.
       ToolbarUi(
           stringResource(id = R.string.support),
           null,
           false,
           onBackClick,
           {}
       )
        // This fixed gap separates the toolbar from the row. Because the column is top-aligned,
        // the row sits directly beneath the gap.
        Spacer(modifier = Modifier.size(24.dp))
        // The row spans the full width with 24dp side insets. Tapping it anywhere runs
        // onItemClicked.
        AccountItemUi(startIcon = R.drawable.ic_support_call,
            title = stringResource(id = R.string.call_us_title),
            subtitle = stringResource(id = R.string.call_us_sub_title),
            endIcon = R.drawable.ic_arrow_right,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp
                ),
            onClick = onItemClicked
        )
    }
}

/**
 * Preview-only entry that draws the screen with no-op callbacks, so taps in the preview do
 * nothing.
 */
@Composable
@Preview
fun TestSupport(){
    SupportScreen({},{})
}
