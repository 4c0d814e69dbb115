/*
 * Maps each AutoScroller.ScrollDirection ordinal to a switch case number, from UP 1 through RIGHT
 * 4. Entries that are never set stay 0. Catching NoSuchFieldError for a missing constant lets the
 * table still load.
 */
package com.zalmevex.swipedragdroprecycler.view;

public abstract class AutoScrollDirectionMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AutoScroller.ScrollDirection.values().length];
        try {
            mapping[AutoScroller.ScrollDirection.UP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AutoScroller.ScrollDirection.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AutoScroller.ScrollDirection.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AutoScroller.ScrollDirection.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
