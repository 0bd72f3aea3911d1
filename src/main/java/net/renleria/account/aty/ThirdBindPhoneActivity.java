/*
 * Runs the screen where a user binds a phone number, with a text-message code and a new password,
 * either after a third-party login (isThirdLogin) or from a normal session. Input first passes
 * through three text checks that enable or disable the code and Next buttons. Requesting a code
 * starts a 60-second countdown, and during it edits to the phone number do not re-enable the code
 * button. Next checks the fields again, shows a progress dialog and hands all values to
 * LoginManager, using one of two bind calls chosen by isThirdLogin. In the third-party case,
 * leaving the screen goes through a dialog that marks the current account as no longer current.
 */
package net.renleria.account.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.chosecity.ChoseCountryActivity;
import net.renleria.db.Account;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.LoginManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.SerializableMap;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.EncryptUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;

public class ThirdBindPhoneActivity extends AppCompatBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.chose_country)
    LinearLayout mChoseCountry;
    @BindView(R.id.et_phonenum)
    ClearEditText mEtPhonenum;
    @BindView(R.id.et_smscode)
    ClearEditText mEtSmscode;
    @BindView(R.id.get_sms)
    TextView mGetSms;
    @BindView(R.id.new_pw)
    ClearEditText mNewPw;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.password_lay)
    LinearLayout mPasswordLay;
    @BindView(R.id.bind_phone_pwd_divider_line)
    View mPassDownLine;
    /**
     * Read from the phone field both when a code is requested and when Next is pressed;
     * sendSmsCode and both bind calls use this cached value.
     */
    private String phoneNum;
    /**
     * Refreshed from mNewPw by each input check and by onNextBtnClick, so it holds the latest text
     * before bindThirdPhone hashes it.
     */
    private String password;
    @BindString(R.string.hint_too_much_sms_code_4_today)
    String hint_tooMuchTimes;
    @BindString(R.string.hint_reset_psd_succ)
    String resetPsdSucc;
    @BindString(R.string.hint_smscode_err)
    String smsCodeErr;
    /**
     * Request code that onActivityResult matches to recognise the country picker's reply.
     */
    private final int requestCodeChooseCountry = 1000;
    /**
     * Dialling prefix; the phone input filter, every phone check and the sign string all take it,
     * so it must change together with the filter.
     */
    private String countryCode = "+86";//国家区号
    @BindString(R.string.tx_input_stylephone)
    public String checkPhone;
    /**
     * 是否是第三方登录
     */
    private boolean isThirdLogin;
    /**
     * Used only on the third-party path, where it is passed as-is to bindThirdPhone.
     */
    private Account accountInfo;
    private SerializableMap thirdUserInfo;
    private String loginType;
    /**
     * 是否要创建联赛
     */
    private boolean isLeaguesCreate;
    private String createItem;
    /**
     * Defaults to 1 when the intent lacks "maxCount", and is used only by bindPhone2.
     */
    private int maxCount;
    /**
     * Shared between getSms and onNextBtnClick; each creates a new dialog, and the request that
     * follows is responsible for dismissing it.
     */
    private CustomProgressDialog progressDialog;
    private String leagueId;
    private OneMessageDialog oneMessageDialog;
    /**
     * Set only by startCountDown; stays null if no code was ever sent, hence the null check in
     * onDestroy.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdactivity_bind_phone);
        // Must run before any bound view is touched below; it also registers the code and password
        // text checks.
        ButterKnife.bind(this);

        toolbarTitle.setText(getResources().getString(R.string.tx_bind_phonenum));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        // A normal session simply closes; a third-party session records an analytics event and
        // asks for confirmation instead. onBackPressed applies the same choice without the event.
        toolbar.setNavigationOnClickListener(view ->
        {
            if (!isThirdLogin) {
                finish();
            } else {
                UmengManager.getInstance().onEvent(this, "A0108");
                // The dialog is created later in onCreate, so it is null-checked here.
                if (oneMessageDialog != null)
                    oneMessageDialog.show();
            }
        });

        loadIntentExtras();

        AppManager.getAppManager().addActivity(this);

        mNewPw.setIsPassword();
        mNewPw.setFilters(AppUtils.passwordFilters);
        // The watcher field is set by its initializer before onCreate runs, so it is non-null
        // here; startCountDown removes it and the timer's onFinish adds it back.
        mEtPhonenum.addTextChangedListener(phoneTextWatcher);

        // Applied again in onActivityResult whenever the country code changes.
        AppUtils.setFilter(mEtPhonenum, countryCode);

        oneMessageDialog = new OneMessageDialog(this, StringUtil.getStringId(R.string.logout_hint), StringUtil.getStringId(R.string.logout_content), StringUtil.getStringId(R.string.click_error));
        oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                //设置登录失效
                EventBus.getDefault().post(new LoginSuccessEvent(false));
                //将当前登录成功的账号设置成失效
                Account queryCurrentUser = AccountBiz.queryCurrentUser();
                // With no current user saved, only the event is posted and the screen still
                // closes.
                if (queryCurrentUser != null) {
                    queryCurrentUser.setIsCurrent(false);
                    MatchBiz.accountDao.update(queryCurrentUser);
                }
                ThirdBindPhoneActivity.this.finish();
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Reads every launch extra; missing ones fall back to false, null or 1, so a plain launch
     * behaves as a non-league, non-third-party bind.
     */
    private void loadIntentExtras() {
        /** 判断是否是创建联赛进入绑定手机界面 */
        isLeaguesCreate = getIntent().getBooleanExtra("leaguesCreate", false);
        createItem = getIntent().getStringExtra("createItem");

        // 当前是否是第三方登录
        isThirdLogin = getIntent().getBooleanExtra("isThirdLogin", false);
        // 请求接口需要的数据
        accountInfo = (Account) getIntent().getSerializableExtra("accountInfo");

        loginType = getIntent().getStringExtra("loginType");

        // 第三方登录之后拿到的所有数据
        thirdUserInfo = (SerializableMap) getIntent().getSerializableExtra("thirdUserInfo");

        maxCount = getIntent().getIntExtra("maxCount", 1);
        leagueId = getIntent().getStringExtra("leagueId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机Third");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机Third");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views after the activity is gone.
        if (timeCountUtil != null)
            timeCountUtil.cancel();
        super.onDestroy();
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Android passes the field's text here, so this guard does not change the result in
            // practice.
            if(s==null)
                return;

            password = mNewPw.getText().toString();
            // The code treats a true result as a rejected number, so both buttons are turned off
            // while the number fails the check.
            if (AppUtils.isPhoneNum(countryCode, s.toString())) {
                mGetSms.setEnabled(false);
                mBtnNext.setEnabled(false);
            } else {
                //如果电话有修改，需要重新到获取验证码
                mGetSms.setEnabled(true);
                // This branch can only turn Next on, never off; it needs a non-empty code and a
                // password of at least 6 characters, so "abc12" (5) leaves Next as it was.
                if (!AppUtils.isPhoneNum(countryCode, s.toString()) && mEtSmscode.getText().toString().length() > 0 && password.length() >= 6) {
                    mBtnNext.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs on each edit of the code field; an empty code always disables Next, otherwise Next
     * needs an accepted phone number and a password of 6 or more characters.
     */
    @OnTextChanged(R.id.et_smscode)
    public void checkSMSInputBox(CharSequence sequence) {
        if (sequence.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            password = mNewPw.getText().toString();
            if (!AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())
                    && !password.isEmpty() && password.length() >= 6) {
                mBtnNext.setEnabled(true);
            } else {
                mBtnNext.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of checkSMSInputBox for the password field, which additionally requires a non-empty
     * code before enabling Next.
     */
    @OnTextChanged(R.id.new_pw)
    public void checkPwInputBox(CharSequence sequence) {
        if (sequence.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            password = mNewPw.getText().toString();
            if (!AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())
                    && !password.isEmpty() && password.length() >= 6 && mEtSmscode.getText().toString().length() > 0) {
                mBtnNext.setEnabled(true);
            } else {
                mBtnNext.setEnabled(false);
            }
        }
    }

    @OnClick({
            R.id.get_sms,
    })
    public void getSms() {
        phoneNum = mEtPhonenum.getText().toString();
        progressDialog = CustomProgressDialog.createDialog(this, false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.register_message));
        progressDialog.show();
        sendSmsCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, keeps the previous country and filter.
        if (requestCode == requestCodeChooseCountry && resultCode == Activity.RESULT_OK) {
            mCountry.setText(data.getStringExtra("countryName"));
            countryCode = data.getStringExtra("code");
            AppUtils.setFilter(mEtPhonenum, countryCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Without the confirmation dialog the third-party case does nothing, so the activity stays
        // open.
        if (!isThirdLogin)
            finish();
        else if (oneMessageDialog != null) {
            oneMessageDialog.show();
        }
    }

    /**
     * Asks the server for a code; a third-party login uses the endpoint without a check, any other
     * session uses the normal one. Both dismiss the progress dialog, and only a response whose
     * state is 1 starts the countdown.
     */
    private void sendSmsCode() {
        // The signature covers the prefix and number joined by a dash, for example "+86" and
        // "12345678" give "+86-12345678" before encoding.
        String signStr = EncryptUtil.encode(countryCode + "-" + phoneNum);
        if (isThirdLogin) {
            AccountService.getInstance().fetchAuthCodeWithoutCheck(countryCode, phoneNum, signStr)
                    .subscribe(restResponse -> {

                        if (progressDialog != null)
                            progressDialog.dismiss();

                        // A null response only dismisses the dialog, with no toast and no
                        // countdown.
                        if (restResponse != null && restResponse.getState() == 1) {
                            if (!TextUtils.isEmpty(restResponse.getMessage())) {
                                CLog.d("短信验证码", restResponse.getMessage());
                            }
                            startCountDown();
                        } else if (restResponse != null) {
                            ToastUtil.makeShortText(this, restResponse.getMessage());
                        }
                    }, throwable -> {
                        // On this path any error gives a toast: bad network when offline,
                        // otherwise a try-again message.
                        if (!NetWorkAvaliable.isNetworkAvailable(this))
                            ToastUtil.badNetWork(this);
                        else
                            ToastUtil.tryAgainError(this);

                        if (progressDialog != null)
                            progressDialog.dismiss();
                        CLog.error("raytest", throwable.getMessage());
                    });
        } else {
            // Unlike the third-party branch, an error while the network is available shows no
            // toast here.
            AccountService.getInstance().requestSmsCode(countryCode, phoneNum, signStr).subscribe(restResponse -> {

                if (progressDialog != null)
                    progressDialog.dismiss();
                if (restResponse != null && restResponse.getState() == 1) {
                    if (!TextUtils.isEmpty(restResponse.getMessage())) {
                        CLog.d("短信验证码", restResponse.getMessage());
                    }
                    startCountDown();
                } else if (restResponse != null) {
                    ToastUtil.makeShortText(this, restResponse.getMessage());
                }
            }, throwable -> {
                // 请求出错或者是超时之类的
                if (!NetWorkAvaliable.isNetworkAvailable(this))
                    ToastUtil.badNetWork(this);

                if (progressDialog != null)
                    progressDialog.dismiss();
                throwable.printStackTrace();
            });
        }
    }

    @OnClick({
            R.id.chose_country,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chose_country:
                Intent intent = new Intent();
                intent.setClass(this, ChoseCountryActivity.class);
                startActivityForResult(intent, requestCodeChooseCountry);
                break;
            default:
                break;
        }
    }

    /**
     * Counts down on the get-code view and restores the code request when time runs out.
     */
    private class TimeCountUtil extends CountDownTimer {
        private TextView timerView;

        public TimeCountUtil(long millisInFuture, long countDownInterval, TextView countdownView) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            timerView = countdownView;
        }

        @Override
        public void onFinish() {
            timerView.setText(getString(R.string.tx_request_smscode_again));
            // Reattaches the phone watcher that startCountDown removed, so number edits again
            // control the buttons.
            mEtPhonenum.addTextChangedListener(phoneTextWatcher);
            // The button returns only if the current number is still accepted; otherwise the phone
            // watcher re-enables it once the number becomes valid.
            if (!AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())) {
                mGetSms.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example 59400 ms remaining gives 59400 / 1000 = 59.
            timerView.setText(getString(R.string.tx_request_smscode_again) + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * 开始短信倒计时
     */
    private void startCountDown() {
        mEtSmscode.setFocusable(true);
        mEtSmscode.setFocusableInTouchMode(true);
        mEtSmscode.requestFocus();
        mGetSms.setEnabled(false);
        // Stops phone edits from re-enabling the code button during the countdown.
        mEtPhonenum.removeTextChangedListener(phoneTextWatcher);
        OpenKeyBoard.setKeyboard(this);
        // 60000 ms in total, ticking every 1000 ms, drawn on the get-code view.
        timeCountUtil = new TimeCountUtil(60000L, 1000L, mGetSms);
        timeCountUtil.start();
    }

    @OnClick(R.id.btn_next)
    public void onNextBtnClick() {
            //到绑定页面---将第三方信息和自己填写的信息--都和自营关联
            phoneNum = mEtPhonenum.getText().toString();

            // Returns at once when this check fails, before the toasts below.
            if (AppUtils.wrongPhoneLength(countryCode, phoneNum))
                return;

            if (phoneNum.isEmpty()) {
                ToastUtil.makeShortText(ThirdBindPhoneActivity.this, "请输入手机号");
                return;
            } else if (AppUtils.isPhoneNum(countryCode, phoneNum)) {
                ToastUtil.makeShortText(ThirdBindPhoneActivity.this, "手机号格式有误");
                return;
            }

            String smsCode = mEtSmscode.getText().toString();
            if (smsCode.length() == 0) {
                ToastUtil.makeShortText(ThirdBindPhoneActivity.this, "请输入验证码");
                return;
            }
            password = mNewPw.getText().toString();
            if (password.isEmpty()) {
                ToastUtil.makeShortText(this, getString(R.string.toast_input_pw));
                return;
            } else if (password.length() < 6) {
                ToastUtil.makeShortText(this, getString(R.string.hint_wrong_password_format));
                return;
            }

            // The password is already known to be non-empty here, so the call goes out only when
            // the number has at least 8 characters; a shorter number shows the password format
            // hint.
            if (!password.isEmpty() && phoneNum.length() >= 8) {
                progressDialog = CustomProgressDialog.createDialog(this, false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.register_message));
                progressDialog.show();
                if (isThirdLogin) {
                    UmengManager.getInstance().onEvent(this, "A0101");
                    //绑定手机号
                    bindThirdPhone(accountInfo);
                } else {
                    bindPhone2(smsCode);
                }
            } else {
                ToastUtil.makeShortText(this, getString(R.string.hint_wrong_password_format));
            }
    }

    /**
     * Sends the new password as its MD5 string, never as plain text, along with the third-party
     * data from the intent.
     */
    private void bindThirdPhone(Account accountThirdBean) {
        String signStr = EncryptUtil.encode(countryCode + "-" + phoneNum);
        LoginManager.getInstance()
                .startThirdBindPhoneOperation(accountThirdBean, mEtSmscode.getText().toString(), thirdUserInfo, loginType, countryCode, signStr, phoneNum, new MD5Util().getMD5ofStr(password), this, progressDialog);
    }

    /**
     * Takes the league extras and the success hint instead of the third-party data, and also
     * hashes the password with MD5.
     */
    private void bindPhone2(String smsCode) {

        LoginManager.getInstance()
                .bindPhone(countryCode, phoneNum, smsCode, new MD5Util().getMD5ofStr(mNewPw.getText().toString()), isLeaguesCreate, createItem, maxCount, leagueId, resetPsdSucc, this, progressDialog);
    }

}
