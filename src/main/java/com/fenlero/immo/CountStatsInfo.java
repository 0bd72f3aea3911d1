/*
 * Adds a count time and two counts to the parent stats record, in both map and JSON form. A null
 * time becomes an empty string and a null count becomes "0".
 */
package com.fenlero.immo;

import com.norrinix.common.ReaperJSONObject;

import java.util.HashMap;

/**
 * 上报计数统计信息
 */
public class CountStatsInfo extends StatsInfo {

    public String countTime;

    public String countScreenOn;

    public String countInsert;

    @Override
    public HashMap<String, String> toMap() {
        // Starts from the parent's map, so these three keys are added to the parent's fields.
        HashMap<String, String> map = super.toMap();
        map.put("count_time", countTime == null ? "" : countTime);
        map.put("count_screen_on", countScreenOn == null ? "0" : countScreenOn);
        map.put("count_insert", countInsert == null ? "0" : countInsert);
        return map;
    }

    @Override
    public void fillJson(ReaperJSONObject json) {
        json.put("count_time", countTime == null ? "" : countTime);
        json.put("count_screen_on", countScreenOn == null ? "0" : countScreenOn);
        json.put("count_insert", countInsert == null ? "0" : countInsert);
    }
}
