package com.zalmevex.wheelpicker.picker;

/**
 * Declares no callbacks; setOnItemSelectedListener stores it on the current delegate.
 */
public interface OnWheelSelectedListener {}
