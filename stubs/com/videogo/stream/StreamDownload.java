// Part of the stand-in for the camera vendor SDK (com.videogo.stream, not served by any registry):
// the work both stream downloads share. On its own thread it checks the secret key against the
// camera's verification code, then writes the recording's stream (a header naming camera and time
// range, then the stream bytes) to the file, reporting the bytes written so far, then the path.
package com.videogo.stream;

import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.StandInCloud;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

public abstract class StreamDownload {
    private static final int CHUNK = 16 * 1024;

    private final String path;
    private String secretKey;
    private EZOpenSDKListener.EZStreamDownloadCallback callback;
    private volatile boolean stopped;

    StreamDownload(String path) {
        this.path = path;
    }

    abstract String deviceSerial();

    abstract Calendar startTime();

    abstract Calendar stopTime();

    abstract long size();

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        this.callback = callback;
    }

    public void start() {
        new Thread(this::run, "StreamDownload").start();
    }

    public void stop() {
        stopped = true;
    }

    private void run() {
        StandInCloud.Device device = StandInCloud.find(deviceSerial());
        if (device == null || startTime() == null || stopTime() == null) {
            fail(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_START, 0);
            return;
        }
        if (device.encrypt && !device.verifyCode.equals(secretKey)) {
            fail(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_VERIFYCODE, StandInCloud.PLAY_VERIFY_CODE_WRONG);
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            String header = "stream " + device.serial + " " + startTime().getTimeInMillis() + " "
                    + stopTime().getTimeInMillis() + "\n";
            out.write(header.getBytes(StandardCharsets.US_ASCII));
            byte[] chunk = new byte[CHUNK];
            // The byte count is invented from the time range by size(), and each chunk is filled
            // with its own index as a byte, so the file holds no video; the vendor SDK instead
            // writes the recording's stream as fetched from its cloud or the camera.
            long total = Math.max(size(), 0);
            long written = 0;
            while (written < total) {
                if (stopped) throw new IOException("download stopped");
                int n = (int) Math.min(CHUNK, total - written);
                Arrays.fill(chunk, 0, n, (byte) (written / CHUNK));
                out.write(chunk, 0, n);
                written += n;
                if (callback instanceof EZOpenSDKListener.EZStreamDownloadCallbackEx) {
                    ((EZOpenSDKListener.EZStreamDownloadCallbackEx) callback).onDownloadingSize(written);
                }
            }
        } catch (IOException e) {
            fail(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_IO, 0);
            return;
        }
        if (callback != null) callback.onSuccess(path);
    }

    private void fail(EZOpenSDKListener.EZStreamDownloadError error, int code) {
        if (callback instanceof EZOpenSDKListener.EZStreamDownloadCallbackEx && code != 0) {
            ((EZOpenSDKListener.EZStreamDownloadCallbackEx) callback).onErrorCode(code);
        }
        if (callback != null) callback.onError(error);
    }
}
