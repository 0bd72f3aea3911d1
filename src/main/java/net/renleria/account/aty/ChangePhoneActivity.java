/*
 * Lets the signed-in user move their account to a new phone number that has been checked with an
 * SMS code. Tapping the get-code view first exchanges a token and stores it under "woao_token",
 * then asks for a code for the new number and starts a 60-second countdown. Tapping Next validates
 * the input and submits the change. A 200 reply updates the stored code and phone and returns the
 * number to the caller. A 624 reply opens an account-merge dialog whose confirmed path ends in an
 * AccountManager listener. The shared fields phoneNum and countryCode are set by clicks and by the
 * country picker, and the network callbacks read them later.
 */
package net.renleria.account.aty;

import android.app.Activity;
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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.account.biz.AccountManager;
import net.renleria.biz.AccountBiz;
import net.renleria.chosecity.ChoseCountryActivity;
import net.renleria.common.BaseActivity;
import net.renleria.dialog.ConsolidatedAccountDialog;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.login.ChangePhoneParam;
import net.renleria.mvp.login.GetSmsCodeParam;
import net.renleria.network.Account;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.UserService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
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
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Request code used when launching the country picker; onActivityResult accepts only results
     * carrying this value.
     */
    private final int requestCode = 1000;

    /**
     * Copied from the input box on each tap of get-code or Next, so later callbacks use the number
     * as it was at the last tap rather than the live text.
     */
    private String phoneNum;
    /**
     * Stays "+86" until the country picker returns a code; it is sent with both the SMS and the
     * change requests and passed to every isPhoneNum check.
     */
    private String countryCode = "+86";

    /**
     * A new timer is created on each successful code request; it is kept in a field so onDestroy
     * can cancel it.
     */
    private TimeCountUtil timeCounter;
    /**
     * Created in initData and used only on the merge path, through checkSsoAuth.
     */
    private AccountManager accountManager;

    private void initToolbar(){
        baseToolbarTitle.setText("修改手机号");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Configures the account manager with the new number and registers the outcome listener. On
     * success it updates the stored phone, returns RESULT_OK with a "phoneNum" extra, logs an
     * analytics event and finishes. The loading indicator shown before the merge stays up until
     * one of these callbacks dismisses it.
     */
    private void checkSsoAuth(){
        accountManager.configLogin(phoneNum,null);
        accountManager.setPhoneNumChangeListener(new AccountManager.PhoneNumChangeListener() {
            @Override
            public void onChangingPhoneNum() {

            }

            @Override
            public void onPhoneNumChangeSucceed() {
                dismissLoading();
                AccountBiz.updateCurrentPhone(phoneNum);
                setResult(Activity.RESULT_OK, new Intent().putExtra("phoneNum",phoneNum));
                UmengManager.getInstance().onEvent(ChangePhoneActivity.this,"A0802");
                finish();
            }

            @Override
            public void onPhoneNumChangeFailed() {
                // On failure the message depends on connectivity: a retry prompt when a network is
                // available, the bad-network message otherwise.
                if (NetWorkAvaliable.isNetworkAvailable(ChangePhoneActivity.this)) {
                    ToastUtil.tryAgainError(ChangePhoneActivity.this);
                } else {
                    ToastUtil.badNetWork(ChangePhoneActivity.this);
                }
                dismissLoading();
            }
        });
    }

    /**
     * 提交修改手机号
     */
    private void submitPhoneChange() {
        // Built from the phoneNum captured at the Next tap and the code text as it is at submit
        // time.
        ChangePhoneParam param = new ChangePhoneParam(phoneNum, countryCode, mEtSmscode.getText().toString());
        AccountService.getInstance().changePhone(GsonUtil.toJson(param))
                .subscribe(
                        response -> {
                            // The stored code is updated from the reply data before the phone, and
                            // only then is the result handed back and the screen closed.
                            if (response.getCode() == 200) {
                                dismissLoading();
                                // 更新本地数据
                                AccountBiz.updateCurrentCode(String.valueOf(response.getData()));
                                AccountBiz.updateCurrentPhone(phoneNum);
                                setResult(Activity.RESULT_OK, new Intent().putExtra("phoneNum", phoneNum));
                                finish();
                            } else if (response.getCode() == 624) {
                                // 已绑定其他老用户
                                String idStr = AppUtils.deleteStrZero(String.valueOf(response.getData()));
                                // Loading is left visible here. Confirming the merge leads to
                                // callbacks that dismiss it, and declining closes the screen.
                                showMergeDialog(idStr);
                            } else {
                                dismissLoading();
                                // Shows the server message when present, otherwise the generic
                                // modification-failed string.
                                ToastUtil.shortText(response.getMessage() != null ?
                                        String.valueOf(response.getMessage()) :
                                        StringUtil.getStringId(R.string.hint_modification_failed));
                            }
                        },
                        error -> {
                            dismissLoading();
                            // Transport errors show modification-failed when a network is
                            // available and the bad-network message otherwise.
                            if (NetWorkAvaliable.isNetworkAvailable(ChangePhoneActivity.this)) {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.hint_modification_failed));
                            } else {
                                ToastUtil.badNetWork(ChangePhoneActivity.this);
                            }
                        }
                );
    }

    /**
     * 先换 token → 再发送验证码到新手机号
     */
    private void refreshTokenThenSendSms() {
        // The loading indicator shown by the click stays up across both requests. On success the
        // new token is stored, and the code request is posted 200 ms later. A non-200 reply shows
        // its message, and an error just dismisses loading.
        AccountService.getInstance().exchangeToken()
                .subscribe(
                        response -> {
                            if (response.getCode() == 200) {
                                // Removed again in onDestroy.
                                MMKVUtil.put("woao_token", String.valueOf(response.getData()));
                                new Handler().postDelayed(() -> requestSmsCode(), 200);
                            } else {
                                ToastUtil.shortText(response.getMessage() != null ?
                                        String.valueOf(response.getMessage()) : "");
                                dismissLoading();
                            }
                        },
                        error -> dismissLoading()
                );
    }

    private void requestSmsCode() {
        // Uses the number captured at the tap together with the current country code.
        GetSmsCodeParam param = new GetSmsCodeParam(phoneNum, countryCode, "1002");
        AccountService.getInstance().getSmsCode(GsonUtil.toJson(param))
                .subscribe(
                        response -> {
                            if (response.getCode() == 200) {
                                // Only a 200 reply starts the countdown; loading is dismissed
                                // after either branch.
                                startCountdown();
                            } else {
                                ToastUtil.shortText(response.getMessage() != null ?
                                        String.valueOf(response.getMessage()) : "");
                            }
                            dismissLoading();
                        },
                        error -> {
                            dismissLoading();
                            if (NetWorkAvaliable.isNetworkAvailable(ChangePhoneActivity.this)) {
                                ToastUtil.shortText("验证码发送失败，请稍后重试");
                            } else {
                                ToastUtil.badNetWork(ChangePhoneActivity.this);
                            }
                        }
                );
    }

    /**
     * Moves focus to the code box and opens the keyboard. It disables the get-code view and
     * detaches phoneTextWatcher so that edits to the number during the countdown cannot re-enable
     * it. TimeCountUtil.onFinish reattaches the watcher.
     */
    private void startCountdown() {
        mEtSmscode.setFocusable(true);
        mEtSmscode.setFocusableInTouchMode(true);
        mEtSmscode.requestFocus();
        mGetSms.setEnabled(false);
        mEtPhonenum.removeTextChangedListener(phoneTextWatcher);
        OpenKeyBoard.setKeyboard(ChangePhoneActivity.this);
        timeCounter = new TimeCountUtil(60000, 1000, mGetSms);
        timeCounter.start();
    }


    /**
     * Driven by the binding's watcher on the code box. An empty code always disables Next. With a
     * non-empty code, Next is enabled only when AppUtils.isPhoneNum returns false for the entered
     * number.
     */
    @OnTextChanged(R.id.et_smscode)
    public void checkSMSInputBox(CharSequence s) {
        if (s.length() == 0) {
            mBtnNext.setEnabled(false);
        } else if (!AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras are read from the picker's result intent; the label shows the name and
        // countryCode takes the code for all later checks and requests.
        if (requestCode == this.requestCode && resultCode == RESULT_OK){
            mCountry.setText(data.getStringExtra("countryName"));
            countryCode = data.getStringExtra("code");
        }
    }

    @OnClick({R.id.chose_country, R.id.get_sms, R.id.btn_next})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.chose_country) {
            startActivityForResult(new Intent(this, ChoseCountryActivity.class), requestCode);
        } else if (i == R.id.get_sms) {
            // No local validation happens before the request; whether this view is clickable is
            // decided by phoneTextWatcher and the countdown.
            phoneNum = mEtPhonenum.getText().toString();
            showLoading();
            refreshTokenThenSendSms();
        } else if (i == R.id.btn_next) {
            // The checks run in order and the first match wins: same as the current phone, then
            // empty, then wrong length (no message), then empty code. For example, entering the
            // number already on the account only shows a toast and sends nothing.
            phoneNum = mEtPhonenum.getText().toString();
            String oldPhone = AccountBiz.queryCurrentPhone();
            if (phoneNum.equals(oldPhone)) {
                ToastUtil.shortText("手机号不能与当前号码相同");
            } else if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.tx_input_phonenum));
            } else if (AppUtils.wrongPhoneLength(countryCode, phoneNum)) {

            } else if (TextUtils.isEmpty(mEtSmscode.getText().toString())) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.tx_input_verificationcode));
            } else {
                showLoading();
                submitPhoneChange();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the exchanged token and cancelling the timer keeps neither alive after the
        // screen is gone, so onFinish cannot touch the views afterwards.
        super.onDestroy();
        MMKVUtil.removeString("woao_token");
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("修改手机号");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改手机号");
        MobclickAgent.onResume(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attaches the phone watcher so the button states follow the number from the first
        // keystroke.
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        mEtPhonenum.addTextChangedListener(phoneTextWatcher);
        accountManager = AccountManager.newInstance(this);
    }

    @Override
    public Handler createHandler() { return null; }

    /**
     * 验证码倒计时
     */
    public class TimeCountUtil extends CountDownTimer {
        /**
         * Label rewritten on each tick; startCountdown always passes mGetSms.
         */
        private TextView timeView;

        //millisInFuture倒计时总时间（如60S），countDownInterval 间隔时间（如1S）
        public TimeCountUtil(long millisInFuture, long countDownInterval, TextView timeView) {
            super(millisInFuture, countDownInterval);
            this.timeView = timeView;
        }

        /**
         * Integer division drops the fraction, so 59500 ms remaining shows "重试59s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //毫秒ms
            timeView.setText("重试" + millisUntilFinished / 1000 + "s");
        }

        /**
         * Restores the label and reattaches the phone watcher that startCountdown removed.
         */
        @Override
        public void onFinish() {
            timeView.setText("重新获取");
            mEtPhonenum.addTextChangedListener(phoneTextWatcher);
            // The button is re-enabled only when the number is valid for the selected countryCode.
            if (!TextUtils.isEmpty(mEtPhonenum.getText().toString()) && !AppUtils.isPhoneNum(countryCode, mEtPhonenum.getText().toString())) {
                mGetSms.setEnabled(true);
            }
        }

    }

    /**
     * Declining closes the screen. Confirming encodes "currentUid-id" and sends it with the parsed
     * id, the constant 4 and the dialog's transInfo to the merge request.
     */
    private void showMergeDialog(String id){
        ConsolidatedAccountDialog mergeDialog = new ConsolidatedAccountDialog(ChangePhoneActivity.this, null, (isconfirm, transInfo) -> {
            if (!isconfirm) {
                finish();
                return;
            }
            long currentUid = Account.uid();
            // For example, uid 42 and id "1001" give the string "42-1001" before encoding.
            String encode = EncryptUtil.encode(currentUid+"-"+id);

            UserService.getInstance()
                    .applyMergeRenleriaData(currentUid, Long.parseLong(id), encode, 4, transInfo)
                    .subscribe(response -> {
                        // Only state 1 goes on to the login check; any other state or an error
                        // dismisses loading and shows a message.
                        if (response.getState() == 1) {
                            checkSsoAuth();
                        } else {
                            dismissLoading();
                            ToastUtil.tryAgainError(ChangePhoneActivity.this);
                        }
                    }, error -> {
                        error.printStackTrace();
                        dismissLoading();
                        if (NetWorkAvaliable.isNetworkAvailable(ChangePhoneActivity.this)) {
                            ToastUtil.tryAgainError(ChangePhoneActivity.this);
                        } else {
                            ToastUtil.badNetWork(ChangePhoneActivity.this);
                        }
                    });
        });
        mergeDialog.show();
    }

    /**
     * On each change to the number, a number accepted by isPhoneNum disables both buttons.
     * Otherwise the get-code view is enabled, and Next is enabled when a code is present. This
     * branch never disables Next.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Guards the toString calls below against a null sequence.
            if (s == null) return;

            if (AppUtils.isPhoneNum(countryCode, s.toString())) {
                mGetSms.setEnabled(false);
                mBtnNext.setEnabled(false);
            } else {

                mGetSms.setEnabled(true);

                if (!AppUtils.isPhoneNum(countryCode, s.toString())) {
                    if (mEtSmscode.getText().toString().length() > 0) {
                        mBtnNext.setEnabled(true);
                    }
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
