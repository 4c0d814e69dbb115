/*
 * Forwards focus changes to a static handler chosen by type, passing the view and its new focus
 * state. The target is stored untyped and cast per type, so it must match.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Type 0 needs a TextInputSpinner, 1 a TilLayout, and any other value an EditText array. A
        // mismatched target throws ClassCastException on the first focus change.
        switch (this.type) {
            case 0:
                TextInputSpinner.onSpinnerFocusChange((TextInputSpinner) this.target, view, hasFocus);
                return;
            case 1:
                TilLayout.onTilFocusChange((TilLayout) this.target, view, hasFocus);
                return;
            default:
                DateSelector.t((EditText[]) this.target, view, hasFocus);
                return;
        }
    }
}
