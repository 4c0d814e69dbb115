/*
 * Gives BaseAdapter subclasses their own DataSetObservable: observers registered here are kept in
 * dataSetObservable, and notifyDataSetChanged reaches only them. The list hooks are fixed as
 * final: one view type 0, no stable ids and no autofill options.
 */
package ui.adapter

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.widget.BaseAdapter
import com.zalmevex.wheelpicker.picker.TimeWheelAdapter

abstract class ObservableBaseAdapter : BaseAdapter() {

    @JvmField
    val dataSetObservable = DataSetObservable()

    final override fun getViewTypeCount(): Int = 1

    final override fun getItemViewType(position: Int): Int = 0

    final override fun hasStableIds(): Boolean = false

    /**
     * Casts this to TimeWheelAdapter, so a subclass of another type throws ClassCastException
     * here.
     */
    final override fun isEmpty(): Boolean = (this as TimeWheelAdapter).count == 0

    final override fun getAutofillOptions(): Array<out CharSequence> = emptyArray()

    final override fun registerDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.registerObserver(observer)
    }

    final override fun unregisterDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.unregisterObserver(observer)
    }

    final override fun notifyDataSetChanged() {
        dataSetObservable.notifyChanged()
    }
}
