// Part of the stand-in for the camera vendor SDK (com.videogo.*, not served by any registry): the
// vendor cloud's state, kept in memory for this process. It holds the cameras that have been through
// Wi-Fi setup (serial, verification code from the camera's label, online flag), which account
// (access token) each one is added to, and its settings. The SDK classes of this stand-in read and
// change it; nothing here answers without looking at this state.
package com.videogo.openapi;

import com.videogo.exception.BaseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class StandInCloud {
    /** Vendor result codes the app checks. */
    public static final int TOKEN_INVALID = 110002;
    public static final int SERIAL_INVALID = 120002;
    public static final int DEVICE_OFFLINE = 120007;
    public static final int VERIFY_CODE_WRONG = 120010;
    public static final int ADDED_BY_CURRENT = 120020;
    public static final int NOT_ONLINE_NOT_ADDED = 120023;
    public static final int ADDED_BY_OTHER = 120024;
    public static final int PLAY_VERIFY_CODE_WRONG = 400035;
    public static final int PLAY_DEVICE_OFFLINE = 400901;
    public static final int PTZ_UP_LIMIT = 380515;
    public static final int PTZ_DOWN_LIMIT = 380516;
    public static final int PTZ_LEFT_LIMIT = 380517;
    public static final int PTZ_RIGHT_LIMIT = 380518;
    /** The model this stand-in's cameras report. */
    public static final String MODEL = "AVS-121111";
    static final int PTZ_RANGE = 5;
    /** Firmware the cameras ship with, and the newer one the vendor offers. */
    static final String FIRMWARE = "V5.3.0 build 240101";
    static final String NEWEST_FIRMWARE = "V5.3.2 build 240601";
    static final long UPGRADE_MS = 10_000L;

    private static final Pattern SERIAL = Pattern.compile("[A-Z0-9]{9}");
    private static final Map<String, Device> DEVICES = new LinkedHashMap<>();

    public static final class Device {
        public final String serial;
        public final String verifyCode;
        public String owner;
        public boolean online = true;
        public String name;
        public int videoLevel = 1;
        public boolean defence;
        public boolean offlineNotify;
        public boolean encrypt = true;
        public int pan;
        public int tilt;
        public String firmware = FIRMWARE;
        public long upgradeStartedAt;
        public final java.util.Set<String> readAlarms = new java.util.HashSet<>();
        public final java.util.Set<String> deletedAlarms = new java.util.HashSet<>();

        Device(String serial, String verifyCode) {
            this.serial = serial;
            this.verifyCode = verifyCode;
            this.name = serial;
        }
    }

    private StandInCloud() {
    }

    public static synchronized Device find(String serial) {
        return serial == null ? null : DEVICES.get(serial);
    }

    static void checkSerial(String serial) throws BaseException {
        if (serial == null || !SERIAL.matcher(serial).matches()) {
            throw new BaseException("device serial invalid", SERIAL_INVALID);
        }
    }

    /** A camera that finished Wi-Fi setup comes online with the code on its label. */
    static synchronized Device connect(String serial, String verifyCode) throws BaseException {
        checkSerial(serial);
        Device device = DEVICES.get(serial);
        if (device == null) {
            device = new Device(serial, verifyCode);
            DEVICES.put(serial, device);
        } else if (!device.verifyCode.equals(verifyCode)) {
            throw new BaseException("wrong device verify code", VERIFY_CODE_WRONG);
        }
        device.online = true;
        return device;
    }

    /** A device of the account behind token, or the code the vendor answers. */
    static synchronized Device owned(String token, String serial) throws BaseException {
        checkToken(token);
        checkSerial(serial);
        Device device = DEVICES.get(serial);
        if (device == null || !token.equals(device.owner)) {
            throw new BaseException("device not added to this account", SERIAL_INVALID);
        }
        return device;
    }

    static void checkToken(String token) throws BaseException {
        if (token == null || token.isEmpty()) {
            throw new BaseException("access token invalid", TOKEN_INVALID);
        }
    }

    static synchronized Device probe(String token, String serial) throws BaseException {
        checkToken(token);
        checkSerial(serial);
        Device device = DEVICES.get(serial);
        if (device == null) throw new BaseException("device not online, not added", NOT_ONLINE_NOT_ADDED);
        if (device.owner != null) {
            throw new BaseException("device already added",
                    device.owner.equals(token) ? ADDED_BY_CURRENT : ADDED_BY_OTHER);
        }
        if (!device.online) throw new BaseException("device offline", DEVICE_OFFLINE);
        return device;
    }

    static synchronized void add(String token, String serial, String verifyCode) throws BaseException {
        Device device = probe(token, serial);
        if (!device.verifyCode.equals(verifyCode)) {
            throw new BaseException("wrong device verify code", VERIFY_CODE_WRONG);
        }
        device.owner = token;
    }

    static synchronized void delete(String token, String serial) throws BaseException {
        owned(token, serial).owner = null;
    }

    static synchronized List<Device> devicesOf(String token) throws BaseException {
        checkToken(token);
        List<Device> list = new ArrayList<>();
        for (Device device : DEVICES.values()) {
            if (token.equals(device.owner)) list.add(device);
        }
        return list;
    }
}
