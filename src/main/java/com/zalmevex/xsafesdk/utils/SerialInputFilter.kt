/*
 * Input filter that keeps only letters, digits, hyphens and spaces. It returns null to accept text
 * unchanged, or a stripped copy, as a SpannableString when the source is Spanned.
 */
package com.zalmevex.xsafesdk.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class SerialInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty inserted range, as with a deletion, returns "", so the replacement stays empty.
        if (end - start <= 0) return ""
        val newText = source?.toString().orEmpty()
        // preText is shared across filters; skip repeated text only when it is already clean
        if (preText == newText && newText.all { it.isDigit() || it.isLetter() || it == '-' || it == ' ' }) return null
        preText = newText
        val out = StringBuilder()
        for (char in newText) {
            if (char.isDigit() || char.isLetter() || char == '-' || char == ' ') {
                out.append(char)
            }
        }
        val result = out.toString()
        // For example, "AB-12#" gives "AB-12", while "AB-12" gives null and is accepted as typed.
        return if (newText == result) null else if (source is Spanned) SpannableString(result) else result
    }
}
