/*
 * Masks password text by showing an asterisk for every character while keeping the real text
 * length.
 */
package com.zalmevex.xsafesdk.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

internal class AsteriskPasswordTransformationMethod: PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return CharSequenceChange(source)
    }

    private class CharSequenceChange(private val source: CharSequence): CharSequence {
        override val length: Int
            get() = source.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Slices are wrapped again, so any part of the text the view lays out stays masked.
            return CharSequenceChange(source.subSequence(startIndex, endIndex))
        }

        override fun get(index: Int): Char {
            return '*'
        }
    }
}
