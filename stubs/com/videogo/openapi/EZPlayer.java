// Stand-in for the camera vendor SDK's com.videogo.openapi.EZPlayer (not served by any registry).
// A player of one camera: live view, talk and playback check the camera in StandInCloud (added to this
// account, online, play code matching its verification code) and post their result to the handler
// they were given (102 live started, 103 live failed, both a second after the call as a camera's stream
// takes; 205 playback started, 206 playback failed, 201 playback reached the end, 113/114 talk
// started/failed; arg1 the vendor error code). The OSD time advances with the wall clock at the
// playback rate. capturePicture draws a frame, local recording writes frames into the given file.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class EZPlayer {
    static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    static final int MSG_REALPLAY_PLAY_FAIL = 103;
    static final int MSG_VOICETALK_SUCCESS = 113;
    static final int MSG_VOICETALK_FAIL = 114;
    static final int MSG_REMOTEPLAYBACK_PLAY_FINISH = 201;
    static final int MSG_REMOTEPLAYBACK_PLAY_SUCCESS = 205;
    static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

    private final EZGlobalSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private String verifyCode;
    private Handler handler;
    /**
     * The surface is only stored and nothing is ever drawn onto it, unlike the vendor player,
     * which renders the decoded video into the surface it is given.
     */
    private Object surface;
    private boolean live;
    private boolean sound;
    private boolean talk;
    private long streamStart;
    private long streamBytes;
    private FileOutputStream record;
    private String recordPath;
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;
    // playback: range, position at positionSetAt (elapsed realtime), rate, playing flag
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private long position;
    private long positionSetAt;
    private double rate = 1.0;
    private boolean playing;
    private final Runnable finish = this::finishPlayback;

    EZPlayer(EZGlobalSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceEx(SurfaceTexture surface) {
        this.surface = surface;
    }

    public void setSurfaceHold(SurfaceHolder surface) {
        this.surface = surface;
    }

    /** 0 when the camera may stream to this player, else the vendor error code. */
    private int checkStream() {
        try {
            StandInCloud.Device device = StandInCloud.owned(sdk.token(), deviceSerial);
            if (!device.online) return StandInCloud.PLAY_DEVICE_OFFLINE;
            if (device.encrypt && !device.verifyCode.equals(verifyCode)) return StandInCloud.PLAY_VERIFY_CODE_WRONG;
            return 0;
        } catch (BaseException e) {
            return e.getErrorCode();
        }
    }

    private void send(int what, int arg1) {
        send(what, arg1, 0);
    }

    private void send(int what, int arg1, long delayMs) {
        if (handler != null) handler.sendMessageDelayed(Message.obtain(handler, what, arg1, 0), delayMs);
    }

    private void openStream() {
        streamStart = SystemClock.elapsedRealtime();
    }

    public boolean startRealPlay() {
        stopPlayback();
        int error = checkStream();
        live = error == 0;
        if (live) openStream();
        // a camera's stream takes about a second to open (or to fail) before the player reports it
        send(live ? MSG_REALPLAY_PLAY_SUCCESS : MSG_REALPLAY_PLAY_FAIL, error, 1000);
        return true;
    }

    public boolean stopRealPlay() {
        if (record != null) stopLocalRecord();
        if (talk) stopVoiceTalk();
        live = false;
        return true;
    }

    private boolean streaming() {
        return live || rangeStart != null;
    }

    public boolean openSound() {
        sound = streaming();
        return sound;
    }

    public boolean closeSound() {
        sound = false;
        return streaming();
    }

    public boolean startVoiceTalk() {
        // talk goes over the live stream to the camera, which must still be online
        int error = live ? checkStream() : MSG_REALPLAY_PLAY_FAIL;
        talk = error == 0;
        send(talk ? MSG_VOICETALK_SUCCESS : MSG_VOICETALK_FAIL, error);
        return talk;
    }

    public boolean stopVoiceTalk() {
        boolean wasTalking = talk;
        talk = false;
        return wasTalking;
    }

    /**
     * An empty body here, whereas the vendor SDK uses this call to switch half-duplex talk between
     * sending the phone's voice and playing the camera's sound.
     */
    public void setVoiceTalkStatus(boolean pressed) {
    }

    /**
     * An empty body here, whereas the vendor SDK uses this call to route the player's audio to or
     * away from the loudspeaker.
     */
    public void setSpeakerphoneOn(boolean on) {
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    /** A frame of the stream: the camera's colour, its serial and the OSD time. */
    public Bitmap capturePicture() {
        if (!streaming()) return null;
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        int hash = deviceSerial.hashCode();
        bitmap.eraseColor(Color.rgb((hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff));
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(28f);
        Calendar osd = getOSDTime();
        String time = osd == null ? "" : com.videogo.util.Utils.calendar2String(osd);
        canvas.drawText(deviceSerial + " " + time, 16f, 340f, paint);
        return bitmap;
    }

    public boolean startLocalRecordWithFile(String path) {
        if (!streaming() || record != null || path == null || path.isEmpty()) return false;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            record = new FileOutputStream(file);
            recordPath = path;
            writeFrame();
            return true;
        } catch (IOException e) {
            record = null;
            return false;
        }
    }

    private void writeFrame() throws IOException {
        Bitmap frame = capturePicture();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (frame != null) frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        String header = "frame " + deviceSerial + " " + SystemClock.elapsedRealtime() + " " + jpeg.size() + "\n";
        record.write(header.getBytes(StandardCharsets.US_ASCII));
        jpeg.writeTo(record);
    }

    /** Writes the last frame, closes the file and hands its path to the download callback. */
    public boolean stopLocalRecord() {
        if (record == null) return false;
        String path = recordPath;
        boolean ok;
        try {
            writeFrame();
            record.close();
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        record = null;
        recordPath = null;
        if (downloadCallback != null) {
            if (ok) downloadCallback.onSuccess(path);
            else downloadCallback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_IO);
        }
        return ok;
    }

    public long getStreamFlow() {
        if (!streaming()) return streamBytes;
        return streamBytes + (SystemClock.elapsedRealtime() - streamStart) * EZGlobalSDK.BYTES_PER_SECOND / 1000;
    }

    public int getStreamFetchType() {
        return EZGlobalSDK.isP2pEnabled() ? 1 : 0;
    }

    // ---- playback ----

    public boolean startPlayback(EZCloudRecordFile file) {
        return file != null && startPlayback(file.getStartTime(), file.getStopTime());
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return file != null && startPlayback(file.getStartTime(), file.getStopTime());
    }

    public boolean startPlaybackV2(EZPlaybackStreamParam param) {
        if (param == null) return false;
        // the same range already playing goes on as it is
        if (rangeStart != null && rangeStart.equals(param.startTime) && rangeEnd.equals(param.stopTime)) return true;
        return startPlayback(param.startTime, param.stopTime);
    }

    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        live = false;
        clearPlayback();
        if (startTime == null || stopTime == null || !startTime.before(stopTime)) {
            send(MSG_REMOTEPLAYBACK_PLAY_FAIL, StandInCloud.SERIAL_INVALID);
            return false;
        }
        int error = checkStream();
        if (error != 0) {
            send(MSG_REMOTEPLAYBACK_PLAY_FAIL, error);
            return true;
        }
        rangeStart = (Calendar) startTime.clone();
        rangeEnd = (Calendar) stopTime.clone();
        openStream();
        setPosition(startTime.getTimeInMillis());
        playing = true;
        scheduleFinish();
        send(MSG_REMOTEPLAYBACK_PLAY_SUCCESS, 0);
        return true;
    }

    private long currentPosition() {
        long now = position;
        if (playing) now += (long) ((SystemClock.elapsedRealtime() - positionSetAt) * rate);
        return Math.min(now, rangeEnd.getTimeInMillis());
    }

    private void setPosition(long time) {
        position = time;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    private void scheduleFinish() {
        if (handler == null) return;
        handler.removeCallbacks(finish);
        if (playing) {
            long left = (long) ((rangeEnd.getTimeInMillis() - currentPosition()) / rate);
            handler.postDelayed(finish, Math.max(left, 0));
        }
    }

    private void finishPlayback() {
        if (rangeStart == null || !playing) return;
        setPosition(rangeEnd.getTimeInMillis());
        playing = false;
        send(MSG_REMOTEPLAYBACK_PLAY_FINISH, 0);
    }

    public Calendar getOSDTime() {
        Calendar now = Calendar.getInstance();
        if (rangeStart != null) {
            now = (Calendar) rangeStart.clone();
            now.setTimeInMillis(currentPosition());
        } else if (!live) {
            return null;
        }
        return now;
    }

    public boolean seekPlayback(Calendar time) {
        if (rangeStart == null || time == null) return false;
        long target = time.getTimeInMillis();
        if (target < rangeStart.getTimeInMillis() || target > rangeEnd.getTimeInMillis()) return false;
        setPosition(target);
        scheduleFinish();
        return true;
    }

    public boolean pausePlayback() {
        if (rangeStart == null || !playing) return false;
        setPosition(currentPosition());
        playing = false;
        scheduleFinish();
        return true;
    }

    public boolean resumePlayback() {
        if (rangeStart == null || playing) return false;
        setPosition(position);
        playing = true;
        scheduleFinish();
        return true;
    }

    public boolean stopPlayback() {
        boolean wasPlaying = rangeStart != null;
        clearPlayback();
        return wasPlaying;
    }

    private void clearPlayback() {
        if (handler != null) handler.removeCallbacks(finish);
        if (record != null) stopLocalRecord();
        if (rangeStart != null) streamBytes = getStreamFlow();
        rangeStart = null;
        rangeEnd = null;
        playing = false;
        rate = 1.0;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate playbackRate) {
        if (rangeStart == null || playbackRate == null) return false;
        setPosition(currentPosition());
        rate = playbackRate.getSpeed();
        scheduleFinish();
        return true;
    }

    public void release() {
        stopRealPlay();
        clearPlayback();
        handler = null;
        surface = null;
    }
}
