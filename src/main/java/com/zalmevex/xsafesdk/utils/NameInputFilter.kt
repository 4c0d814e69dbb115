package com.zalmevex.xsafesdk.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

/**
 * Allows only letters, digits and spaces.
 * Filters out all other characters such as emojis or symbols.
 */
class NameInputFilter : InputFilter {
  override fun filter(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val isSpanned = source is Spanned
    // Empty input, such as a deletion, is passed on as an empty replacement.
    if (end - start <= 0) return ""
    val input = source?.toString() ?: ""
    val filtered = StringBuilder()

    for (c in input) {
      // Allow letters, digits, and space
      if (Character.isLetter(c) || Character.isDigit(c) || c == ' ') {
        filtered.append(c)
      }
    }

    val sanitized = filtered.toString()
    // Returning null keeps the typed text as is; otherwise a Spanned source gets a SpannableString
    // back.
    return if (input == sanitized) {
      null
    } else {
      if (isSpanned) SpannableString(sanitized) else sanitized
    }
  }
}
