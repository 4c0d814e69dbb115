/*
 * Listener interface that declares no callbacks.
 */
package com.zalmevex.wheelpicker.picker;

public interface OnDataScrolledListener {}
