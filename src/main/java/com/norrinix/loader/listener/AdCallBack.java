package com.norrinix.loader.listener;

import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.AdInfoBase;

/**
 * 广告数据返回
 */
public abstract class AdCallBack {

    /**
     * 广告持有的实体类
     */
    public AdInfoBase adInfo;

    /**
     * 承载自定义数据的字段
     */
    private Object tag;

    /**
     * 获取广告持有的实体类{@see{@link AdInfoBase}}.
     * 未设置时为null。
     *
     * @return 广告持有的实体类 {@see{@link AdInfoBase}}
     */
    public AdInfoBase getAdInfo() {
        return adInfo;
    }

    /**
     * 获取用户存储自定义数据的标签字段
     *
     * @return Object类型的标签
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 获取广告的唯一标识，用于区分多个广告。
     */
    public String getUUID() {
        return adInfo.getUuid();
    }

    /**
     * 返回广告是否有效
     *
     * @return boolean
     */
    public boolean isAdValidity() {
        if (adInfo != null) {
            // 有效期45分钟
            long expireTime = 2700000L;
            long current = System.currentTimeMillis();
            return current - adInfo.getConstructTime() < expireTime;
        }
        return false;
    }

    /**
     * 将当前回调注册到广告信息
     */
    public void registerAdInfo(AdInfo2 adInfo2) {
        adInfo2.registerCallBack(this);
    }

    /**
     * 设置广告持有的实体类{@see{@link AdInfoBase}}
     *
     * @param adInfo 广告持有的实体你
     */
    public void setAdInfo(AdInfoBase adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * 存储自定义数据的标签字段
     * @param tag 用户自定义数据
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
