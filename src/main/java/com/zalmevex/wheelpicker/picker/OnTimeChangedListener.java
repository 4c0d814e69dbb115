package com.zalmevex.wheelpicker.picker;

/**
 * Declares no callbacks; TimeWheelPicker only stores the listener it is given.
 */
public interface OnTimeChangedListener {}
