/*
 * Sealed result of a data operation. Success carries data, Error carries an optional exception and
 * message, and Init, Loading and Logout carry nothing.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import com.zalmevex.xsafesdk.utils.UiText

@Keep
sealed class DataState<out R> {

    data class Success<out T>(val data: T) : DataState<T>()

    data class Error(val exception: Exception?, val message: UiText? = null) : DataState<Nothing>() {
        /**
         * A plain string message is wrapped as UiText.DynamicText.
         */
        constructor(exception: Exception?, message: String) : this(exception, UiText.DynamicText(message))
    }

    object Loading : DataState<Nothing>()

    object Init : DataState<Nothing>()

    object Logout : DataState<Nothing>()

}
