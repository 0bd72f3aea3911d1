/*
 * Decides how a splash ad container is laid out inside an activity and whether a floating app-icon
 * badge is drawn over it. Either checkSplashViewValid overload ends in the AdInfo2 one, which
 * posts its work to the main thread. There, the ad's settings are packed into a
 * SplashViewBaseInfo. The container's measured height is compared with the usable screen height to
 * pick a screen type, which is written back into the AdInfo2. The badge is then added when the
 * incoming type is "3" or a debug property asks for it. Several debug.reaper.splash.* system
 * properties override the server values for local testing.
 */
package com.norrinix.loader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.Logger;
import com.fenlero.immo.SkipPosHelper;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.Device;
import com.norrinix.loader.policy.SplashPolicy;

public class ReaperSplashManager {

    public final String TAG = "ReaperSplashManager";
    /**
     * Screen types as this class uses them: an incoming "1" or "3" means the configuration wants
     * full screen, and "3" also asks for the badge. Written back are "0" when none was supplied,
     * "4" or "5" when the container fills the screen (config full or not), "1" or "3" when it
     * covers at least 75% of it, and "2" below that.
     */
    public final String SCREEN_TYPE_0 = "0";
    public final String SCREEN_TYPE_1 = "1";
    public final String SCREEN_TYPE_2 = "2";
    public final String SCREEN_TYPE_3 = "3";
    public final String SCREEN_TYPE_4 = "4";
    public final String SCREEN_TYPE_5 = "5";

    public final String SHOW_TYPE_0 = "0";
    public final String SHOW_TYPE_1 = "1";
    public final String SHOW_TYPE_2 = "2";
    public final String SHOW_TYPE_3 = "3";

    /**
     * Position codes for the badge. They are compared as plain strings with the skip button
     * position to detect a conflict.
     */
    public final String POS_BOTTOM_CENTER = "BC";
    public final String POS_LEFT_UP = "LU";
    public final String POS_LEFT_DOWN = "LD";

    /**
     * Size codes that choose which badge layout is inflated. An empty size is treated like "M".
     */
    public final String SIZE_SMALL = "S";
    public final String SIZE_MIDDLE = "M";
    public final String SIZE_LARGE = "L";

    /**
     * Only "ICON_NAME" shows the app name under the icon; any other style, including none, shows
     * the icon alone.
     */
    public final String STYLE_ONLY_ICON = "ONLY_ICON";
    public final String STYLE_ICON_NAME = "ICON_NAME";

    /**
     * Shared instance returned by getInstance. The constructor stays public, so other instances
     * can still be made.
     */
    public static ReaperSplashManager instance;

    public static String EMPTY = "";

    public ReaperSplashManager() {
    }

    /**
     * Created lazily. The second null check runs under the class lock, so two threads that both
     * pass the first check still construct only one instance.
     */
    public static ReaperSplashManager getInstance() {
        if (instance == null) {
            synchronized (ReaperSplashManager.class) {
                if (instance == null) {
                    instance = new ReaperSplashManager();
                }
            }
        }
        return instance;
    }

    /**
     * Per-call snapshot of the splash settings that createFloatIconView reads. It is built by
     * buildSplashViewBaseInfo, and floatIconRes is filled in afterwards from the policy.
     */
    public static class SplashViewBaseInfo {
        /**
         * 跳过按钮的位置，与浮标冲突
         */
        public String skipPos;
        /**
         * 开屏类型
         */
        public String splashType;
        /**
         * 浮标位置
         */
        public String floatIconPos;

        public String floatIconSize;

        public String floatIconStyle;

        /**
         * Drawable resource of a custom badge icon. A value of 0 means none, and the app's
         * launcher icon is used instead.
         */
        public int floatIconRes;

        /**
         * Private, so only the enclosing manager can create instances.
         */
        private SplashViewBaseInfo() {
        }

        public String getFloatIconPos() {
            return floatIconPos;
        }

        public void setFloatIconPos(String floatIconPos) {
            this.floatIconPos = floatIconPos;
        }

        public int getFloatIconRes() {
            return floatIconRes;
        }

        public void setFloatIconRes(int floatIconRes) {
            this.floatIconRes = floatIconRes;
        }

        public String getFloatIconSize() {
            return floatIconSize;
        }

        public void setFloatIconSize(String floatIconSize) {
            this.floatIconSize = floatIconSize;
        }

        public String getFloatIconStyle() {
            return floatIconStyle;
        }

        public void setFloatIconStyle(String floatIconStyle) {
            this.floatIconStyle = floatIconStyle;
        }

        public String getSkipPos() {
            return skipPos;
        }

        public void setSkipPos(String skipPos) {
            this.skipPos = skipPos;
        }

        public String getSplashType() {
            return splashType;
        }

        public void setSplashType(String splashType) {
            this.splashType = splashType;
        }

        @Override
        public String toString() {
            return "SplashViewBaseInfo{" +
                    "skipPos='" + skipPos + '\'' +
                    ", splashType='" + splashType + '\'' +
                    ", floatIconPos='" + floatIconPos + '\'' +
                    ", floatIconSize='" + floatIconSize + '\'' +
                    ", floatIconStyle='" + floatIconStyle + '\'' +
                    ", floatIconRes=" + floatIconRes +
                    '}';
        }
    }

    /**
     * Returns early when the policy or ad info is null. Otherwise it copies the five splash fields
     * into a new AdInfo2 and hands off to the AdInfo2 overload. Exceptions thrown while copying
     * are printed and swallowed.
     */
    public void checkSplashViewValid(final Activity activity,
                                     final SplashPolicy splashPolicy,
                                     final String jxDspCode,
                                     AdInfo loaderAdInfo) {
        try {
            Logger.debug(TAG, "checkSplashViewValid from huyi and juxiao");
            if (splashPolicy == null) {
                Logger.debug(TAG, "splashPolicy do not fill");
                return;
            }

            if (loaderAdInfo == null) {
                Logger.debug(TAG, "loaderAdInfo null");
                return;
            }
            Logger.debug(TAG, "checkSplashViewValid ost:" + loaderAdInfo.getSplashShowType());
            // Because a fresh AdInfo2 is used, the screen type rewritten later by
            // adjustSplashViewHeight lands on this copy, not on loaderAdInfo.
            AdInfo2 adInfo = new AdInfo2();
            // 填充浮标位置
            adInfo.setSplashFloatIconPos(loaderAdInfo.getSplashFloatIconPos());
            // 填充浮标样式
            adInfo.setSplashFloatIconStyle(loaderAdInfo.getSplashFloatIconStyle());
            // 填充浮标大小
            adInfo.setSplashFloatIconSize(loaderAdInfo.getSplashFloatIconSize());
            // 填充开屏类型
            adInfo.setSplashScreenType(loaderAdInfo.getSplashShowType());

            adInfo.setSkipBtnPos(loaderAdInfo.getSkipBtnPos());

            checkSplashViewValid(activity, splashPolicy, jxDspCode, adInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Reads the window's attribute flags. Any exception, for example from a missing window, yields
     * false.
     */
    private boolean isFullScreen(Activity activity) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            int flag = (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 1024 is the value of FLAG_FULLSCREEN, so the masked result equals it only when that
            // flag is set.
            if (flag == 1024) {
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * 将新view设置给activity
     */
    private void adjustSplashView(Activity activity, SplashPolicy splashPolicy) {
        // Makes the policy's ad container the only child of the activity's content frame, sized to
        // fill it. A null container leaves the activity untouched.
        try {
            // 原生广告的容器
            ViewGroup containerView = splashPolicy.getAdContainer();
            if (containerView == null) {
                Logger.debug(TAG, "adjustSplashView containerView == null");
                return;
            }
            FrameLayout contentView = activity.findViewById(android.R.id.content);
            // Removes the activity's own layout as well, so nothing remains behind or around the
            // ad.
            contentView.removeAllViews();
            // The container must be detached first, because ViewGroup.addView throws
            // IllegalStateException for a view that already has a parent.
            ViewParent containerParent = containerView.getParent();
            if (containerParent != null) {
                ViewGroup parentView = (ViewGroup) containerParent;
                parentView.removeView(containerView);
            }
            containerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentView.addView(containerView);
        } catch (Throwable throwable) {
            Logger.debug(TAG, "adjustSplashView fail:" + throwable.getMessage());
        }

    }

    /**
     * 将view设置给activity
     */
    private void adjustSplashViewForFloatIcon(Activity activity,
                                              final SplashPolicy splashPolicy,
                                              final SplashViewBaseInfo splashViewBaseInfo) {
        // Layers the badge on top of whatever the content frame holds, without clearing it. When
        // createFloatIconView returns null (position conflict, unknown size, null info or an
        // error), nothing is added.
        try {
            FrameLayout contentView = activity.findViewById(android.R.id.content);
            View parentView = createFloatIconView(activity, splashViewBaseInfo);
            if (parentView != null) {
                ViewParent containerParent = parentView.getParent();
                if (containerParent != null) {
                    ViewGroup parent = (ViewGroup) containerParent;
                    parent.removeView(parentView);
                }
                contentView.addView(parentView);
            }
        } catch (Throwable throwable) {
            Logger.debug(TAG, "adjustSplashViewForFloatIcon fail:" + throwable.getMessage());
        }
    }

    /**
     * 调整开屏广告容器的高度
     */
    private void adjustSplashViewHeight(Activity activity,
                                        SplashPolicy splashPolicy,
                                        AdInfo2 adInfo,
                                        String ost) {
        // Classifies the container by its measured height and writes the resulting screen type
        // into adInfo. It calls adjustSplashView when the configuration asks for full screen, or
        // when a container that is not full-screen is too short. This must run after the container
        // has been measured.
        try {
            // ost "1" or "3" means the configuration requested full screen; every other value,
            // including the "2" default, means it did not.
            boolean configFullScreen = SCREEN_TYPE_1.equals(ost) || SCREEN_TYPE_3.equals(ost);
            boolean containerFullScreen = false;
            if (activity == null) {
                Logger.debug(TAG, "adjustSplashViewHeight activity == null");
                return;
            }
            // A non-empty property other than "null" overrides the configuration: "true" forces
            // full screen, and any other text forces it off.
            String configFullscreen = Device.getSystemProperty("debug.reaper.splash.fullscreen", "");
            if (!TextUtils.isEmpty(configFullscreen) && !"null".equals(configFullscreen)) {
                configFullScreen = "true".equals(configFullscreen);
                Logger.debug(TAG, "adjustSplashViewHeight debug configFullScreen:" + configFullScreen);
            }
            ViewGroup containerView = splashPolicy.getAdContainer();
            // container的高度
            int containerHeight = 0;
            if (containerView != null) {
                containerHeight = containerView.getMeasuredHeight();
                Logger.debug(TAG, "adjustSplashViewHeight mContainerHeight:" + containerHeight);
                // A zero measured height, as before the first layout pass, ends the method without
                // changing the screen type. A null container skips this check and keeps height 0,
                // which later gives ratio 0 and type "2".
                if (containerHeight == 0) {
                    return;
                }
            }
            // 状态栏的高度
            int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
            // 底部导航栏的高度
            int bottomNavigationBarHeight = getNavigationBarHeight(activity);
            // activity是否全屏
            boolean activityFullScreen = isFullScreen(activity);

            Logger.debug(TAG, "bomNaviBarHei:" + bottomNavigationBarHeight);
            // 屏幕可用区域的高度
            int screenAvailableHeight = Device.getScreenHeight(activity);
            // The status bar only takes usable space when the activity is not full screen.
            if (!activityFullScreen) {
                screenAvailableHeight -= statusBarHeight;
            }
            Logger.debug(TAG, "adjustSplashViewHei aFullScr:" + activityFullScreen + ",statusBarHeight:" + statusBarHeight);
            // The container counts as full screen when its height, plus the navigation bar height
            // for non-full-screen activities, reaches the available height.
            Logger.debug(TAG, "adjustSplashViewHei mContaiHei: " + containerHeight + ",screenAvaiHei:" + screenAvailableHeight);
            // container的高度+导航栏的高度（activity全屏时不需要加上此高度）
            if ((activityFullScreen ? 0 : bottomNavigationBarHeight) + containerHeight >= screenAvailableHeight) {
                // container的高度在activity中全屏
                containerFullScreen = true;
            }
            Logger.debug(TAG, "adjustSplashViewHeight config fullScreen:" + configFullScreen + ",container fullscreen:" + containerFullScreen);
            // container的高度比例
            int containerHeightRatio = containerHeight * 100 / screenAvailableHeight;
            // The ratio is an integer percentage that truncates. For example, a 2340 px screen
            // minus an 80 px status bar leaves 2260. With no navigation bar and a 1800 px
            // container, the sum is 1800, below 2260, so the container is not full screen. The
            // ratio is 180000 / 2260 = 79, which is at least 75, so the type becomes "1" or "3".
            // An available height of 0 throws, and the catch below only logs it.
            Logger.debug(TAG, "adjustSplashViewHeight containerHeightRatio:" + containerHeightRatio);
            if (configFullScreen) {// 如果后台下发的配置是全屏的，需要调整容器的高度为全屏，否则高度非全屏，但实际上container是全屏的，上层无法关闭开屏
                adjustSplashView(activity, splashPolicy);
            }
            if (containerFullScreen) {// 如果container实际上是全屏的，需要根据配置区分是全屏还是半屏
                if (configFullScreen) {
                    adInfo.setSplashScreenType(SCREEN_TYPE_4);
                } else {
                    adInfo.setSplashScreenType(SCREEN_TYPE_5);
                }
                // container实际上是非全屏的，高度占screenAvailableHeight 75% 及以上的半屏开屏，是合法的
            } else if (containerHeightRatio >= 75) {
                if (configFullScreen) {
                    adInfo.setSplashScreenType(SCREEN_TYPE_1);
                    Logger.debug(TAG, "adjustSplashViewHeight half fullScreen legal and config is fullscreen");
                } else {
                    adInfo.setSplashScreenType(SCREEN_TYPE_3);
                    Logger.debug(TAG, "adjustSplashViewHeight half fullScreen legal");
                }
            } else {// container实际上是非全屏的，高度占screenAvailableHeight 75% 以下的半屏开屏，是非法的
                adInfo.setSplashScreenType(SCREEN_TYPE_2);
                Logger.debug(TAG, "adjustSplashViewHeight half fullScreen and height illegal");
                // When the configuration is full screen, the container was already moved above. So
                // on every path adjustSplashView runs at most once.
                if (!configFullScreen) {
                    adjustSplashView(activity, splashPolicy);
                }
            }
        } catch (Throwable throwable) {
            Logger.debug(TAG, "adjustSplashViewHeight fail:" + throwable.getMessage());

        }
    }

    /**
     * 创建浮标view
     */
    private View createFloatIconView(Context context,
                                     final SplashViewBaseInfo splashViewBaseInfo) {
        // Builds the badge view from the settings, after applying any debug overrides. It returns
        // null for null settings, a position conflict, an unknown size or an exception. The
        // returned view has FrameLayout parameters and no parent yet.
        try {
            if (splashViewBaseInfo != null) {
                Logger.debug(TAG, "splashViewBaseInfo:" + splashViewBaseInfo.toString());
                String skipBtnPos = splashViewBaseInfo.getSkipPos();
                String floatIconPos = splashViewBaseInfo.getFloatIconPos();
                String floatIconSize = splashViewBaseInfo.getFloatIconSize();
                String floatIconStyle = splashViewBaseInfo.getFloatIconStyle();
                Logger.debug(TAG, "skipBtnPos:" + skipBtnPos + ",floatIconPos:"
                        + floatIconPos + ",floatIconSize:" + floatIconSize
                        + ",floatIconStyle:" + floatIconStyle);

                // Non-empty debug properties replace the server position, size and style. This can
                // create or remove a conflict with the skip button.
                String localTestConfigPos = Device.getSystemProperty("debug.reaper.splash.float_icon_pos", "");
                String localTestConfigSize = Device.getSystemProperty("debug.reaper.splash.float_icon_size", "");
                String localTestConfigStyle = Device.getSystemProperty("debug.reaper.splash.float_icon_style", "");
                Logger.debug(TAG, "localTestConfigPos:" + localTestConfigPos + ",localTestConfigSize:"
                        + localTestConfigSize + ",localTestConfigStyle:" + localTestConfigStyle);
                if (!TextUtils.isEmpty(localTestConfigPos)) {
                    floatIconPos = localTestConfigPos;
                }
                if (!TextUtils.isEmpty(localTestConfigSize)) {
                    floatIconSize = localTestConfigSize;
                }
                if (!TextUtils.isEmpty(localTestConfigStyle)) {
                    floatIconStyle = localTestConfigStyle;
                }

                // Example: a skip position "LD" with a badge position "LD" suppresses the badge.
                // If either value is empty, no conflict is assumed.
                if (!TextUtils.isEmpty(skipBtnPos) && !TextUtils.isEmpty(floatIconPos)) {
                    // 跳过按钮与浮标位置相同时，不显示浮标
                    if (skipBtnPos.equals(floatIconPos)) {
                        Logger.debug(TAG, "position conflict");
                        return null;
                    }
                }

                // Each size has its own layout. A size outside S, M, L and empty leaves parentView
                // null.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View parentView = null;
                // 根据浮标的大小设置parent的大小
                if (SIZE_SMALL.equals(floatIconSize)) {
                    parentView = layoutInflater.inflate(R.layout.reaper_splash_float_icon_small, null, false);
                } else if (TextUtils.isEmpty(floatIconSize) || SIZE_MIDDLE.equals(floatIconSize)) {
                    parentView = layoutInflater.inflate(R.layout.reaper_splash_float_icon_middle, null, false);
                } else if (SIZE_LARGE.equals(floatIconSize)) {
                    parentView = layoutInflater.inflate(R.layout.reaper_splash_float_icon_large, null, false);
                }

                if (parentView == null) {
                    Logger.debug(TAG, "parentView  null");
                    return null;
                }

                ImageView customIconView = parentView.findViewById(R.id.custom_float_icon);
                ImageView floatIconView = parentView.findViewById(R.id.float_icon);
                TextView appNameView = parentView.findViewById(R.id.app_name);

                // A custom resource from the policy wins over the style. It hides both the default
                // icon and the app name.
                if (splashViewBaseInfo != null
                        && splashViewBaseInfo.getFloatIconRes() != 0) {
                    customIconView.setVisibility(View.VISIBLE);
                    appNameView.setVisibility(View.GONE);
                    floatIconView.setVisibility(View.GONE);
                    customIconView.setImageResource(splashViewBaseInfo.getFloatIconRes());
                } else {
                    customIconView.setVisibility(View.GONE);
                    // The app name is loaded from the application label through the package
                    // manager, and only for the "ICON_NAME" style.
                    if (!STYLE_ICON_NAME.equals(floatIconStyle)) {
                        // 默认的样式为图标
                        appNameView.setVisibility(View.GONE);
                    } else {
                        appNameView.setVisibility(View.VISIBLE);
                        appNameView.setText(
                                context.getApplicationInfo().loadLabel(
                                        context.getPackageManager()).toString());
                    }
                    floatIconView.setImageDrawable(
                            context.getPackageManager().getApplicationIcon(context.getPackageName()));
                }

                // A single margin dimension drives all placements; for example, a 10 px margin
                // gives a 50 px bottom offset in the left-down case.
                int parentMarginValue = context.getResources().getDimensionPixelSize(
                        R.dimen.reaper_splash_float_parent_margin);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (POS_BOTTOM_CENTER.equals(floatIconPos)) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    layoutParams.bottomMargin = parentMarginValue;
                } else if (TextUtils.isEmpty(floatIconPos) || POS_LEFT_DOWN.equals(floatIconPos)) {
                    layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                    layoutParams.leftMargin = parentMarginValue;
                    layoutParams.bottomMargin = parentMarginValue * 5;
                } else if (POS_LEFT_UP.equals(floatIconPos)) {
                    layoutParams.gravity = Gravity.FILL_VERTICAL;
                    layoutParams.leftMargin = parentMarginValue;
                    layoutParams.topMargin = context.getResources().getDimensionPixelSize(
                            R.dimen.reaper_splash_float_parent_top_margin);
                }
                parentView.setLayoutParams(layoutParams);
                Logger.debug(TAG, "parentView render end");
                return parentView;
            } else {
                Logger.debug(TAG, "splashViewBaseInfo null");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 检测全面屏开屏广告是否含有多余空间
     */
    public void checkSplashViewValid(final Activity activity,
                                     final SplashPolicy splashPolicy,
                                     final String jxDspCode,
                                     final AdInfo2 adInfo) {
        // All view changes run inside the posted task. Exceptions thrown there are logged and go
        // no further.
        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
            @Override
            public void run() {
                try {
                    if (splashPolicy == null) {
                        Logger.debug(TAG, "splashPolicy do not fill");
                        return;
                    }
                    SplashViewBaseInfo splashViewBaseInfo = buildSplashViewBaseInfo(jxDspCode, adInfo);
                    String ost = null;
                    if (splashViewBaseInfo == null) {
                        Logger.debug(TAG, "splashViewBaseInfo build failed");
                    } else {
                        // 开屏显示方式
                        ost = splashViewBaseInfo.getSplashType();
                        // Copying the policy's resource here lets createFloatIconView show a
                        // custom icon instead of the app icon.
                        splashViewBaseInfo.setFloatIconRes(splashPolicy.getFloatIconRes());
                    }

                    Logger.debug(TAG, "splashScreenType getOst:" + ost);
                    // 如果后台没有下发，使用默认配置
                    if (ost == null || ost.length() == 0) {
                        // With no type supplied, adInfo records "0" while the layout proceeds as
                        // "2". That means not full screen, and no badge unless the debug property
                        // forces one. adjustSplashViewHeight may still overwrite the "0".
                        adInfo.setSplashScreenType(SCREEN_TYPE_0);
                        ost = SCREEN_TYPE_2;
                    }
                    // 调整开屏广告容器的高度
                    adjustSplashViewHeight(activity, splashPolicy, adInfo, ost);

                    // "true" forces the badge whatever the type. If splashViewBaseInfo is null,
                    // createFloatIconView returns null and nothing is added.
                    String localTestConfig = Device.getSystemProperty("debug.reaper.splash.float_icon", "");
                    Logger.debug(TAG, "adjustFloatIconView localTestConfig == " + localTestConfig);
                    // 是否显示浮标开屏样式，后台下发这种样式，或者本地配置了打开，显示浮标开屏
                    if (SCREEN_TYPE_3.equals(ost) || "true".equals(localTestConfig)) {
                        adjustSplashViewForFloatIcon(activity, splashPolicy, splashViewBaseInfo);
                    }

                } catch (Throwable throwable) {
                    Logger.debug(TAG, "checkSplashViewValid fail:" + throwable.getMessage());
                }
            }
        });
    }

    /**
     * 根据控制策略构建开屏基本信息类
     */
    private SplashViewBaseInfo buildSplashViewBaseInfo(String jxDspCode, AdInfo2 adInfo) {
        // Returns null only for a null adInfo. floatIconRes stays 0 here, and the caller fills it
        // in.
        SplashViewBaseInfo splashViewBaseInfo = null;
        if (adInfo == null) {
            Logger.debug(TAG, "adInfo == null");
            return null;
        }

        String floatIconPos = adInfo.getSplashFloatIconPos();
        String floatIconSize = adInfo.getSplashFloatIconSize();
        String floatIconStyle = adInfo.getSplashFloatIconStyle();

        Logger.debug(TAG, "buildBaseInfo Pos:"
                + floatIconPos + ",Size:" + floatIconSize + ",Style:" + floatIconStyle);

        splashViewBaseInfo = new SplashViewBaseInfo();
        splashViewBaseInfo.setFloatIconPos(floatIconPos);
        splashViewBaseInfo.setFloatIconSize(floatIconSize);
        // The skip position depends on both the jxDspCode and the ad's own value, as resolved by
        // SkipPosHelper.
        splashViewBaseInfo.setSkipPos(SkipPosHelper.resolveSkipPos(jxDspCode, adInfo.getSkipBtnPos()));
        splashViewBaseInfo.setSplashType(adInfo.getSplashShowType());
        splashViewBaseInfo.setFloatIconStyle(floatIconStyle);
        return splashViewBaseInfo;
    }

    /**
     * 底部虚拟导航栏的高度
     */
    private int getNavigationBarHeight(Context context) {
        // Reports a navigation bar height only on devices with neither a permanent menu key nor a
        // hardware back key. Otherwise it returns 0.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //判断硬件设备是否包含了菜单按钮和返回按钮。
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            // getIdentifier returns 0 when the platform has no such dimension, so 0 is returned as
            // the height.
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

}
