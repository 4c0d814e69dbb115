// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZDeviceRecordFile (not served by
// any registry): one recording on the camera's SD card. begin/end are "yyyy-MM-dd'T'HH:mm:ss".
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    private String begin;
    private String end;
    private int type;
    private String cameraType;
    private int seq;
    private Calendar startTime;
    private Calendar stopTime;

    public String getBegin() { return begin; }
    public void setBegin(String begin) { this.begin = begin; }
    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getCameraType() { return cameraType; }
    public void setCameraType(String cameraType) { this.cameraType = cameraType; }
    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }
    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getStopTime() { return stopTime; }
    public void setStopTime(Calendar stopTime) { this.stopTime = stopTime; }
}
