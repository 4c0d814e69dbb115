/*
 * Captures a probed device, four strings, a MutableLiveData and a Context, so that adding the
 * device can run later as a Runnable. run passes every captured value unchanged, in constructor
 * order, to EZManager.addDevice. The task keeps no other state, so running it twice makes the same
 * call twice.
 */
package com.zalmevex.ezvizsdk;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.videogo.openapi.bean.EZProbeDeviceInfo;

public final class DeviceAddTask implements Runnable {
    public final EZProbeDeviceInfo probeInfo;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final MutableLiveData liveData;
    public final Context context;

    public DeviceAddTask(EZProbeDeviceInfo probeInfo, String firstValue, String secondValue, String thirdValue, String fourthValue, MutableLiveData liveData, Context context) {
        this.probeInfo = probeInfo;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.liveData = liveData;
        this.context = context;
    }

    @Override
    public final void run() {
        EZManager.addDevice(this.probeInfo, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.liveData, this.context);
    }
}
