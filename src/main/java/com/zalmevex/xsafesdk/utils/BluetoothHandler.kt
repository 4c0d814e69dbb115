/*
 * Routes call audio between Bluetooth SCO, the loudspeaker and a wired headset, driven by
 * headset-plug and Bluetooth headset connection broadcasts. init must run first: it fetches the
 * AudioManager and builds the receiver that registerReceiver then subscribes, and until then the
 * receiver field is null. Each broadcast picks a mode and passes it to setSpeakerMode, which
 * stores it in audioMode so that updateAudio can reapply the last choice. Every AudioManager call
 * uses a safe call, so before init these calls do nothing.
 */
package com.zalmevex.xsafesdk.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver

class BluetoothHandler(private val context: Context) {

    /**
     * Starts as speaker mode, so calling updateAudio before any broadcast arrives routes audio to
     * the loudspeaker.
     */
    private var audioMode: Int
    private var audioManager: AudioManager?
    private var bluetoothReceiver: BroadcastReceiver?

    init {
        audioMode = SPEAKER_MODE_SPEAKER
        audioManager = null
        bluetoothReceiver = null
    }

    /**
     * On Android 12 (S) and later this returns false when BLUETOOTH_CONNECT is not granted or when
     * there is no Bluetooth service or adapter. Any exception also yields false.
     */
    private val bluetoothConnectedState: Boolean
        get() {
            @Suppress("DEPRECATION")
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!CommonUtils.checkPermission(
                            context,
                            arrayListOf(Manifest.permission.BLUETOOTH_CONNECT)
                        )
                    ) {
                        return false
                    }
                    val bluetoothManager = context
                        .getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                        ?: return false
                    val adapter: BluetoothAdapter =
                        bluetoothManager.adapter ?: return false
                    adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                } else {
                    BluetoothAdapter.getDefaultAdapter()
                        .getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                }
            } catch (
                @Suppress("TooGenericExceptionCaught") e: Exception
            ) {
                e.printStackTrace()
                false
            }
        }

    private fun bluetoothReceiver() {
        // Drops any earlier receiver first, so running init again does not leave an old receiver
        // registered.
        unregisterReceiver()
        bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                handleOnReceive(intent)
            }
        }
    }

    private fun handleOnReceive(intent: Intent) {
        if (intent.action == AudioManager.ACTION_HEADSET_PLUG) {
            // The plug broadcast's "state" extra is 1 when a wired headset is inserted and 0 when
            // it is removed. A missing extra counts as removed, and any other value changes
            // nothing.
            when (intent.getIntExtra("state", 0)) {
                0 -> {
                    // On unplug, audio falls back to Bluetooth if a headset is still connected,
                    // otherwise to the loudspeaker.
                    setSpeakerMode(
                        when {
                            bluetoothConnectedState -> SPEAKER_MODE_BLUETOOTH
                            else -> SPEAKER_MODE_SPEAKER
                        }
                    )
                }

                1 -> {
                    setSpeakerMode(SPEAKER_MODE_HEADSET)
                }
            }
        } else if (intent.action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {
            val state: Int = intent.getIntExtra(
                BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED
            )
            // Any state other than connected, such as connecting or disconnecting, routes audio to
            // the loudspeaker.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                setSpeakerMode(SPEAKER_MODE_BLUETOOTH)
            } else {
                setSpeakerMode(SPEAKER_MODE_SPEAKER)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setSpeakerMode(speakerMode: Int) {
        try {
            // The mode is stored before routing, so updateAudio replays it even if the
            // AudioManager calls below throw.
            audioMode = speakerMode
            when (speakerMode) {
                SPEAKER_MODE_BLUETOOTH -> {
                    // Skips starting SCO when it is already on, so repeated Bluetooth events do
                    // not restart the link.
                    if (audioManager?.isBluetoothScoOn != true) {
                        audioManager?.isBluetoothScoOn = true
                        audioManager?.isSpeakerphoneOn = false
                        audioManager?.startBluetoothSco()
                    }
                }

                SPEAKER_MODE_SPEAKER -> {
                    audioManager?.stopBluetoothSco()
                    audioManager?.isBluetoothScoOn = false
                    audioManager?.isSpeakerphoneOn = true
                }

                SPEAKER_MODE_HEADSET -> {
                    audioManager?.stopBluetoothSco()
                    audioManager?.isBluetoothScoOn = false
                    audioManager?.isSpeakerphoneOn = false
                }
            }
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Exception
        ) {
            e.printStackTrace()
        }
    }

    fun init() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        bluetoothReceiver()
    }

    fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        // Uses the receiver built by init, so this must follow init and must not follow
        // unregisterReceiver unless init runs again.
        context.registerReceiver(bluetoothReceiver, filter)
    }

    fun unregisterReceiver() {
        context.safeUnregisterReceiver(bluetoothReceiver)
        // Clearing the field means a later registerReceiver has nothing to register until init
        // builds a new receiver.
        bluetoothReceiver = null
    }

    fun updateAudio() {
        setSpeakerMode(audioMode)
    }
}

/**
 * setSpeakerMode handles only these three values, and any other value is stored but leaves routing
 * unchanged.
 */
const val SPEAKER_MODE_HEADSET = 0
const val SPEAKER_MODE_SPEAKER = 1
const val SPEAKER_MODE_BLUETOOTH = 2
