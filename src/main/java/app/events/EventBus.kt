package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object EventBus {

    /**
     * Channels are created on first post or observe for a subject. Access is not synchronized.
     */
    val subjectChannels: HashMap<String, SubjectLiveData> = hashMapOf()

    fun post(subject: String, message: ConsumableEvent) {
        val liveData = subjectChannels[subject] ?: SubjectLiveData(subject).apply {
            subjectChannels[subject] = this
        }
        // If several posts arrive before dispatch, only the last value is delivered. The latest
        // value also reaches observers that attach later.
        liveData.postValue(message)
    }

    fun observe(subject: String, owner: LifecycleOwner?, observer: Observer<ConsumableEvent>) {
        if (owner == null) return
        try {
            val liveData = subjectChannels[subject] ?: SubjectLiveData(subject).apply {
                subjectChannels[subject] = this
            }
            liveData.observe(owner, observer)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
