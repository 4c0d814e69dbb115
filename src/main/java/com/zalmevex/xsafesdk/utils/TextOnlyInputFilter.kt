/*
 * Input filter that keeps only letters, digits, spaces and underscores. It returns null when the
 * text needs no change, or else a stripped copy, as a SpannableString when the source is Spanned.
 */
package com.zalmevex.xsafesdk.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class TextOnlyInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (end - start <= 0) return ""
        val newText = source?.toString().orEmpty()
        // preText is shared across filters; skip repeated text only when it is already clean
        if (preText == newText && newText.all { it.isLetter() || it == ' ' || it.isDigit() || it == '_' }) return null
        preText = newText
        val out = StringBuilder()
        for (char in newText) {
            if (char.isLetter() || char == ' ' || char.isDigit() || char == '_') {
                out.append(char)
            }
        }
        val result = out.toString()
        // For example, "abc-1" gives "abc1", and "a_b 1" is accepted as typed.
        return if (newText == result) null else if (source is Spanned) SpannableString(result) else result
    }
}
