// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZAlarmInfo (not served by any
// registry): one motion alarm of a camera. alarmStartTime is "yyyy-MM-dd HH:mm:ss".
package com.videogo.openapi.bean;

public class EZAlarmInfo {
    private String alarmId;
    private String deviceSerial;
    private int cameraNo;
    private String alarmStartTime;
    private boolean isUnRead;

    public EZAlarmInfo(String alarmId, String deviceSerial, int cameraNo, String alarmStartTime, boolean unread) {
        this.alarmId = alarmId;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.alarmStartTime = alarmStartTime;
        this.isUnRead = unread;
    }

    public String getAlarmId() { return alarmId; }
    public String getDeviceSerial() { return deviceSerial; }
    public int getCameraNo() { return cameraNo; }
    public String getAlarmStartTime() { return alarmStartTime; }
    public boolean isUnRead() { return isUnRead; }
}
