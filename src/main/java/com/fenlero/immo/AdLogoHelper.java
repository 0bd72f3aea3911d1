package com.fenlero.immo;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告网络角标（广告 logo）的布局参数，调用方再设置位置
 */
public class AdLogoHelper {

    public static final int LOGO_WIDTH_DP = 46;
    public static final int LOGO_HEIGHT_DP = 14;

    public static FrameLayout.LayoutParams createLogoLayoutParams(Context context) {
        return new FrameLayout.LayoutParams(ScreenUtils.dpToPx(context, LOGO_WIDTH_DP),
                ScreenUtils.dpToPx(context, LOGO_HEIGHT_DP));
    }
}
