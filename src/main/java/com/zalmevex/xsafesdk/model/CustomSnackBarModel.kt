/*
 * Settings for a custom snackbar: styled text, a type code, an icon drawable that defaults to
 * ic_error, and two dismissal flags that default to true.
 */
package com.zalmevex.xsafesdk.model

import android.text.SpannableString
import androidx.annotation.Keep
import com.zalmevex.xsafesdk.R

@Keep
class CustomSnackBarModel {
    var spannableString: SpannableString? = null
    var snackBarType: Int? = null
    var drawable: Int = R.drawable.ic_error
    var cancelable = true
    var canBeDismissed = true
}
