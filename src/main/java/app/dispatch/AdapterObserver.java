/*
 * Adapter notifications land here and reset the owning WheelPicker: each change marks it dirty,
 * halts pending scroll work and requests a new layout. A change also rereads the item count from
 * the adapter and resets the selection and scroll position.
 */
package app.dispatch;

import android.database.DataSetObserver;

import com.zalmevex.wheelpicker.picker.TimeWheelAdapter;

public final class AdapterObserver extends DataSetObserver {
    public final WheelPicker owner;
    public AdapterObserver(WheelPicker wheelPicker) {
        this.owner = wheelPicker;
    }

    @Override
    public final void onChanged() {
        this.owner.dataChanged = true;
        WheelPicker wheelPicker = this.owner;
        int oldCount = wheelPicker.itemCount;
        wheelPicker.getClass();
        wheelPicker.itemCount = ((TimeWheelAdapter) wheelPicker.getAdapter()).getCount();
        // Selection and first position go back to 0 so that an index from the old data cannot
        // point past a shorter list, such as index 7 after the count drops to 3.
        wheelPicker.selectedIndex = 0;
        wheelPicker.firstPosition = 0;
        wheelPicker.stopScrollMessages();
        wheelPicker.finishScroll();
        wheelPicker.selectedIndex = 0;
        wheelPicker.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        this.owner.dataChanged = true;
        WheelPicker wheelPicker = this.owner;
        int oldCount = wheelPicker.itemCount;
        wheelPicker.getClass();
        // Invalidation leaves no items, so the count drops to 0 while the selection keeps its
        // value.
        wheelPicker.itemCount = 0;
        wheelPicker.stopScrollMessages();
        wheelPicker.requestLayout();
    }
}
