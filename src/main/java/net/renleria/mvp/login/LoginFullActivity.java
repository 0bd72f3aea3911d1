/*
 * Runs the login screen, which offers phone-and-password login, one-click token login through
 * JVerificationManager, and third-party login through ThirdLoginManager, with every path gated by
 * the policy checkbox or a privacy popup. On start, initViews posts pollTask, which requests a
 * token as STEP_PRE_LOGIN. Its success chains to preLogin as STEP_TOKEN_READY, which enables the
 * current-phone button. Tapping that button runs loginAuth as STEP_AUTH, and the resulting token
 * is exchanged first through getNewToken, stored as woao_token, and then through jVerLogin.
 * handleLoginResponse saves the returned account, resets the push alias and posts
 * LoginSuccessEvent, then closes every activity tracked by AppManager, after a nickname update
 * when one is needed. Shared state includes authReady, retryCount, countryCode,
 * ThirdLoginManager.loginType and the MMKV keys woao_token and weChatCode.
 */
package net.renleria.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import com.lxj.xpopup.XPopup;
import com.badoo.mobile.util.WeakHandler;
import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.account.aty.RetrievePwActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.db.Account;
import net.renleria.model.UserUpdateParam;
import net.renleria.mvp.login.country.activity.CountryActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.view.LoginPrivacyPop;

import org.greenrobot.eventbus.EventBus;

import net.renleria.biz.AccountBiz;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.mvp.login.JVerInterface;
import net.renleria.mvp.login.JVerificationManager;
import net.renleria.mvp.login.LoginControl;
import net.renleria.mvp.login.PhoneLogin;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.error.ErrorUtil;
import app.common.account.service.UserInfoService;
import app.core.session.SessionManager;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import app.core.util.KeyboardUtils;
import net.renleria.util.NetWorkAvaliable;
import app.core.util.PreferenceUtils;
import net.renleria.util.MMKVUtil;
import net.renleria.util.StatusBarUtil;

/**
 * 登录页面
 */
public class LoginFullActivity extends BaseActivity implements JVerInterface {


    @BindView(R.id.mTvAreaCode)
    public TextView mTvAreaCode;

    @BindView(R.id.et_login_Phone)
    public EditText mEditPhone;

    @BindView(R.id.et_login_psd)
    public EditText mEditPsd;

    @BindView(R.id.btn_login)
    public Button mLogin;

    @BindView(R.id.country)
    public TextView mCountry;

    @BindView(R.id.tv_getCurrentPhone)
    public TextView mTvGetCurrentPhone;
    @BindView(R.id.view_bg)
    public View mViewBg;

    @BindView(R.id.rel_psd_visible)
    public RelativeLayout relPsdVisible;

    @BindView(R.id.iv_psd_visible)
    public ImageView ivPsdVisible;

    @BindView(R.id.rel_phone_visible)
    public RelativeLayout relPhoneVisible;

    /**
     * Every login path checks this box first; when it is unchecked, the privacy popup is shown and
     * that login runs only after agreeClick.
     */
    @BindView(R.id.policy_checkBox)
    public CheckBox policyCheckBox;


    private UMShareAPI shareApi;

    private LoginControl loginHelper;

    /**
     * Starts as "+86" and changes only through the country picker result. It selects the phone
     * input filter and the length check, is passed to PhoneLogin, and the current-phone button
     * stays visible only while it equals "+86".
     */
    private String countryCode = "+86";

    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    public static final int REQUEST_COUNTRY_PICK = 1000;

    /**
     * Launches the screen with no extras; all state is built in initViews.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginFullActivity.class);
        context.startActivity(starter);
    }

    /**
     * Passed as the timeout to both getToken and preLogin.
     */
    private final static int TIMEOUT_MS = 5000;

    /**
     * Sent as requestCode to JVerificationManager and echoed to success() and failed(), which switch on
     * them, so the values must stay distinct.
     */
    private final static int STEP_PRE_LOGIN = 1;
    /**
     * A success with this code enables the current-phone button; a failure disables it and
     * schedules another poll.
     */
    private final static int STEP_TOKEN_READY = 2;

    /**
     * Used only by startAuth; its success carries the token that is exchanged with the backend.
     */
    private final static int STEP_AUTH = 3;


    /**
     * Created in initViews before the first post. pollTask and failed() both post to it, so
     * failed() relies on initViews having run.
     */
    private WeakHandler pollHandler;

    /**
     * Set true on STEP_PRE_LOGIN success, before preLogin finishes, which stops pollTask. failed()
     * resets it for steps 1 and 2.
     */
    private boolean authReady;

    /**
     * Incremented only in pollTask and never reset, so the screen makes at most three token
     * requests in its whole lifetime, however often failed() reposts the task.
     */
    private int retryCount = 0;

    /**
     * Holds "hide" or "show" and is toggled by the rel_psd_visible click.
     */
    private String passwordVisibility = "hide";


    // Requests the one-click login token up to three times until it is ready
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Stops once the chain has reached preLogin.
            if (authReady) {
                pollHandler.removeCallbacks(this);
                return;
            }
            // After three runs, extra posts from failed() end here without another request.
            if (retryCount == 3) {
                pollHandler.removeCallbacks(this);
                return;
            }
            requestToken();
            // The next run is queued before the result arrives, so without a success, requests go
            // out at 0, 700 and 1400 ms, and the run at 2100 ms stops because retryCount is 3.
            pollHandler.postDelayed(this, 700);
            retryCount++;
        }
    };

    /**
     * Uses STEP_PRE_LOGIN so that success() answers with preLogin.
     */
    private void requestToken() {
        JVerificationManager.getToken(STEP_PRE_LOGIN, this, TIMEOUT_MS, this);
    }

    /**
     * Sends the one-click token to the backend; the response goes to handleLoginResponse and any
     * error goes to handleLoginError, and each of these dismisses the loading view.
     */
    private void loginWithJVerToken(String token) {
        AccountService accountService = AccountService.getInstance();
        accountService.jVerLogin(token)
                .subscribe(restCodeResponse ->
                                handleLoginResponse(restCodeResponse)
                        , throwable -> handleLoginError(throwable));
    }

    private void startAuth() {
        mViewBg.setVisibility(View.VISIBLE);
        JVerificationManager.loginAuth(STEP_AUTH, LoginFullActivity.this, this);
    }

    /**
     * Code 200 logs the user in. Code 620 with data opens registration for the decoded phone. Any
     * other code shows the server message. Every branch ends at dismissLoading, including a 620
     * with null data or an empty phone, which only dismisses.
     */
    private void handleLoginResponse(RestCodeResponse response) {

        int code = response.getCode();
        if (200 != code) {
            switch (code) {
                case 620:
                    if (response.getData() != null) {
                        // The untyped data is turned back into JSON and parsed as Account.
                        Account account = GsonUtil.toDomain(GsonUtil.toJson(response.getData()),
                                Account.class);
                        if (!TextUtils.isEmpty(account.getPhone())) {
                            RegisterActivity.startRegisterActivity(this,
                                    EncryptUtil.decode(String.valueOf(account.getPhone())));
                        }
                    }
                    break;

                default: {
                    ToastUtils.show(String.valueOf(response.getMessage()));
                }
                break;
            }

        } else {
            if (response.getData() != null) {
                Account account = GsonUtil.toDomain(GsonUtil.toJson(response.getData()),
                        Account.class);
                // The phone arrives encoded and is stored decoded.
                if (!TextUtils.isEmpty(account.getPhone())) {
                    account.setPhone(EncryptUtil.decode(String.valueOf(account.getPhone())));
                }
                // Marked as the current account before it is saved.
                account.setIsCurrent(true);
                AccountBiz.insertOrReplace(account);

                // The old push alias is dropped before the new one is set to the environment
                // prefix followed by the user id.
                AppUtils.jiguangDeleteAlias();

                RenleriaApplication.getInstance().setJUPSHAlias(
                        AppUtils.getEnvironmentStrForPush() + account.getUserId());

                SessionManager.getInstance().loginSuccess = true;

                EventBus.getDefault().post(

                        new LoginSuccessEvent(true));

                // A nickname that is empty or rejected by isAllow is replaced with one generated
                // from the phone, or from "" when there is no phone. It is saved locally and sent
                // to the server, and closing the screens waits for updateNickName to succeed.
                if (TextUtils.isEmpty(account.getUserNickName()) || !AppUtils.isAllow(account
                        .getUserNickName())) {

                    String nickName = AppUtils.randomNickName(!TextUtils.isEmpty(account.getPhone())
                            ? account.getPhone() : "");
                    account.setUserNickName(nickName);
                    AccountBiz.insertOrReplace(account);
                    updateNickName(nickName);
                } else {
                    // woao_token is only needed until login completes, so it is cleared before all
                    // tracked activities close.
                    MMKVUtil.removeString("woao_token");
                    net.renleria.util.AppManager.getAppManager().finishAllActivity();
                }
            }
        }
        dismissLoading();
    }

    /**
     * A network error shows the server's error toast; when no network is available, a generic
     * retry message is shown instead.
     */
    private void handleLoginError(Throwable throwable) {

        dismissLoading();

        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            ErrorUtil.toast(throwable);
        } else {
            ToastUtils.show(R.string.network_error_try);
        }
    }

    private void onTokenReady(String text) {
        loginWithJVerToken(text);
    }

    /**
     * On 200, the data is saved as woao_token, and the login with the one-click token is sent 200
     * ms later. Any other code shows the message and ends the loading view.
     */
    private void onNewTokenResponse(String jVerToken, RestCodeResponse codeResponse) {

        if (codeResponse.getCode() == 200) {
            MMKVUtil.put("woao_token", String.valueOf(codeResponse.getData()));
            new Handler().postDelayed(() -> {
                onTokenReady(jVerToken);
            }, 200);

        } else {
            ToastUtils.show(String.valueOf(codeResponse.getMessage()));
            dismissLoading();
        }
    }

    /**
     * Failure only ends the loading view and shows no message.
     */
    private void onNewTokenError(Throwable throwable) {
        dismissLoading();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registering with AppManager lets finishAllActivity close this screen after login or
        // back.
        net.renleria.util.AppManager.getAppManager().addActivity(this);
        loginHelper = new LoginControl();
        shareApi = UMShareAPI.get(this);
        UMShareConfig shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(shareConfig);
        ThirdLoginManager.getInstance().registerWx(this);

        pollHandler = new WeakHandler();
        pollHandler.post(pollTask);

        // The password field starts masked, matching passwordVisibility "hide".
        mEditPsd.setTypeface(Typeface.SERIF);
        mEditPsd.setTransformationMethod(new PasswordTransformationMethod());

        mEditPsd.setFilters(AppUtils.emojiFilters);
        AppUtils.setFilter(mEditPhone, countryCode);
        mEditPhone.setFocusable(true);
        mEditPhone.setFocusableInTouchMode(true);
        mEditPhone.requestFocus();
        KeyboardUtils.showBoard(this);
        // One watcher serves both fields, so an edit to either field re-checks the login button
        // and both clear buttons.
        TextWatcher editPhoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEditPhone != null) {
                    String phone = mEditPhone.getText().toString();
                    String psd = mEditPsd.getText().toString();
                    // The password must be 6 to 16 characters inclusive, together with the phone
                    // check as written; for example, 5 characters keeps the button disabled, 16
                    // allows it, and 17 disables it.
                    mLogin.setEnabled(!AppUtils.isPhoneNum(countryCode, phone)
                            && !TextUtils.isEmpty(psd) && psd.length() >= 6 &&
                            psd.length() <= 16);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each clear or visibility button is shown only while its field has text.
                if (mEditPsd != null) {
                    if (!TextUtils.isEmpty(mEditPsd.getText().toString())) {
                        relPsdVisible.setVisibility(View.VISIBLE);
                    } else {
                        relPsdVisible.setVisibility(View.GONE);
                    }
                }
                if (mEditPhone != null) {
                    if (!TextUtils.isEmpty(mEditPhone.getText().toString())) {
                        relPhoneVisible.setVisibility(View.VISIBLE);
                    } else {
                        relPhoneVisible.setVisibility(View.GONE);
                    }
                }
            }
        };
        mEditPhone.addTextChangedListener(editPhoneTextWatcher);
        mEditPsd.addTextChangedListener(editPhoneTextWatcher);
    }

    /**
     * The overlay is hidden on any failure. Error code 6002 returns before any retry or toast.
     * Token steps disable the current-phone button at alpha 0.3 and repost pollTask after 700 ms,
     * still bounded by retryCount. An auth failure only shows a toast.
     */
    @Override
    public void failed(int requestCode, int errorCode, String message, String operator) {
        LogUtil.d("zzz", "which=" + requestCode + ", failed, " + "code=" + errorCode + ", " +
                "message" + "=" + message + ", operator=" + operator);
        mViewBg.setVisibility(View.GONE);
        if (errorCode == 6002) {
            return;
        }
        if (requestCode == STEP_PRE_LOGIN || requestCode == STEP_TOKEN_READY) {
            authReady = false;
            mTvGetCurrentPhone.setEnabled(false);
            mTvGetCurrentPhone.setAlpha(0.3f);
            pollHandler.postDelayed(pollTask, 700);
        }

        if (requestCode == STEP_AUTH) {
            ToastUtils.show("授权失败, 请稍后重试");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_full;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI before the country check, so third-party login
        // callbacks reach it whatever the request code.
        shareApi.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_COUNTRY_PICK) {
            if (resultCode == RESULT_OK) {

                // Assumes data is non-null when resultCode is RESULT_OK.
                String country = data.getStringExtra("countryName");
                countryCode = data.getStringExtra("code");
                String phone = mEditPhone.getText().toString();
                mCountry.setText(country);
                mTvAreaCode.setText(countryCode);
                AppUtils.setFilter(mEditPhone, countryCode);
                mTvGetCurrentPhone.setVisibility(countryCode.equals("+86") ? View.VISIBLE : View.GONE);
                // Setting the same text again passes the existing digits through the filter just
                // installed and fires the watcher to re-check the button.
                mEditPhone.setText(phone);
            }
        }

    }

    @OnClick({R.id.mRelQQ, R.id.btn_login, R.id.chose_country, R.id.mRelWX, R.id.tv_forget_psd,
            R.id.mRelBack, R.id.tv_getCurrentPhone
            , R.id.privacy_content, R.id.service_content,
            R.id.rel_phone_visible, R.id.rel_psd_visible, R.id.mRelCheck
    })
    public void onClick(View v) {

        // A second click within 500 ms of the previous one is ignored for every button.
        if (AppUtils.isFastDoubleClick(500)) return;
        switch (v.getId()) {
            case R.id.rel_phone_visible:
                mEditPhone.setText("");
                break;
            case R.id.rel_psd_visible:
                if (passwordVisibility.equals("hide")) {
                    mEditPsd.setTransformationMethod(new HideReturnsTransformationMethod());
                    ivPsdVisible.setSelected(true);
                    passwordVisibility = "show";
                } else {
                    mEditPsd.setTransformationMethod(new PasswordTransformationMethod());
                    ivPsdVisible.setSelected(false);
                    passwordVisibility = "hide";
                }
                // Keeps the cursor at the end after the transformation changes.
                if (!TextUtils.isEmpty(mEditPsd.getText().toString())) {
                    mEditPsd.setSelection(mEditPsd.getText().toString().length());
                } else {
                    mEditPsd.setSelection(0);
                }
                break;
            case R.id.chose_country:
                KeyboardUtils.hideSoftInput(this);
                CountryActivity.start(this, REQUEST_COUNTRY_PICK);
                break;
            case R.id.mRelCheck:
                policyCheckBox.setChecked(!policyCheckBox.isChecked());
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(mEditPhone.getText().toString())) {
                    ToastUtils.show(R.string.tx_input_phonenum);
                    return;
                }
                // A wrong length for the chosen country stops the login here without a toast from
                // this method.
                if (AppUtils.wrongPhoneLength(countryCode, mEditPhone.getText().toString())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // The popup gets "phone", and agreeing runs the same PhoneLogin steps as below.
                if (!policyCheckBox.isChecked()) {
                    showPrivacyPopup("phone");
                    break;
                }
                if (loginHelper != null) {
                    String phone = mEditPhone.getText().toString();
                    String psd = mEditPsd.getText().toString();
                    loginHelper.startLogin(new PhoneLogin(phone, psd, countryCode, LoginFullActivity.this));
                    loginHelper.phoneLogin();
                }
                break;
            case R.id.mRelWX:
                if (!policyCheckBox.isChecked()) {
                    showPrivacyPopup("wx");
                    break;
                }
                // onResume checks loginType 3 together with a stored weChatCode to finish this
                // login.
                ThirdLoginManager.getInstance().loginType = 3;
                ThirdLoginManager.getInstance().sendAuth();
                break;
            case R.id.tv_forget_psd:
                RetrievePwActivity.start(this, 1);
                break;
            case R.id.mRelBack:
                KeyboardUtils.hideSoftInput(this);
                // woao_token is cleared before onBackPressed posts a failed LoginSuccessEvent and closes
                // all tracked activities.
                MMKVUtil.removeString("woao_token");
                onBackPressed();
                break;

            // Only starts loginAuth; the button is enabled only after STEP_TOKEN_READY succeeds.
            case R.id.tv_getCurrentPhone:
                if (!policyCheckBox.isChecked()) {
                    showPrivacyPopup("fast");
                    break;
                }
                startAuth();
                break;
            case R.id.mRelQQ:
                if (!policyCheckBox.isChecked()) {
                    showPrivacyPopup("qq");
                    break;
                }
                ThirdLoginManager.getInstance().qqLogin(this);
                break;
            // Opens the terms page in the in-app browser with a fixed title.
            case R.id.service_content:
                WebBrowserStaticActivity.startWeb(this, "服务条款",
                        "https://h5.sports-app.example/agreement?type=fuwu&source=lanqiu");
                break;
            case R.id.privacy_content:
                WebBrowserStaticActivity.startWeb(this, "隐私条款",
                        "https://h5.sports-app.example/agreement?type=yinsi&source=lanqiu");
                break;

        }
    }

    /**
     * Does not call super. It reports a failed login through LoginSuccessEvent(false) and closes
     * every tracked activity, not just this one.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        net.renleria.util.AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz", "onResume");
        // Runs once per pending login. Resetting loginType to -1 and removing weChatCode stops a
        // later resume from repeating it.
        if (ThirdLoginManager.getInstance().loginType == 3 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            showLoading();
            // dismissLoading is passed as the completion callback to end the loading view shown
            // above.
            ThirdLoginManager.getInstance().getWeChatUserInfo(LoginFullActivity.this,
                    MMKVUtil.getString("weChatCode"), 4, () -> dismissLoading());
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        }
    }

    /**
     * Routes on requestCode; errorCode is not used here. Token and auth steps also run UI updates,
     * so they rely on being called where views can be touched.
     */
    @Override
    public void success(int requestCode, int errorCode, String token, String operator) {
        LogUtil.d("zzz", "which=" + requestCode + ", success, operator=" + operator);
        switch (requestCode) {
            case STEP_PRE_LOGIN:
                // authReady is set in the same step, so pollTask stops even while preLogin is
                // still pending.
                JVerificationManager.preLogin(STEP_TOKEN_READY, this, TIMEOUT_MS, this);
                authReady = true;
                break;
            case STEP_TOKEN_READY: {
                authReady = true;
                mTvGetCurrentPhone.setEnabled(true);
                mTvGetCurrentPhone.setAlpha(1f);
            }
            break;
            case STEP_AUTH: {
                mViewBg.setVisibility(View.GONE);
                // Without a network, the token is dropped and the user must tap again.
                if (!NetWorkAvaliable.isNetworkAvailable(this)) {
                    ToastUtils.show(R.string.network_error_try);
                    break;
                }
                showLoading(true);
                // The auth token is held in the closure until getNewToken returns and woao_token
                // is stored.
                AccountService.getInstance().getNewToken()
                        .subscribe(codeResponse -> onNewTokenResponse(token, codeResponse),
                                throwable -> onNewTokenError(throwable));
            }
            break;

        }
    }


    /**
     * The keys must match those passed from onClick: "wx", "fast", "qq" and "phone". Any other key
     * makes agreeClick do nothing.
     */
    private void showPrivacyPopup(String loginType) {

        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new LoginPrivacyPop(this) {
                    @Override
                    public void agreeClick() {
                        switch (loginType) {
                            case "wx":
                                ThirdLoginManager.getInstance().loginType = 3;
                                ThirdLoginManager.getInstance().sendAuth();
                                break;
                            case "fast":
                                startAuth();
                                break;
                            case "qq":
                                ThirdLoginManager.getInstance().qqLogin(LoginFullActivity.this);
                                break;
                            case "phone":
                                if (loginHelper != null) {
                                    String phone = mEditPhone.getText().toString();
                                    String psd = mEditPsd.getText().toString();
                                    loginHelper.startLogin(new PhoneLogin(phone, psd, countryCode,
                                            LoginFullActivity.this));
                                    loginHelper.phoneLogin();
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Sends the generated nickname with the sensitive check turned off. On 200, woao_token is
     * cleared and all tracked activities close. Otherwise the message is shown and the login
     * screen stays open, although the account is already saved locally.
     */
    private void updateNickName(String nickName) {
        UserUpdateParam userUpdateParam = new UserUpdateParam();
        userUpdateParam.setUserNickName(nickName);
        userUpdateParam.setNeedSensitiveCheck(false);
        UserInfoService.getInstance().updateUserInfoNew(GsonUtil.toJson(userUpdateParam))
                .subscribe(response -> {

                    if (response.getCode() == 200) {

                        MMKVUtil.removeString("woao_token");
                        net.renleria.util.AppManager.getAppManager().finishAllActivity();
                    } else {
                        ToastUtils.show(String.valueOf(response.getMessage()));
                    }

                }, throwable -> {
                    // Errors are logged and shown as a toast, and the screen stays open.
                    throwable.printStackTrace();
                    ErrorUtil.toast(throwable);
                });
    }

}
