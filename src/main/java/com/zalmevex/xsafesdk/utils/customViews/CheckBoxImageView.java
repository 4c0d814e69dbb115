/*
 * A tap runs the click listener set in init, which calls toggle, so setChecked swaps the state,
 * rebuilds the drawable state through onCreateDrawableState and reloads the picture through
 * updateImage. Only after that does the listener hear the new state, and then the scale pulse
 * plays.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;

/**
 * An image that toggles between a default and a checked picture on tap, like a check box. The
 * checked state is also exposed as android:state_checked, so a selector src works as well. The
 * listener hears the user's taps only; setting the state from code tells nobody.
 */
public class CheckBoxImageView extends XsafeImageView implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }

    /**
     * Merged into the view's drawable state while checked, so a selector keyed on state_checked
     * picks its checked item.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    /**
     * On by default, so every tap plays the shrink-and-grow pulse unless setAnimate(false) is
     * called.
     */
    private boolean animate = true;
    /**
     * A value of 0 means no picture was set for that state; updateImage then leaves the current
     * image as it is.
     */
    private int defaultImageResource;
    private int checkedImageResource;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckBoxImageView(Context context) {
        super(context);
        init();
    }

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        // The toggle runs before the listener, so the listener receives the state after the tap
        // rather than before it.
        setOnClickListener(v -> {
            toggle();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
            if (animate) {
                // The view jumps to 80% size and grows back to full size over 150 ms.
                v.setScaleX(0.8f);
                v.setScaleY(0.8f);
                v.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has returns early, so the drawable state and image are not
        // refreshed again.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // This makes the view call onCreateDrawableState again, which is how the checked flag
        // reaches a selector src.
        refreshDrawableState();
        updateImage();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * The new picture shows at once only while unchecked, because updateImage picks the resource
     * for the current state.
     */
    public void setDefaultImageResource(int resId) {
        defaultImageResource = resId;
        updateImage();
    }

    public void setCheckedImageResource(int resId) {
        checkedImageResource = resId;
        updateImage();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void updateImage() {
        int resId = checked ? checkedImageResource : defaultImageResource;
        // For example, checked with no checked picture set gives 0, so the default picture stays
        // on screen.
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for, because mergeDrawableStates copies state_checked into free
        // room at the end of the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
