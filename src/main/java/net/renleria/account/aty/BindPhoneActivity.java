/*
 * Attaches a phone number to an account, either by registering with that number or by binding it
 * to a third-party login, then stores the returned account as the current user. On start it polls
 * JVerificationManager for a token, making at most three requests 700 ms apart, and enables the
 * "get this phone's number" button once a token arrives. Pressing that button runs an auth flow
 * whose token the server exchanges for the device's number, which then replaces the typed number
 * and the SMS code. Otherwise the user types a number, requests an SMS code (which starts a
 * 60-second resend countdown) and enters a password. The Next button validates input and calls the
 * bind endpoint when hasThirdInfoNoPhone is set, or the register endpoint otherwise; a success
 * goes to saveLoginAccount, which either opens the profile-completion screen or clears the stored
 * token and finishes every activity. usingLocalPhone, tokenReady and nationCode are shared by the
 * validators, text watchers and submit paths.
 */
package net.renleria.account.aty;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.badoo.mobile.util.WeakHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.chosecity.ChoseCountryActivity;
import net.renleria.common.BaseActivity;
import net.renleria.db.Account;
import net.renleria.framework.utils.KLog;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.SerializableMap;
import net.renleria.mvp.login.BindPhoneRegisterParam;
import net.renleria.mvp.login.BindUserPhoneParam;
import net.renleria.mvp.login.GetSmsCodeParam;
import net.renleria.mvp.login.JVerInterface;
import net.renleria.mvp.login.JVerificationManager;
import net.renleria.mvp.login.PerfectInformationActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.PatternUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements JVerInterface {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.et_phonenum)
    public ClearEditText mEtPhonenum;
    @BindView(R.id.country)
    public TextView mCountry;
    @BindView(R.id.get_sms)
    public TextView mGetSms;
    @BindView(R.id.et_smscode)
    public ClearEditText mEtSmscode;
    @BindView(R.id.new_pw)
    public ClearEditText mNewPw;
    @BindView(R.id.password_lay)
    public LinearLayout mPasswordLay;
    @BindView(R.id.btn_next)
    public Button mBtnNext;
    @BindView(R.id.chose_country)
    public LinearLayout mChoseCountry;
    @BindView(R.id.view_bg)
    public View mViewBg;
    @BindView(R.id.tv_phoneNum)
    public TextView mTvPhoneNum;
    @BindView(R.id.tv_versionName)
    public TextView tvVersionName;
    @BindView(R.id.bind_tv_getPhoneType)
    public TextView bindTvGetPhoneType;

    @BindView(R.id.bind_ll_sms)
    public LinearLayout bindLlSms;
    /**
     * Captured untrimmed from the phone field when the SMS button is tapped, and sent by
     * requestSmsCode.
     */
    public String phoneNumber;
    /**
     * Refreshed by the text watchers and used only for their length checks; submit reads the
     * password field directly.
     */
    public String newPassword;

    /**
     * fromLeaguesCreate, createItem and thirdLogin come from the intent and only steer
     * finishWithBack.
     */
    public boolean fromLeaguesCreate;
    public String createItem;
    public boolean thirdLogin;


    /**
     * Set by success() under either token tag and cleared by failed(); tokenPollTask stops once it
     * is true.
     */
    public boolean tokenReady;
    /**
     * True only after fetchMyPhone succeeds. It makes submit send localPhone with bind type 2 and
     * makes validateInput skip the typed-number and SMS checks.
     */
    public boolean usingLocalPhone;
    @BindView(R.id.bind_phone_pwd_divider_line)
    public View bindPhonePwdDividerLine;
    /**
     * Decoded device number from the server. The phone field shows only a masked copy of it, so
     * submit must read this field and not the text.
     */
    public String localPhone;

    /**
     * TYPE_* values are tags passed into JVerificationManager calls and handed back as the first
     * argument of success() and failed(), which switch on them.
     */
    public static final int TYPE_PRE_LOGIN = 1;

    public static final int TYPE_TOKEN = 2;

    public static final int TYPE_LOGIN_AUTH = 4;
    /**
     * Timeout passed to both getToken and preLogin.
     */
    public static final int TOKEN_TIMEOUT_MS = 5000;
    /**
     * Request codes matched in onActivityResult, together with choseCountryRequestCode.
     */
    public static final int PERFECT_INFO_REQUEST_CODE = 777;
    public WeakHandler handler3;
    public String loginType;

    /**
     * 国家地区的code码
     * */
    public String nationCode = "+86";
    //true:三方登录
    public boolean hasThirdInfoNoPhone;
    //三方登录，保存三方信息
    public SerializableMap SerializableMap;
    public CustomProgressDialog progressDialog;
    public final int choseCountryRequestCode = 1000;
    private TimeCountUtil smsCountDownTimer;

    //记录重试的次数，重新获取token
    public int retryCount = 0;
    /**
     * Example: posted in initData, the task runs at about 0, 700 and 1400 ms while retryCount goes
     * 0→1→2→3, and the fourth run sees 3 and stops. Runs posted by failed() meet the same check,
     * and the count is never pushed past 3, so no more than three token requests are made in
     * total.
     */
    public Runnable tokenPollTask = new Runnable() {
        @Override
        public void run() {
            if (tokenReady) {
                // Also drops any other pending copy of this runnable, such as one posted by
                // failed().
                handler3.removeCallbacks(this);
                return;
            }
            if (retryCount == 3) {
                handler3.removeCallbacks(this);
                return;
            }

            requestPhoneToken();
            handler3.postDelayed(this, 700);
            retryCount++;
        }
    };

    /**
     * The request goes out under the TYPE_PRE_LOGIN tag; when it succeeds, success() chains
     * preLogin under TYPE_TOKEN.
     */
    private void requestPhoneToken() {
        JVerificationManager.getToken(TYPE_PRE_LOGIN, this, TOKEN_TIMEOUT_MS, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    private void requestSmsCode() {
        // The project type sent with the request depends only on hasThirdInfoNoPhone.
        String projectType = hasThirdInfoNoPhone ? "1001" : "1004";
        GetSmsCodeParam getSmsCodeParam =
                new GetSmsCodeParam(phoneNumber, nationCode, projectType);
        AccountService.getInstance().getSmsCode(GsonUtil.toJson(getSmsCodeParam))
                .subscribe(data -> {
                    // Only code 200 starts the countdown. Any other code shows the server message,
                    // or an empty toast when the message is null, and the Get button stays
                    // enabled.
                    if (data.getCode() == 200) {
                        startSmsCountdown();
                    } else {
                        String msg = data.getMessage() != null ? String.valueOf(data.getMessage()) : "";
                        ToastUtil.shortText(msg);
                    }
                    dismissLoading();
                }, throwable -> {
                    // A transport error shows a generic retry toast when the network is up, and
                    // the bad-network toast otherwise.
                    dismissLoading();
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ToastUtil.shortText("验证码发送失败，请稍后重试");
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                });
    }

    /**
     * The dialog is created lazily and reused. It is not cancelable while the local-number auth
     * runs, and the mViewBg overlay stays visible until hideProgressDialog.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(BindPhoneActivity.this, false);
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        mViewBg.setVisibility(View.VISIBLE);
        progressDialog.show();
    }

    private void startSmsCountdown() {
        mEtSmscode.setFocusable(true);
        mEtSmscode.setFocusableInTouchMode(true);
        mEtSmscode.requestFocus();
        mGetSms.setEnabled(false);
        OpenKeyBoard.setKeyboard(this);
        // Any running timer is cancelled so that only one countdown writes to the Get button.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        // 60 s total with 1 s ticks; the button stays disabled until TimeCountUtil.onFinish.
        smsCountDownTimer = new TimeCountUtil(60000, 1000, mGetSms);
        smsCountDownTimer.start();
    }


    @Override
    public void initData(final Bundle savedInstanceState) {

        AppManager.getAppManager().addActivity(this);
        // Views must be bound before initToolbar and the filters touch them.
        ButterKnife.bind(this);
        // handler3 has to exist before tokenPollTask is posted below.
        handler3 = new WeakHandler();
        initToolbar();
        tvVersionName.setText("当前版本号：" + AppVersionUtils.getLocalVersionCode(this) + "_" + AppVersionUtils.getLocalVersionName(this));
        readIntentExtras();
        mNewPw.setIsPassword();
        mNewPw.setFilters(AppUtils.passwordFilters);
        // The input filter starts with the default nationCode and is reset whenever a country is
        // chosen.
        AppUtils.setFilter(mEtPhonenum, nationCode);
        // The first poll runs right away; later runs reschedule themselves.
        handler3.post(tokenPollTask);
    }


    private void initToolbar() {
        String title = getResources().getString(R.string.tx_bind_phonenum);
        baseToolbarTitle.setText(title);
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finishWithBack());
    }

    /**
     * 清除token并关闭所有页面
     */
    private void checkSsoAuth() {

        // Reached after a complete profile is saved and after the profile-completion screen
        // returns RESULT_OK.
        MMKVUtil.removeString("woao_token");
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 手机注册时保存
     */
    private void submitPhoneRegister() {
        showLoading();
        BindPhoneRegisterParam registerParam = new BindPhoneRegisterParam();
        // The trimmed password is sent as an MD5 digest, as in submitBindPhone.
        registerParam.setPassword(new MD5Util().getMD5ofStr(mNewPw.getText().toString().trim()));
        // The fetched device number goes out as type 2 with no nation code or SMS code; a typed
        // number goes out as type 1 with both.
        if (usingLocalPhone) {
            registerParam.setPhone(localPhone);
            registerParam.setBindPhoneType(2);
        } else {
            registerParam.setPhone(mEtPhonenum.getText().toString().trim());
            registerParam.setNationCode(nationCode);
            registerParam.setVerifyCode(mEtSmscode.getText().toString().trim());
            registerParam.setBindPhoneType(1);
        }
        // 三方登录设置
        if (SerializableMap != null && SerializableMap.getMap() != null) {
            // QQ and other platforms use different map keys. When the map exists, loginType and
            // the gender or sex entry must be present, or equals throws NullPointerException.
            // Examples: gender "男" gives "men" and anything else "wo"; sex "1" or "1.0" gives
            // "men".
            Map<String, String> thirdLoginInfoMap = SerializableMap.getMap();
            if (loginType.equals("QQ")) {
                registerParam.setPlatformType(2);
                registerParam.setOpenId((thirdLoginInfoMap.get("openid")));
                registerParam.setNickName(thirdLoginInfoMap.get("name"));
                registerParam.setSex(thirdLoginInfoMap.get("gender").equals("男")
                        ? "men" : "wo");
                registerParam.setHeadImgUrl(thirdLoginInfoMap.get("iconurl"));
            } else {

                registerParam.setPlatformType(1);
                registerParam.setOpenId(thirdLoginInfoMap.get("openId"));
                registerParam.setUnionId(thirdLoginInfoMap.get("unionId"));

                registerParam.setNickName(thirdLoginInfoMap.get("nickName"));
                registerParam.setSex((thirdLoginInfoMap.get("sex").equals("1")
                        || thirdLoginInfoMap.get("sex").equals("1.0"))
                        ? "men" : "wo");
                registerParam.setHeadImgUrl(thirdLoginInfoMap.get("headImgUrl"));
            }
            // Missing location entries are sent as empty strings rather than null.
            registerParam.setCity(thirdLoginInfoMap.get("city") != null ?
                    thirdLoginInfoMap.get("city") : "");
            registerParam.setProvince(thirdLoginInfoMap.get("province") != null ?
                    thirdLoginInfoMap.get("province") : "");
            registerParam.setCountry(thirdLoginInfoMap.get("country") != null ?
                    thirdLoginInfoMap.get("country") : "");

        }

        AccountService.getInstance().bindPhoneAndRegister(GsonUtil.toJson(registerParam))
                .subscribe(data -> {
                    // Success needs both code 200 and non-null data; otherwise the server message
                    // is shown and nothing is stored.
                    if (data.getCode() == 200 && data.getData() != null) {
                        saveLoginAccount(data.getData());
                    } else {
                        String msg = data.getMessage() != null ? String.valueOf(data.getMessage()) : "";
                        ToastUtil.shortText(msg);
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    // 日志中不带密码
                    registerParam.setPassword(null);
                    UMCrash.generateCustomLog(
                            "类名：BindPhoneActivity, 行数：426, 接口：bindPhoneAndRegister, 手机号："
                                    + this.localPhone
                                    + ", param：" + GsonUtil.toJson(registerParam)
                                    + ", 失败原因：" + throwable.getMessage()
                                    + ", 网络是否正常：" + NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context()),
                            "绑定手机并注册接口失败");

                    // Offline failures show the bad-network toast, and other failures show
                    // ErrorUtil's message for the throwable.
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ErrorUtil.toast(throwable);
                    } else {
                        ToastUtil.badNetWork(this);
                    }

                    KLog.e("zzz", "bindPhoneAndRegister, throwable: " + throwable.getMessage());
                });
    }

    /**
     * 绑定时保存
     */
    private void submitBindPhone() {
        showLoading();
        BindUserPhoneParam mBindPhoneParams = new BindUserPhoneParam();
        // Follows the same password and phone rules as submitPhoneRegister, without the
        // third-party fields.
        mBindPhoneParams.setPassword(new MD5Util().getMD5ofStr(mNewPw.getText().toString().trim()));

        if (usingLocalPhone) {
            mBindPhoneParams.setPhone(localPhone);
            mBindPhoneParams.setBindPhoneType(2);
        } else {
            mBindPhoneParams.setPhone(mEtPhonenum.getText().toString().trim());
            mBindPhoneParams.setNationCode(nationCode);
            mBindPhoneParams.setVerifyCode(mEtSmscode.getText().toString().trim());
            mBindPhoneParams.setBindPhoneType(1);
        }
        AccountService.getInstance().bindUserPhone
                (GsonUtil.toJson(mBindPhoneParams))
                .subscribe(data -> {
                    // Code 200 with null data only dismisses the loading state. Code 602 shows a
                    // token-expired message, and any other code shows the server message.
                    switch (data.getCode()) {
                        case 200:
                            if (data.getData() != null) {
                                // 保存用户信息
                                saveLoginAccount(data.getData());
                            }
                            break;

                        case 602:
                            ToastUtil.shortText("token无效或已过期，请退出页面重试");
                            break;

                        default:
                            String msg = data.getMessage() != null ? String.valueOf(data.getMessage()) : "";
                            ToastUtil.shortText(msg);
                            break;
                    }
                    dismissLoading();

                }, throwable -> {
                    dismissLoading();
                    // 日志中不带密码
                    mBindPhoneParams.setPassword(null);
                    UMCrash.generateCustomLog(
                            "类名：BindPhoneActivity, 行数：383, 接口：bindUserPhone, 手机号："
                                    + this.localPhone
                                    + ", param：" + GsonUtil.toJson(mBindPhoneParams)
                                    + ", 失败原因：" + throwable.getMessage()
                                    + ", 网络是否正常：" + NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context()),
                            "绑定手机并注册接口失败");
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ErrorUtil.toast(throwable);
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                    KLog.e("zzz", "bindPhoneAndRegister, throwable: " + throwable.getMessage());
                });
    }

    /**
     * Hides the overlay even if no dialog was ever created, so every auth callback can call it.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        mViewBg.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        // Missing boolean extras default to false. SerializableMap stays null without
        // "thirdUserInfo", which submitPhoneRegister checks for.
        if (getIntent() != null) {
            fromLeaguesCreate = getIntent().getBooleanExtra("leaguesCreate", false);
            createItem = getIntent().getStringExtra("createItem");
            thirdLogin = getIntent().getBooleanExtra("isThirdLogin", false);
            hasThirdInfoNoPhone = getIntent().getBooleanExtra("hasThirdInfoNoPhone", false);
            loginType = getIntent().getStringExtra("loginType");
            SerializableMap = (SerializableMap) getIntent().getSerializableExtra("thirdUserInfo");
        }
    }

    private void finishWithBack() {
        // Outside third-party login, only createItem "league", "team" and "userBottom" finish with
        // the slide-to-bottom animation; "changepsd" closes every activity, and the rest just
        // finish. "userBottom" applies whether or not fromLeaguesCreate is set.
        if (!thirdLogin) {
            if (fromLeaguesCreate && "league".equals(createItem)) {
                finish();
                overridePendingTransition(-1, R.anim.slide_out_to_bottom);
            } else if (fromLeaguesCreate && "team".equals(createItem)) {
                finish();
                overridePendingTransition(-1, R.anim.slide_out_to_bottom);
            } else if (fromLeaguesCreate && "joinleague".equals(createItem)) {
                finish();
            } else if (fromLeaguesCreate && "changepsd".equals(createItem)) {
                AppManager.getAppManager().finishAllActivity();
            } else if (fromLeaguesCreate && "accountset".equals(createItem)) {
                finish();
            } else if ("userBottom".equals(createItem)){
                finish();
                overridePendingTransition(-1, R.anim.slide_out_to_bottom);

            }else {
                finish();
            }
        } else {
            // Under third-party login, back records an analytics event and clears the current flag
            // on the stored account before finishing.
            UmengManager.getInstance().onEvent(this, "A0108");
            Account account = AccountBiz.queryCurrentUser();
            if (account != null) {
                account.setIsCurrent(false);
                MatchBiz.accountDao.update(account);
            }

            finish();
        }
    }

    private boolean validateInput() {
        // In local-number mode only a non-empty localPhone is required before the password checks.
        if(usingLocalPhone){
            if (TextUtils.isEmpty(localPhone)) {
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.tx_input_phonenum));
                return false;
            }
        }else {
            String phone = mEtPhonenum.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.tx_input_phonenum));
                return false;
            }
            // Throughout this class, isPhoneNum returning true means the number is rejected.
            if (AppUtils.isPhoneNum(nationCode, phone)) {
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.tx_input_stylephone));
                return false;
            }

            String smsCode = mEtSmscode.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.tx_input_verificationcode));
                return false;
            }

        }


        String pwd = mNewPw.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.shortCenterText(StringUtil.getStringId(R.string.toast_input_pwd));
            return false;
        }
        // The final format rule comes from PatternUtil.pwdIsPass; the watchers only check for at
        // least 6 characters.
        if (!PatternUtil.pwdIsPass(pwd)) {
            ToastUtil.shortCenterText(StringUtil.getStringId(R.string.hint_password_error_tip));
            return false;
        }
        return true;
    }

    @OnTextChanged(R.id.new_pw)
    public void checkPwInputBox(CharSequence s) {
        if (s.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            newPassword = mNewPw.getText().toString();
            if (AppUtils.isPhoneNum(nationCode, mEtPhonenum.getText().toString())
                    || newPassword.isEmpty() || newPassword.length() < 6) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
        }
    }

    @OnTextChanged(R.id.et_smscode)
    public void checkSMSInputBox(CharSequence s) {
        if (s.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            newPassword = mNewPw.getText().toString();
            if (AppUtils.isPhoneNum(nationCode, mEtPhonenum.getText().toString())
                    || newPassword.isEmpty() || newPassword.length() < 6) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
        }
    }

    @Override
    public void failed(int type, int code, String msg, String desc) {
        KLog.d("JVerificationManager", "which=" + type + ", failed, code=" + code + ", message=" + msg + ", operator=" + desc);
        hideProgressDialog();

        if (6002 == code) {

            return;
        }

        if (type == TYPE_PRE_LOGIN || type == TYPE_TOKEN) {
            tokenReady = false;
            bindTvGetPhoneType.setEnabled(false);
            bindTvGetPhoneType.setAlpha((float) 0.3);
            handler3.postDelayed(tokenPollTask, 700);
        }
        ToastUtil.shortText("获取失败, 请稍后重试");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == choseCountryRequestCode) {
                mCountry.setText(data.getStringExtra("countryName"));
                // The new code also drives the phone filter, the validation and the params sent on
                // submit.
                nationCode = data.getStringExtra("code");
                AppUtils.setFilter(mEtPhonenum, nationCode);
            } else if (requestCode == PERFECT_INFO_REQUEST_CODE) {
                checkSsoAuth();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name pairs with onPageStart in onResume.
        MobclickAgent.onPageEnd("绑定手机bind");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机bind");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled so that no tick touches views after destruction.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        super.onDestroy();
    }

    @OnTextChanged(R.id.et_phonenum)
    public void onTextChanged(CharSequence sequence) {
        // A rejected number disables both buttons. An accepted number enables the Get button, and
        // enables Next only when the SMS code is non-empty and the password has at least 6
        // characters. This branch never disables Next.
        if (sequence == null) {
            return;
        }
        newPassword = mNewPw.getText().toString();
        if (AppUtils.isPhoneNum(nationCode, sequence.toString())) {
            mGetSms.setEnabled(false);
            mBtnNext.setEnabled(false);
        } else {
            mGetSms.setEnabled(true);
            if (!AppUtils.isPhoneNum(nationCode, sequence.toString())
                    && (mEtSmscode.getText().toString().length() > 0
                    && newPassword.length() >= 6)) {
                mBtnNext.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.chose_country, R.id.get_sms, R.id.btn_next, R.id.bind_tv_getPhoneType})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.chose_country:
                intent = new Intent(this, ChoseCountryActivity.class);
                startActivityForResult(intent, choseCountryRequestCode);
                break;

            case R.id.get_sms:
                phoneNumber = mEtPhonenum.getText().toString();
                // A wrong length returns with no message and no loading indicator.
                if (AppUtils.wrongPhoneLength(
                        nationCode, phoneNumber)) {
                    return;
                }
                showLoading();
                requestSmsCode();
                break;
            case R.id.btn_next:
                OpenKeyBoard.setKeyboard(this);
                if (!validateInput()) {
                    return;
                }
                // The bind endpoint is used for a third-party account without a phone; otherwise
                // the register endpoint is used.
                if (hasThirdInfoNoPhone) {
                    submitBindPhone();
                } else {
                    submitPhoneRegister();
                }
                break;
            case R.id.bind_tv_getPhoneType:
                // Switching back restores the SMS row and an editable, empty phone field.
                // localPhone is kept but ignored once usingLocalPhone is false.
                if (usingLocalPhone) {
                    //不使用当前设备
                    usingLocalPhone = false;
                    bindTvGetPhoneType.setEnabled(true);
                    bindTvGetPhoneType.setAlpha(1);
                    bindTvGetPhoneType.setText("获取本机号码");
                    bindLlSms.setVisibility(View.VISIBLE);
                    bindPhonePwdDividerLine.setVisibility(View.VISIBLE);
                    mEtPhonenum.setFocusable(true);
                    mEtPhonenum.setFocusableInTouchMode(true);
                    mEtPhonenum.setText("");
                } else {
                    // READ_PHONE_STATE must be granted before loginAuth. If it is denied, only a
                    // hint is shown and no dialog opens.
                    if (PermissionHelper.isPermissionGranted(this
                            , Manifest.permission.READ_PHONE_STATE)) {
                        showProgressDialog();
                        JVerificationManager.loginAuth(TYPE_LOGIN_AUTH, BindPhoneActivity.this, this);
                    } else {
                        new RxPermissions(this)
                                .request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        showProgressDialog();
                                        JVerificationManager.loginAuth(TYPE_LOGIN_AUTH, BindPhoneActivity.this, this);
                                    } else {
                                        ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_permission_granted_phone_state_hint));
                                    }
                                });
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 号码认证成功回调
     */
    @Override
    public void success(int which, int code, String token, String desc) {
        Log.d("JVerificationManager", "which=" + which + ", success, token=" + token + ", operator=" + desc);
        // A pre-login success chains preLogin and sets tokenReady, which stops polling. The button
        // is enabled only after the TYPE_TOKEN success.
        switch (which) {
            case TYPE_PRE_LOGIN:
                JVerificationManager.preLogin(TYPE_TOKEN, this, TOKEN_TIMEOUT_MS, this);
                tokenReady = true;

                break;

            case TYPE_TOKEN:
                tokenReady = true;
                bindTvGetPhoneType.setEnabled(true);
                bindTvGetPhoneType.setAlpha(1);
                break;
            case TYPE_LOGIN_AUTH:
                //调用获取本机号码的接口
                fetchMyPhone(token);
                break;
            default:
                break;
        }
    }

    private void fetchMyPhone(String token) {
        // The server returns the device number encoded. Both outcomes hide the dialog, and a
        // transport error is only logged.
        AccountService.getInstance().getMyselfPhone(token)
                .subscribe(data -> {
                    if (data.getCode() == 200) {
                        if (data.getData() != null) {
                            localPhone = EncryptUtil.decode(String.valueOf(data.getData()));
                            bindTvGetPhoneType.setText("使用其他号码");
                            bindLlSms.setVisibility(View.GONE);
                            bindPhonePwdDividerLine.setVisibility(View.GONE);
                            usingLocalPhone = true;
                            mEtPhonenum.setFocusable(false);
                            mEtPhonenum.setFocusableInTouchMode(false);
                            mEtPhonenum.setText(AppUtils.phoneReplace(localPhone));
                        } else {
                            ToastUtil.shortText("本机号码获取失败，请尝试使用其他方式");
                        }
                    } else {
                        String msg = data.getMessage() != null ? String.valueOf(data.getMessage()) : "";
                        ToastUtil.shortText(msg);
                    }
                    hideProgressDialog();
                }, throwable -> {
                    hideProgressDialog();
                    KLog.e("zzz", "throwable:" + throwable.getMessage());
                });
    }


    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Drives the Get button label during the resend wait. onTick uses integer division; for
     * example, 42,300 ms left shows "重试42s".
     */
    public class TimeCountUtil extends CountDownTimer {
        public TextView countText;

        public TimeCountUtil(long millisInFuture, long countDownInterval, TextView mGetSms) {
            super(millisInFuture, countDownInterval);
            countText = mGetSms;
        }

        @Override
        public void onFinish() {
            countText.setText("重新获取");
            // The button is re-enabled only if the number now in the field is still accepted.
            if (!AppUtils.isPhoneNum(nationCode, mEtPhonenum.getText().toString())) {
                mGetSms.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countText.setText("重试" + millisUntilFinished / 1000 + "s");
        }
    }


    /**
     * 保存登录账号，资料不完整时跳转到完善信息页面
     *
     * @param object
     */
    private void saveLoginAccount(Object object) {

        // A JSON round-trip converts the untyped response data into an Account.
        Account account = GsonUtil.toDomain(GsonUtil.toJson(object), Account.class);

        // The phone arrives encoded and is decoded only when present.
        if (!TextUtils.isEmpty(account.getPhone())) {
            String decodePhone = EncryptUtil.decode(account.getPhone());
            account.setPhone(decodePhone);
        }

        // The account is marked current before it is stored with insertOrReplace.
        account.setIsCurrent(true);
        AccountBiz.insertOrReplace(account);

        // 设置极光推送Alias
        RenleriaApplication.getInstance().setJUPSHAlias(String.valueOf(account.getUserId()));

        LoadPortraitManager.getInstance().isSaving = true;

        // Other screens are told about the login before this screen decides where to go next.
        EventBus.getDefault().post(new LoginSuccessEvent(true));

        // 判断本地保存的账号信息是否有缺失
        if (TextUtils.isEmpty(account.getSex())
                || TextUtils.isEmpty(account.getUserNickName())
                || !AppUtils.isAllow(account.getUserNickName())
                || TextUtils.isEmpty(account.getHeadImgUrl())) {

            // The controls are disabled so nothing more can be requested from this screen while
            // profile completion is pending; a RESULT_OK from that screen then runs checkSsoAuth.
            mChoseCountry.setEnabled(false);
            bindTvGetPhoneType.setEnabled(false);
            mGetSms.setEnabled(false);
            mBtnNext.setEnabled(false);

            Intent intent = new Intent(this, PerfectInformationActivity.class);
            startActivityForResult(intent, PERFECT_INFO_REQUEST_CODE);
        } else {
            checkSsoAuth();
        }
    }

}
