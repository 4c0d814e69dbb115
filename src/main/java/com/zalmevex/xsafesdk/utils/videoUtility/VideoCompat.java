/*
 * Wraps single platform calls on notification channels, BitmapFactory options, audio focus request
 * builders and a fixed timeout in static methods; NotificationChannel and AudioFocusRequest exist
 * only from API level 26. The methods share no state. The setters change objects the caller passed
 * in, and those objects still have to be registered with NotificationManager or built afterwards.
 */
package com.zalmevex.xsafesdk.utils.videoUtility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.time.Duration;

/**
 * Static wrappers around notification, bitmap, audio focus and duration platform calls.
 */
public abstract class VideoCompat {
    /**
     * Channel settings such as vibration and sound take effect only if applied before the channel
     * is registered with NotificationManager.
     */
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void clearOutColorSpace(BitmapFactory.Options mOptions) {
        mOptions.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options mOptions) {
        mOptions.outConfig = null;
    }

    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("SdkDownloadWork", "Video_Download", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with this id is registered, which callers can test before
     * creating one with createAvailabilityChannel.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager mManager) {
        return mManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String note) {
        return new NotificationChannel("com.google.android.gms.availability", note, NotificationManager.IMPORTANCE_HIGH);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * A fixed 30-minute Duration; each call returns a new but equal value.
     */
    public static Duration getTimeoutDuration() {
        return Duration.ofMinutes(30L);
    }

    public static void removeSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options mOptions) {
        mOptions.inPreferredColorSpace = null;
    }

    /**
     * Once delayed gain is accepted, build() throws unless a listener was also set, for example
     * through applyFocusChangeListener.
     */
    public static void acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    public static void applyFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener listener) {
        builder.setOnAudioFocusChangeListener(listener);
    }
}
