/*
 * Callbacks for a column moving between indexes and for auto-scrolling onto one.
 */
package com.zalmevex.swipedragdroprecycler.view;

public interface ColumnScrollListener {

    void onColumnMoved(int oldColumnIndex, int newColumnIndex);

    void onColumnAutoScrolled(int newColumnIndex);
}
