/*
 * Tracks whether media playback may run by requesting and abandoning audio focus through
 * AudioManager, keeping two flags: authorized when focus was granted, and delayed when the system
 * promised focus for later. requestAudioFocus sets the flags from the request result. The setters
 * let the focus listener update them as focus changes, and abandonAudioFocus clears both and
 * releases focus. On API 26 and above, abandoning needs the AudioFocusRequest stored by an earlier
 * requestAudioFocus; older versions identify the focus holder by its listener.
 */
package com.zalmevex.xsafesdk.utils.videoUtility

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build

internal class AudioFocusHandler(private val context: Context) {

    /**
     * True after a request answered AUDIOFOCUS_REQUEST_DELAYED; cleared by abandonAudioFocus or
     * through setPlaybackDelayed.
     */
    private var playbackDelayed = false
    /**
     * True only when focus was granted; this is the value requestAudioFocus returns.
     */
    private var hasPlaybackAuthorized = false
    /**
     * Held while the API 26+ branch writes both flags from one request result.
     */
    private val focusLock = Any()
    private var audioManager: AudioManager? = null
    /**
     * Kept because abandonAudioFocusRequest must get the same request object; stays null until the
     * first API 26+ request.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun setPlaybackDelayed(delayed: Boolean) {
        playbackDelayed = delayed
    }

    fun isPlaybackDelayed(): Boolean {
        return playbackDelayed
    }

    fun setPlaybackAuthorized(authorized: Boolean) {
        hasPlaybackAuthorized = authorized
    }

    fun hasAudioPlaybackAuthorized(): Boolean {
        return hasPlaybackAuthorized
    }

    /**
     * Returns true only for an immediate grant. A delayed answer returns false but sets
     * playbackDelayed, so the listener's later gain can authorize playback.
     */
    fun requestAudioFocus(audioFocusChangeListener: OnAudioFocusChangeListener): Boolean {

        val resultFocusRequested: Int
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mPlaybackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            builder.setAudioAttributes(mPlaybackAttributes)
            // Lets the system answer AUDIOFOCUS_REQUEST_DELAYED instead of failing when focus
            // cannot be given right away.
            builder.setAcceptsDelayedFocusGain(true)
            builder.setOnAudioFocusChangeListener(audioFocusChangeListener)
            audioFocusRequest = builder.build()

            audioFocusRequest?.let {
                // With no AudioManager the result counts as FAILED, so authorization becomes
                // false.
                resultFocusRequested = audioManager?.requestAudioFocus(it) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
                synchronized(focusLock){
                    hasPlaybackAuthorized = when(resultFocusRequested){
                        AudioManager.AUDIOFOCUS_REQUEST_FAILED->{
                            false
                        }
                        AudioManager.AUDIOFOCUS_REQUEST_GRANTED->{
                            true
                        }
                        // Not authorized yet; the delayed flag marks that a later focus gain is
                        // the answer to this request.
                        AudioManager.AUDIOFOCUS_REQUEST_DELAYED->{
                            playbackDelayed = true
                            false
                        }else->{
                            false
                        }
                    }
                }

            }
        } else {
            // Legacy path: only AUDIOFOCUS_REQUEST_GRANTED counts as authorized, and
            // playbackDelayed is left as it was.
            hasPlaybackAuthorized = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )==AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return hasPlaybackAuthorized
    }

    /**
     * Clears both flags first, so hasAudioPlaybackAuthorized reads false at once, whatever the
     * release call does.
     */
    fun abandonAudioFocus(listener: OnAudioFocusChangeListener) {
        hasPlaybackAuthorized = false
        playbackDelayed = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no request was built on this path, there is nothing to abandon and only the flags
            // change.
            if (audioFocusRequest != null && audioManager != null) {
                audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
            }
        }else {
            audioManager?.abandonAudioFocus(listener)
        }
    }
}
