/*
 * Copies the builder's four display options into final fields at construction, so later changes to
 * the builder do not reach an options object already made.
 */
package com.zalmevex.wheelpicker.picker;

/**
 * The options a WheelOptionsBuilder was given, fixed.
 */
public final class WheelPickerOptions {
    public final boolean equalWidth;
    public final int dividerColor;
    public final int backgroundColor;
    public final boolean showDividers;

    public WheelPickerOptions(WheelOptionsBuilder builder) {
        equalWidth = builder.equalWidth;
        dividerColor = builder.dividerColor;
        backgroundColor = builder.backgroundColor;
        showDividers = builder.showDividers;
    }
}
