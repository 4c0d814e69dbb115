package com.zalmevex.wheelpicker.picker;

/**
 * Told the time a TimeWheelPicker shows after the user moved one of its wheels: hour 1 to 12,
 * minute 0 to 59, and whether it is am.
 */
public interface OnTimeChangedListener {
    void onTimeChanged(TimeWheelPicker picker, int hour, int minute, boolean isAm);
}
