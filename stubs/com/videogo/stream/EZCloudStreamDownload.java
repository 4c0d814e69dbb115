// Stand-in for the camera vendor SDK's com.videogo.stream.EZCloudStreamDownload (not served by any
// registry): downloads the time range of a cloud recording into a file (see StreamDownload).
package com.videogo.stream;

import com.videogo.openapi.bean.EZCloudRecordFile;

import java.util.Calendar;

public class EZCloudStreamDownload extends StreamDownload {
    private final EZCloudRecordFile file;
    private final Calendar startTime;
    private final Calendar stopTime;

    public EZCloudStreamDownload(String path, EZCloudRecordFile file) {
        super(path);
        this.file = file;
        // the file's range as it is now; the caller may reuse the bean for the next segment
        this.startTime = file.getStartTime() == null ? null : (Calendar) file.getStartTime().clone();
        this.stopTime = file.getStopTime() == null ? null : (Calendar) file.getStopTime().clone();
    }

    @Override
    String deviceSerial() {
        return file.getDeviceSerial();
    }

    @Override
    Calendar startTime() {
        return startTime;
    }

    @Override
    Calendar stopTime() {
        return stopTime;
    }

    /** The part of the file's stream that falls in the range. */
    @Override
    long size() {
        if (startTime == null || stopTime == null) return 0;
        return (stopTime.getTimeInMillis() - startTime.getTimeInMillis()) / 1000 * 2000L;
    }
}
