/*
 * Runs a login screen on views bound from a layout the caller passes in. The constructor binds the
 * views and starts pollRunnable, which asks JVerificationManager for a token. The which tags route
 * each SDK result back into success() or failed(), and a finished pre-login enables the fast-login
 * text. Tapping fast login checks READ_PHONE_STATE and runs loginAuth. fetchNewToken then stores a
 * server token, and loginWithToken exchanges the SDK token for an Account that leads to profile
 * completion, registration or successLogin(). Phone and ll_wb_log logins go to LoginControl, and
 * every login path except ll_wb_log is gated by the policy checkbox.
 */
package net.renleria.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import net.renleria.R;
import net.renleria.account.aty.RetrievePwActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.chosecity.ChoseCountryActivity;
import net.renleria.db.Account;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class AllLoginView implements JVerInterface {

    @BindView(R.id.country)
    public TextView mCountry;
    @BindView(R.id.et_login_emailOrPhone)
    public ClearEditText mEditEmail;
    @BindView(R.id.btn_login)
    public Button mLogin;
    @BindView(R.id.et_login_psd)
    public ClearEditText mEditPsd;
    @BindView(R.id.tv_fast_login)
    public TextView mTvFastLogin;
    @BindView(R.id.view_bg)
    public View mViewBg;
    @BindView(R.id.policy_ll_confirm)
    public LinearLayout policyLlConfirm;
    @BindView(R.id.policy_checkBox)
    public CheckBox policyCheckBox;

    /**
     * Dialing code read by the account input filter, the text watcher and PhoneLogin;
     * setNameAndCode replaces it.
     */
    public String countryCode = "+86";

    /**
     * Tags passed to JVerificationManager and handed back as which, so success() and failed() know
     * the step: 1 is the token fetch, 2 the pre-login, 3 the login auth.
     */
    public static final int WHICH_PRE_LOGIN = 1;
    public static final int WHICH_FAST_LOGIN_READY = 2;
    public static final int WHICH_LOGIN_AUTH = 3;
    public static final int TOKEN_TIMEOUT_MS = 5000;

    /**
     * Set when a token fetch or pre-login succeeds; pollRunnable stops once it is true, and
     * failed() clears it.
     */
    public boolean fastLoginReady;
    public CustomProgressDialog progressDialog;

    public FragmentActivity activity;
    public LoginControl loginControl;

    public WeakHandler handler;
    public UMShareAPI shareApi;

    /**
     * Shared by every run of pollRunnable, including runs reposted by failed(); it is never reset,
     * so once it reaches 3 any later run just removes itself.
     */
    public int pollCount = 0;
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from initView: the run at 0 ms fetches and sets the count to 1, at 700 ms to
            // 2, at 1400 ms to 3, and the run at 2100 ms sees 3 and stops; a success in between
            // ends it sooner through fastLoginReady.
            if (fastLoginReady) {
                handler.removeCallbacks(this);
            } else {
                if (pollCount == 3) {
                    handler.removeCallbacks(this);
                } else {
                    fetchJVerToken();
                    handler.postDelayed(this, 700);
                    pollCount++;
                }
            }
        }
    };

    @OnClick({R.id.btn_login, R.id.exit_back, R.id.tv_forget_psd, R.id.tv_fast_login, R.id.ll_wb_log, R.id.iv_qq_log, R.id.iv_wx_log, R.id.chose_country, R.id.privacy_content, R.id.service_content})
    public void choiceClick(View v) {
        // Drops taps that AppUtils judges too close to the previous one, before any branch runs.
        if (AppUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_fast_login:
                if (checkPolicyAccepted()) return;
                // The dialog is shown before loginAuth and is hidden later by failed() or by the
                // token and login steps.
                if (PermissionHelper.isPermissionGranted(activity, android.Manifest.permission.READ_PHONE_STATE)) {
                    showProgressDialog();
                    JVerificationManager.loginAuth(WHICH_LOGIN_AUTH, activity, this);
                } else {
                    // Requests the permission at runtime; only a grant continues to the same
                    // dialog and loginAuth, and a denial shows a hint toast.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(android.Manifest.permission.READ_PHONE_STATE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    showProgressDialog();
                                    JVerificationManager.loginAuth(WHICH_LOGIN_AUTH, activity, this);
                                } else {
                                    ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_permission_granted_phone_state_hint));
                                }
                            });
                }
                break;
            case R.id.privacy_content:
                WebBrowserStaticActivity.startWeb(activity, "隐私条款", "http://m.app.example/explain?type=yinsi");
                break;
            case R.id.service_content:
                WebBrowserStaticActivity.startWeb(activity, "服务条款", "http://m.app.example/explain?type=fuwu");
                break;
            case R.id.chose_country:
                activity.startActivityForResult(new Intent(activity, ChoseCountryActivity.class), LoginNewActivity.REQUEST_SELECT_COUNTRY);
                break;
            case R.id.tv_forget_psd:
                activity.startActivity(new Intent(activity, RetrievePwActivity.class).putExtra("path", 1));
                break;
            case R.id.iv_wx_log:
                if (checkPolicyAccepted()) return;
                ThirdLoginManager.getInstance().loginType = 3;
                ThirdLoginManager.getInstance().sendAuth();
                break;
            case R.id.iv_qq_log:
                if (checkPolicyAccepted()) return;
                ThirdLoginManager.getInstance().qqLogin(activity);
                break;
            case R.id.ll_wb_log:
                // loginControl comes from setLoginControl; while it is null these taps do nothing.
                if (loginControl != null) {
                    loginControl.startLogin(new WebLogin(activity, shareApi));
                    loginControl.thirdLogin(activity);
                }
                break;
            case R.id.btn_login:
                // The keyboard is hidden before the policy check, so it closes even when the tap
                // is rejected.
                OpenKeyBoard.hideKeyboard(activity);
                if (checkPolicyAccepted()) return;
                if (loginControl != null) {
                    String loginAccount = mEditEmail.getText().toString();
                    String password = mEditPsd.getText().toString();
                    // Both fields and countryCode are read at tap time, so a country picked later
                    // applies to the next tap.
                    loginControl.startLogin(new PhoneLogin(loginAccount, password, countryCode, activity));
                    loginControl.phoneLogin();
                }
                break;
            case R.id.exit_back:
                successLogin();
                activity.onBackPressed();
                break;
        }
    }


    private void initView() {
        // The handler must exist before the first post because pollRunnable reposts through it;
        // post runs the first token fetch with no delay.
        handler = new WeakHandler();
        handler.post(pollRunnable);

        mEditPsd.setTypeface(Typeface.SERIF);
        mEditPsd.setTransformationMethod(new PasswordTransformationMethod());
        mEditPsd.setIsPassword();
        // The account field's filter depends on countryCode, which is why setNameAndCode reapplies
        // it.
        mEditPsd.setFilters(AppUtils.passwordFilters);
        AppUtils.setFilter(mEditEmail, countryCode);
        // One watcher serves both fields, so the button state is recomputed on every edit in
        // either field; an empty password, or one outside 6 to 16 characters, keeps the button
        // disabled.
        TextWatcher textWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (null != mEditEmail) {
                    String loginAccount = mEditEmail.getText().toString();
                    String loginPwd = mEditPsd.getText().toString();

                    if (AppUtils.isPhoneNum(countryCode, loginAccount) || TextUtils.isEmpty(loginPwd) || loginPwd.length() < 6 || loginPwd.length() > 16) {
                        mLogin.setEnabled(false);
                    } else {
                        mLogin.setEnabled(true);
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        };
        mEditEmail.addTextChangedListener(textWatcher);
        mEditPsd.addTextChangedListener(textWatcher);
    }

    private void fetchJVerToken() {
        // 5000 ms timeout; the result returns through success() or failed() with which set to
        // WHICH_PRE_LOGIN.
        JVerificationManager.getToken(WHICH_PRE_LOGIN, activity, 5000, this);
    }

    public void setNameAndCode(String name, String code) {
        // The text watcher and the next PhoneLogin also pick up the new code.
        countryCode = code;
        mCountry.setText(name);
        AppUtils.setFilter(mEditEmail, countryCode);
    }

    public void end() {
        MobclickAgent.onPageEnd("其他登陆界面");
    }

    @Override
    public void success(int which, int code, String content, String operator) {
        KLog.d("zzz", "which=" + which + ", success, operator=" + operator);
        switch (which) {
            case WHICH_PRE_LOGIN:
                // A token success starts pre-login with tag 2 and marks ready at once, which stops
                // pollRunnable before the pre-login answers.
                JVerificationManager.preLogin(WHICH_FAST_LOGIN_READY, activity, 5000, this);
                fastLoginReady = true;
                break;
            case WHICH_FAST_LOGIN_READY:
                // Only a finished pre-login enables the fast-login text at full opacity; failed()
                // dims it to 0.3.
                fastLoginReady = true;
                mTvFastLogin.setEnabled(true);
                mTvFastLogin.setAlpha(1f);
                break;
            case WHICH_LOGIN_AUTH:
                // For this tag, content is the SDK login token; with no network the flow ends here
                // with the dialog hidden.
                if (!NetWorkAvaliable.isNetworkAvailable(activity)) {
                    ToastUtil.badNetWork(activity);
                    hideProgressDialog();
                    return;
                }
                fetchNewToken(content);
                break;
        }
    }

    @Override
    public void failed(int which, int code, String content, String operator) {
        KLog.d("zzz", "which=" + which + ", failed, code=" + code + ", message=" + content +
                ", operator=" + operator);
        // The dialog is hidden for every failure, including code 6002, which then returns with no
        // toast and no retry.
        hideProgressDialog();
        if (code == 6002) return;
        switch (which) {
            case WHICH_PRE_LOGIN:
            case WHICH_FAST_LOGIN_READY:
                // A failed token fetch or pre-login disables fast login and queues pollRunnable
                // again after 700 ms; a login-auth failure only shows the toast.
                fastLoginReady = false;
                mTvFastLogin.setEnabled(false);
                mTvFastLogin.setAlpha(0.3f);
                handler.postDelayed(pollRunnable, 700);
                break;
        }
        ToastUtil.shortText("授权失败, 请稍后重试");
    }

    public void successLogin() {
        // Clears the token stored by fetchNewToken and flags the mine view for refresh before
        // navigating.
        MMKVUtil.removeString("woao_token");
        SharedPreferences preferences = activity.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("need_refresh_mine_view", true).apply();
        // Defaults to true, so the first call starts HomeActivity in a new task and writes false;
        // every later call finishes all activities through AppManager instead.
        boolean isFirstLogin = preferences.getBoolean("FIRST_LOGIN", true);
        if (isFirstLogin) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("FIRST_LOGIN", false);
            edit.apply();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    public void start() {
        // Pairs with end(); both report the same page name to MobclickAgent.
        MobclickAgent.onPageStart("其他登陆界面");
    }

    public void setLoginControl(LoginControl control) {
        this.loginControl = control;
    }

    public AllLoginView(View view, UMShareAPI api, FragmentActivity activity) {
        // Views must be bound before initView, which configures them and attaches the watcher.
        ButterKnife.bind(this, view);
        this.shareApi = api;
        this.activity = activity;
        ThirdLoginManager.getInstance().registerWx(activity);
        initView();
    }


    /**
     * Returns true when the box is unchecked, after a hint toast and a shake of the policy row;
     * gated branches return on true.
     */
    private boolean checkPolicyAccepted() {
        if (!policyCheckBox.isChecked()) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_check_after_login));
            Animation shakeAnimation = AnimatorUtil.getShakeAnimation(activity);
            policyLlConfirm.startAnimation(shakeAnimation);
            return true;
        }
        return false;
    }

    private void showProgressDialog() {
        // Created once and reused, and made non-cancelable so it cannot be dismissed while a login
        // step is pending.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(activity, false);
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        mViewBg.setVisibility(View.VISIBLE);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        // Dismisses the dialog only if it is showing but always hides mViewBg, so it can be called
        // when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        mViewBg.setVisibility(View.GONE);
    }

    private void fetchNewToken(String loginToken) {
        AccountService.getInstance()
                .getNewToken()
                .subscribe((RestCodeResponse s) -> {
                    if (s.getCode() == 200) {
                        // Stores the data as a string under the key successLogin() later removes,
                        // then waits 200 ms before loginWithToken uses the SDK token.
                        MMKVUtil.put("woao_token", String.valueOf(s.getData()));

                        //这里暂停200毫秒
                        new Handler().postDelayed(() -> loginWithToken(loginToken), 200);
                        return;
                    }
                    // Any other code shows the server message, or empty text when the message is
                    // null, and ends the flow.
                    ToastUtil.shortText(s.getMessage() != null ? String.valueOf(s.getMessage()) : "");
                    hideProgressDialog();
                }, throwable -> {
                    hideProgressDialog();
                    KLog.e("zzz", "getNewToken, throwable:" + throwable.getMessage());
                });
    }

    private void loginWithToken(String loginToken) {
        AccountService.getInstance()
                .jVerLogin(loginToken)
                .subscribe((RestCodeResponse s) -> {
                    switch (s.getCode()) {
                        case 200:
                            if (s.getData() != null) {
                                // Converts the data to Account by writing it to JSON and parsing
                                // it back; the phone arrives encoded and is decoded only when
                                // non-empty.
                                Account account = GsonUtil.toDomain(GsonUtil.toJson(s.getData()), Account.class);
                                if (!TextUtils.isEmpty(account.getPhone())) {
                                    account.setPhone(EncryptUtil.decode(String.valueOf(account.getPhone())));
                                }
                                // Saves the account as current, sets the push alias to its user id
                                // and posts LoginSuccessEvent before choosing the next screen.
                                account.setIsCurrent(true);
                                AccountBiz.insertOrReplace(account);
                                RenleriaApplication.getInstance().setJUPSHAlias(String.valueOf(account.getUserId()));
                                LoadPortraitManager.getInstance().isSaving = true;
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                // A missing sex, nickname or head image, or a nickname
                                // AppUtils.isAllow rejects, opens PerfectInformationActivity for a
                                // result; otherwise login ends through successLogin(). Code 200
                                // with null data only hides the dialog.
                                if (TextUtils.isEmpty(account.getSex())
                                        || TextUtils.isEmpty(account.getUserNickName())
                                        || !AppUtils.isAllow(account.getUserNickName())
                                        || TextUtils.isEmpty(account.getHeadImgUrl())) {
                                    activity.startActivityForResult(new Intent(activity, PerfectInformationActivity.class), LoginNewActivity.REQUEST_LOGIN);
                                } else {
                                    successLogin();
                                }
                            }
                            break;
                        case 620:
                            // Code 620 with data opens registration with the decoded phone; null
                            // data or an empty phone leaves the user on this screen.
                            if (s.getData() != null) {
                                Account account = GsonUtil.toDomain(GsonUtil.toJson(s.getData()), Account.class);
                                if (!TextUtils.isEmpty(account.getPhone())) {
                                    String phone = EncryptUtil.decode(String.valueOf(account.getPhone()));

                                    RegisterActivity.startRegisterActivity(activity, phone);
                                }
                            }
                            break;
                        default:
                            ToastUtil.shortText(s.getMessage() != null ? String.valueOf(s.getMessage()) : "");
                            break;
                    }
                    // Runs after every code, so the dialog closes whichever branch ran.
                    hideProgressDialog();
                }, throwable -> {
                    hideProgressDialog();
                    // With a network present the error is toasted through ErrorUtil; without one
                    // the bad-network toast is shown.
                    if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        ErrorUtil.toast(throwable);
                    } else {
                        ToastUtil.badNetWork(activity);
                    }
                });
    }
}
