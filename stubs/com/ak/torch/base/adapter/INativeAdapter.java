package com.ak.torch.base.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.ak.torch.base.bean.TkBean;
import com.ak.torch.common.base.ActionCallBack;

import org.json.JSONObject;

/** Stand-in for the Torch ad SDK's native ad adapter (com.ak.torch.base.adapter.INativeAdapter): the calls the SDK's ad objects make on it. */
public interface INativeAdapter {
    String getKey();

    String getAdSpaceId();

    JSONObject getContent();

    JSONObject getAPPInfo();

    int getAPPStatus();

    int getActionType();

    int getDisplayType();

    boolean hasComponent();

    String getComponentName();

    boolean hasVideo();

    String getVideoUrl();

    boolean isPreCache();

    TkBean getTkBean();

    void onAdClick(Activity activity, View view);

    void onAdClick(Activity activity, View view, Point downP, Point upP);

    void onAdClick(Activity activity, View view, int clickType, ActionCallBack actionCallBack, Point downP, Point upP);

    void onComClick(Point webClickP, int from);

    void onAdShowed(View view, boolean isWebSwipe, int from);

    void onAdClosed(int from);

    void onAdClosed(int closeType, String ext, int from);

    void updateVideoProgress(int totalTime);

    void onVideoChanged(int videoAction, int videoTime, int from);

    void onVideoChanged(View view, int videoAction, int videoTime, int from);
}
