/*
 * Builds a shop menu: a toolbar over three stacked rows, each tied to its own caller-supplied
 * callback. It keeps no state, so whatever a tap should do, such as navigating, is left to the
 * caller.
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
import androidx.compose.ui.unit.dp

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.compose.ShopItemUi
import com.zalmevex.xsafesdk.ui.compose.ToolbarUi

@Composable
fun ShopScreen(
    onBuyXSafeClick: () -> Unit,
    onThanksPlanClick: () -> Unit,
    onFiberClick: () -> Unit,
    onBackClick: () -> Unit
) {

    // Uses the main_background color, unlike the purple profile page, and stacks its children from
    // the top-left.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = com.zalmevex.xsafesdk.R.color.main_background))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back taps go to onBackClick; the empty fifth lambda leaves that toolbar action unused.
        ToolbarUi(title = stringResource(R.string.shop), null, false, onBackClick, {})
        Spacer(Modifier.size(24.dp))
        // Callbacks are matched to rows by position: prepaid calls onBuyXSafeClick, postpaid calls
        // onThanksPlanClick and broadband calls onFiberClick. If the rows are reordered, each
        // onClick must move with its row.
        ShopItemUi(
            R.drawable.ic_shop_prepaid,
            stringResource(R.string.prepaid),
            R.drawable.ic_arrow_right,

            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            onClick = onBuyXSafeClick
        )
        Spacer(Modifier.size(8.dp))
        // This row reuses the prepaid icon, so only its label and callback set it apart from the
        // row above.
        ShopItemUi(
            R.drawable.ic_shop_prepaid,
            stringResource(R.string.postpaid),
            R.drawable.ic_arrow_right,
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            onClick = onThanksPlanClick
        )
        // The rows are 8 dp apart, with 24 dp between the toolbar and the first row.
        Spacer(Modifier.size(8.dp))
        ShopItemUi(
            R.drawable.ic_router,
            stringResource(R.string.broad_band),
            R.drawable.ic_arrow_right,
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            onClick = onFiberClick
        )
    }

}
