/*
 * Extends the draglistview board with three things: an optional touch listener that sees each
 * MotionEvent before the library handles it, an adapter from BoardDragListener to the library's
 * BoardListener, and column setup from a BoardLayoutState. For a column, the state's adapter,
 * layout manager, colors and decorations go through ColumnProperties, and then the new column's
 * RecyclerView gets the state's padding. Both listeners can be set at any time and replace the
 * previous one, and passing null turns either off.
 */
package com.zalmevex.swipedragdroprecycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.ColumnProperties;

/**
 * The drag-and-drop board of the home screens: draglistview's BoardView plus what the app adds, a
 * raw touch listener, the current column, the app's listener type and columns described by
 * BoardLayoutState.
 */
public class BoardView extends com.woxthebox.draglistview.BoardView {

    /**
     * Null until setTouchListener is called, and while null, dispatchTouchEvent goes straight to
     * the board.
     */
    private BoardTouchListener touchListener;

    public BoardView(Context context) {
        super(context);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sees every touch of the board before the board handles it. */
    public void setTouchListener(BoardTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs before super, so it also sees events the board then consumes. Its
        // result is not used, so it cannot stop the board from handling an event.
        if (touchListener != null) {
            touchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentColumn() {
        return getFocusedColumn();
    }

    public void setBoardListener(BoardDragListener listener) {
        // A null listener clears the library's listener instead of wrapping null, so later drag
        // callbacks reach nothing.
        if (listener == null) {
            super.setBoardListener(null);
            return;
        }
        // Each call builds a new wrapper that captures this listener and passes each callback's
        // arguments through unchanged.
        super.setBoardListener(new BoardListener() {
            @Override
            public void onItemDragStarted(int column, int row) {
                listener.onItemDragStarted(column, row);
            }

            @Override
            public void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow) {
                listener.onItemDragEnded(fromColumn, fromRow, toColumn, toRow);
            }

            @Override
            public void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow) {
                listener.onItemChangedPosition(oldColumn, oldRow, newColumn, newRow);
            }

            @Override
            public void onItemChangedColumn(int oldColumn, int newColumn) {
                listener.onItemChangedColumn(oldColumn, newColumn);
            }

            @Override
            public void onFocusedColumnChanged(int oldColumn, int newColumn) {
                listener.onFocusedColumnChanged(oldColumn, newColumn);
            }

            @Override
            public void onColumnDragStarted(int position) {
            }

            @Override
            public void onColumnDragChangedPosition(int oldPosition, int newPosition) {
                listener.onColumnDragChangedPosition(oldPosition, newPosition);
            }

            @Override
            public void onColumnDragEnded(int position) {
                listener.onColumnDragEnded(position);
            }
        });
    }

    /** Adds a column as its state describes it, the padding going on the column's list. */
    public void addColumn(BoardLayoutState state) {
        ColumnProperties.Builder builder = ColumnProperties.Builder.newBuilder(state.adapter)
                .setLayoutManager(state.layoutManager)
                .setHasFixedItemSize(state.hasFixedItemSize)
                .setColumnBackgroundColor(state.columnBackgroundColor)
                .setItemsSectionBackgroundColor(state.itemsSectionBackgroundColor);
        if (state.itemDecorations != null) {
            builder.addItemDecorations(
                    state.itemDecorations.toArray(new RecyclerView.ItemDecoration[0]));
        }
        // The column is built and added first, so getColumnCount() - 1 is its index. For example,
        // on a board that already has two columns, the new one is index 2.
        addColumn(builder.build());
        RecyclerView list = getRecyclerView(getColumnCount() - 1);
        list.setPadding(state.paddingLeft, state.paddingTop, state.paddingRight, state.paddingBottom);
        // With clip-to-padding off, items can scroll into the padded area instead of being cut off
        // at its edge.
        list.setClipToPadding(false);
    }
}
