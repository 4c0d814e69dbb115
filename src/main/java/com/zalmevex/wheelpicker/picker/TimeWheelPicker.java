package com.zalmevex.wheelpicker.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zalmevex.wheelpicker.R;

/**
 * Three wheels: hour (positions 0 to 11 for 1 to 12), minutes and am/pm. hour and minutes hold the
 * wheel positions and start at 0, the same as DEFAULT_VALUE; the wheels are built right after the
 * parent sets its defaults. Each wheel the user turns reports the whole time to timeChangedListener.
 */
public class TimeWheelPicker extends AbstractWheelPicker {

    public final static int DEFAULT_VALUE = 0;

    public int hour = 0;
    public int minutes = 0;
    public boolean isAm = true;
    public boolean isDirty = false;

    public OnTimeChangedListener timeChangedListener;

    public TimeWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWheels();
    }

    /**
     * Order matters: options go in before setAdapter, which rebuilds the delegate from them, and
     * listeners go in after, because they are stored on that new delegate.
     */
    public final void setupWheels() {
        WheelAdapter adapter = new WheelAdapter();

        WheelOptionsBuilder builder = new WheelOptionsBuilder();
        builder.equalWidth = false;
        builder.showDividers = false;

        builder.dividerColor = ContextCompat.getColor(getContext(), R.color.color_divider);
        builder.backgroundColor = ContextCompat.getColor(getContext(), R.color.background_color);

        WheelPickerOptions wheelPickerOptions = new WheelPickerOptions(builder);

        setOptions(wheelPickerOptions);
        setAdapter(adapter);
        setOnItemSelectedListener((wheelIndex, position) -> {
            if (wheelIndex == 0) {
                hour = position;
            } else if (wheelIndex == 1) {
                minutes = position;
            } else {
                isAm = position == 0;
            }
            isDirty = true;
            if (timeChangedListener != null) {
                timeChangedListener.onTimeChanged(this, hour + 1, minutes, isAm);
            }
        });
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.timeChangedListener = listener;
    }
}
