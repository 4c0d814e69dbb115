/*
 * Holds one month's search result for a device and sub-serial: year, month, a sequence id and an
 * int array of 31 slots, with copyFrom and org.json conversion. parseFromJSONObj fills the
 * existing array in place and toJSONObj writes the whole array, so the array's length, not the
 * input's, bounds what is stored and sent.
 */
package com.videogo.ezlink.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordByMonthResultInfo {
    public String deviceSerial;
    public String subSerial;
    public int searchYear;
    public int searchMonth;
    public int seqId;
    /**
     * Created with 31 slots, indexes 0 to 30, all 0; within this class only copyFrom replaces the
     * array object.
     */
    public int[] searchRecordResultList;

    public SearchRecordByMonthResultInfo() {
        deviceSerial = "";
        subSerial = "";
        searchYear = 0;
        searchMonth = 0;
        seqId = 0;
        searchRecordResultList = new int[31];
    }

    public void copyFrom(SearchRecordByMonthResultInfo searchRecordByMonthResultInfo) {
        seqId = searchRecordByMonthResultInfo.seqId;
        deviceSerial = searchRecordByMonthResultInfo.deviceSerial;
        subSerial = searchRecordByMonthResultInfo.subSerial;
        searchYear = searchRecordByMonthResultInfo.searchYear;
        searchMonth = searchRecordByMonthResultInfo.searchMonth;
        // Takes the source's array reference rather than a copy, so later writes to either array,
        // including by parseFromJSONObj, show in both objects.
        searchRecordResultList = searchRecordByMonthResultInfo.searchRecordResultList;
    }

    public SearchRecordByMonthResultInfo parseFromJSONObj(JSONObject jsonObject) {
        try {
            if (jsonObject.has("seqId")) {
                seqId = jsonObject.getInt("seqId");
            }
            if (jsonObject.has("deviceSerial")) {
                deviceSerial = jsonObject.getString("deviceSerial");
            }
            if (jsonObject.has("subSerial")) {
                subSerial = jsonObject.getString("subSerial");
            }
            if (jsonObject.has("searchYear")) {
                searchYear = jsonObject.getInt("searchYear");
            }
            if (jsonObject.has("searchMonth")) {
                searchMonth = jsonObject.getInt("searchMonth");
            }
            if (jsonObject.has("searchRecordResultList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("searchRecordResultList");
                // Copies up to the shorter of the two lengths: a 5-element JSON array sets slots 0
                // to 4 and leaves 5 to 30 unchanged, and a 40-element array stops after slot 30. A
                // bad element stops the loop with earlier slots already written.
                for (int i = 0; i < jsonArray.length() && i < searchRecordResultList.length; i++) {
                    searchRecordResultList[i] = jsonArray.getInt(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJSONObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seqId", seqId);
            jsonObject.put("deviceSerial", deviceSerial);
            jsonObject.put("subSerial", subSerial);
            jsonObject.put("searchYear", searchYear);
            jsonObject.put("searchMonth", searchMonth);
            JSONArray jsonArray = new JSONArray();
            // Emits every slot, so a default-built object writes 31 values even if fewer were
            // parsed.
            for (int i = 0; i < searchRecordResultList.length; i++) {
                jsonArray.put(searchRecordResultList[i]);
            }
            jsonObject.put("searchRecordResultList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < searchRecordResultList.length; i++) {
            // The int and separator are joined before String.valueOf, so each slot adds text like
            // "3, ", leaving a trailing separator: [1, 0, ].
            sb.append(String.valueOf(searchRecordResultList[i] + ", "));
        }
        sb.append("]");
        StringBuilder sb2 = new StringBuilder();
        // seqId is not included in this text.
        sb2.append("SearchRecordByMonthResultInfo{");
        sb2.append("deviceSerial=");
        sb2.append(deviceSerial);
        sb2.append(", subSerial=");
        sb2.append(subSerial);
        sb2.append(", searchYear=");
        sb2.append(searchYear);
        sb2.append(", searchMonth=");
        sb2.append(searchMonth);
        sb2.append(", searchRecordResultList=");
        sb2.append(sb.toString());
        sb2.append('}');
        return sb2.toString();
    }
}
