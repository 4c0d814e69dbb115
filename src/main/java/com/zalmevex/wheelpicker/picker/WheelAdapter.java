/*
 * BaseWheelAdapter with nothing added; TimeWheelPicker passes one to setAdapter.
 */
package com.zalmevex.wheelpicker.picker;

import adapter.BaseWheelAdapter;

public final class WheelAdapter extends BaseWheelAdapter {}
