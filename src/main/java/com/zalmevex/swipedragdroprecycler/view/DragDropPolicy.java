/*
 * Board callback deciding whether a cell's item may be dragged, and where it may be dropped.
 */
package com.zalmevex.swipedragdroprecycler.view;

public interface DragDropPolicy extends com.woxthebox.draglistview.BoardView.BoardCallback {

    boolean canDragItemAtPosition(int column, int position);

    boolean canDropItemAtPosition(int oldColumn, int oldRow, int newColumn, int newRow);
}
