/*
 * Input filter that removes every character that is not a letter or digit, and returns null when
 * the input can be accepted unchanged.
 */
package com.zalmevex.xsafesdk.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class AlphaNumericInputFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        val isSpanned = source is Spanned
        // On a deletion the source is empty, and the empty replacement lets the delete go through.
        if ((end - start) <= 0) return ""
        val currentText = source?.toString().orEmpty()
        // preText is shared across filters; skip repeated text only when it is already clean
        if (preText == currentText && currentText.all { Character.isDigit(it) || Character.isLetter(it) }) return null
        preText = currentText
        val builder = StringBuilder()
        // Example: pasting "ab-1 c" keeps "ab1c", which differs from the input and so replaces it;
        // isLetter also keeps non-ASCII letters such as "é".
        for (char in currentText) {
            if (Character.isDigit(char) || Character.isLetter(char)) {
                builder.append(char)
            }
        }
        val updatedString: CharSequence = builder.toString()
        if (currentText == updatedString) return null
        return if (isSpanned) SpannableString(updatedString) else updatedString
    }
}
