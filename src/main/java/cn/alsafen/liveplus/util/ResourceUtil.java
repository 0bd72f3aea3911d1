/*
 * Looks up resource ids by name in the app's own package through Resources.getIdentifier, one
 * method per resource type. An unknown name returns 0.
 */
package cn.alsafen.liveplus.util;

import android.content.Context;

/**
 * 资源配置工具类
 */
public class ResourceUtil {
    public static int getColorId(Context mContext, String colorName) {
        return mContext.getResources().getIdentifier(colorName, "color", mContext.getPackageName());
    }

    public static int getDrawableId(Context mContext, String imageName) {
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    public static int getId(Context mContext, String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    public static int getLayoutId(Context mContext, String layoutName) {
        return mContext.getResources().getIdentifier(layoutName, "layout", mContext.getPackageName());
    }

    public static String getRawPath(Context mContext, int raw) {
        return "android.resource://" + mContext.getPackageName() + "/" + raw;
    }

    public static int getStringId(Context mContext, String stringName) {
        return mContext.getResources().getIdentifier(stringName, "string", mContext.getPackageName());
    }

    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
