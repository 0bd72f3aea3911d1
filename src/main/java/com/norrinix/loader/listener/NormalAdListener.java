package com.norrinix.loader.listener;

import com.norrinix.loader.AdInfo;

import java.util.List;

/**
 * 普通广告回调：成功时给出广告信息列表
 */
public interface NormalAdListener extends AdListener {

    void onSuccess(String requestId, List<AdInfo> list);
}
