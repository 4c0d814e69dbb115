package app.dispatch;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The space between and around the wheel columns, on the wheels' background.
 */
public class WheelSeparatorView extends AppCompatTextView {

    public WheelSeparatorView(Context context, int dividerColor, int backgroundColor) {
        super(context);
        setBackgroundColor(backgroundColor);
    }
}
