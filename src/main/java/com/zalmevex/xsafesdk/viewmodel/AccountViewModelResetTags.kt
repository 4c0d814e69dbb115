/*
 * A handler that ignores both of its arguments and always returns false.
 */
package com.zalmevex.xsafesdk.viewmodel

internal val AccountViewModel.onResetTags: (s: String, b: Boolean) -> Boolean
    get() = { _, _ -> false }
