/*
 * Mutable record of one message, converted to and from org.json objects. The constructor gives
 * each field a default. parseFromJSONObj then overwrites only the keys present in the input and
 * returns the same instance. toJSONObj writes thirteen keys back out, so a parse followed by a
 * write reproduces those keys, with defaults for the absent ones. toString gives a one-line text
 * form of the same thirteen fields.
 */
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class OtapMessageInfo {
    /**
     * verifyFlag is set only by the constructor or by direct assignment; neither the JSON methods
     * nor toString read or write it.
     */
    public int verifyFlag;
    public int msgSeq;
    public String modelType;
    public String methodType;
    public String sceneType;
    public String resourceId;
    public String resourceType;
    public String domain;
    public String identifier;
    public String deviceSerial;
    public String subDeviceSerial;
    public String businessType;
    public String businessId;
    public String body;
    
    /**
     * These defaults matter because parsing keeps them for any missing key: parsing {"msgSeq": 7}
     * leaves sceneType "iot", resourceId "1" and businessType "model", and the other strings
     * empty.
     */
    public OtapMessageInfo() {
        this.verifyFlag = 0;
        this.msgSeq = 0;
        this.modelType = "";
        this.methodType = "";
        this.sceneType = "iot";
        this.resourceId = "1";
        this.resourceType = "";
        this.domain = "";
        this.identifier = "";
        this.deviceSerial = "";
        this.subDeviceSerial = "";
        this.businessType = "model";
        this.businessId = "";
        this.body = "";
    }
    
    /**
     * Each key is read only if present, so partial input updates only part of the object. A
     * JSONException, such as a value that cannot be read as an int, is printed and ends the
     * remaining reads: keys read before it keep their new values and later keys keep their old
     * ones. A null argument throws NullPointerException, which is not caught.
     */
    public OtapMessageInfo parseFromJSONObj(final JSONObject jsonObject) {
        try {
            if (jsonObject.has("msgSeq")) {
                this.msgSeq = jsonObject.getInt("msgSeq");
            }
            if (jsonObject.has("modelType")) {
                this.modelType = jsonObject.getString("modelType");
            }
            if (jsonObject.has("methodType")) {
                this.methodType = jsonObject.getString("methodType");
            }
            if (jsonObject.has("sceneType")) {
                this.sceneType = jsonObject.getString("sceneType");
            }
            if (jsonObject.has("resourceId")) {
                this.resourceId = jsonObject.getString("resourceId");
            }
            if (jsonObject.has("resourceType")) {
                this.resourceType = jsonObject.getString("resourceType");
            }
            if (jsonObject.has("domain")) {
                this.domain = jsonObject.getString("domain");
            }
            if (jsonObject.has("identifier")) {
                this.identifier = jsonObject.getString("identifier");
            }
            if (jsonObject.has("deviceSerial")) {
                this.deviceSerial = jsonObject.getString("deviceSerial");
            }
            if (jsonObject.has("subDeviceSerial")) {
                this.subDeviceSerial = jsonObject.getString("subDeviceSerial");
            }
            if (jsonObject.has("businessType")) {
                this.businessType = jsonObject.getString("businessType");
            }
            if (jsonObject.has("businessId")) {
                this.businessId = jsonObject.getString("businessId");
            }
            if (jsonObject.has("body")) {
                this.body = jsonObject.getString("body");
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return this;
    }
    
    /**
     * Builds a new object on each call with all thirteen keys; a string field assigned null is
     * left out, since org.json drops keys put with a null value. A JSONException is only printed,
     * and the partly filled object is still returned.
     */
    public JSONObject toJSONObj() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgSeq", this.msgSeq);
            jsonObject.put("modelType", this.modelType);
            jsonObject.put("methodType", this.methodType);
            jsonObject.put("sceneType", this.sceneType);
            jsonObject.put("resourceId", this.resourceId);
            jsonObject.put("resourceType", this.resourceType);
            jsonObject.put("domain", this.domain);
            jsonObject.put("identifier", this.identifier);
            jsonObject.put("deviceSerial", this.deviceSerial);
            jsonObject.put("subDeviceSerial", this.subDeviceSerial);
            jsonObject.put("businessType", this.businessType);
            jsonObject.put("businessId", this.businessId);
            jsonObject.put("body", this.body);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    
    @Override
    public String toString() {
        // The numeric msgSeq is printed inside quotes like the string fields, for example
        // msgSeq='7'.
        final StringBuilder sb = new StringBuilder();
        sb.append("OtapMessageInfo{");
        sb.append("msgSeq='");
        sb.append(this.msgSeq);
        sb.append("'");
        sb.append("modelType='");
        sb.append(this.modelType);
        sb.append("'");
        sb.append(", methodType='");
        sb.append(this.methodType);
        sb.append("'");
        sb.append(", sceneType='");
        sb.append(this.sceneType);
        sb.append("'");
        sb.append(", resourceId='");
        sb.append(this.resourceId);
        sb.append("'");
        sb.append(", resourceType='");
        sb.append(this.resourceType);
        sb.append("'");
        sb.append(", domain='");
        sb.append(this.domain);
        sb.append("'");
        sb.append(", identifier='");
        sb.append(this.identifier);
        sb.append("'");
        sb.append(", deviceSerial='");
        sb.append(this.deviceSerial);
        sb.append("'");
        sb.append(", subDeviceSerial='");
        sb.append(this.subDeviceSerial);
        sb.append("'");
        sb.append(", businessType='");
        sb.append(this.businessType);
        sb.append("'");
        sb.append(", businessId='");
        sb.append(this.businessId);
        sb.append("'");
        sb.append(", body='");
        sb.append(this.body);
        sb.append("'");
        sb.append('}');
        return sb.toString();
    }
}
