/*
 * Callbacks that report a board's drags: an item's start, its moves within and between columns,
 * its drop, column reordering, and focus moving between columns.
 */
package com.zalmevex.swipedragdroprecycler.view;

public interface BoardDragListener {

    void onItemDragStarted(int column, int row);
    void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow);
    void onItemChangedPosition(int column, int oldRow, int newRow, int oldPos);
    void onItemChangedColumn(int oldColumn, int newColumn);
    void onColumnDragChangedPosition(int oldPosition, int newPosition);
    void onColumnDragEnded(int position);
    void onFocusedColumnChanged(int oldColumn, int newColumn);
}
