package com.fenlero.immo;

import com.norrinix.common.ReaperJSONObject;

import java.util.HashMap;

/**
 * 上报统计信息：子类把自己的字段加入上报的 map 和 json
 */
public abstract class StatsInfo {

    public HashMap<String, String> toMap() {
        return new HashMap<>();
    }

    public abstract void fillJson(ReaperJSONObject json);
}
