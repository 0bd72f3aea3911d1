package com.norrinix.common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 拼装日志与上报用的 JSON：键按放入顺序保存，put 不抛异常
 */
public class ReaperJSONObject {

    public final Map<String, Object> innerMap = new LinkedHashMap<>();

    public ReaperJSONObject put(String key, Object value) {
        innerMap.put(key, value);
        return this;
    }

    public Map<String, Object> getInnerMap() {
        return innerMap;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : innerMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReaperJSONObject) {
                value = ((ReaperJSONObject) value).toJSON();
            }
            try {
                json.put(entry.getKey(), value == null ? JSONObject.NULL : JSONObject.wrap(value));
            } catch (Exception e) {
                // A null key or a non-finite number is left out.
            }
        }
        return json;
    }

    public String toJSONString() {
        return toJSON().toString();
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
