/*
 * Holds the extras key for a native ad's type and that key's three values.
 */
package com.norrinix.loader.policy;

public interface ReaperExtraConstant {

    String KEY_NATIVE_TYPE = "tt_native_type"; //获取信息流流广告的类型
    String NATIVE_TYPE_FEED = "native_feed";
    String NATIVE_TYPE_BANNER = "native_banner";
    String NATIVE_TYPE_INTERACTION = "native_interaction";

}
