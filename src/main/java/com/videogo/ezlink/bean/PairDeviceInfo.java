/*
 * Mutable record of a paired device's state, moved between objects by copyFrom and to and from
 * org.json objects by parseFromJSONObj and toJSONObj. These three methods cover the same
 * twenty-three fields, so copyFrom, or a toJSONObj result parsed into a fresh instance, carries
 * those fields across. isPaired, mainUserVerifyState, isDeviceOnline and oneLocalKey sit outside
 * that set: they change only by direct assignment and keep their own values through copy and
 * parse. toString prints the twenty-three fields plus isDeviceOnline.
 */
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PairDeviceInfo {
    /**
     * pairResult is the first key read and written; like the other ints, it stays 0 when the JSON
     * has no such key.
     */
    public int pairResult;
    public int deviceType;
    public int deviceEncType;
    public int isLowPower;
    public int deviceSdkVersion;
    /**
     * isPaired and mainUserVerifyState are not touched by copyFrom or by either JSON method, so
     * they hold whatever the constructor or direct assignment gave them.
     */
    public int isPaired;
    public String mainUserVerifyState;
    public String deviceSerial;
    public String deviceModel;
    public String deviceVendor;
    public String deviceVerifyCode;
    public String deviceCategory;
    public String deviceGroupID;
    public String deviceIP;
    public String deviceLocalKey;
    public String deviceOneLocalKey;
    public int deviceRoleType;
    public int deviceMaxActLimit;
    /**
     * Starts true, unlike the int flags, which start at 0; copyFrom, parseFromJSONObj and
     * toJSONObj leave it alone.
     */
    public boolean isDeviceOnline;
    public String deviceVersion;
    public String deviceRand;
    public String deviceMac;
    public String deviceNetSeg;
    /**
     * oneLocalKey is separate from deviceOneLocalKey: only deviceOneLocalKey is copied and
     * serialized, under the key "deviceOneLocalKey".
     */
    public String oneLocalKey;
    public int version;
    /**
     * timeInSec and timeInMill are separate int fields, parsed and written independently; nothing
     * here derives one from the other.
     */
    public int timeInSec;
    public int timeInMill;
    
    /**
     * deviceVersion, deviceRand, deviceMac and deviceNetSeg get no default here and stay null,
     * while the other strings start empty.
     */
    public PairDeviceInfo() {
        this.pairResult = 0;
        this.deviceType = 0;
        this.deviceEncType = 0;
        this.isLowPower = 0;
        this.deviceSdkVersion = 0;
        this.isPaired = 0;
        this.mainUserVerifyState = "";
        this.deviceSerial = "";
        this.deviceModel = "";
        this.deviceVendor = "";
        this.deviceVerifyCode = "";
        this.deviceCategory = "";
        this.deviceGroupID = "";
        this.deviceIP = "";
        this.deviceLocalKey = "";
        this.deviceOneLocalKey = "";
        this.deviceRoleType = 0;
        this.deviceMaxActLimit = 0;
        this.isDeviceOnline = true;
        this.oneLocalKey = "";
        this.version = 0;
        this.timeInSec = 0;
        this.timeInMill = 0;
    }
    
    /**
     * Copies the twenty-three shared fields from the argument, overwriting them even when the
     * source holds only defaults; isPaired, mainUserVerifyState, isDeviceOnline and oneLocalKey
     * keep this object's values. Strings are shared by reference. A null argument throws
     * NullPointerException.
     */
    public void copyFrom(final PairDeviceInfo pairDeviceInfo) {
        this.pairResult = pairDeviceInfo.pairResult;
        this.deviceSerial = pairDeviceInfo.deviceSerial;
        this.deviceGroupID = pairDeviceInfo.deviceGroupID;
        this.deviceRoleType = pairDeviceInfo.deviceRoleType;
        this.deviceType = pairDeviceInfo.deviceType;
        this.deviceEncType = pairDeviceInfo.deviceEncType;
        this.isLowPower = pairDeviceInfo.isLowPower;
        this.deviceMaxActLimit = pairDeviceInfo.deviceMaxActLimit;
        this.deviceIP = pairDeviceInfo.deviceIP;
        this.deviceLocalKey = pairDeviceInfo.deviceLocalKey;
        this.deviceModel = pairDeviceInfo.deviceModel;
        this.deviceVendor = pairDeviceInfo.deviceVendor;
        this.deviceVerifyCode = pairDeviceInfo.deviceVerifyCode;
        this.deviceCategory = pairDeviceInfo.deviceCategory;
        this.deviceVersion = pairDeviceInfo.deviceVersion;
        this.deviceOneLocalKey = pairDeviceInfo.deviceOneLocalKey;
        this.deviceMac = pairDeviceInfo.deviceMac;
        this.deviceRand = pairDeviceInfo.deviceRand;
        this.deviceNetSeg = pairDeviceInfo.deviceNetSeg;
        this.deviceSdkVersion = pairDeviceInfo.deviceSdkVersion;
        this.version = pairDeviceInfo.version;
        this.timeInSec = pairDeviceInfo.timeInSec;
        this.timeInMill = pairDeviceInfo.timeInMill;
    }
    
    /**
     * Reads each key only when present, so absent keys keep the constructor default or an earlier
     * value; for example, {"pairResult": 1} changes only pairResult. Integer keys use getInt and
     * string keys use getString. A JSONException from a value that cannot be converted is printed
     * and stops the remaining reads, leaving earlier assignments in place. Returns this, so a call
     * can follow the constructor, as in new PairDeviceInfo().parseFromJSONObj(obj).
     */
    public PairDeviceInfo parseFromJSONObj(final JSONObject jsonObject) {
        try {
            if (jsonObject.has("pairResult")) {
                this.pairResult = jsonObject.getInt("pairResult");
            }
            if (jsonObject.has("deviceSerial")) {
                this.deviceSerial = jsonObject.getString("deviceSerial");
            }
            if (jsonObject.has("deviceGroupID")) {
                this.deviceGroupID = jsonObject.getString("deviceGroupID");
            }
            if (jsonObject.has("deviceRoleType")) {
                this.deviceRoleType = jsonObject.getInt("deviceRoleType");
            }
            if (jsonObject.has("deviceType")) {
                this.deviceType = jsonObject.getInt("deviceType");
            }
            if (jsonObject.has("deviceEncType")) {
                this.deviceEncType = jsonObject.getInt("deviceEncType");
            }
            if (jsonObject.has("isLowPower")) {
                this.isLowPower = jsonObject.getInt("isLowPower");
            }
            if (jsonObject.has("deviceMaxActLimit")) {
                this.deviceMaxActLimit = jsonObject.getInt("deviceMaxActLimit");
            }
            if (jsonObject.has("deviceIP")) {
                this.deviceIP = jsonObject.getString("deviceIP");
            }
            if (jsonObject.has("deviceLocalKey")) {
                this.deviceLocalKey = jsonObject.getString("deviceLocalKey");
            }
            if (jsonObject.has("deviceModel")) {
                this.deviceModel = jsonObject.getString("deviceModel");
            }
            if (jsonObject.has("deviceVendor")) {
                this.deviceVendor = jsonObject.getString("deviceVendor");
            }
            if (jsonObject.has("deviceVerifyCode")) {
                this.deviceVerifyCode = jsonObject.getString("deviceVerifyCode");
            }
            if (jsonObject.has("deviceCategory")) {
                this.deviceCategory = jsonObject.getString("deviceCategory");
            }
            if (jsonObject.has("deviceVersion")) {
                this.deviceVersion = jsonObject.getString("deviceVersion");
            }
            if (jsonObject.has("deviceOneLocalKey")) {
                this.deviceOneLocalKey = jsonObject.getString("deviceOneLocalKey");
            }
            if (jsonObject.has("deviceMac")) {
                this.deviceMac = jsonObject.getString("deviceMac");
            }
            if (jsonObject.has("deviceRand")) {
                this.deviceRand = jsonObject.getString("deviceRand");
            }
            if (jsonObject.has("deviceNetSeg")) {
                this.deviceNetSeg = jsonObject.getString("deviceNetSeg");
            }
            // deviceSdkVersion is read with getInt, so a JSON string holding digits is converted,
            // while a non-numeric string throws and ends parsing.
            if (jsonObject.has("deviceSdkVersion")) {
                this.deviceSdkVersion = jsonObject.getInt("deviceSdkVersion");
            }
            if (jsonObject.has("version")) {
                this.version = jsonObject.getInt("version");
            }
            if (jsonObject.has("timeInSec")) {
                this.timeInSec = jsonObject.getInt("timeInSec");
            }
            if (jsonObject.has("timeInMill")) {
                this.timeInMill = jsonObject.getInt("timeInMill");
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return this;
    }
    
    /**
     * Writes the twenty-three shared fields into a new object on each call. While deviceVersion,
     * deviceRand, deviceMac or deviceNetSeg are still null from the constructor, org.json drops
     * their keys, so output from a fresh instance lacks those four keys; the other strings appear
     * as empty strings.
     */
    public JSONObject toJSONObj() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pairResult", this.pairResult);
            jsonObject.put("deviceSerial", this.deviceSerial);
            jsonObject.put("deviceGroupID", this.deviceGroupID);
            jsonObject.put("deviceRoleType", this.deviceRoleType);
            jsonObject.put("deviceType", this.deviceType);
            jsonObject.put("deviceEncType", this.deviceEncType);
            jsonObject.put("isLowPower", this.isLowPower);
            jsonObject.put("deviceMaxActLimit", this.deviceMaxActLimit);
            jsonObject.put("deviceIP", this.deviceIP);
            jsonObject.put("deviceLocalKey", this.deviceLocalKey);
            jsonObject.put("deviceModel", this.deviceModel);
            jsonObject.put("deviceVendor", this.deviceVendor);
            jsonObject.put("deviceVerifyCode", this.deviceVerifyCode);
            jsonObject.put("deviceCategory", this.deviceCategory);
            jsonObject.put("deviceVersion", this.deviceVersion);
            jsonObject.put("deviceOneLocalKey", this.deviceOneLocalKey);
            jsonObject.put("deviceMac", this.deviceMac);
            // Key order here differs from the order in parseFromJSONObj, which does not matter
            // because keys are looked up by name.
            jsonObject.put("deviceSdkVersion", this.deviceSdkVersion);
            jsonObject.put("deviceRand", this.deviceRand);
            jsonObject.put("deviceNetSeg", this.deviceNetSeg);
            jsonObject.put("version", this.version);
            jsonObject.put("timeInSec", this.timeInSec);
            jsonObject.put("timeInMill", this.timeInMill);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    
    @Override
    public String toString() {
        // Ints are listed bare except pairResult, version, timeInSec and timeInMill, which are
        // quoted, e.g. pairResult='0'; null strings print as 'null'.
        final StringBuilder sb = new StringBuilder();
        sb.append("PairDeviceInfo{");
        sb.append("deviceType=");
        sb.append(this.deviceType);
        sb.append(", deviceEncType=");
        sb.append(this.deviceEncType);
        sb.append(", isLowPower=");
        sb.append(this.isLowPower);
        sb.append(", deviceSdkVersion=");
        sb.append(this.deviceSdkVersion);
        sb.append(", pairResult='");
        sb.append(this.pairResult);
        sb.append("'");
        sb.append(", deviceSerial='");
        sb.append(this.deviceSerial);
        sb.append("'");
        sb.append(", deviceModel='");
        sb.append(this.deviceModel);
        sb.append("'");
        sb.append(", deviceVendor='");
        sb.append(this.deviceVendor);
        sb.append("'");
        sb.append(", deviceVerifyCode='");
        sb.append(this.deviceVerifyCode);
        sb.append("'");
        sb.append(", deviceCategory='");
        sb.append(this.deviceCategory);
        sb.append("'");
        sb.append(", deviceGroupID='");
        sb.append(this.deviceGroupID);
        sb.append("'");
        sb.append(", deviceIP='");
        sb.append(this.deviceIP);
        sb.append("'");
        sb.append(", deviceLocalKey='");
        sb.append(this.deviceLocalKey);
        sb.append("'");
        sb.append(", deviceOneLocalKey='");
        sb.append(this.deviceOneLocalKey);
        sb.append("'");
        sb.append(", deviceRoleType=");
        sb.append(this.deviceRoleType);
        sb.append(", deviceMaxActLimit=");
        sb.append(this.deviceMaxActLimit);
        // isDeviceOnline appears here although it is not part of the JSON form or of copyFrom.
        sb.append(", isDeviceOnline=");
        sb.append(this.isDeviceOnline);
        sb.append(", deviceVersion='");
        sb.append(this.deviceVersion);
        sb.append("'");
        sb.append(", deviceRand='");
        sb.append(this.deviceRand);
        sb.append("'");
        sb.append(", deviceMac='");
        sb.append(this.deviceMac);
        sb.append("'");
        sb.append(", deviceNetSeg='");
        sb.append(this.deviceNetSeg);
        sb.append("'");
        sb.append(", version='");
        sb.append(this.version);
        sb.append("'");
        sb.append(", timeInSec='");
        sb.append(this.timeInSec);
        sb.append("'");
        sb.append(", timeInMill='");
        sb.append(this.timeInMill);
        sb.append("'");
        sb.append('}');
        return sb.toString();
    }
}
