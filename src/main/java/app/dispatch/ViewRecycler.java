/*
 * Views leaving a WheelPicker are stored here for reuse. recycleView ignores null views and views
 * without layout params, and the view-type count decides which list receives the rest. The params
 * must be WheelLayoutParams, or the cast throws.
 */
package app.dispatch;

import android.view.View;

import java.util.ArrayList;

public final class ViewRecycler {
    public int firstActivePosition;
    public ArrayList activeViews;
    public ArrayList[] scrapViewsByType;
    public View[] scrapViewArray;
    public int viewTypeCount;
    public final WheelPicker owner;

    public ViewRecycler(WheelPicker wheelPicker) {
        this.owner = wheelPicker;
        this.scrapViewArray = new View[0];
    }

    public final void recycleView(View view) {
        if (view == null) {
            return;
        }
        WheelLayoutParams wheelLayoutParams = (WheelLayoutParams) view.getLayoutParams();
        if (wheelLayoutParams == null) {
            return;
        }
        // With one view type, views go to activeViews. Otherwise every view goes to the first
        // scrap list, whatever its type, so both lists must be assigned before the first call.
        if (this.viewTypeCount == 1) {
            this.activeViews.add(view);
        } else {
            this.scrapViewsByType[0].add(view);
        }
    }
}
