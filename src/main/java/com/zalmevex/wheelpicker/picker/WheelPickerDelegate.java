/*
 * Holds one adapter binding of a wheel picker: a centred LinearLayout that the constructor adds
 * straight to the picker, the wheels that setAdapter builds inside it, their selected positions
 * and the selection listener. Because each construction adds another container, the previous one
 * must be removed by the caller. addSeparator appends a blank spacer whose weight is the reverse
 * of the wheels', so with unequal widths the spacers absorb the slack.
 */
package com.zalmevex.wheelpicker.picker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import adapter.BaseWheelAdapter;

import app.dispatch.CurvedWheelPicker;
import app.dispatch.WheelSeparatorView;

import java.util.LinkedList;

public final class WheelPickerDelegate {

    public final Context context;
    public final LinearLayout container;
    public final WheelPickerOptions options;

    public OnWheelSelectedListener selectionListener;

    public LinkedList<CurvedWheelPicker> wheels = new LinkedList<>();
    public BaseWheelAdapter adapter;
    public int[] selectedPositions;

    public WheelPickerDelegate(AbstractWheelPicker wheelPicker, Context context, WheelPickerOptions options) {
        this.context = context;
        this.options = options;

        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        // Keeps the parent's state-saving pass from saving or restoring this container and the
        // wheels inside it.
        container.setSaveFromParentEnabled(false);
        wheelPicker.addView(container);
    }

    public final void addSeparator(LinearLayout container) {
        LinearLayout.LayoutParams wheelViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!options.equalWidth)
            wheelViewParams.weight = 1.0f;
        WheelSeparatorView separator = new WheelSeparatorView(context, options.dividerColor, options.backgroundColor);
        separator.setPadding(40, 17, 40, 17);
        separator.setTextSize(20);
        separator.setTextColor(0xff222222);
        separator.setGravity(Gravity.CENTER_VERTICAL);
        separator.setLayoutParams(wheelViewParams);
        separator.setText(" ");
        container.addView(separator);
    }
}
