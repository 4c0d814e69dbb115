/*
 * Drives a BoardView inside a Robolectric activity through a long-press drag of one card down a
 * single column. It then checks three things: the drag-end report, the adapter's new order, and
 * how many touches reached the touch listener. The board gets one column of fixed-height text
 * cards, a drag listener, and a callback that pins the first card of the first column. It is laid
 * out twice, with a looper idle between, before any touch is sent. Every touch event carries the
 * same down time, so the board treats them as one gesture.
 */
package com.zalmevex.views

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.woxthebox.draglistview.DragItemAdapter
import com.zalmevex.swipedragdroprecycler.view.BoardCallback
import com.zalmevex.swipedragdroprecycler.view.BoardDragListener
import com.zalmevex.swipedragdroprecycler.view.BoardLayoutState
import com.zalmevex.swipedragdroprecycler.view.BoardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoardViewTest {

    companion object {
        /**
         * Serves both as each card's view id and as the handle id given to its ViewHolder, so the
         * whole card is its own drag handle.
         */
        const val CARD = 0x7f0f0001
    }

    /** A column of named cards, 100 px each, dragged on long press. */
    private class Cards(names: List<String>) : DragItemAdapter<String, DragItemAdapter.ViewHolder>() {
        init {
            itemList = names.toMutableList()
        }

        /**
         * Ids come from the name's hash, so a card keeps its id as it moves; equal names would
         * share one id.
         */
        override fun getUniqueItemId(position: Int): Long = mItemList[position].hashCode().toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = TextView(parent.context).apply {
                id = CARD
                // The fixed 100 px height is what the y positions of the drag below are reckoned
                // against.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }
            return object : ViewHolder(view, CARD, true) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder.itemView as TextView).text = mItemList[position]
        }
    }

    private fun touch(board: View, action: Int, x: Float, y: Float, down: Long) {
        // Each event gets the gesture's down time and the current uptime as its event time, with
        // no meta keys.
        board.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    @Test
    fun draggingACardDownItsPageKeepsTheNewOrderAndReportsTheMove() {
        val activity = ViewHost.activity()
        val board = BoardView(activity)
        // The board builds its column row when inflated from a layout, as on the home screen.
        com.woxthebox.draglistview.BoardView::class.java.getDeclaredMethod("onFinishInflate")
            .apply { isAccessible = true }.invoke(board)
        activity.setContentView(board)
        // A 1000 px column in a 1080 px wide layout puts x = 500 inside the first column.
        board.setColumnWidth(1000)
        val cards = Cards(listOf("Door", "Garden", "Garage", "Hall"))
        board.addColumn(BoardLayoutState(cards, LinearLayoutManager(activity), arrayListOf(), false, 0, 0).apply {
            verticalStart = 16
        })
        var ended: List<Int>? = null
        var touches = 0
        // Counts every event the board passes on: one down, four moves and one up make the six
        // checked at the end.
        board.setTouchListener { touches++ }
        board.setBoardListener(object : BoardDragListener {
            override fun onItemDragStarted(column: Int, row: Int) {}
            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                ended = listOf(fromColumn, fromRow, toColumn, toRow)
            }
            override fun onItemChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) {}
            override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {}
            override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {}
            override fun onColumnDragEnded(position: Int) {}
            override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {}
        })
        // As on the home screen: the first card of the first page stays where it is.
        board.setBoardCallback(object : BoardCallback {
            // False only for row 0 of column 0, so "Door" cannot be picked up; the drop check
            // likewise refuses that slot as a target.
            override fun canDragItemAtPosition(column: Int, row: Int) = row != 0 || column != 0
            override fun canDropItemAtPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) = newRow != 0 || newColumn != 0
        })
        ViewHost.layout(board, 1080, 1000)
        // Runs work the board posted during the first layout; the second layout then places the
        // list's rows, so the holder lookups below find them.
        shadowOf(Looper.getMainLooper()).idle()
        ViewHost.layout(board, 1080, 1000)
        // The column's verticalStart of 16 shows up as the list's top padding.
        assertEquals(16, board.getRecyclerView(0).paddingTop)

        val list = board.getRecyclerView(0)
        // Adapter position 1 is "Garden". With 16 px padding and "Door" 100 px tall, its top is
        // 116, so the down lands at y = 166, mid-card.
        val garden = list.findViewHolderForAdapterPosition(1)!!.itemView
        val down = SystemClock.uptimeMillis()
        touch(board, MotionEvent.ACTION_DOWN, 500f, garden.top + 50f, down)
        // Fires the long press directly instead of holding the finger until the timeout.
        garden.performLongClick()
        // Each move is followed by 100 ms of looper time so the board can follow the finger. Rows
        // span 16–116, 116–216, 216–316 and 316–416, so 366 lies in the fourth slot, "Hall"'s.
        for (y in listOf(200f, 260f, 320f, 366f)) {
            touch(board, MotionEvent.ACTION_MOVE, 500f, y, down)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        touch(board, MotionEvent.ACTION_UP, 500f, 366f, down)
        // A second of looper time lets the drop settle and the end callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // From column 0 row 1 to column 0 row 3.
        assertEquals(listOf(0, 1, 0, 3), ended)
        assertEquals(listOf("Door", "Garage", "Hall", "Garden"), cards.itemList)
        assertEquals("the touch listener sees every touch", 6, touches)
    }
}
