/*
 * Shows a privacy settings screen whose rows each open a page, a web view or a popup, and whose
 * switch stores the "personal_recommend" preference. initData adds the activity to AppManager and
 * sets up the toolbar. It then loads the switch from shared preferences before attaching the
 * listener, so restoring the stored value does not write it back. All row taps go through
 * onViewClicked, which drops fast repeat taps and dispatches on the view id. Account cancellation
 * and removal of third-party auth each ask for confirmation in an XPopup dialog before anything
 * starts.
 */
package net.renleria.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.account.aty.AccountCancelActivity;
import net.renleria.account.dialog.AccountCommonPop;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * The public view fields below are filled by PrivacyConfigActivity_ViewBinding. They are null
 * before binding and again after unbind, so nothing may read them outside that window.
 */
public class PrivacyConfigActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.privacy_rel_privacyContent)
    public RelativeLayout privacyRelPrivacyContent;
    @BindView(R.id.privacy_rel_withdrawPrivacy)
    public RelativeLayout privacyRelWithdrawPrivacy;
    @BindView(R.id.privacy_rel_systemPermission)
    public RelativeLayout privacyRelSystemPermission;
    @BindView(R.id.privacy_rel_permissionContent)
    public RelativeLayout privacyRelPermissionContent;
    @BindView(R.id.privacy_rel_sdkContent)
    public RelativeLayout privacyRelSdkContent;
    @BindView(R.id.privacy_rel_cancelAccount)
    public RelativeLayout privacyRelCancelAccount;
    @BindView(R.id.privacy_rel_minorsContent)
    public RelativeLayout privacyRelMinorsContent;
    @BindView(R.id.privacy_rel_updateUserInfo)
    public RelativeLayout privacyRelUpdateUserInfo;
    @BindView(R.id.privacy_rel_removeAuth)
    public RelativeLayout privacyRelRemoveAuth;
    @BindView(R.id.mSwitch)
    public Switch mSwitch;

    /**
     * The toolbar's own title is blanked so only the TextView title shows, and the navigation icon
     * closes the screen.
     */
    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.privacy_config));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Starts this screen with a plain intent carrying no extras; nothing is read from the intent.
     */
    public static void starPrivacyConfigActivity(Context context) {
        Intent intent = new Intent(context, PrivacyConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_config;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds this screen to AppManager's list of activities before any view setup.
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        // Read before the listener exists, so a stored true turns the switch on without calling
        // setSpBooleanInfo.
        mSwitch.setChecked(SharedPreferencesUtil.getSpBooleanInfo("personal_recommend"));
        // Every toggle writes straight away under the same key, so turning it off and reopening
        // the screen shows it off.
        mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> SharedPreferencesUtil.setSpBooleanInfo("personal_recommend", isChecked));
    }

    @Override
    public Handler createHandler() {
        // Returns null because this screen posts no messages.
        return null;
    }

    @OnClick({R.id.privacy_rel_privacyContent, R.id.privacy_rel_withdrawPrivacy, R.id.privacy_rel_systemPermission,
            R.id.privacy_rel_permissionContent, R.id.privacy_rel_sdkContent, R.id.privacy_rel_cancelAccount,
            R.id.privacy_rel_minorsContent, R.id.privacy_rel_updateUserInfo, R.id.privacy_rel_removeAuth})
    public void onViewClicked(View view) {
        // This is a second guard on top of the debouncing listener in the binding; a quick repeat
        // tap is ignored before the switch runs.
        if (AppUtils.isFastDoubleClick()) return;
        // Dispatches on the clicked row's id. The ids match the @OnClick list, so an id added
        // there needs a case here or the tap does nothing.
        switch (view.getId()) {
            //隐私政策内容
            case R.id.privacy_rel_privacyContent:
                // Opens the policy page at a fixed address, unlike the other web rows, which take
                // theirs from Constants.
                WebBrowserStaticActivity.startWeb(this,
                        "http://m.app.example/explain?type=yinsi");
                break;
            //撤回隐私政策
            case R.id.privacy_rel_withdrawPrivacy:
                WithdrawPrivacyActivity.starWithdrawPrivacyActivity(this);
                break;
            //系统权限管理
            case R.id.privacy_rel_systemPermission:
                PermissionManagerActivity.starPermissionManagerActivity(this);
                break;
            //权限列表内容
            case R.id.privacy_rel_permissionContent:
                WebBrowserStaticActivity.startWeb(this, Constants.PERMISSION_URL);
                break;
            //第三方SDK列表
            case R.id.privacy_rel_sdkContent:
                WebBrowserStaticActivity.startWeb(this, Constants.SDK_URL);
                break;
            //注销账号
            case R.id.privacy_rel_cancelAccount:
                // Only asks for confirmation here; the cancel screen starts from the popup's
                // leftClick.
                showCancelAccountPop();
                break;
            //未成年人保护
            case R.id.privacy_rel_minorsContent:
                WebBrowserStaticActivity.startWeb(this, Constants.MINORS_URL);
                break;
            //用户信息修改
            case R.id.privacy_rel_updateUserInfo:
                // Login is checked on each tap, not at screen start. Without an account a toast is
                // shown and no screen opens.
                if (!AccountBiz.checkIfExistCurrentAccount()){
                    ToastUtil.shortText("请登录后再试");
                    return;
                }
                InformationActivity.startEditSelfInfoActivity(this, 0);
                break;
            //注销第三方授权登录
            case R.id.privacy_rel_removeAuth:
                // Opens a confirm dialog; nothing changes unless its confirm action runs.
                showRemoveAuthPop();
                break;
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Runs after the base setup so the white colour and dark status bar mode applied here take
        // effect last.
        StatusBarUtil.setColor(PrivacyConfigActivity.this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Only leftClick is overridden, so the popup's other actions keep AccountCommonPop's own
     * behaviour; leftClick ignores its account argument.
     */
    private void showCancelAccountPop() {
        new XPopup.Builder(this)
                .asCustom(new AccountCommonPop(this, 1) {
                    @Override
                    public void leftClick(String account) {
                        // Names the outer activity explicitly because this inside the anonymous
                        // popup class refers to the popup.
                        AccountCancelActivity.startAccountCancelActivity(PrivacyConfigActivity.this, 0);
                    }
                })
                .show();
    }

    /**
     * Confirm dialog with an empty title, the cancel string on one button and the contact string
     * on the other. Only the confirm callback does work; the cancel callback is empty.
     */
    private void showRemoveAuthPop() {
        new XPopup.Builder(this)
                .asConfirm("", StringUtil.getStringId(R.string.remove_auth_hint),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text),
                        StringUtil.getStringId(R.string.renleria_concat_custom_service_text), () -> {
                            // Registration runs on every confirm, right before the jump call, with
                            // this activity as its argument.
                            ThirdLoginManager.getInstance().registerWx(this);
                            ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
                        }, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }
}
