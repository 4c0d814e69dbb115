package com.zalmevex.swipedragdroprecycler.view;

/**
 * Lets the home board refuse to pick up an item or to drop it at a target cell.
 */
public interface BoardCallback extends com.woxthebox.draglistview.BoardView.BoardCallback {}
