/*
 * Turns each BoardView.ColumnSnapPosition ordinal into a switch case number: LEFT 1, CENTER 2,
 * RIGHT 3. Entries left unset stay 0, and an absent constant is skipped.
 */
package com.zalmevex.swipedragdroprecycler.view;

public abstract class ColumnSnapSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BoardView.ColumnSnapPosition.values().length];
        try {
            mapping[BoardView.ColumnSnapPosition.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BoardView.ColumnSnapPosition.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BoardView.ColumnSnapPosition.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
