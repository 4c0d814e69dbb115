// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZDeviceInfo (not served by any
// registry): a device of the account. status 1 online, 2 offline; defence/offlineNotify 0 or 1.
package com.videogo.openapi.bean;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo {
    private String deviceSerial;
    private String deviceType;
    private String deviceVersion;
    private int status = 1;
    private int defence;
    private int offlineNotify;
    private int isEncrypt;
    private final List<EZCameraInfo> cameraInfoList = new ArrayList<>();

    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getDeviceVersion() { return deviceVersion; }
    public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getDefence() { return defence; }
    public void setDefence(int defence) { this.defence = defence; }
    public int getOfflineNotify() { return offlineNotify; }
    public void setOfflineNotify(int offlineNotify) { this.offlineNotify = offlineNotify; }
    public int getIsEncrypt() { return isEncrypt; }
    public void setIsEncrypt(int isEncrypt) { this.isEncrypt = isEncrypt; }
    public int getCameraNum() { return cameraInfoList.size(); }
    public List<EZCameraInfo> getCameraInfoList() { return cameraInfoList; }
}
