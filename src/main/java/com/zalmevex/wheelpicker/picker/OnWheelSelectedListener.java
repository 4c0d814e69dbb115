package com.zalmevex.wheelpicker.picker;

/**
 * Told which item a picker's wheel (0 being the first) has come to rest on.
 */
public interface OnWheelSelectedListener {
    void onWheelSelected(int wheelIndex, int position);
}
