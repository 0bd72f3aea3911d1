package com.norrinix.common;

/**
 * 可输出为 JSON 的对象
 */
public interface JsonSerializable {

    ReaperJSONObject getJSONObject();
}
