/*
 * Abstract ConstraintLayout base whose protected constructor passes a null Context upward.
 */
package com.zalmevex.coachmarkview;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CoachMarkLayout extends ConstraintLayout {
    protected CoachMarkLayout() {
        super(null);
    }
}
