/*
 * Single callback that is handed one MotionEvent at a time.
 */
package com.zalmevex.swipedragdroprecycler.view;

import android.view.MotionEvent;

public interface BoardTouchListener {
    void onTouch(MotionEvent event);
}
