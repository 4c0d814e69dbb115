/*
 * onInterceptTouchEvent takes over a gesture only once it moves down past the touch slop while the
 * child is at its top. onTouchEvent then feeds the damped distance to pull, which moves the
 * content and slides the header down with it. On release, release either commits, calling
 * showHeader and then the listener, or animates back through moveTo. The fields offset, refreshing
 * and beingDragged are shared by all these steps. moveTo's end action resets the header only when
 * offset is still 0.
 */
package com.zalmevex.xsafesdk.utils.customViews.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.zalmevex.xsafesdk.databinding.HeaderRefreshViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pull-to-refresh container: when its scroll child is at the top, a downward pull moves the
 * content and reveals the header (header_refresh_view); releasing past the header's height starts
 * a refresh and calls the listener, which ends it with setRefreshing(false). Pulls are ignored
 * while a home-page item is being dragged.
 */
public class PullToRefreshView extends FrameLayout {

    /**
     * The content moves half as far as the finger. A 300 px drag moves it 150 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long RETURN_DURATION = 200L;

    /**
     * It is added as child 0, so the first XML child becomes child 1, which is what content()
     * returns.
     */
    private final HeaderRefreshViewBinding header;
    private final int touchSlop;
    private View scrollChild;
    private Function0<Unit> onRefresh;
    private boolean refreshing;
    private boolean homePageDragging;
    private boolean beingDragged;
    private float initialY;
    private float offset;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = HeaderRefreshViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(header.getRoot(), 0);
        // It is made INVISIBLE rather than GONE, so FrameLayout still measures it and
        // triggerDistance can read its height.
        header.getRoot().setVisibility(INVISIBLE);
        header.progress.setVisibility(GONE);
    }

    public void setOnRefreshListener(View scrollChild, Function0<Unit> onRefresh) {
        this.scrollChild = scrollChild;
        this.onRefresh = onRefresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean getRefreshing() {
        return refreshing;
    }

    public boolean getRefreshStatus() {
        return refreshing;
    }

    /** Shows or hides the refreshing header; the listener is called only by a user's pull. */
    public void setRefreshing(boolean refreshing) {
        // A repeat of the current value returns early, so no animation restarts.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // When set from code, the header opens to its full height with the spinner showing and
            // the arrow hidden.
            showHeader(triggerDistance());
        } else {
            moveTo(0f);
        }
    }

    public boolean isHomePageDragging() {
        return homePageDragging;
    }

    public void setHomePageDragging(boolean homePageDragging) {
        this.homePageDragging = homePageDragging;
    }

    /**
     * Returns null while the header is the only child.
     */
    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean canChildScrollUp() {
        View child = scrollChild != null ? scrollChild : content();
        // A child moved above this view's top counts as scrolled too, so a pull is not taken from
        // it.
        return child != null && (child.canScrollVertically(-1) || child.getTop() < 0);
    }

    /**
     * Before the header is measured, this falls back to 64 dp. At density 3 that is 192 px.
     */
    private float triggerDistance() {
        int height = header.getRoot().getMeasuredHeight();
        return height > 0 ? height : 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, while a home-page item is dragged, or while the child can still scroll
        // up, the gesture is left to the children.
        if (!isEnabled() || refreshing || homePageDragging || canChildScrollUp()) {
            beingDragged = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement is checked, so an upward swipe never gets intercepted.
                if (ev.getY() - initialY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This is also reached when no child consumed the DOWN event. Returning true keeps the
        // rest of the gesture coming here.
        if (!isEnabled() || refreshing || homePageDragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = (ev.getY() - initialY) * DRAG_RATE;
                // A finger at or above its start point changes nothing, so the content keeps its
                // last offset.
                if (pulled > 0) {
                    beingDragged = true;
                    pull(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually pulled is released, so a plain tap does not start
                // an animation.
                if (beingDragged) {
                    beingDragged = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void pull(float distance) {
        offset = distance;
        View content = content();
        if (content != null) {
            content.setTranslationY(distance);
        }
        View root = header.getRoot();
        root.setVisibility(VISIBLE);
        // The header rests its own height above the content's top and slides down with it. At the
        // trigger distance its translation reaches 0.
        root.setTranslationY(distance - triggerDistance());
        // The arrow turns over once the pull reaches the trigger distance, the same test release
        // uses to decide whether to refresh.
        header.icon.setRotation(distance >= triggerDistance() ? 180f : 0f);
    }

    private void release() {
        // For example, with a 120 px header the finger must travel 240 px, because of the 0.5 drag
        // rate.
        if (offset >= triggerDistance()) {
            // The flag is set before the listener runs, so a setRefreshing(false) made from inside
            // the listener is not ignored as a repeat.
            refreshing = true;
            showHeader(triggerDistance());
            if (onRefresh != null) {
                onRefresh.invoke();
            }
        } else {
            moveTo(0f);
        }
    }

    private void showHeader(float distance) {
        header.getRoot().setVisibility(VISIBLE);
        header.icon.setVisibility(GONE);
        header.progress.setVisibility(VISIBLE);
        moveTo(distance);
    }

    private void moveTo(float distance) {
        // The offset is stored before the animation starts, so the end action can tell whether a
        // newer pull or refresh replaced this one.
        offset = distance;
        View content = content();
        if (content != null) {
            content.animate().translationY(distance).setDuration(RETURN_DURATION).start();
        }
        header.getRoot().animate().translationY(distance - triggerDistance())
                .setDuration(RETURN_DURATION)
                .withEndAction(() -> {
                    // The header is reset only if the view still rests closed when the animation
                    // ends.
                    if (offset == 0f) {
                        header.getRoot().setVisibility(INVISIBLE);
                        header.icon.setVisibility(VISIBLE);
                        header.icon.setRotation(0f);
                        header.progress.setVisibility(GONE);
                    }
                }).start();
    }
}
