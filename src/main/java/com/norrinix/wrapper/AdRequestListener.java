package com.norrinix.wrapper;

import android.app.Activity;

/**
 * 请求器把一次请求的结果（成功或失败）交给发起请求的一方，只交一次
 */
public interface AdRequestListener {

    void onResponse(Activity activity, AdLoadResult result);

    default void onResult(Activity activity, AdLoadResult result) {
        onResponse(activity, result);
    }

    default void onAdLoaded(Activity activity, AdLoadResult result) {
        onResponse(activity, result);
    }
}
