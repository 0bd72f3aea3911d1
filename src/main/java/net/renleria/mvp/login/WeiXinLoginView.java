/*
 * Binds the WeChat-first login screen with ButterKnife and handles its clicks. WeChat login
 * requires the policy box to be checked, then sets loginType and calls sendAuth on the shared
 * ThirdLoginManager. The back button runs successLogin before leaving, the policy links open in a
 * browser activity, and the other-way button opens LoginNewActivity with the value 2. The
 * constructor registers the WeChat API so that sendAuth has wxApi, and start and end mark the page
 * for MobclickAgent analytics.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppManager;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class WeiXinLoginView {

    public Activity activity;

    @BindView(R.id.policy_checkBox)
    public CheckBox policyCheckBox;

    @BindView(R.id.policy_ll_confirm)
    public LinearLayout policyLlConfirm;

    public LoginControl loginControl;

    public WeiXinLoginView(View rootView, Activity activity) {
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        // Must run here, because sendAuth calls methods on wxApi, which registerWx creates.
        ThirdLoginManager.getInstance().registerWx(activity);
    }

    @OnClick({R.id.exit_back, R.id.btn_wx_login, R.id.login_other_way, R.id.privacy_content, R.id.service_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_other_way:
                activity.startActivity(LoginNewActivity.createIntent(activity,2));
                break;
            case R.id.btn_wx_login:
                // Stops before any authorization request when the policy is unaccepted.
                if (showPolicyWarning()) return;
                ThirdLoginManager.getInstance().loginType = ThirdLoginManager.TYPE_WX_LOGIN;
                ThirdLoginManager.getInstance().sendAuth();
                break;
            case R.id.exit_back:
                // Leaving the screen goes through the same home routing as a finished login.
                successLogin();
                activity.onBackPressed();
                break;
            case R.id.privacy_content:
                WebBrowserStaticActivity.startWeb(activity, "隐私条款", "http://m.app.example/explain?type=yinsi");
                break;
            case R.id.service_content:
                WebBrowserStaticActivity.startWeb(activity, "服务条款", "http://m.app.example/explain?type=fuwu");
                break;
        }
    }

    // Returns true and shakes the policy row when the policy box is not checked.
    private boolean showPolicyWarning() {
        if (!policyCheckBox.isChecked()) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_check_after_login));
            policyLlConfirm.startAnimation(AnimatorUtil.getShakeAnimation(activity));
            return true;
        }
        return false;
    }

    public void setLoginControl(LoginControl loginControl) {
        this.loginControl = loginControl;
    }

    public void start() {
        MobclickAgent.onPageStart("推荐微信登陆");
    }

    public void end() {
        MobclickAgent.onPageEnd("推荐微信登陆");
    }

    /**
     * Raises the mine-view refresh flag; while FIRST_LOGIN is still true (its default) it opens
     * HomeActivity, and otherwise it finishes all activities.
     */
    public void successLogin() {
        SharedPreferences sp = activity.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        sp.edit().putBoolean("need_refresh_mine_view", true).apply();
        if (sp.getBoolean("FIRST_LOGIN", true)) goToHome(sp);
        else AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Starts HomeActivity in a new task and then clears FIRST_LOGIN, so later calls to
     * successLogin take the finish-all path.
     */
    private void goToHome(SharedPreferences sp) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("FIRST_LOGIN", false);
        editor.apply();
    }
}
