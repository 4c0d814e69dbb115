/*
 * Plain holder for what a device reports during network pairing, with a toString that prints all
 * eleven fields in declaration order.
 */
package com.videogo.ezlink;

/**
 * 配网设备信息类
 */
public class PairDeviceInfo {

    /**
     * Fields have no access modifier and no initializer, so only classes in com.videogo.ezlink can
     * set them, and unset strings read as null and ints as 0.
     */
    String deviceSerial;
    String deviceModel;
    String deviceIP;
    String deviceVersion;
    String deviceVendor;
    String deviceRand;
    int isLowPower;
    String deviceMac;
    String deviceNetSeg;
    int deviceSdkVersion;
    String deviceCategory;

    @Override
    public String toString() {
        return "PairDeviceInfo{" +
                "deviceSerial='" + deviceSerial + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceIP='" + deviceIP + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", deviceVendor='" + deviceVendor + '\'' +
                ", deviceRand='" + deviceRand + '\'' +
                ", isLowPower=" + isLowPower +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceNetSeg='" + deviceNetSeg + '\'' +
                ", deviceSdkVersion=" + deviceSdkVersion +
                ", deviceCategory='" + deviceCategory + '\'' +
                '}';
    }
}
