// Stand-in for the camera vendor SDK's com.videogo.stream.EZDeviceStreamDownload (not served by any
// registry): downloads a recording from the camera's SD card into a file (see StreamDownload).
package com.videogo.stream;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZDeviceStreamDownload extends StreamDownload {
    private final String deviceSerial;
    private final EZDeviceRecordFile file;

    public EZDeviceStreamDownload(String path, String deviceSerial, int cameraNo, EZDeviceRecordFile file) {
        super(path);
        this.deviceSerial = deviceSerial;
        this.file = file;
    }

    @Override
    String deviceSerial() {
        return deviceSerial;
    }

    @Override
    Calendar startTime() {
        return file.getStartTime();
    }

    @Override
    Calendar stopTime() {
        return file.getStopTime();
    }

    @Override
    long size() {
        if (startTime() == null || stopTime() == null) return 0;
        return (stopTime().getTimeInMillis() - startTime().getTimeInMillis()) / 1000 * 2000L;
    }
}
