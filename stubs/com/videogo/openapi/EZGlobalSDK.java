// Stand-in for the camera vendor SDK's com.videogo.openapi.EZGlobalSDK (not served by any
// registry). It holds the app key, server address and access token it is given, answers device
// calls from StandInCloud (probe, add with verification code, delete, rename, PTZ), runs Wi-Fi setup
// reporting its steps in order to the callback, lists the recordings a camera made on the day asked
// (a cloud clip on every hour, an SD-card clip every half hour, none in the future) and creates the
// players.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.wificonfig.APWifiConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EZGlobalSDK {
    static final long CLOUD_CLIP_MS = 6 * 60 * 1000L;
    static final long SD_CLIP_MS = 2 * 60 * 1000L;
    /** Stream size of one second of a recording, in bytes. */
    static final long BYTES_PER_SECOND = 2000L;
    static final long WIFI_STEP_MS = 300L;

    private static EZGlobalSDK instance;
    private static boolean p2pEnabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String openApiServer;
    private String openAuthApiServer;
    private volatile String accessToken;
    private Object wifiConfig;

    public static synchronized boolean initLib(Application application, String appKey) {
        if (instance == null) instance = new EZGlobalSDK();
        EzvizAPI.getInstance().appKey = appKey;
        EzvizAPI.getInstance().context = application;
        LocalInfo.getInstance().init(application);
        return true;
    }

    public static synchronized EZGlobalSDK getInstance() {
        return instance;
    }

    public static void enableP2P(boolean enable) {
        p2pEnabled = enable;
    }

    static boolean isP2pEnabled() {
        return p2pEnabled;
    }

    public void setServerUrl(String openApiServer, String openAuthApiServer) {
        this.openApiServer = openApiServer;
        this.openAuthApiServer = openAuthApiServer;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZAccessToken getEZAccessToken() {
        return accessToken == null ? null : new EZAccessToken(accessToken);
    }

    public void logout() {
        accessToken = null;
    }

    String token() {
        return accessToken;
    }

    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        List<StandInCloud.Device> devices = StandInCloud.devicesOf(accessToken);
        List<EZDeviceInfo> page = new ArrayList<>();
        for (int i = pageIndex * pageSize; i < devices.size() && page.size() < pageSize; i++) {
            page.add(toInfo(devices.get(i)));
        }
        return page;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return toInfo(StandInCloud.owned(accessToken, deviceSerial));
    }

    private static EZDeviceInfo toInfo(StandInCloud.Device device) {
        EZDeviceInfo info = new EZDeviceInfo();
        info.setDeviceSerial(device.serial);
        info.setDeviceType(StandInCloud.MODEL);
        info.setDeviceVersion(firmware(device));
        info.setStatus(device.online ? 1 : 2);
        info.setDefence(device.defence ? 1 : 0);
        info.setOfflineNotify(device.offlineNotify ? 1 : 0);
        info.setIsEncrypt(device.encrypt ? 1 : 0);
        EZCameraInfo camera = new EZCameraInfo();
        camera.setCameraName(device.name);
        for (EZConstants.EZVideoLevel level : EZConstants.EZVideoLevel.values()) {
            if (level.getVideoLevel() == device.videoLevel) camera.setVideoLevel(level);
        }
        info.getCameraInfoList().add(camera);
        return info;
    }

    /** The firmware after an upgrade that has run its course. */
    private static String firmware(StandInCloud.Device device) {
        if (device.upgradeStartedAt != 0 && upgradeProgress(device) >= 100) {
            device.firmware = StandInCloud.NEWEST_FIRMWARE;
            device.upgradeStartedAt = 0;
        }
        return device.firmware;
    }

    private static int upgradeProgress(StandInCloud.Device device) {
        if (device.upgradeStartedAt == 0) return device.firmware.equals(StandInCloud.NEWEST_FIRMWARE) ? 100 : 0;
        return (int) Math.min(100, (System.currentTimeMillis() - device.upgradeStartedAt) * 100 / StandInCloud.UPGRADE_MS);
    }

    public String getNewestVersion(String deviceSerial) throws BaseException {
        StandInCloud.owned(accessToken, deviceSerial);
        return StandInCloud.NEWEST_FIRMWARE;
    }

    public boolean upgradeDevice(String deviceSerial) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        if (!device.online || firmware(device).equals(StandInCloud.NEWEST_FIRMWARE)) return false;
        if (device.upgradeStartedAt == 0) device.upgradeStartedAt = System.currentTimeMillis();
        return true;
    }

    public int getUpgradeProgress(String deviceSerial) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        int progress = upgradeProgress(device);
        firmware(device);
        return progress;
    }

    /** A motion alarm starts each cloud clip; alarms are listed newest first. */
    public List<EZAlarmInfo> getAlarmList(String deviceSerial, int pageIndex, int pageSize,
                                          Calendar startTime, Calendar endTime) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        Calendar start = startTime;
        if (start == null) {
            start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar end = endTime == null ? Calendar.getInstance() : endTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(start.getTimeZone());
        List<EZAlarmInfo> all = new ArrayList<>();
        for (EZCloudRecordFile clip : searchRecordFileFromCloud(deviceSerial, 1, start, end)) {
            long time = clip.getStartTime().getTimeInMillis();
            String id = device.serial + "-" + time;
            if (device.deletedAlarms.contains(id)) continue;
            all.add(0, new EZAlarmInfo(id, device.serial, 1, format.format(time), !device.readAlarms.contains(id)));
        }
        int from = Math.min(pageIndex * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    public int getUnreadMessageCount(String deviceSerial) throws BaseException {
        int count = 0;
        for (EZAlarmInfo alarm : getAlarmList(deviceSerial, 0, Integer.MAX_VALUE, null, null)) {
            if (alarm.isUnRead()) count++;
        }
        return count;
    }

    public boolean setAlarmStatus(List<String> alarmIds, boolean read) throws BaseException {
        for (String id : alarmIds) {
            StandInCloud.Device device = StandInCloud.owned(accessToken, id.substring(0, Math.max(id.indexOf('-'), 0)));
            if (read) device.readAlarms.add(id);
            else device.readAlarms.remove(id);
        }
        return true;
    }

    public boolean deleteAlarm(List<String> alarmIds) throws BaseException {
        for (String id : alarmIds) {
            StandInCloud.owned(accessToken, id.substring(0, Math.max(id.indexOf('-'), 0))).deletedAlarms.add(id);
        }
        return true;
    }

    public EZProbeDeviceInfo probeDeviceInfo(String deviceSerial) throws BaseException {
        return new EZProbeDeviceInfo(StandInCloud.probe(accessToken, deviceSerial).serial, StandInCloud.MODEL);
    }

    public boolean addDevice(String deviceSerial, String verifyCode) throws BaseException {
        StandInCloud.add(accessToken, deviceSerial, verifyCode);
        return true;
    }

    public boolean deleteDevice(String deviceSerial) throws BaseException {
        StandInCloud.delete(accessToken, deviceSerial);
        return true;
    }

    public boolean setDeviceName(String deviceSerial, String deviceName) throws BaseException {
        StandInCloud.owned(accessToken, deviceSerial).name = deviceName;
        return true;
    }

    /**
     * The cameraNo argument is ignored and a single level is stored for the whole device, whereas
     * the vendor SDK sets the video level of the given camera channel on the device.
     */
    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        StandInCloud.owned(accessToken, deviceSerial).videoLevel = videoLevel;
        return true;
    }

    public boolean setDefence(String deviceSerial, boolean defence) throws BaseException {
        StandInCloud.owned(accessToken, deviceSerial).defence = defence;
        return true;
    }

    public boolean setDeviceEncryptStatus(String deviceSerial, String validateCode, boolean encrypt) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        if (!device.verifyCode.equals(validateCode)) {
            throw new BaseException("wrong device verify code", StandInCloud.VERIFY_CODE_WRONG);
        }
        device.encrypt = encrypt;
        return true;
    }

    /** Each START moves one step; past the end of its range the camera answers with a limit code. */
    public synchronized boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        // The speed argument is ignored, and the zoom commands reach the default case and change
        // nothing, whereas the vendor SDK sends the command and its speed on to the camera.
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        if (!device.online) throw new BaseException("device offline", StandInCloud.PLAY_DEVICE_OFFLINE);
        if (action == EZConstants.EZPTZAction.EZPTZActionSTOP) return true;
        int range = StandInCloud.PTZ_RANGE;
        switch (command) {
            case EZPTZCommandUp:
                if (device.tilt >= range) throw new BaseException("ptz up limit", StandInCloud.PTZ_UP_LIMIT);
                device.tilt++;
                break;
            case EZPTZCommandDown:
                if (device.tilt <= -range) throw new BaseException("ptz down limit", StandInCloud.PTZ_DOWN_LIMIT);
                device.tilt--;
                break;
            case EZPTZCommandLeft:
                if (device.pan <= -range) throw new BaseException("ptz left limit", StandInCloud.PTZ_LEFT_LIMIT);
                device.pan--;
                break;
            case EZPTZCommandRight:
                if (device.pan >= range) throw new BaseException("ptz right limit", StandInCloud.PTZ_RIGHT_LIMIT);
                device.pan++;
                break;
            default:
                break;
        }
        return true;
    }

    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int cameraNo,
                                                             Calendar startTime, Calendar endTime) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        List<EZCloudRecordFile> files = new ArrayList<>();
        long end = Math.min(endTime.getTimeInMillis(), System.currentTimeMillis());
        for (long start = firstSlot(startTime, 60 * 60 * 1000L, 0); start + CLOUD_CLIP_MS <= end; start += 60 * 60 * 1000L) {
            EZCloudRecordFile file = new EZCloudRecordFile();
            file.setFileId(device.serial + "-" + cameraNo + "-" + start);
            file.setDeviceSerial(device.serial);
            file.setCameraNo(cameraNo);
            file.setStartTime(calendar(start, startTime));
            file.setStopTime(calendar(start + CLOUD_CLIP_MS, startTime));
            file.setFileSize(CLOUD_CLIP_MS / 1000 * BYTES_PER_SECOND);
            file.setCoverPic((openApiServer == null ? "" : openApiServer) + "/cover/" + file.getFileId() + ".jpg?isEncrypted=0");
            file.setDownloadPath((openApiServer == null ? "" : openApiServer) + "/record/" + file.getFileId());
            file.setEncryption(device.encrypt ? "1" : "0");
            file.setVideoType(1);
            file.setiStorageVersion(2);
            files.add(file);
        }
        return files;
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                               Calendar startTime, Calendar endTime) throws BaseException {
        StandInCloud.Device device = StandInCloud.owned(accessToken, deviceSerial);
        if (!device.online) throw new BaseException("device offline", StandInCloud.PLAY_DEVICE_OFFLINE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(startTime.getTimeZone());
        List<EZDeviceRecordFile> files = new ArrayList<>();
        long end = Math.min(endTime.getTimeInMillis(), System.currentTimeMillis());
        long halfHour = 30 * 60 * 1000L;
        int seq = 0;
        for (long start = firstSlot(startTime, halfHour, 15 * 60 * 1000L); start + SD_CLIP_MS <= end; start += halfHour) {
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.setBegin(format.format(start));
            file.setEnd(format.format(start + SD_CLIP_MS));
            file.setStartTime(calendar(start, startTime));
            file.setStopTime(calendar(start + SD_CLIP_MS, startTime));
            file.setType(1);
            file.setCameraType(String.valueOf(cameraNo));
            file.setSeq(seq++);
            files.add(file);
        }
        return files;
    }

    /** First clip start at or after the range start, clips falling on period + offset. */
    private static long firstSlot(Calendar rangeStart, long period, long offset) {
        long start = rangeStart.getTimeInMillis();
        long zone = rangeStart.getTimeZone().getOffset(start);
        long local = start + zone - offset;
        long slot = ((local + period - 1) / period) * period;
        return slot - zone + offset;
    }

    private static Calendar calendar(long time, Calendar like) {
        Calendar calendar = Calendar.getInstance(like.getTimeZone());
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** The stand-in cloud keeps pictures unencrypted, so the data comes back as it is. */
    public byte[] decryptData(byte[] data, String key, int type) {
        return data;
    }

    /**
     * Wi-Fi setup through the camera's hotspot: the camera joins the Wi-Fi, then registers with the
     * platform under the code on its label; a camera set up before with another code refuses.
     */
    public void startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial,
                                          String verifyCode, APWifiConfig.APConfigCallback callback) {
        // The password is never used here, whereas the vendor SDK hands it to the camera through
        // the hotspot so that the camera can join that network; here any non-empty ssid is treated
        // as reachable.
        final Object run = new Object();
        wifiConfig = run;
        if (ssid == null || ssid.isEmpty()) {
            post(run, 0, () -> callback.OnError(EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM.code));
            return;
        }
        post(run, WIFI_STEP_MS, () -> callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code, ssid));
        post(run, 2 * WIFI_STEP_MS, () -> {
            try {
                StandInCloud.connect(deviceSerial, verifyCode);
            } catch (BaseException e) {
                callback.OnError(e.getErrorCode() == StandInCloud.VERIFY_CODE_WRONG
                        ? EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code
                        : EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM.code);
                return;
            }
            callback.onSuccess();
            callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code, deviceSerial);
        });
    }

    public void stopAPConfigWifiWithSsid() {
        wifiConfig = null;
    }

    /** Smart (broadcast) Wi-Fi setup: reports connecting, connected (55), then registered (60). */
    public void startConfigWifi(Context context, String deviceSerial, String ssid, String password,
                                String verifyCode, EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        // The context and password are ignored, whereas the vendor SDK uses them to broadcast the
        // Wi-Fi credentials for the camera to pick up.
        final Object run = new Object();
        wifiConfig = run;
        if (ssid == null || ssid.isEmpty()) {
            post(run, 0, () -> callback.onError(EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM.code, "wifi ssid empty"));
            return;
        }
        post(run, WIFI_STEP_MS, () -> callback.onStartConfigWifiCallback(deviceSerial,
                EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING));
        post(run, 2 * WIFI_STEP_MS, () -> {
            try {
                StandInCloud.connect(deviceSerial, verifyCode);
            } catch (BaseException e) {
                callback.onError(EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code, e.getMessage());
                return;
            }
            callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
            callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        });
    }

    public void stopConfigWiFi() {
        wifiConfig = null;
    }

    /** Steps of a setup run only while that setup has not been stopped or replaced. */
    private void post(Object run, long delay, Runnable step) {
        mainHandler.postDelayed(() -> {
            if (wifiConfig == run) step.run();
        }, delay);
    }
}
