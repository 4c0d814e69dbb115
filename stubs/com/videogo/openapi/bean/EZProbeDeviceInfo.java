// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZProbeDeviceInfo (not served by
// any registry): what a probe learns of a device that is online and not yet added.
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
    private final String deviceSerial;
    private final String model;

    public EZProbeDeviceInfo(String deviceSerial, String model) {
        this.deviceSerial = deviceSerial;
        this.model = model;
    }

    public String getDeviceSerial() { return deviceSerial; }
    public String getModel() { return model; }
}
