package com.fenlero.immo;

import android.graphics.Rect;
import android.view.View;

/**
 * 广告视图是否真正出现在屏幕上
 */
public class VisibilityUtils {
    public static final String TAG = "VisibilityUtils";

    /**
     * 打开后输出可见性检查的日志
     */
    public static boolean debugEnabled = false;

    /**
     * 视图已显示、在窗口中，且可见面积不少于 minPercent%
     */
    public static boolean isViewVisible(View view, int minPercent, String uuid) {
        if (view == null || !view.isShown() || view.getWindowToken() == null) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        boolean result = visible * 100 >= area * minPercent;
        if (debugEnabled) {
            Logger.debug(TAG, "isViewVisible. uuid: " + uuid + ", visible: " + visible + "/" + area + ", " + result);
        }
        return result;
    }
}
