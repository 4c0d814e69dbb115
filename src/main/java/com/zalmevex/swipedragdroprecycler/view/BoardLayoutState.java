package com.zalmevex.swipedragdroprecycler.view;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

/**
 * One board column: the settings fixed at construction (as draglistview's ColumnProperties) plus
 * the padding of the column's list, which starts at 0. The home grid names the padding by its
 * edges (horizontal/vertical start and end), the landscape grid by its sides.
 */
public final class BoardLayoutState {
    public final DragItemAdapter adapter;
    public final RecyclerView.LayoutManager layoutManager;
    public final List<RecyclerView.ItemDecoration> itemDecorations;
    public final boolean hasFixedItemSize;
    public final int columnBackgroundColor;
    public final int itemsSectionBackgroundColor;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public BoardLayoutState(DragItemAdapter adapter, RecyclerView.LayoutManager layoutManager,
                            List<RecyclerView.ItemDecoration> itemDecorations, boolean hasFixedItemSize,
                            int columnBackgroundColor, int itemsSectionBackgroundColor) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.itemDecorations = itemDecorations;
        this.hasFixedItemSize = hasFixedItemSize;
        this.columnBackgroundColor = columnBackgroundColor;
        this.itemsSectionBackgroundColor = itemsSectionBackgroundColor;
    }

    public int getHorizontalStart() {
        return paddingLeft;
    }

    public void setHorizontalStart(int value) {
        paddingLeft = value;
    }

    public int getHorizontalEnd() {
        return paddingRight;
    }

    public void setHorizontalEnd(int value) {
        paddingRight = value;
    }

    public int getVerticalStart() {
        return paddingTop;
    }

    public void setVerticalStart(int value) {
        paddingTop = value;
    }

    public int getVerticalEnd() {
        return paddingBottom;
    }

    public void setVerticalEnd(int value) {
        paddingBottom = value;
    }
}
