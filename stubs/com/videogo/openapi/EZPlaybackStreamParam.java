// Stand-in for the camera vendor SDK's com.videogo.openapi.EZPlaybackStreamParam (not served by any
// registry): the time range of a recording to play back.
package com.videogo.openapi;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlaybackStreamParam {
    final Calendar startTime;
    final Calendar stopTime;

    private EZPlaybackStreamParam(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public static EZPlaybackStreamParam createBy(EZCloudRecordFile file) {
        return file == null ? null : new EZPlaybackStreamParam(file.getStartTime(), file.getStopTime());
    }

    public static EZPlaybackStreamParam createBy(EZDeviceRecordFile file) {
        return file == null ? null : new EZPlaybackStreamParam(file.getStartTime(), file.getStopTime());
    }
}
