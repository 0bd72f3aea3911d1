/*
 * Registers a new account by pairing the phone number passed in through EXTRA_REGISTER_PHONE with
 * a password and a WeChat profile. Typing a password of 6 to 16 characters enables the register
 * button. Tapping bind marks the WeChat auth as started here, and when the activity resumes
 * bindPendingWeChat turns the stored auth code into a profile map held in wxUserInfo. Register
 * checks the policy box, the phone, the password and that map, then sends them together. On
 * success the account is stored as current; the flow ends in checkSsoAuth, either at once or after
 * PerfectInformationActivity returns RESULT_OK.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.umcrash.UMCrash;

import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.db.Account;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.PatternUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Intent extra key that carries the phone number from startRegisterActivity to initData.
     */
    public static final String EXTRA_REGISTER_PHONE = "register_phone";
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.register_tv_phone)
    public TextView registerTvPhone;
    @BindView(R.id.register_et_pwd)
    public ClearEditText registerEtPwd;
    @BindView(R.id.register_tv_bindWeChat)
    public TextView registerTvBindWeChat;
    @BindView(R.id.register_tv_register)
    public TextView registerTvRegister;
    @BindView(R.id.privacy_content)
    public TextView privacyContent;
    @BindView(R.id.service_content)
    public TextView serviceContent;
    @BindView(R.id.policy_ll_confirm)
    public LinearLayout policyLlConfirm;
    @BindView(R.id.policy_checkBox)
    public CheckBox policyCheckBox;
    @BindView(R.id.tv_versionName)
    public TextView tvVersionName;

    /**
     * Phone number read from the launching intent; registerWithPhone refuses to submit while it is
     * null or empty.
     */
    public String mPhone;

    public static void startRegisterActivity(Context context , String telPhone){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_REGISTER_PHONE , telPhone);
        context.startActivity(intent);
    }

    /**
     * Request code for PerfectInformationActivity; onActivityResult acts only when this code comes
     * back together with RESULT_OK.
     */
    public static final int REQUEST_PERFECT_INFORMATION = 999;

    /**
     * Filled only by a successful bindPendingWeChat; registerWithPhone treats an empty map as not
     * yet bound, and reads openId, unionId, nickName, sex, headImgUrl, city, province and country
     * from it.
     */
    public Map<String , String> wxUserInfo;

    /**
     * Shared end of a finished registration: removes the "woao_token" MMKV entry, then asks
     * AppManager to finish its activities, which include this one because initData registered it.
     */
    private void checkSsoAuth() {
        MMKVUtil.removeString("woao_token");
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here is what lets checkSsoAuth close this screen along with the others.
        AppManager.getAppManager().addActivity(this);
        // Binding has to come before initToolbar and any other view access, because the bound view
        // fields are null until this call.
        ButterKnife.bind(this);
        initToolbar();
        tvVersionName.setText("当前版本号：" + AppVersionUtils.getLocalVersionCode(this)+"_"+AppVersionUtils.getLocalVersionName(this));
        // If the extra is missing, mPhone stays null and registerWithPhone later stops with the
        // phone-is-null toast.
        if (getIntent()!=null){
            mPhone = getIntent().getStringExtra(EXTRA_REGISTER_PHONE);
            registerTvPhone.setText(AppUtils.phoneReplace(mPhone));
        }
        registerEtPwd.setTypeface(Typeface.SERIF);
        // The field is masked as a password and limited by the shared AppUtils.inputFilters.
        registerEtPwd.setTransformationMethod(new PasswordTransformationMethod());
        registerEtPwd.setIsPassword();
        registerEtPwd.setFilters(AppUtils.inputFilters);
    }

    public void initToolbar() {
        baseToolbarTitle.setText("注册");
        baseToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(Color.TRANSPARENT);
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled or unrelated result leaves the user on this
        // screen.
        if (Activity.RESULT_OK == resultCode && REQUEST_PERFECT_INFORMATION == requestCode){
            checkSsoAuth();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WeChat auth finishes outside this activity, so its saved code is checked every time
        // the screen comes back to the foreground.
        bindPendingWeChat();
    }

    /**
     * Does nothing unless the last auth was started from this screen (loginType 6, set in
     * onViewClicked) and a code is stored under "weChatCode". The code is exchanged with argument
     * 4 for the profile, which is turned into a map through a JSON round trip.
     */
    private void bindPendingWeChat() {
        if (ThirdLoginManager.getInstance().loginType != 6
                || TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) return;
        showLoading("正在绑定...");
        AccountService.getInstance().getWeChatUserInfo(MMKVUtil.getString("weChatCode"), 4)
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null){
                        Map map = GsonUtil.toMap(GsonUtil.toJson(response.getData()));
                        if (map != null) {
                            wxUserInfo = map;
                            KLog.e("zzz", "wxMap=" + map.toString());
                            // Once a profile is held, the bind button becomes a disabled label
                            // that shows the nickname, so binding cannot be started again.
                            registerTvBindWeChat.setEnabled(false);
                            registerTvBindWeChat.setText((CharSequence) map.get("nickName"));
                            registerTvBindWeChat.setTextColor(AppUtils.getColor(R.color.color_CCCCCC));
                            registerTvBindWeChat.setBackground(AppUtils.getDrawable(R.drawable.shape_tv_wx_nick_name_bg));
                            ToastUtil.shortText(StringUtil.getStringId(R.string.bind_success));
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.bind_failed));
                        }
                    } else {
                        // Covers a non-200 code or null data; if the server sent no message, the
                        // toast text is empty.
                        ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "");
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ToastUtil.shortText(StringUtil.getStringId(R.string.hint_get_user_info_failed));
                    KLog.e("zzz", "getWeChatUserInfo, throwable=" + throwable.getMessage());
                });
        // These resets run as soon as subscribe returns, not inside the callbacks, so a later
        // onResume finds loginType -1 and the same code is not used twice.
        ThirdLoginManager.getInstance().loginType = -1;
        MMKVUtil.removeString("weChatCode");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Returns true when the box is unchecked, meaning the caller must stop; in that case it also
     * shows a toast and shakes the confirm row. It returns false when the user may proceed.
     */
    private boolean checkPolicyConfirmed() {
        if (!policyCheckBox.isChecked()) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_check_after_login));
            policyLlConfirm.startAnimation(AnimatorUtil.getShakeAnimation(this));
            return true;
        }

        return false;
    }

    /**
     * Checks run in this order: phone present, password non-empty, password pattern, WeChat bound.
     * The first one that fails shows a centered toast and returns before the loading dialog
     * appears.
     */
    private void registerWithPhone() {
        if (TextUtils.isEmpty(mPhone)){
            ToastUtil.shortCenterText(getString(R.string.hint_phone_is_null_back_try));
            return;
        }
        // The password is trimmed before it is checked and hashed, while onTextChanged counts the
        // untrimmed length, so "  abcd  " enables the button but fails here as "abcd".
        String pwd = registerEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            ToastUtil.shortCenterText(getString(R.string.toast_input_pwd));
            return;
        }
        if (!PatternUtil.pwdIsPass(pwd)){
            ToastUtil.shortCenterText(getString(R.string.hint_password_error_tip));
            return;
        }
        if (CollectionUtil.isEmpty(wxUserInfo)){
            ToastUtil.shortCenterText(getString(R.string.hint_bind_wx_is_success));
            return;
        }

        showLoading("登录中...");
        BindPhoneRegisterParam regParam = new BindPhoneRegisterParam();
        // Only the MD5 digest of the trimmed password goes into the request; the plain text is not
        // sent.
        regParam.setPassword(new MD5Util().getMD5ofStr(pwd));
        regParam.setPhone(mPhone);
        regParam.setBindPhoneType(2);
        regParam.setPlatformType(1);
        // 微信信息
        regParam.setOpenId(wxUserInfo.get("openId"));
        regParam.setUnionId(wxUserInfo.get("unionId"));
        regParam.setNickName(wxUserInfo.get("nickName"));
        // A sex of "1" or "1.0" becomes "men", and any other value, such as "2", becomes "wo".
        regParam.setSex(wxUserInfo.get("sex").equals("1") ||
                wxUserInfo.get("sex").equals("1.0") ? "men" : "wo");
        regParam.setHeadImgUrl(wxUserInfo.get("headImgUrl"));
        // City, province and country fall back to "" when missing from the profile map.
        regParam.setCity(wxUserInfo.get("city") != null ? wxUserInfo.get("city") : "");
        regParam.setProvince(wxUserInfo.get("province") != null ? wxUserInfo.get("province") : "");
        regParam.setCountry(wxUserInfo.get("country") != null ? wxUserInfo.get("country") : "");
        AccountService.getInstance()
                .bindPhoneAndRegister(GsonUtil.toJson(regParam))
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null){
                        // The response data is serialized again and parsed into Account; its phone
                        // arrives encoded and is decoded with EncryptUtil before the record is
                        // stored.
                        Account redirect = GsonUtil.toDomain(GsonUtil.toJson(response.getData()), Account.class);
                        if (!TextUtils.isEmpty(redirect.getPhone())) {
                            redirect.setPhone(EncryptUtil.decode(redirect.getPhone()));
                        }
                        // The account is marked current before insertOrReplace and its user id is
                        // set as the push alias.
                        redirect.setIsCurrent(true);
                        AccountBiz.insertOrReplace(redirect);
                        RenleriaApplication.getInstance().setJUPSHAlias(String.valueOf(redirect.getUserId()));
                        LoadPortraitManager.getInstance().isSaving = true;
                        // The login event is posted before the profile check, so listeners hear of
                        // the login on both branches.
                        EventBus.getDefault().post(new LoginSuccessEvent(true));

                        // 资料不完整时先去完善信息
                        if (TextUtils.isEmpty(redirect.getSex()) ||
                                TextUtils.isEmpty(redirect.getUserNickName()) ||
                                !AppUtils.isAllow(redirect.getUserNickName()) ||
                                TextUtils.isEmpty(redirect.getHeadImgUrl())) {
                            // The profile counts as incomplete when sex, nickname or head image is
                            // empty or the nickname fails AppUtils.isAllow. Both buttons are
                            // disabled so registration cannot be sent again while
                            // PerfectInformationActivity is open.
                            registerTvBindWeChat.setEnabled(false);
                            registerTvRegister.setEnabled(false);
                            startActivityForResult(new Intent(this, PerfectInformationActivity.class), REQUEST_PERFECT_INFORMATION);
                        } else {
                            checkSsoAuth();
                        }
                    } else {
                        ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "");
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    // The custom crash log records the phone, the error message and whether the
                    // network is up; after it, the user sees the parsed error when online or the
                    // bad-network toast otherwise.
                    UMCrash.generateCustomLog("类名：RegisterActivity, 行数：204, 接口：bindPhoneAndRegister, 手机号：" + mPhone +
                            ", 失败原因：" + throwable.getMessage() +
                            ", 网络是否正常：" + NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context()), "绑定手机并注册接口失败");
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ErrorUtil.toast(throwable);
                    }else {
                        ToastUtil.badNetWork(this);
                    }
                    KLog.e("zzz", "bindPhoneAndRegister, throwable: " + throwable.getMessage());
                });
    }

    @OnTextChanged(R.id.register_et_pwd)
    public void onTextChanged(CharSequence s){
        // Reads the field rather than s. The button is enabled only for lengths 6 to 16 inclusive:
        // 5 characters disables it, 16 enables it and 17 disables it again.
        String pwd = registerEtPwd.getText().toString();
        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length() <= 16){
            registerTvRegister.setEnabled(true);
        }else {
            registerTvRegister.setEnabled(false);
        }
    }

    @OnClick({R.id.register_tv_bindWeChat, R.id.register_tv_register, R.id.privacy_content, R.id.service_content})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.register_tv_bindWeChat:
                // loginType 6 marks this auth as started here; bindPendingWeChat checks it when
                // the activity resumes.
                ThirdLoginManager.getInstance().loginType = 6;
                ThirdLoginManager.getInstance().registerWx(this);
                ThirdLoginManager.getInstance().sendAuth();
                break;
            case R.id.register_tv_register:
                OpenKeyBoard.setKeyboard(this);
                // The terms must be accepted before any of the registration checks run.
                if (checkPolicyConfirmed()) return;//check的是是否同意服务条款
                registerWithPhone();
                break;
            case R.id.privacy_content:
                // Both terms entries open a fixed page in WebBrowserStaticActivity with a fixed
                // title.
                WebBrowserStaticActivity.startWeb(this, "隐私条款", "http://m.sports.example/explain?type=yinsi");
                break;
            case R.id.service_content:
                WebBrowserStaticActivity.startWeb(this, "服务条款", "http://m.sports.example/explain?type=fuwu");
                break;
            default:
                break;
        }
    }

}
