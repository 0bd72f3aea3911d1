/*
 * Base ad object that reads its data from an INativeAdapter. Every getter falls back to a default
 * when the adapter returns null. It also defines the video event codes and the click action type
 * codes, and checks touch points against the clicked view's size.
 */
package com.ak.torch.core.ad;

import android.graphics.Point;
import android.view.View;

import com.ak.base.log.Log2;
import com.ak.torch.base.adapter.INativeAdapter;

import org.json.JSONObject;

public abstract class BaseNativeAd {
    /**
     * These codes are the event values TorchMediaAdapter passes to the adapter's onVideoChanged.
     */
    public final static int EVENT_VIDEO_START = 81;//视频启动
    public final static int EVENT_VIDEO_PAUSE = 82;//视频暂停
    public final static int EVENT_VIDEO_RESUME = 83;//视频恢复
    public final static int EVENT_VIDEO_END = 84;//视频结束
    public final static int EVENT_VIDEO_STOP = 85;//视频停止

    /**
     * <!--广告点击行为类型：常用-->
     * <enum name="TYPE_DEFAULT" value="1"/> 默认或未知
     * <enum name="TYPE_DOWNLOAD" value="2"/> 下载
     * <enum name="TYPE_BROWSER" value="3"/> 跳转
     * <enum name="TYPE_DEEPLINK" value="4"/> DeepLink
     */
    public final static int ACTION_TYPE_DEFAULT = 1;//默认或未知
    public final static int ACTION_TYPE_DOWNLOAD = 2;//下载
    public final static int ACTION_TYPE_BROWSER = 3;//广告跳转
    public final static int ACTION_TYPE_DEEPLINK = 4;//DeepLink

    /**
     * The smallest coordinate validateClick accepts on each axis. With the default of 1, a point
     * at x = 0 or y = 0 counts as out of range.
     */
    public int clickMargin = 1;
    public INativeAdapter adapter;

    public Object originalObj;

    public BaseNativeAd(INativeAdapter iNativeAdapter) {
        adapter = iNativeAdapter;
    }

    /**
     * 点击检测
     */
    public void validateClick(View view, Point downP, Point upP) {
        // validateClick only writes log lines and never stops the click. A null view gives a size
        // of 0 and returns early. Example: for a 300x200 view with clickMargin 1, downP (0,50)
        // fails because 0 < 1, while (300,200) passes because the upper bounds are inclusive.
        int touchableX = (view == null ? 0 : view.getWidth());
        int touchableY = (view == null ? 0 : view.getHeight());
        Log2.debug("广告点击：区域" + "\ntouchableX:" + touchableX + "\ntouchableY:" + touchableY);
        if (touchableX == 0 || touchableY == 0) {
            Log2.debug("广告点击：获取不到点击区域");
            return;
        }

        Log2.debug("广告点击：位置" + "\ndownP:" + downP + "\nupP:" + upP);
        if (downP == null || upP == null) {
            Log2.debug("广告点击：获取不到点击位置");
            return;
        }

        Log2.debug("广告点击：坐标" + "\ndownP:" + downP.x + " " + downP.y + "\nupP:" + upP.x + " " + upP.y);
        if (downP.x < clickMargin || downP.y < clickMargin || downP.x > touchableX || downP.y > touchableY || upP.x < clickMargin || upP.y < clickMargin || upP.x > touchableX || upP.y > touchableY) {
            Log2.debug("广告点击：获取点击坐标错误");
        }
    }

    /**
     * Defaults for null adapter values: "-1" for the key, "" for the space id, an empty JSONObject
     * for the content and app info, and -1 for status and action type.
     */
    public String getKey() {
        return check(adapter.getKey(), "-1");
    }

    public String getAdSpaceId() {
        return check(adapter.getAdSpaceId(), "");
    }

    public JSONObject getContent() {
        return check(adapter.getContent(), new JSONObject());
    }

    public JSONObject getAPPInfo() {
        return check(adapter.getAPPInfo(), new JSONObject());
    }

    public int getAPPStatus() {
        return check(adapter.getAPPStatus(), -1);
    }

    public int getActionType() {
        return check(adapter.getActionType(), -1);
    }

    public Object getOriginalObj() {
        return originalObj;
    }

    public void setOriginal(Object original) {
        this.originalObj = original;
    }

    /**
     * Unchecked cast: T is inferred from the caller's return type, so the default must match that
     * type. For the int getters, T is Integer and is unboxed on return.
     */
    public <T> T check(Object value, Object defaultValue) {
        return value == null ? ((T) defaultValue) : ((T) value);
    }
}
