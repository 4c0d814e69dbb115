/*
 * The WheelPicker's scroll animation advances one step per handler message: message 1 moves a
 * fling, and message 2 moves the settling adjust. Each step reads the Scroller's current Y, shifts
 * scrollOffset by the travel since the last step and refreshes items. The same message is then
 * reposted until the Scroller finishes. A finished fling hands over to startAdjust, and a finished
 * adjust hands over to finishScroll.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Type 0 drives WheelPicker fling and adjust steps; other types handle nothing.
 */
public final class ScrollAnimationCallback implements Handler.Callback {
    public final int type;
    public final View view;

    public ScrollAnimationCallback(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (type) {
            case 0: {
                WheelPicker wheelPicker = ((WheelPicker) this.view);
                // computeScrollOffset must run first so that getCurrY reflects the elapsed time.
                wheelPicker.scroller.computeScrollOffset();
                int currY = wheelPicker.scroller.getCurrY();
                int i = message.what;
                Handler handler = wheelPicker.handler;
                if (i == 1) {
                    // applyScroll gets only the travel since the previous step (lastFlingY −
                    // currY); updating lastFlingY afterwards keeps the next step from counting it
                    // twice.
                    int delta = wheelPicker.applyScroll(wheelPicker.lastFlingY - currY, false);
                    wheelPicker.scroller.getFinalY();
                    wheelPicker.scroller.isFinished();
                    wheelPicker.scrollOffset += delta;
                    wheelPicker.lastFlingY = currY;
                    wheelPicker.refreshItems(delta > 0);
                    wheelPicker.scroller.getFinalY();
                    wheelPicker.scroller.isFinished();
                    // A step of at most one pixel counts as stopped, so a slow tail does not keep
                    // posting messages; a delta of 1 ends the fling here.
                    if (Math.abs(delta) <= 1) {
                        wheelPicker.scroller.forceFinished(true);
                    }
                    if (wheelPicker.scroller.isFinished()) {
                        wheelPicker.startAdjust(true);
                    }
                    else {
                        int what = message.what;
                        wheelPicker.stopScrollMessages();
                        // Reposting the same what value keeps the loop going, and clearing pending
                        // messages first leaves only one step queued.
                        handler.sendEmptyMessage(what);
                    }
                } else if (i == 2) {
                    wheelPicker.scroller.getFinalY();
                    wheelPicker.scroller.isFinished();
                    // The offset shrinks by the Y moved since lastAdjustY; for example, offset 30,
                    // currY 12 and lastAdjustY 4 give 30 − 8 = 22.
                    int offset = (int) (wheelPicker.scrollOffset - (currY - wheelPicker.lastAdjustY));
                    wheelPicker.scrollOffset = offset;
                    wheelPicker.lastAdjustY = currY;
                    wheelPicker.refreshItems(offset > 0);
                    wheelPicker.scroller.getFinalY();
                    wheelPicker.scroller.isFinished();
                    // Within one pixel of the final Y, the adjust is forced to complete.
                    if (Math.abs(currY - wheelPicker.scroller.getFinalY()) <= 1) {
                        wheelPicker.scroller.forceFinished(true);
                    }
                    if (wheelPicker.scroller.isFinished()) {
                        wheelPicker.finishScroll();
                    }
                    else {
                        int what = message.what;
                        wheelPicker.stopScrollMessages();
                        handler.sendEmptyMessage(what);
                    }
                }
                return true;
            }
            default:
                // Every message counts as handled, including unknown what values and other types.
                return true;
        }
    }

}
