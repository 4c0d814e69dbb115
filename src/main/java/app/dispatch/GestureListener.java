/*
 * When type is 0, touch gestures on a WheelPicker become wheel scrolling. A press stops a running
 * scroll, and a drag moves the scroll offset directly. A fling starts the picker's Scroller and
 * sends message 1 to its handler, which steps the animation. For any other type, every callback
 * passes to the default listener behaviour.
 */
package app.dispatch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Type 0 drives WheelPicker gestures. Every other case falls back to default handling.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final View view;

    public GestureListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                motionEvent.toString();
                WheelPicker wheelPicker = ((WheelPicker) this.view);
                // Only while a scroll is in progress does a press stop the Scroller and drop
                // queued animation messages, recording the offset where the finger landed.
                if (wheelPicker.scrolling) {
                    wheelPicker.downOffset = wheelPicker.scrollOffset;
                    wheelPicker.scroller.forceFinished(true);
                    wheelPicker.stopScrollMessages();
                    int offset = wheelPicker.scrollOffset;
                    int downOffset = wheelPicker.downOffset;
                    int index = wheelPicker.selectedIndex;
                }
                return true;
            }
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (type) {
            case 0: {
                motionEvent.toString();
                motionEvent2.toString();
                WheelPicker wheelPicker = ((WheelPicker) this.view);
                float offset = wheelPicker.scrollOffset;
                // The cast requires a type-0 view to be a CurvedWheelPicker; its angle turns pixel
                // distances into arc distances.
                int angle = ((CurvedWheelPicker) wheelPicker).angle;
                // The offset is scaled by angle·π/180; for example, offset 20 with angle 9 gives
                // (int)(20·π·9/180) = (int)3.14 = 3.
                int startY = (int) (offset * 3.141592653589793d * angle / 180.0d);
                int index = wheelPicker.selectedIndex;
                int itemHeight = wheelPicker.itemHeight;
                // maxY is the scaled distance from the selected item to the last one; with 10
                // items, index 2, itemHeight 50 and angle 9: (10−2−1)·50 = 350, ×π·9/180 ≈ 54.98,
                // giving 54.
                int maxY = (int) ((float) ((wheelPicker.itemCount - index - 1) * itemHeight) * 3.141592653589793d * angle / 180.0d);
                wheelPicker.lastFlingY = startY;
                // The velocity is negated, so an upward fling (negative f2) raises Y. minY is the
                // negated scaled distance back to item 0, so the fling stays between the list's
                // ends.
                wheelPicker.scroller.fling(0, startY, 0, (int) (-f2), 0, 0, -((int) ((float) (index * itemHeight) * 3.141592653589793d * angle / 180.0d)), maxY);
                wheelPicker.stopScrollMessages();
                wheelPicker.handler.sendEmptyMessage(1);
                return true;
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (type) {
            case 0: {
                motionEvent.toString();
                motionEvent2.toString();
                motionEvent2.getRawY();
                motionEvent.getRawY();
                WheelPicker wheelPicker = ((WheelPicker) this.view);
                if (!wheelPicker.scrolling) {
                    wheelPicker.scrolling = true;
                }
                // The distance used is the total travel since the first down event, not the
                // per-event delta f2; f2 only sets the direction passed to refreshItems.
                double rawY = motionEvent2.getRawY() - motionEvent.getRawY();
                double d = -f2;
                // With no child views there is nothing to move, so the gesture is consumed and the
                // offset is left unchanged.
                if (wheelPicker.getChildCount() == 0) {
                    return true;
                }
                wheelPicker.scrollOffset = wheelPicker.applyScroll((float) rawY, true);
                wheelPicker.refreshItems(d < 0.0d);
                return true;
            }
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (type) {
            case 0:
                motionEvent.toString();
                // Taps are not consumed, so a tap on a type-0 view triggers nothing here.
                return false;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

}
