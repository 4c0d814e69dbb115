/*
 * Links a video player to system media controls and audio focus, reporting through two LiveData.
 * mediaStatusLiveData carries PLAY, PAUSE, PREV or NEXT from the media session's transport
 * controls. isAudioLostLiveData carries true when playback should pause (focus lost, output
 * becoming noisy) and false when it may resume. init must run first: it creates and activates a
 * MediaSessionCompat, creates an AudioFocusHandler, requests focus on a background thread and
 * registers the noisy-output receiver. The class is itself the focus listener, turning focus
 * changes into handler flag updates and LiveData posts, and onDestroyUtility undoes the setup.
 */
package com.zalmevex.xsafesdk.utils.videoUtility

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData
import androidx.media.session.MediaButtonReceiver

import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VideoUtility(private val context: Context) : AudioManager.OnAudioFocusChangeListener {

    private var timer: Timer? = null
    /**
     * Null until the first event. It is written with postValue, so callbacks and receivers on any
     * thread can set it and observers see the value later on the main thread.
     */
    val isAudioLostLiveData = MutableLiveData<Boolean>(null)
    /**
     * Remembers that a focus loss caused the pause, so the next plain gain posts exactly one
     * resume.
     */
    private var isPausedByAudioFocusLoss = false
    private var isVOIPCall = false
    private var mediaSessionCompat: MediaSessionCompat? = null
    private var mAudioFocusHandler: AudioFocusHandler? = null
    /**
     * Holds one of the companion codes, or null before any control is used.
     */
    val mediaStatusLiveData: MutableLiveData<Int> = MutableLiveData(null)

    /**
     * Each transport control maps to one code; no other callback is overridden, so other actions
     * post nothing.
     */
    private val mediaSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            mediaStatusLiveData.postValue(PLAY)
        }

        override fun onSkipToPrevious() {
            mediaStatusLiveData.postValue(PREV)
        }

        override fun onPause() {
            mediaStatusLiveData.postValue(PAUSE)
        }

        override fun onSkipToNext() {
            mediaStatusLiveData.postValue(NEXT)
        }
    }

    /**
     * Lists the five accepted transport actions; no playback state or position is set on the
     * builder.
     */
    private fun getPlaybackStateBuilder(): PlaybackStateCompat.Builder {
        //in app media control
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        val actions: Long = (PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        playbackStateBuilder.setActions(actions)
        return playbackStateBuilder
    }

    /**
     * Call once before the other methods. If creating the handler, requesting focus or registering
     * the receiver throws, the exception is only printed and the session stays active.
     */
    fun init() {
        //for in app media control
        val mediaButtonReceiverComponentName = ComponentName(context, MediaButtonReceiver::class.java)
        val mediaButtonIntent = Intent(context, MediaButtonReceiver::class.java)
        // Request code 1 with FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
        // updates its extras; FLAG_IMMUTABLE keeps receivers from changing the intent.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 1, mediaButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mediaSessionCompat = MediaSessionCompat(context,
            MediaSessionCompat::class.java.canonicalName ?: "",
            mediaButtonReceiverComponentName, pendingIntent)
        setMediaSessionStatus(true)
        val playbackStateBuilder = getPlaybackStateBuilder()
        mediaSessionCompat?.setPlaybackState(playbackStateBuilder.build())
        mediaSessionCompat?.setCallback(mediaSessionCallback)
        try {
            mAudioFocusHandler = AudioFocusHandler(context.applicationContext)
            requestAudioFocus()
            initBroadcast()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Both kinds of loss are handled alike: clear delayed and authorized, mark paused and post
     * true. On a gain, a pending delayed request becomes authorization without a post. Otherwise a
     * focus-loss pause is undone by posting false. For example, a transient loss posts true, and
     * the following AUDIOFOCUS_GAIN posts false.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                setAudioPlayFocusDelayed(false)
                setAudioPlaybackAuthorized(false)
                isPausedByAudioFocusLoss = true
                isAudioLostLiveData.postValue(true)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                setAudioPlayFocusDelayed(false)
                setAudioPlaybackAuthorized(false)
                isPausedByAudioFocusLoss = true
                isAudioLostLiveData.postValue(true)
            }
            // A delayed request never held focus, so nothing was paused and nothing needs to
            // resume.
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN -> if (isRequestFocusDelayed()) {
                setAudioPlayFocusDelayed(false)
                setAudioPlaybackAuthorized(true)
            } else {
                if (isPausedByAudioFocusLoss) {
                    //resume the playback as it is already paused
                    isPausedByAudioFocusLoss = false
                    isAudioLostLiveData.postValue(false)
                }
            }
        }
    }

    private fun initBroadcast() {
        // This broadcast comes when audio output is about to move to the device speaker, for
        // example when headphones are unplugged. It only triggers a pause; no resume is posted for
        // it.
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        context.registerReceiver(broadcastReceiver, filter)
    }

    fun hasAudioFocus(): Boolean {
        // False before init and after onDestroyUtility, because the handler is null then.
        return if (mAudioFocusHandler != null) mAudioFocusHandler?.hasAudioPlaybackAuthorized()!!
        else false
    }

    /**
     * The request runs on a new thread, so hasAudioFocus called right after this may still read
     * false.
     */
    fun requestAudioFocus() {
        object : Thread() {
            override fun run() {
                super.run()
                if (mAudioFocusHandler != null) {
                    mAudioFocusHandler?.requestAudioFocus(this@VideoUtility)
                }
            }
        }.start()
    }

    fun abandonAudioFocus() {
        if (mAudioFocusHandler != null) {
            mAudioFocusHandler?.abandonAudioFocus(this@VideoUtility)
        }
    }

    private fun isRequestFocusDelayed(): Boolean {
        return if (mAudioFocusHandler != null) mAudioFocusHandler?.isPlaybackDelayed()!!
        else false
    }

    private fun setAudioPlayFocusDelayed(isDelayed: Boolean) {
        mAudioFocusHandler?.setPlaybackDelayed(isDelayed)
    }

    private fun setAudioPlaybackAuthorized(isPlaybackAuthorized: Boolean) {
        mAudioFocusHandler?.setPlaybackAuthorized(isPlaybackAuthorized)
    }

    /**
     * Focus is abandoned while the handler still exists, and the session is deactivated before
     * release. Setting the fields to null then makes later focus calls do nothing.
     */
    fun onDestroyUtility(){
        abandonAudioFocus()
        setMediaSessionStatus(false)
        mediaSessionCompat?.release()
        unRegisterReceiver()
        mAudioFocusHandler = null
        mediaSessionCompat = null
    }

    private fun unRegisterReceiver(){
        safeUnregisterReceiver(context,broadcastReceiver)
    }

    private fun setMediaSessionStatus(isActive: Boolean) {
        if (mediaSessionCompat != null) {
            mediaSessionCompat?.isActive = isActive
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // Other actions are ignored; the filter registered in initBroadcast only asks for this
            // one.
            if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                isAudioLostLiveData.postValue(true)
            }
        }
    }


    private fun checkAudioMode(initial: Boolean = false) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val mode = audioManager?.mode
        if (mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_IN_CALL) {
            //VOIP call started
            if(initial) runTimerThread()
            isVOIPCall = true
        } else {
            //VOIP call stopped or audio not in call mode
            resetTimer()
            if (isVOIPCall) {
                isVOIPCall = false
                isAudioLostLiveData.postValue(false) //play video back when call ends
            }
        }
    }

    private fun runTimerThread(){
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    checkAudioMode()
                }
            }
        }, 1000, 2000)
    }

    private fun resetTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Codes posted to mediaStatusLiveData by mediaSessionCallback.
     */
    companion object {
        const val PLAY = 0
        const val PAUSE = 1
        const val PREV = 2
        const val NEXT = 3
    }
}
