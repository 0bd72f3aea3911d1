package com.fenlero.immo;

import com.norrinix.loader.view.SplashSkipViewGroup;

/**
 * 开屏跳过按钮的最终位置
 */
public class SkipPosHelper {
    public static final String TAG = "SkipPosHelper";

    /**
     * 广告给出的位置，未知或没有时为右上
     */
    public static String resolveSkipPos(String jxDspCode, String skipBtnPos) {
        Logger.debug(TAG, "resolveSkipPos. jxDspCode: " + jxDspCode + ", skipBtnPos: " + skipBtnPos);
        return SplashSkipViewGroup.normalizePositionType(skipBtnPos == null ? "" : skipBtnPos);
    }
}
