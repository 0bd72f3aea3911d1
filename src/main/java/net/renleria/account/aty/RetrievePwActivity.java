/*
 * Lets a user reset a password with an SMS code, on either a forgot path or a change path chosen
 * by the "path" intent extra. initData sets up the toolbar, the password field and the phone
 * watcher. The get-SMS click runs requestToken, which stores a token in MMKV and 200 ms later
 * calls requestSmsCode; a successful send starts a 60-second countdown that detaches the phone
 * watcher until it finishes. The next button runs checkSsoAuth, which posts phone, country code,
 * SMS code and new password. Text callbacks on the three fields toggle the next and SMS buttons,
 * and onDestroy removes the token and cancels the timer.
 */
package net.renleria.account.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.chosecity.ChoseCountryActivity;
import net.renleria.common.BaseActivity;
import net.renleria.db.Account;
import net.renleria.mvp.login.FindPwdParam;
import net.renleria.mvp.login.GetSmsCodeParam;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.PatternUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

public class RetrievePwActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.country)
    public TextView mCountry;
    @BindView(R.id.chose_country)
    public LinearLayout mChoseCountry;
    @BindView(R.id.et_phonenum)
    public ClearEditText mEtPhonenum;
    @BindView(R.id.et_smscode)
    public ClearEditText mEtSmscode;
    @BindView(R.id.get_sms)
    public TextView mGetSms;
    @BindView(R.id.new_pw)
    public ClearEditText mNewPw;
    @BindView(R.id.btn_next)
    public Button mBtnNext;
    /**
     * Request code for the country picker; onActivityResult applies a result only when it carries
     * this code together with RESULT_OK.
     */
    public final int REQUEST_CODE_COUNTRY = 1000;
    public static final int PATH_FORGET = 1;
    public static final int PATH_CHANGE = 2;

    public String phone;
    /**
     * Default dialing code used until a country is picked; it feeds phone validation, the input
     * filter and both request params.
     */
    public String countryCode = "+86";

    /**
     * Stays null until the first SMS send succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    public TimeCountUtil timeCounter;
    /**
     * Read from the "path" extra in initData and 0 when absent; 0 takes the forget branch in
     * checkSsoAuth and makes requestToken pass false.
     */
    public int path;

    /** Opens the screen on the given path (PATH_FORGET or PATH_CHANGE). */
    public static void start(android.content.Context context, int path) {
        context.startActivity(new Intent(context, RetrievePwActivity.class).putExtra("path", path));
    }


    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Added in initData and again in TimeCountUtil.onFinish, removed in startCountDown, so phone
     * edits cannot re-enable the SMS button while a countdown runs.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) return;
            // 判断是否为手机号码
            if (AppUtils.isPhoneNum(countryCode, s.toString())) {
                mBtnNext.setEnabled(false);
                mGetSms.setEnabled(false);
                return;
            } else {
                if (mEtSmscode.getText().toString().length() >0 && mNewPw.getText().toString().length() > 8) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
                mGetSms.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_pw;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used in the lines below.
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.tx_retain_psd));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        // The back arrow only finishes, so no result is set for a caller.
        toolbar.setNavigationOnClickListener(v -> finish());
        path = getIntent().getIntExtra("path",0);
        mNewPw.setIsPassword();
        mEtPhonenum.addTextChangedListener(phoneWatcher);

        // Applies the phone filter for the default code; onActivityResult reapplies it when the
        // code changes.
        AppUtils.setFilter(mEtPhonenum,countryCode);
    }

    @OnClick({R.id.get_sms, R.id.chose_country, R.id.btn_next})
    public void onClick(View view) {
        // Clicks arriving in quick succession are dropped, so a double tap cannot fire two SMS or
        // reset requests.
        if(AppUtils.isFastDoubleClick()){return;}
        switch (view.getId()) {
            case R.id.chose_country:
                //国家区号选择
                startActivityForResult(new Intent(this, ChoseCountryActivity.class), REQUEST_CODE_COUNTRY);
                break;

            case R.id.get_sms:
                //获取短信验证码
                phone = mEtPhonenum.getText().toString();
                // A phone that AppUtils.wrongPhoneLength rejects ends the click before any loading
                // or network call.
                if(AppUtils.wrongPhoneLength(countryCode,phone)){
                    return;
                }
                // Loading stays visible across requestToken and requestSmsCode; each failure
                // branch or the final SMS response dismisses it.
                showLoading();
                requestToken();
                break;
            case R.id.btn_next:
                //再次输入新密码完成按钮
                phone = mEtPhonenum.getText().toString();
                //判断验证码是否为空
                String smsCode = mEtSmscode.getText().toString();
                // Both validation failures leave the switch before showLoading, so no request is
                // sent.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.shortCenterText(getString(R.string.tx_input_verificationcode));
                    break;
                }
                //判断密码是否正确
                if (!PatternUtil.pwdIsPass(mNewPw.getText().toString())) {
                    ToastUtil.shortCenterText(getString(R.string.hint_password_error_tip));
                    return;
                }

                showLoading();
                checkSsoAuth();
                break;
        }
    }

    //改变密码是否可以时显示按钮
    @OnTextChanged(R.id.new_pw)
    public void checkPw(CharSequence s){
        // An empty password always disables next. Otherwise next needs isPhoneNum to be false for
        // the phone text, a password of at least 8 characters and a non-empty SMS code.
        if (s.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            if (!AppUtils.isPhoneNum(countryCode,mEtPhonenum.getText().toString()) && mNewPw.getText().toString().length() >= 8 && mEtSmscode.getText().toString().length()>0) {
                mBtnNext.setEnabled(true);
            } else {
                mBtnNext.setEnabled(false);
            }
        }
    }

    //填写验证码时是否可以显示ok按钮
    @OnTextChanged(R.id.et_smscode)
    public void checkSMSInputBox(CharSequence s) {
        // This check tests only that the phone text has 8 or more characters, not
        // AppUtils.isPhoneNum, along with an 8-character password.
        if (s.length() == 0) {
            mBtnNext.setEnabled(false);
        } else {
            if (mEtPhonenum.getText().toString().length() >= 8 && mNewPw.getText().toString().length() >= 8) {
                mBtnNext.setEnabled(true);
            } else {
                mBtnNext.setEnabled(false);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code keeps the previous country, code and filter, and data is only read
        // on RESULT_OK.
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == RESULT_OK) {
            mCountry.setText(data.getStringExtra("countryName"));
            //获取区号并显示
            countryCode = data.getStringExtra("code");
            // The filter is rebuilt because it is derived from the country code.
            AppUtils.setFilter(mEtPhonenum,countryCode);
        }
    }

    /**
     * 验证sso验证码
     */
    private void checkSsoAuth() {
        // Phone comes from the value captured in onClick; the SMS code and password are read from
        // the fields again here.
        FindPwdParam param = new FindPwdParam(phone,countryCode, mEtSmscode.getText().toString(), mNewPw.getText().toString());
        AccountService.getInstance().findPwd(GsonUtil.toJson(param)).subscribe(response -> {
            if (response.getCode() == 200) {
                if (path == PATH_CHANGE) {
                    ToastUtil.shortText("密码修改成功");
                    // The stored code is regenerated from phone and new password only when the
                    // signed-in account's phone equals the reset phone; a null account or a
                    // different phone is left alone.
                    Account account = AccountBiz.queryCurrentUser();
                    if (account != null && account.getPhone().equals(phone)) {
                        AccountBiz.updateCurrentCode(EncryptUtil.generateCode(phone, mNewPw.getText().toString()));
                    }
                    // Returns the launching intent with RESULT_OK, so a caller waiting for a
                    // result sees success only on the change path.
                    setResult(RESULT_OK,getIntent());
                }else{//忘记密码路径
                    ToastUtil.shortText("密码修改成功，请重新登录");
                }
                finish();
            } else {
                // Non-200 responses keep the screen open and toast the server message, or an empty
                // string when it is null.
                ToastUtil.shortText(response.getMessage() != null ? (response.getMessage()+ "") : "");
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            // Which error toast appears depends on connectivity: a retry prompt when a network is
            // available, a bad-network notice otherwise.
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                ToastUtil.tryAgainError(this);
            }
            else {
                ToastUtil.badNetWork(this);
            }
        });

    }


    /**
     * 获取验证码token
     */
    private void requestToken() {
        // Passes true only on the change path. The returned data is stored under the "woao_token"
        // key, which onDestroy removes.
        AccountService.getInstance().getNewTokenOrExchangeToken(path == PATH_CHANGE).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                MMKVUtil.put("woao_token", baseResponse.getData() + "");
                // The SMS request is posted 200 ms later instead of being called directly, and
                // loading stays up until it answers.
                new Handler().postDelayed(this::requestSmsCode, 200);
            }
            else {
                ToastUtil.shortText(baseResponse.getMessage()!=null?baseResponse.getMessage()+"":"");
                dismissLoading();
            }
        }, throwable -> {
            // Token errors only dismiss loading and show no toast.
            dismissLoading();
        });
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        GetSmsCodeParam param = new GetSmsCodeParam(phone, countryCode, "1003");
        AccountService.getInstance().getSmsCode(GsonUtil.toJson(param)).subscribe(baseResponse -> {
            if(baseResponse.getCode() == 200){
                // Only a 200 response starts the countdown; on failure the SMS button keeps its
                // state, so the user can try again.
                startCountDown();
            }else{
                // 出错
                ToastUtil.shortText(baseResponse.getMessage()!=null?baseResponse.getMessage()+"":"");
            }
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                ToastUtil.shortText("验证码发送失败，请稍后重试");
            }
            else {
                ToastUtil.badNetWork(this);
            }
        });
    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        mEtSmscode.setFocusable(true);
        mEtSmscode.setFocusableInTouchMode(true);
        mEtSmscode.requestFocus();
        //获取手机验证码按钮变灰
        mGetSms.setEnabled(false);
        //解绑手机号码输入框监听器
        mEtPhonenum.removeTextChangedListener(this.phoneWatcher);
        //打开验证码的键盘
        OpenKeyBoard.setKeyboard(this);
        //开始倒计时
        timeCounter = new TimeCountUtil(60000, 1000, mGetSms);
        timeCounter.start();
    }

    /**
     * Countdown that writes the remaining seconds into the SMS label and restores the phone
     * watcher when done. As an inner class it reads and changes the activity's fields directly.
     */
    public class TimeCountUtil extends CountDownTimer {
        public TextView display;

        public TimeCountUtil(long millisInFuture, long countDownInterval, TextView display) {
            super(millisInFuture, countDownInterval);
            this.display = display;
        }

        @Override
        public void onFinish() {
            // The label resets first. The SMS button is re-enabled below only when isPhoneNum is
            // false for the current text, the same condition under which phoneWatcher enables it.
            display.setText(getString(R.string.tx_request_smscode_again));
            //增加手机号码输入框监听器
            mEtPhonenum.addTextChangedListener(phoneWatcher);
            // After the countdown, the SMS button is enabled again only when the phone field holds
            // a number that is valid for the selected country code.
            if (mEtPhonenum.getText().toString() != null && !AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())) {
                mGetSms.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, e.g. 42,700 ms shows "(42)".
            display.setText(getString(R.string.tx_request_smscode_again) + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored token and stops a running countdown so its callbacks no longer update
        // this screen.
        MMKVUtil.removeString("woao_token");
        if (this.timeCounter != null) {
            this.timeCounter.cancel();
        }
    }
}
