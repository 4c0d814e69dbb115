/*
 * Enumerates the two auto-size modes, ZOOM and NONE, for the fitting text view.
 */
package com.zalmevex.wheelpicker.view;

public enum AutoFitTextView$AutoSizeTextType {
        ZOOM,
        NONE
    }
