/*
 * A FrameLayout that shows a row of three curved wheels and tracks which item each wheel rests on.
 * The wheels, their positions and the listener all live in a WheelPickerDelegate. setAdapter
 * discards the current delegate and builds a new one from the options field, so setOptions must
 * come before setAdapter, and setOnItemSelectedListener must come after it. onLayout then shifts
 * each wheel according to where it sits in the row.
 */
package com.zalmevex.wheelpicker.picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import adapter.BaseWheelAdapter;

import app.dispatch.CurvedWheelPicker;
import app.dispatch.WheelSeparatorView;

import java.util.LinkedList;

public abstract class AbstractWheelPicker extends FrameLayout {
    public WheelPickerOptions options;
    public WheelPickerDelegate delegate;
    public final Context context;

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        WheelOptionsBuilder wheelOptions = new WheelOptionsBuilder();
        options = new WheelPickerOptions(wheelOptions);

        this.context = context;

        // This first delegate adds only an empty container, so getSelectedPositions returns null
        // until setAdapter runs.
        if (delegate == null)
            delegate = options.showDividers ? new WheelPickerDelegate(this, context, options) : new WheelPickerDelegate(this, context, options);
    }


    public void setAdapter(BaseWheelAdapter adapter) {
        final Context context = this.context;

        // The old delegate's wheels make way for the new ones.
        if (delegate != null) {
            // Each delegate's constructor adds its own container to this view. Without this
            // removal, the old wheels would stay on screen beside the new ones.
            removeView(delegate.container);
        }
        // The new delegate takes the options field as it stands at this call. Options set later
        // have no effect until setAdapter runs again.
        delegate = options != null && options.showDividers ? new WheelPickerDelegate(this, context, options) : new WheelPickerDelegate(this, context, options);
        delegate.adapter = adapter;

        LinearLayout container = delegate.container;
        container.removeAllViews();
        delegate.wheels = new LinkedList<>();

        final BaseWheelAdapter dataAdapter = delegate.adapter;
        // getClass throws NullPointerException for a null adapter before any wheel is built.
        dataAdapter.getClass();

        final WheelPickerOptions options = delegate.options;
        // three wheels are always built
        delegate.selectedPositions = new int[3];
        // Spacers bracket the wheels. With equalWidth, the wheels split the width by weight and
        // the spacers wrap their content. Otherwise the wheels wrap and the two spacers share the
        // leftover width, which centres the wheels.
        delegate.addSeparator(container);
        for (int i = 0; i < 3; i++) {
            final CurvedWheelPicker wheelView = new CurvedWheelPicker(delegate.context);
            final TimeWheelAdapter itemAdapter = new TimeWheelAdapter(wheelView, i);
            LinearLayout.LayoutParams wheelViewParams = new LinearLayout.LayoutParams(options.equalWidth ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (options.equalWidth)
                wheelViewParams.weight = 1.0f;

            int dividerColor = options.dividerColor;
            int backgroundColor = options.backgroundColor;
            wheelView.setDividerColor(dividerColor);
            wheelView.setBackgroundColor(backgroundColor);
            wheelView.setLayoutParams(wheelViewParams);
            wheelView.setAdapter(itemAdapter);
            // This runs before the listener below is attached, so the starting selection is not
            // reported; selectedPositions already holds 0 for it.
            wheelView.setSelection(0);
            delegate.wheels.add(wheelView);
            container.addView(wheelView);
            dataAdapter.getClass();

            if (!TextUtils.isEmpty("")) {
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                WheelSeparatorView sepView = new WheelSeparatorView(context, dividerColor, backgroundColor);
                sepView.setPadding(40, 15, 40, 15);
                sepView.setTextSize(20);
                sepView.setTextColor(0xff222222);
                sepView.setGravity(Gravity.CENTER_VERTICAL);
                sepView.setLayoutParams(separatorParams);
                sepView.setText("");
                container.addView(sepView);
            }

            // index tells the picker's listener which of the three wheels changed.
            final int index = i;
            // this.delegate is read when the callback fires, so a listener registered after
            // setAdapter is still reached.
            wheelView.setOnItemSelectedListener((wheel, position) -> {
                this.delegate.selectedPositions[index] = position;
                if (this.delegate.selectionListener != null) {
                    this.delegate.selectionListener.onWheelSelected(index, position);
                }
            });
        }
        delegate.addSeparator(container);
        container.setBackgroundColor(options.backgroundColor);
    }

    /**
     * Returns the delegate's live array, not a copy.
     */
    public int[] getSelectedPositions() {
        return delegate.selectedPositions;
    }

    /**
     * Out-of-range input is ignored. With three wheels, wheelIndex 3 changes nothing, and neither
     * does a position at or beyond the wheel's count.
     */
    public final void selectPosition(int wheelIndex, int position) {
        final WheelPickerDelegate delegate = this.delegate;
        if (wheelIndex >= 0 && wheelIndex < delegate.wheels.size()) {
            CurvedWheelPicker wheel = delegate.wheels.get(wheelIndex);
            if (position >= 0 && position < wheel.getCount()) {
                wheel.setSelection(position);
                delegate.selectedPositions[wheelIndex] = position;
            }
        }
    }

    /**
     * The listener is stored on the current delegate only. Each setAdapter builds a delegate
     * without it, so the listener must be registered again afterwards.
     */
    public void setOnItemSelectedListener(OnWheelSelectedListener listener) {
        delegate.selectionListener = listener;
    }

    public void setOnDataScrolledListener(OnDataScrolledListener listener) {
        delegate.getClass();
    }

    public void setOptions(WheelPickerOptions options) {
        this.options = options;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        delegate.getClass();
    }

    @Override  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final WheelPickerDelegate delegate = this.delegate;
        if (delegate.wheels != null) {
            int itemWidthsSum = 0;
            for (int i = 0; i < delegate.wheels.size(); i++) {
                itemWidthsSum += delegate.wheels.get(i).getMaxItemWidth();
            }

            int itemWidthsX = 0;
            for (int i = 0; i < delegate.wheels.size(); i++) {
                final int itemWidth = delegate.wheels.get(i).getMaxItemWidth();
                int itemCenter = itemWidthsX + itemWidth / 2;

                // The offset is half the distance from the wheel's centre to the row's midpoint,
                // using integer halves. For widths 60, 40 and 60, the sum is 160 and the midpoint
                // is 80. Centres of 30, 80 and 130 then give offsets of -25, 0 and 25.
                delegate.wheels.get(i).setCameraOffsetX((int) ((itemCenter - itemWidthsSum / 2) * 0.5));
                itemWidthsX += itemWidth;
            }
        }
    }
}
