/*
 * Mutable option defaults: equal-width wheels, opaque dark grey dividers and an opaque white
 * background.
 */
package com.zalmevex.wheelpicker.picker;

public final class WheelOptionsBuilder {
    public boolean equalWidth = true;
    public int dividerColor = 0xff333333;
    public int backgroundColor = 0xffffffff;
    public boolean showDividers = false;
}
