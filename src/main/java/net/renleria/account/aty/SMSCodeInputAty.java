/*
 * Runs the screen where the user types the SMS verification code sent to a phone number, in a mode
 * chosen by the caller. newIntent packs the mode, phone number, create flag and create item as
 * extras, and onCreate reads them back. The bind button shows a progress dialog and asks
 * AccountManager to verify the code, with this activity as the listener. On success it hands off
 * to a listener chosen by mode, which opens ChangePsdAty with that mode. A 60-second countdown
 * keeps the request-again link disabled and gray while showing the seconds left, then re-enables
 * it in blue.
 */
package net.renleria.account.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.account.biz.AccountManager;
import net.renleria.util.AppManager;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class SMSCodeInputAty extends BaseActivity implements AccountManager.SMSCodeVerificationListener, AccountManager.RequestSMSCodeListener {

    /**
     * Points to the latest instance. It is set in onCreate and cleared in onDestroy only if it
     * still refers to this instance, so a newer screen's reference is not wiped.
     */
    public static SMSCodeInputAty handle;
    @BindView(R.id.tv_phonenum)
    TextView tv_phoneNum;
    @BindView(R.id.et_smscode)
    EditText et_smsCode;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.tv_request_again)
    TextView tv_requestAgain;
    @BindString(R.string.hint_too_much_sms_code_4_today)
    String hint_tooMuchTimes;

    @BindString(R.string.tx_input_stylephone)
    String checkPhone;

    @BindString(R.string.hint_smscode_err)
    String smsCodeErr;

    @BindColor(R.color.text_gray)
    int grey;
    @BindColor(R.color.colorBlue)
    int blue;
    private String phoneNum;
    /**
     * Mode from the "MODE" extra: 0 register, 1 bind phone number, 3 reset password, as the
     * comments in onSMSCodeVerifySucceed label them. It is -1 when the extra is absent.
     */
    private int mode = -1;
    private AccountManager am = null;
    private Context cntx;
    /**
     * Read from the "leaguesCreate" extra. Only bind mode uses it, to decide whether createItem is
     * forwarded and whether this screen finishes after moving on.
     */
    private boolean isCreate;
    private String createItem;
    private CustomProgressDialog createDialog;
    private TimeCountUtil timeCountUtil;
    @BindDrawable(R.drawable.ic_logo)
    Drawable logo;
    @BindString(R.string.tx_bind_phonenum)
    String title_bindPhoneNum;
    @BindString(R.string.title_register)
    String title_register;
    @BindString(R.string.tx_next_step)
    String nextStep;
    @BindString(R.string.tx_input_verificationcode)
    String inputSMSCode;
    @BindString(R.string.unity_login)
    String unitPhone;
    /**
     * For message 1 it re-enables the request-again link in blue, the same end state the
     * countdown's onFinish sets. The null check covers views that are not bound. Other message
     * codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //发送验证码的间隔计时
                case 1:
                    if (tv_requestAgain != null) {
                        tv_requestAgain.setEnabled(true);
                        tv_requestAgain
                                .setTextColor(blue);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smscode_input_aty);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        am = AccountManager.newInstance(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setIcon(logo);
        // Starts the cooldown right away, so the request-again link is disabled when the screen
        // first appears. It must come after ButterKnife.bind because it uses the bound view.
        waitInterval();
        handle = this;
        this.cntx = this;

        mode = getIntent().getIntExtra("MODE", -1);
        phoneNum = getIntent().getStringExtra("phoneNum");
        isCreate = getIntent().getBooleanExtra("leaguesCreate", false);

        createItem = getIntent().getStringExtra("createItem");
        // Masks the middle digits, so "13812345678" shows as "138****5678". phoneNum must be
        // non-null and at least four characters long, or the substring calls throw.
        tv_phoneNum.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length() - 4, phoneNum.length()));
        setWindowTitle(mode);
    }

    /**
     * Modes 0 and 3 show the unitPhone string as the title. Mode 1 and any other value clear the
     * title.
     */
    private void setWindowTitle(int mode) {
        switch (mode) {
            //注册
            case 0:
                setTitle(unitPhone);
                break;
            //绑定手机号
            case 1:
                setTitle("");
                break;
            case 3:
                setTitle(unitPhone);
                break;
            default:
                setTitle("");
                break;
        }
    }

    /**
     * The extra keys here must match the ones onCreate reads. A missing "MODE" falls back to -1,
     * and a missing "leaguesCreate" falls back to false.
     */
    public static Intent newIntent(Context context, int mode, String phoneNum, boolean isCreate, String createItem) {
        Intent i = new Intent(context, SMSCodeInputAty.class);
        i.putExtra("MODE", mode);
        i.putExtra("leaguesCreate", isCreate);
        i.putExtra("createItem", createItem);
        i.putExtra("phoneNum", phoneNum);
        return i;
    }

    /**
     * Enables the bind button only while the box holds text, so the button cannot start
     * verification with empty input.
     */
    @OnTextChanged(R.id.et_smscode)
    void checkSMSInputBox(CharSequence s) {
        if (s.length() == 0) {
            btn_bind.setEnabled(false);
        } else {
            btn_bind.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_bind)
    void gotoNextStep() {
        // The dialog is dismissed by onSMSCodeVerifySucceed or onSMSCodeVerifyFail once the
        // manager reports back.
        createDialog = CustomProgressDialog.createDialog(this,false);
        createDialog.setCanceledOnTouchOutside(false);
        createDialog.setMessage(getString(R.string.register_message));
        createDialog.show();
        String code = et_smsCode.getText().toString();
        if (code.length() != 0) {
            // Registers this activity just before each verification, so the result comes back to
            // the callbacks below.
            am.setSMSCodeVerificationListener(this);
            am.verifySMSCode(phoneNum, code);
        }
    }

    @OnClick(R.id.tv_request_again)
    void requestAgain(View v) {
        // The click only acts while the link is enabled, which is after a cooldown has finished.
        // Each new request then restarts the 60-second cooldown.
        if (v.isEnabled()) {
            am.requestSMSCode(phoneNum);
            waitInterval();
        }
    }

    @Override
    public void onRequestingSMSCode() {

    }

    @Override
    public void onSMSCodeRequestSucceed() {

    }

    @Override
    public void onSMSCodeRequestFail() {
        // Without a network it shows the bad-network toast. Otherwise the failure is reported with
        // the check-phone hint.
        if (!NetWorkAvaliable.isNetworkAvailable(cntx)) {
            ToastUtil.badNetWork(cntx);
        } else {
            ToastUtil.makeShortText(cntx, checkPhone);
        }
    }

    @Override
    public void onRequestForTooMuchTime() {
        ToastUtil.makeShortText(cntx, hint_tooMuchTimes);
    }

    private void waitInterval() {
        tv_requestAgain.setEnabled(false);
        tv_requestAgain.setTextColor(grey);
        // Runs for 60000 ms and ticks every 1000 ms, giving about sixty onTick calls before
        // onFinish restores the link.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, tv_requestAgain);
        timeCountUtil.start();
    }

    /**
     * An inner class, so it can call getString and reach tv_requestAgain and the bound blue colour
     * from the enclosing activity.
     */
    class TimeCountUtil extends CountDownTimer {
        private TextView btn;
        private Activity mActivity;

        public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            mActivity = activity;
            this.btn = btn;
        }


        @Override
        public void onFinish() {// 计时完毕时触发

            btn.setText(getString(R.string.tx_request_smscode_again));
            tv_requestAgain.setEnabled(true);
            tv_requestAgain
                    .setTextColor(blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Integer division truncates the remaining time, so 42500 ms shows as "(42)".
            btn.setText(getString(R.string.tx_request_smscode_again) + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button also finishes PhoneNumInputAty through its static handle, when one exists,
        // so going back closes both screens.
        if (item.getItemId() == android.R.id.home) {
            if (PhoneNumInputAty.handle != null)
                PhoneNumInputAty.handle.finish();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSMSCodeVerifing() {
        btn_bind.setEnabled(false);
    }

    @Override
    public void onSMSCodeVerifySucceed() {
        // Routes success to the listener for the current mode. Unrecognised modes do nothing here,
        // and the dialog is still dismissed below.
        switch (mode) {
            // register
            case 0:
                listenerForRegisterMode.onSMSCodeVerifySucceed();
                break;
            // bind phone number
            case 1:
                listenerForBindPhoneNumMode.onSMSCodeVerifySucceed();
                break;
            // reset password
            case 3:
                listenerForResetPsdMode.onSMSCodeVerifySucceed();
                break;
            default:
                break;
        }
        if (createDialog != null) {
            createDialog.dismiss();
        }
    }

    @Override
    public void onSMSCodeVerifyFail() {
        ToastUtil.makeShortText(cntx, smsCodeErr);
        // Re-enables the button that onSMSCodeVerifing disabled, so the user can correct the code
        // and try again.
        btn_bind.setEnabled(true);
        if (createDialog != null) {
            createDialog.dismiss();
        }
    }


    /**
     * Register mode opens ChangePsdAty in mode 0 with createItem and leaves this screen on the
     * back stack.
     */
    AccountManager.SMSCodeVerificationListener listenerForRegisterMode = new AccountManager.SMSCodeVerificationListener() {
        @Override
        public void onSMSCodeVerifing() {

        }

        @Override
        public void onSMSCodeVerifySucceed() {
            Intent i = ChangePsdAty.getIntent(cntx, 0, phoneNum, false, createItem);
            startActivity(i);
        }

        @Override
        public void onSMSCodeVerifyFail() {

        }
    };
    AccountManager.SMSCodeVerificationListener listenerForBindPhoneNumMode = new AccountManager.SMSCodeVerificationListener() {
        @Override
        public void onSMSCodeVerifing() {

        }

        @Override
        public void onSMSCodeVerifySucceed() {
            // Both branches record the login for phoneNum via configLogin with a null second
            // argument before opening ChangePsdAty in mode 1. Only when isCreate is set is
            // createItem forwarded and this screen finished.
            if (isCreate) {
                am.configLogin(phoneNum, null);
                Intent i = ChangePsdAty.getIntent(cntx, 1, phoneNum, true, createItem);
                startActivity(i);
                finish();
            } else {
                am.configLogin(phoneNum, null);
                Intent i = ChangePsdAty.getIntent(cntx, 1, phoneNum, false, "");
                startActivity(i);
            }
        }

        @Override
        public void onSMSCodeVerifyFail() {

        }
    };
    AccountManager.SMSCodeVerificationListener listenerForResetPsdMode = new AccountManager.SMSCodeVerificationListener() {
        @Override
        public void onSMSCodeVerifing() {

        }

        @Override
        public void onSMSCodeVerifySucceed() {
            // Reset mode opens ChangePsdAty in mode 3, passing phoneNum and createItem, with the
            // create flag false.
            Intent i = ChangePsdAty.getIntent(cntx, 3, phoneNum, false, createItem);
            startActivity(i);
        }

        @Override
        public void onSMSCodeVerifyFail() {

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from updating the views after the
        // activity is destroyed.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        if (handle == this) {
            handle = null;
        }
        super.onDestroy();
    }
}
