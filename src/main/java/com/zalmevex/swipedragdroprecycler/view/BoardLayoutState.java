package com.zalmevex.swipedragdroprecycler.view;

import androidx.recyclerview.widget.RecyclerView;

import board.DragCallback;

import java.util.List;

/**
 * Settings fixed at construction plus four coordinate fields, which are the only mutable state and
 * start at 0.
 */
public final class BoardLayoutState {
    public final DragCallback callback;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Raw List, so the element type is not checked.
     */
    public final List columns;
    public final boolean dragEnabled;
    public final int columnWidth;
    public final int columnIndex;
    public int currentX;
    public int currentY;
    public int startX;
    public int startY;

    public BoardLayoutState(DragCallback callback, RecyclerView.LayoutManager layoutManager, List columns,
                            boolean dragEnabled, int columnWidth, int columnIndex) {
        this.callback = callback;
        this.layoutManager = layoutManager;
        this.columns = columns;
        this.dragEnabled = dragEnabled;
        this.columnWidth = columnWidth;
        this.columnIndex = columnIndex;
    }
}
