/*
 * Input filter that keeps only digit characters from each edit.
 */
package com.zalmevex.xsafesdk.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class NumericOnlyFilter : InputFilter {
  override fun filter(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val isSpanned = source is Spanned
    // An empty insertion, such as a deletion, gets an empty replacement.
    if (end - start <= 0) return ""
    val input = source?.toString() ?: ""
    val filtered = StringBuilder()

    for (c in input) {
      if (Character.isDigit(c)) {
        filtered.append(c)
      }
    }

    val sanitized = filtered.toString()
    // Null keeps the text as typed; "a1b2" would become "12".
    return if (input == sanitized) {
      null
    } else {
      if (isSpanned) SpannableString(sanitized) else sanitized
    }
  }

}
