/*
 * Turns a word's first character to titlecase in the default locale when it is lowercase and keeps
 * the rest, so "hello" becomes "Hello".
 */
package com.zalmevex.xsafesdk.utils

import java.util.Locale

object WordCapitalizer : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        // An empty word is returned unchanged, because reading word[0] would throw on it.
        return if (word.length > 0) {
            (word[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + word.substring(1))
        } else {
            word
        }
    }
}
