/*
 * Routes ConsumableEvent values by subject string. The post and observe methods share one
 * SubjectLiveData per subject, which either one creates on first use. That entry goes away when
 * its last observer leaves.
 */
package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object EventBus {

    val subjects: HashMap<String, SubjectLiveData> = hashMapOf()

    fun post(subject: String, message: ConsumableEvent) {
        val liveData = subjects[subject] ?: SubjectLiveData(subject).apply {
            subjects[subject] = this
        }
        // postValue delivers later on the main thread, so several values posted before then
        // collapse to the last one.
        liveData.postValue(message)
    }

    fun <T : ConsumableEvent> observe(subject: String, owner: LifecycleOwner?, observer: Observer<T>) {
        if (owner == null) return
        try {
            val liveData = subjects[subject] ?: SubjectLiveData(subject).apply {
                subjects[subject] = this
            }
            @Suppress("UNCHECKED_CAST")
            liveData.observe(owner, observer as Observer<ConsumableEvent>)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
