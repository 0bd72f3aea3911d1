/*
 * Login screen that shows either a WeChat-only layout or an all-ways layout, chosen once from the
 * intent extra and inflated from a ViewStub. It owns the LoginControl and UMShareAPI that the
 * chosen view receives. It forwards activity results and lifecycle start/end calls to whichever
 * view exists. On resume it completes a WeChat login whose code was stored in MMKV. Font scaling
 * is pinned to 1.0 so the system font size does not change the layout.
 */
package net.renleria.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.MMKVUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginNewActivity extends BaseActivity {
    public static final int LOGIN_WAY_WEIXIN = 1;
    public static final int LOGIN_WAY_ALL = 2;
    public static final String ARG_LOGIN_WAY = "arg_login_way";
    public ViewStub weiXinViewStub;
    public ViewStub allLoginViewStub;
    public LoginControl loginControl;
    public WeiXinLoginView weiXinLoginView;
    public AllLoginView allLoginView;
    public UMShareAPI umShareAPI;
    /**
     * Request codes checked in onActivityResult; results for other codes are still passed to
     * UMShareAPI.
     */
    public static final int REQUEST_LOGIN = 888;
    public static final int REQUEST_SELECT_COUNTRY = 1000;
    public CustomProgressDialog progressDialog;

    /**
     * Only one stub is inflated, so at most one of weiXinLoginView and allLoginView is non-null;
     * any value other than 1 falls to the all-login layout. ViewStub.inflate works only once, so
     * this must run once per activity.
     */
    private void showLoginView(int loginWay) {
        if (loginWay == LOGIN_WAY_WEIXIN) {
            View view = weiXinViewStub.inflate();
            weiXinLoginView = new WeiXinLoginView(view, this);
            weiXinLoginView.setLoginControl(loginControl);
        } else {
            View view = allLoginViewStub.inflate();
            allLoginView = new AllLoginView(view, umShareAPI, this);
            allLoginView.setLoginControl(loginControl);
        }
    }

    public static Intent createIntent(Context context, int loginWay) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra(ARG_LOGIN_WAY, loginWay);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        weiXinViewStub = findViewById(R.id.view_stub_wx);
        allLoginViewStub = findViewById(R.id.view_stub_all);
        // loginControl and umShareAPI must exist before showLoginView, since the view constructors
        // receive them.
        loginControl = new LoginControl();
        umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        // A missing extra defaults to the WeChat-only layout.
        int loginWat = getIntent().getIntExtra(ARG_LOGIN_WAY, LOGIN_WAY_WEIXIN);
        showLoginView(loginWat);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Resets a non-default font scale on every access and pushes it into the Resources; for
        // example, a system scale of 1.3 becomes 1.0.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first and for every request code, so UMeng's third-party authorization
        // callbacks are delivered.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_COUNTRY && resultCode == RESULT_OK) {
            String countryName = data.getStringExtra("countryName");
            String code = data.getStringExtra("code");
        if(allLoginView!=null)allLoginView.setNameAndCode(countryName, code);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN && data != null) {
            if (allLoginView != null) {
                allLoginView.successLogin();
            } else if (weiXinLoginView != null) {
                weiXinLoginView.successLogin();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Once back has left the screen, subscribers receive a LoginSuccessEvent(false).
        EventBus.getDefault().post(new LoginSuccessEvent(false));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "onResume");
        // Runs only when loginType is 3 and a WeChat code is stored. The loading dialog is created
        // once, cannot be dismissed by the user, and closes through the callback passed to
        // getWeChatUserInfo.
        if (ThirdLoginManager.getInstance().loginType == 3 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            // 登录loading
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(this, false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage("登录中...");
            progressDialog.show();
            ThirdLoginManager.getInstance().getWeChatUserInfo(this, MMKVUtil.getString("weChatCode"),
                    4, () -> progressDialog.dismiss());
            // Resetting loginType to -1 and deleting the stored code keeps the next onResume from
            // exchanging the same code again.
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");

        }
        // Mirrors onPause: start and end go to the same single view that showLoginView created.
        if (allLoginView != null) {
            allLoginView.start();
        } else if (weiXinLoginView != null) {
            weiXinLoginView.start();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (allLoginView != null) {
            allLoginView.end();
        } else if (weiXinLoginView != null) {
            weiXinLoginView.end();
        }
        MobclickAgent.onPause(this);
    }
}
