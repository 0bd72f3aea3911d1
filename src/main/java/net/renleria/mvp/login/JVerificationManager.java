/*
 * Wraps the JVerification SDK's one-tap phone-number login in static helpers that pass SDK result
 * codes on to a JVerInterface. Each callback is tagged with the caller's requestCode, so one
 * listener can serve several requests. preLogin clears the cached pre-login state and then
 * prefetches; getToken and loginAuth each split their results into success and failed by a single
 * code. loginAuth first installs the dialog styling built by createUIConfig, because the custom
 * page must be configured before the authorization page opens. The class keeps no state of its own
 * beyond the TAG constant.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;

public class JVerificationManager {

    public static final String TAG = "JVerificationManager";

    /**
     * Thin pass-through; preLogin calls it before every prefetch.
     */
    public static void clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache();
    }

    public static void preLogin(final int requestCode, Activity activity, int timeout, final JVerInterface jVerInterface) {
        // Clearing first means each call asks the SDK for a new prefetch instead of being answered
        // from what an earlier call left cached.
        clearPreLoginCache();
        JVerificationInterface.preLogin(activity, timeout, (code, content) -> {
            // Only code 7000 reaches the listener, with an empty operator; any other code produces
            // no callback, so callers cannot expect failed from this method.
            if (7000 == code) {
                jVerInterface.success(requestCode, code, content, "");
            }
        });
    }

    public static void getToken(final int requestCode, Activity activity, int timeout, final JVerInterface jVerInterface) {
        JVerificationInterface.getToken(activity, timeout, (code, content, operator) -> {
            // Code 2000 is reported through success; any other code is reported through failed.
            if (code == 2000) {
                jVerInterface.success(requestCode, code, content, operator);
            } else {
                jVerInterface.failed(requestCode, code, content, operator);
            }
        });
    }

    /**
     * 设置自定义UI
     */
    public static void loginAuth(final int requestCode, Activity activity, final JVerInterface jVerInterface) {
        // The UI config is applied in the SDK before loginAuth runs, so the page that opens uses
        // the dialog layout built for this requestCode.
        JVerifyUIConfig uiConfig = createUIConfig(activity, requestCode);
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        JVerificationInterface.loginAuth(activity, true, (code, content, operator) -> {
            // Unlike preLogin, every code other than 6000 is reported through failed,
            // so the caller always gets exactly one callback.
            if (code == 6000) {
                jVerInterface.success(requestCode, code, content, operator);
            } else {
                jVerInterface.failed(requestCode, code, content, operator);
            }
        });
    }

    /**
     * 构建授权登录时自定义参数
     *
     * @param activity    context
     * @param requestCode requestCode
     * @return 自定义参数
     */
    static public JVerifyUIConfig createUIConfig(Activity activity, int requestCode) {
        // requestCode 3 selects the first button label; every other value, including 0, selects
        // the second.
        String text = requestCode == 3 ? "一键登录" : "确认";
        // Built now but not shown here; it is handed to the builder below and displayed by the
        // SDK, not by this method.
        Toast toast = Toast.makeText(activity, R.string.hint_check_after_login, Toast.LENGTH_SHORT);
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(275, 275, 0, 0, false);

        // logo栏
        builder.setLogoHidden(true);

        //号码栏
        builder.setNumFieldOffsetY(84);
        builder.setNumberColor(AppUtils.getColor(R.color.color_222222));
        builder.setNumberSize(18);
        builder.setNumberTextBold(true);

        //slogan
        builder.setSloganTextColor(AppUtils.getColor(R.color.color_CCCCCC));
        builder.setSloganTextSize(10);
        // The Y offsets grow from the number field (84) to the slogan (115) to the login button
        // (155), stacking them downward in that order.
        builder.setSloganOffsetY(115);

        //login按钮
        builder.setLogBtnOffsetY(155);
        builder.setLogBtnWidth(200);
        builder.setLogBtnHeight(44);
        // The button background and checkbox icons are given as resource names rather than ids, so
        // the compiler cannot check that those drawables exist.
        builder.setLogBtnImgPath("selector_jv_login_btn");
        builder.setLogBtnText(text);
        builder.setLogBtnTextSize(15);
        builder.setLogBtnTextColor(Color.WHITE);


        //隐私栏
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyCheckboxSize(14);
        //用户未选中协议勾选框时，尝试点击登录按钮时Toast提示的内容
        builder.enableHintToast(true, toast);
        //隐私icon
        builder.setUncheckedImgPath("checkbox_normal");
        builder.setCheckedImgPath("checkbox_checked");
        //隐私条款默认选中状态
        builder.setPrivacyState(false);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyOffsetY(15);
        builder.setPrivacyTextSize(10);
        builder.setPrivacyTextWidth(200);

        //隐私文字
        builder.setAppPrivacyColor(AppUtils.getColor(R.color.color_CCCCCC), AppUtils.getColor(R.color.color_FD6B3C));
        builder.setPrivacyText("我同意《", "", "", "》并授权星河运动获取本机号码");
        builder.setPrivacyNavColor(AppUtils.getColor(R.color.color_FD6B3C));

        //自定义view
        RelativeLayout container = new RelativeLayout(activity);
        container.setBackground(AppUtils.getDrawable(R.drawable.shape_jver_dialog_bg));
        RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLp.setMargins(0, DisplayUtil.dip2px(activity, 50), 0, 0);
        containerLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        containerLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        container.setLayoutParams(containerLp);


        ImageView titleIv = new ImageView(activity);
        titleIv.setImageResource(R.drawable.icon_jv_logo);
        RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo sits 25dp below the top and is centered; dip2px converts each margin to pixels
        // for this activity's display density.
        logoLp.setMargins(0, DisplayUtil.dip2px(activity, 25), 0, 0);
        logoLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        logoLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleIv.setLayoutParams(logoLp);
        // The flag passed to addCustomView is false here and true for the close icon below; it
        // decides whether tapping the view finishes the authorization page. Neither view registers
        // a click callback.
        builder.addCustomView(titleIv, false, null);

        ImageView cancelIv = new ImageView(activity);
        cancelIv.setImageResource(R.drawable.icon_fast_close);
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and right margins of 20dp each, with the icon aligned to the parent's top-right
        // corner.
        cancelLp.setMargins(0, DisplayUtil.dip2px(activity, 20), DisplayUtil.dip2px(activity, 20), 0);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        cancelIv.setLayoutParams(cancelLp);
        builder.addCustomView(cancelIv, true, null);
        // Every call builds new ImageViews and a new Toast bound to the activity passed in.
        return builder.build();
    }
}
