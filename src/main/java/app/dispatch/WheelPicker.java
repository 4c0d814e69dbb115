/*
 * Creates child views only for the items near the selected one, takes them from the adapter again
 * on every layout, and hands them back to a recycler. Each child is placed by its distance from
 * selectedIndex plus scrollOffset. Touch and fling change scrollOffset through applyScroll.
 * startAdjust then lets the Scroller run off the leftover part of an item, and finishScroll turns
 * whole items of offset into a new selectedIndex, with the offset back at 0. Pending handler
 * messages are removed before each snap or jump.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * One wheel column of the time picker: shows the adapter's items around a selected one and scrolls
 * by touch and fling (GestureListener), then snaps to the nearest item (ScrollAnimationCallback)
 * and reports it. scrollOffset is how far the items have moved down from the selected one.
 */
public class WheelPicker extends ViewGroup {

    /** Told the item a wheel has come to rest on. */
    public interface OnItemSelectedListener {
        /**
         * Called from finishScroll only when a touch or fling has moved the selection to a
         * different index.
         */
        void onItemSelected(WheelPicker wheel, int position);
    }

    /** Items shown above and below the selected one. */
    private static final int SIDE_ITEMS = 2;
    private static final int ADJUST_DURATION = 200;

    public final Scroller scroller;
    /**
     * Main-looper handler whose messages go to ScrollAnimationCallback; startAdjust posts message
     * 2 to begin a snap.
     */
    public final Handler handler;
    private final GestureDetector gestureDetector;
    private final ViewRecycler recycler;
    private final AdapterObserver observer;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean scrolling;
    public boolean dataChanged;
    /**
     * A positive offset moves items down towards earlier positions; an offset of one itemHeight
     * puts the item before selectedIndex in the centre.
     */
    public int scrollOffset;
    /**
     * The offset when the finger went down; a touch scroll sets the new offset relative to it.
     */
    public int downOffset;
    public int lastFlingY;
    public int lastAdjustY;
    public int selectedIndex;
    public int firstPosition;
    public int itemCount;
    /**
     * Height of the tallest measured item, used as every row's height; while it is 0, onLayout
     * adds no children.
     */
    public int itemHeight;
    public int cameraOffsetX;

    private ListAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int maxItemWidth;

    public WheelPicker(Context context) {
        super(context);
        scroller = new Scroller(context);
        handler = new Handler(Looper.getMainLooper(), new ScrollAnimationCallback(this, 0));
        gestureDetector = new GestureDetector(context, new GestureListener(this, 0));
        recycler = new ViewRecycler(this);
        recycler.viewTypeCount = 1;
        recycler.activeViews = new ArrayList<View>();
        observer = new AdapterObserver(this);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        setClickable(true);
    }

    /**
     * Moving the observer stops the old adapter from notifying this wheel, and the selection
     * returns to the first item. A null adapter throws at registerDataSetObserver.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        itemCount = adapter.getCount();
        selectedIndex = 0;
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return itemCount;
    }

    public int getSelectedItemPosition() {
        return selectedIndex;
    }

    /** Moves straight to an item, without telling the listener. */
    public void setSelection(int position) {
        // Any fling or snap in progress is stopped first, so it cannot move the wheel after the
        // jump.
        scroller.forceFinished(true);
        stopScrollMessages();
        scrolling = false;
        scrollOffset = 0;
        downOffset = 0;
        // The position is clamped to the item range: 7 with 5 items gives 4, and with no items it
        // becomes 0.
        selectedIndex = Math.max(0, Math.min(position, itemCount - 1));
        refreshItems(false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCameraOffsetX(int offsetX) {
        cameraOffsetX = offsetX;
        invalidate();
    }

    public int getMaxItemWidth() {
        return maxItemWidth;
    }

    /**
     * From a touch, distance is the finger's travel since it went down and the result is the new
     * offset; otherwise distance is a fling step and the result the step that fits. Either way the
     * wheel stops at its first and last items.
     */
    public int applyScroll(float distance, boolean fromTouch) {
        // max lets the first item reach the centre and min the last. Example: with selectedIndex
        // 2, 10 items and itemHeight 40, the range is -280..80, and a fling step of 100 from
        // offset 50 becomes 30.
        int max = selectedIndex * itemHeight;
        int min = -(itemCount - 1 - selectedIndex) * itemHeight;
        if (fromTouch) {
            return (int) Math.max(min, Math.min(max, downOffset + distance));
        }
        int target = (int) Math.max(min, Math.min(max, scrollOffset + distance));
        return target - scrollOffset;
    }

    public void refreshItems(boolean up) {
        requestLayout();
        invalidate();
    }

    public void stopScrollMessages() {
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    /** Snaps the wheel to the item nearest to its offset. */
    public void startAdjust(boolean afterFling) {
        stopScrollMessages();
        // Rounds to the nearest whole item: offset 55 with itemHeight 40 snaps to 40, leaving 15
        // for the Scroller.
        int snapped = itemHeight == 0 ? 0 : Math.round((float) scrollOffset / itemHeight) * itemHeight;
        int remainder = scrollOffset - snapped;
        if (remainder == 0) {
            finishScroll();
            return;
        }
        // Reset to match the scroll, which starts at y 0 and runs the remainder over
        // ADJUST_DURATION.
        lastAdjustY = 0;
        scroller.startScroll(0, 0, 0, remainder, ADJUST_DURATION);
        handler.sendEmptyMessage(2);
    }

    /** Makes the item under the centre the selected one and tells the listener if it changed. */
    public void finishScroll() {
        // Counts the whole items the offset covers; items moving down mean an earlier index, so
        // moved is subtracted. Offset -85 with itemHeight 40 rounds to -2, so selectedIndex 3
        // becomes 5.
        int moved = itemHeight == 0 ? 0 : Math.round((float) scrollOffset / itemHeight);
        int previous = selectedIndex;
        selectedIndex = Math.max(0, Math.min(selectedIndex - moved, itemCount - 1));
        scrollOffset = 0;
        downOffset = 0;
        boolean wasScrolling = scrolling;
        scrolling = false;
        refreshItems(false);
        if (wasScrolling && selectedIndex != previous && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, selectedIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || itemCount == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            downOffset = scrollOffset;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scrolling && scroller.isFinished()) {
            // No fling took over, so the wheel snaps from where the finger left it.
            startAdjust(false);
        }
        // Once items exist, every event is consumed, so the wheel keeps the whole gesture.
        return true;
    }

    private View obtainView(int position) {
        // Offers the first scrap view, if any; the adapter may fill it or return a new view.
        View scrap = recycler.activeViews.isEmpty() ? null : (View) recycler.activeViews.remove(0);
        View child = adapter.getView(position, scrap, this);
        // Adapter views get the wheel's own params, which checkLayoutParams requires.
        if (!(child.getLayoutParams() instanceof WheelLayoutParams)) {
            child.setLayoutParams(generateDefaultLayoutParams());
        }
        return child;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adapter != null && itemCount > 0) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Every item is measured once, so the column is as wide as its widest item.
            for (int position = 0; position < itemCount; position++) {
                View child = obtainView(position);
                child.measure(spec, spec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
                recycler.recycleView(child);
            }
        }
        maxItemWidth = width;
        itemHeight = height;
        // resolveSize respects the parent's limits. The wanted height is five rows (SIDE_ITEMS on
        // each side of the centre), so 5 × 40 = 200 plus padding.
        int measuredWidth = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = resolveSize(
                height * (2 * SIDE_ITEMS + 1) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child goes back to the recycler before removal, so this layout can reuse it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycler.recycleView(getChildAt(i));
        }
        removeAllViewsInLayout();
        dataChanged = false;
        if (adapter == null || itemCount == 0 || itemHeight == 0) {
            return;
        }
        int centerTop = (getHeight() - itemHeight) / 2;
        // Whole items scrolled past the centre; integer division drops the fraction, so offset 95
        // with itemHeight 40 gives 2.
        int shifted = scrollOffset / itemHeight;
        // One extra item on each side covers the partial row shown between items: selectedIndex
        // 10, offset 95 and itemHeight 40 lay out positions 5 to 11.
        int first = Math.max(0, selectedIndex - shifted - SIDE_ITEMS - 1);
        int last = Math.min(itemCount - 1, selectedIndex - shifted + SIDE_ITEMS + 1);
        firstPosition = first;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (int position = first; position <= last; position++) {
            View child = obtainView(position);
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            child.measure(widthSpec, heightSpec);
            int top = centerTop + (position - selectedIndex) * itemHeight + scrollOffset;
            child.layout(0, top, getWidth(), top + itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0) {
            // Lines above and below the centre item mark the selection.
            float top = (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Items fill the wheel's width, and onLayout still sets each one to exactly itemHeight.
        return new WheelLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof WheelLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new WheelLayoutParams(p);
    }
}
