/*
 * Text field that keeps the Material text-input styling but is set up at construction so that
 * touching it does not focus it or show a cursor.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class NoInputEditText : TextInputEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        isActivated = false
        isCursorVisible =false
        // Only the no-suggestions flag is set, with no input class added.
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        isFocusableInTouchMode = false
    }
}
