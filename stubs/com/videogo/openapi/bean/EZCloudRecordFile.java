// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZCloudRecordFile (not served by
// any registry): one cloud recording. Field names are those the app reads from its JSON.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZCloudRecordFile {
    private String fileId;
    private String coverPic;
    private String downloadPath;
    private String encryption;
    private Calendar startTime;
    private Calendar endTime;
    private String deviceSerial;
    private int cameraNo;
    private int iStorageVersion = -100;
    private int videoType = -100;
    private long fileSize;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getCoverPic() { return coverPic; }
    public void setCoverPic(String coverPic) { this.coverPic = coverPic; }
    public String getDownloadPath() { return downloadPath; }
    public void setDownloadPath(String downloadPath) { this.downloadPath = downloadPath; }
    public String getEncryption() { return encryption; }
    public void setEncryption(String encryption) { this.encryption = encryption; }
    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getStopTime() { return endTime; }
    public void setStopTime(Calendar stopTime) { this.endTime = stopTime; }
    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public int getCameraNo() { return cameraNo; }
    public void setCameraNo(int cameraNo) { this.cameraNo = cameraNo; }
    public int getiStorageVersion() { return iStorageVersion; }
    public void setiStorageVersion(int iStorageVersion) { this.iStorageVersion = iStorageVersion; }
    public int getVideoType() { return videoType; }
    public void setVideoType(int videoType) { this.videoType = videoType; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
}
