/*
 * Removes its EventBus entry once its last observer is removed, so the next post or observe
 * creates a new one.
 */
package app.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SubjectLiveData(
    val subject: String
) : MutableLiveData<ConsumableEvent>() {
    override fun removeObserver(observer: Observer<in ConsumableEvent>) {
        super.removeObserver(observer)
        if (!hasObservers()) EventBus.subjects.remove(subject)
    }
}
