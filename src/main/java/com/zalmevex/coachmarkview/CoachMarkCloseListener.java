/*
 * Single-method callback interface; implementers react through the no-argument onClosed.
 */
package com.zalmevex.coachmarkview;

public interface CoachMarkCloseListener {
    void onClosed();
}
