/*
 * Streamed images whose format is -1 are tracked by timestamp in a queue that holds at most five
 * entries. When the oldest and newest are less than five seconds apart, the logger warns.
 */
package app.vision.base;

import android.os.SystemClock;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.vision.image.InputImage;

public final class FrameFormatChecker {
    public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");
    public final LinkedList frameTimestamps = new LinkedList();
    public long lastWarningTime = -1;

    // Warns at most once every five seconds when five frames without a raw format arrive within five seconds.
    public final void checkFrame(InputImage image) {
        // Images with any other format return here and leave the queue unchanged.
        if (image.format != -1) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        this.frameTimestamps.add(Long.valueOf(now));
        // Trimming to five keeps the oldest of the last five frames at the head.
        if (this.frameTimestamps.size() > 5) {
            this.frameTimestamps.removeFirst();
        }
        // For example, frames at 0, 1000, 2000, 3000 and 4000 ms: at 4000 the head is 0, and 4000
        // < 5000, so a warning is due.
        if (this.frameTimestamps.size() == 5 && now - ((Long) Preconditions.checkNotNull((Long) this.frameTimestamps.peekFirst())).longValue() < 5000) {
            long j = this.lastWarningTime;
            // A value of -1 means no warning has been logged yet, so the first qualifying burst
            // always warns.
            if (j == -1L || now - j >= TimeUnit.SECONDS.toMillis(5L)) {
                this.lastWarningTime = now;
                logger.w("StreamingFormatChecker",
                        "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
        }
    }
}
