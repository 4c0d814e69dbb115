// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZCameraInfo (not served by any
// registry): one camera channel of a device.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

public class EZCameraInfo {
    private String cameraName;
    private EZConstants.EZVideoLevel videoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED;

    public String getCameraName() { return cameraName; }
    public void setCameraName(String cameraName) { this.cameraName = cameraName; }
    public EZConstants.EZVideoLevel getVideoLevel() { return videoLevel; }
    public void setVideoLevel(EZConstants.EZVideoLevel videoLevel) { this.videoLevel = videoLevel; }
}
