/*
 * Runs one phone-number screen shared by several account flows (register, bind or change number,
 * reset password, unified login), picked by an integer mode passed in the launching intent. The
 * user types an 11-digit number and asks AccountManager for an SMS code, then submits the code for
 * verification. The activity implements both AccountManager listener interfaces, so request and
 * verification results come back into its own callbacks. Those callbacks drive the progress bar, a
 * 60-second resend countdown and the hand-off to ChangePsdAty. The static SELECTED_MODE, set once
 * in onCreate, steers the title, the code-request path and the routing after verification.
 */
package net.renleria.account.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.WebBrowserActivity;
import net.renleria.account.biz.AccountManager;
import net.renleria.util.AppManager;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * 此界面在 多项操作中被共用
 * 0 注册 MODE_REGISTER
 * 1 设置和更改手机号 MODE_BIND_PHONENUM
 * 3 重置密码
 * 4 统一登录
 * 5 重置密码（输入的手机号与当前手机号不同时按绑定手机号处理）
 * <p>
 * 注册和绑定手机号时 获取验证码前先判断手机号是否已经存在
 */
public class PhoneNumInputAty extends AppCompatBaseActivity implements AccountManager.RequestSMSCodeListener, AccountManager.SMSCodeVerificationListener {
    /**
     * Extra key for the mode integer; newIntent writes it and onCreate reads it.
     */
    public static final String MODE = "MODE";
    public static final int MODE_REGISTER = 0;
    public static final int MODE_BIND_PHONENUM = 1;
    /**
     * Static and shared by every instance of this screen; each onCreate overwrites it with its own
     * intent's mode before any other method reads it.
     */
    public static int SELECTED_MODE;
    /**
     * Static reference to the live instance, set in onCreate; onDestroy clears it only if it still
     * points to the instance being destroyed, so a newer instance's reference survives.
     */
    public static PhoneNumInputAty handle;
    /**
     * Default mode when the intent carries no MODE extra; onCreate finishes the activity in that
     * case.
     */
    private final int NON_MODE = -1;
    private final boolean debug = false;
    private AccountManager am = null;
    @BindView(R.id.third_layout) LinearLayout the_third;
    @BindView(R.id.set_copy) LinearLayout set_copy;
    @BindView(R.id.et_phonenum) ClearEditText et_phone;
    @BindView(R.id.et_smscode) ClearEditText et_smscode;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.get_sms) TextView get_sms;
    @BindView(R.id.top_line) LinearLayout top_line;
    @BindView(R.id.progressBar1) ProgressBar pBar;
    @BindView(R.id.renleria_service) TextView woService;
    @BindView(R.id.renleria_privacy) TextView woPrivacy;
    private Context cntx = null;
    /**
     * Refreshed from the phone field each time a code is requested or submitted; dialog callbacks
     * and verification handlers use this captured value, not the field's current text.
     */
    public String phoneNum = null;
    private CustomProgressDialog createDialog;
    private TimeCountUtil timeCountUtil;

    @BindDrawable(R.drawable.ic_logo) Drawable logo;
    @BindString(R.string.hint_too_much_sms_code_4_today) String hint_tooMuchTimes;
    @BindString(R.string.tx_bind_phonenum) String title_bindPhoneNum;
    @BindString(R.string.title_register) String title_register;
    @BindString(R.string.hint_sms_code_req_succ) String hint_smsReqSucc;
    @BindString(R.string.hint_phonenum_taken) String hint_phoneNumExist;
    @BindString(R.string.hint_phonenum_not_exist) String hint_phoneNumNotExist;
    @BindString(R.string.tx_input_phonenum) String inputPhoneNum;
    @BindString(R.string.tx_input_stylephone) String checkPhone;
    @BindString(R.string.unity_login) String unitPhone;
    @BindString(R.string.phone_bind_to_unbind) String phoneAlreadBind;
    @BindString(R.string.phonenume_alread_register_dialog) String phonenume_alread_register_dialog;
    @BindString(R.string.tx_retain_psd) String tx_retain_psd;
    @BindString(R.string.hint_smscode_err) String smsCodeErr;
    @BindString(R.string.bind_reset_psd) String inputNotSame;

    /**
     * Number passed under the "phone" extra; mode 5 compares it with the entered number to choose
     * reset handling or bind handling.
     */
    private String nowPhone;
    /**
     * Read from the "leaguesCreate" extra; only the bind-mode success handler reads it, to decide
     * whether to pass true and createItem on and close this screen.
     */
    private boolean isCreate;
    private String createItem;
    private Toolbar mToolbar;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonenum_input_aty);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        SELECTED_MODE = getIntent().getIntExtra(MODE, NON_MODE);
        // The watcher is attached before the prefill below, so a prefilled 11-digit number already
        // enables the get-code button.
        et_phone.addTextChangedListener(textWatcher);
        // This extra is supplied when the registration dialog restarts this screen in mode 3 with
        // the number already typed.
        phoneNum = getIntent().getStringExtra("phoneNum");
        if (phoneNum != null)
            et_phone.setText(phoneNum);
        nowPhone = getIntent().getStringExtra("phone");
        isCreate = getIntent().getBooleanExtra("leaguesCreate", false);
        createItem = getIntent().getStringExtra("createItem");
        if (SELECTED_MODE == NON_MODE) {
            finish();
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // Must run after mTitle is looked up, because it writes the title into that view.
        setWindowTitle(SELECTED_MODE);
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        handle = this;
        cntx = this;

        am = AccountManager.newInstance(this);
        am.setRequestSMSCodeListener(this);
    }


    /**
     * Picks the toolbar title for the mode. Modes 1, 3 and 5 also hide the_third, top_line and
     * set_copy, which stay visible in modes 0 and 4. Any other value gets the bind title.
     */
    private void setWindowTitle(int ELECTED_MODE) {
        switch (ELECTED_MODE) {
            case 4:
                mTitle.setText(unitPhone);
                break;
            case 3:
                mTitle.setText(tx_retain_psd);
                the_third.setVisibility(View.GONE);
                top_line.setVisibility(View.GONE);
                set_copy.setVisibility(View.GONE);
                break;
            case MODE_REGISTER:
                mTitle.setText(title_register);
                break;
            case MODE_BIND_PHONENUM:
                mTitle.setText(title_bindPhoneNum);
                the_third.setVisibility(View.GONE);
                top_line.setVisibility(View.GONE);
                set_copy.setVisibility(View.GONE);
                break;
            case 5:
                mTitle.setText(tx_retain_psd);
                the_third.setVisibility(View.GONE);
                top_line.setVisibility(View.GONE);
                set_copy.setVisibility(View.GONE);
                break;
            default:
                mTitle.setText(title_bindPhoneNum);
                break;
        }
    }

    /**
     * Carries only the mode; callers that need phoneNum, phone, leaguesCreate or createItem must
     * add those extras themselves.
     */
    public static Intent newIntent(Context context, int mode) {
        Intent i = new Intent(context, PhoneNumInputAty.class);
        i.putExtra(PhoneNumInputAty.MODE, mode);
        return i;
    }


    /**
     * Enables the next button only when the code is non-empty and the phone has at least 11
     * characters. For example, code "1234" with a 10-digit phone keeps it disabled. The phone
     * watcher applies the same rule, so the typing order does not matter.
     */
    @OnTextChanged(value = R.id.et_smscode)
    void checkSMSInputBox(CharSequence s) {
        if (s.length() == 0) {
            btn_next.setEnabled(false);
        } else if (et_phone.getText().toString() == null || et_phone.getText().toString().length() < 11) {
            btn_next.setEnabled(false);
        } else {
            btn_next.setEnabled(true);
        }
    }

    /**
     * Captures the number, then branches on the mode. Modes 0 and 1 first ask AccountManager
     * whether the number exists. Mode 3 requests a code at once. Mode 5 requests at once for the
     * current number and otherwise follows the mode 1 path. Other modes do nothing. Outcomes
     * arrive in onRequestingSMSCode and the following callbacks.
     */
    @OnClick(R.id.get_sms)
    void getSms() {
        phoneNum = et_phone.getText().toString();
        switch (SELECTED_MODE) {
            case MODE_REGISTER:
                // The listener is set before checkPhoneNumExist is called, so the answer reaches
                // the handler for this tap.
                am.setCheckPhoneNumExistListener(new AccountManager.CheckPhoneNumExistListener() {

                    @Override
                    public void onPhoneNumExistChecked(boolean isExist) {

                        // For registration, an existing number blocks the request. The dialog
                        // offers login, which just closes this screen, or password reset.
                        if (isExist) {
                            OneMessageDialog oneMessageDilog = new OneMessageDialog(PhoneNumInputAty.this, phonenume_alread_register_dialog,
                                    getString(R.string.to_login), getString(R.string.tx_retain_psd));
                            oneMessageDilog.show();
                            oneMessageDilog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                @Override
                                public void sureBtnClick() {
                                    finish();
                                }

                                @Override
                                public void negativeClick() {
                                    // Reopens this screen in mode 3 with the entered number
                                    // prefilled, then closes the registration instance.
                                    Intent i = new Intent(PhoneNumInputAty.this, PhoneNumInputAty.class);
                                    i.putExtra(MODE, 3);
                                    i.putExtra("phoneNum", phoneNum);
                                    startActivity(i);
                                    finish();

                                }
                            });
                        } else {
                            am.requestSMSCode(phoneNum);

                        }
                    }

                    @Override
                    public void onCheckingPhoneNumExist() {

                    }

                    // Separates having no connectivity from other failures; the latter show the
                    // checkPhone hint.
                    @Override
                    public void onNetworkFail() {
                        if (!NetWorkAvaliable.isNetworkAvailable(cntx)) {
                            ToastUtil.badNetWork(cntx);
                        } else {
                            ToastUtil.makeShortText(cntx, checkPhone);
                        }
                    }
                });
                am.checkPhoneNumExist(phoneNum);

                break;
            case MODE_BIND_PHONENUM:
                am.setCheckPhoneNumExistListener(new AccountManager.CheckPhoneNumExistListener() {
                    @Override
                    public void onCheckingPhoneNumExist() {


                    }

                    @Override
                    public void onPhoneNumExistChecked(boolean isExist) {

                        // For binding, an existing number does not block the request; the user
                        // confirms in a dialog first, and cancel simply leaves things as they are.
                        if (isExist) {
                            OneMessageDialog oneMessageDilog = new OneMessageDialog(PhoneNumInputAty.this, phoneAlreadBind,
                                    getString(R.string.text_confirm), getString(R.string.label_cancel));
                            oneMessageDilog.show();
                            oneMessageDilog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                @Override
                                public void sureBtnClick() {
                                    am.requestSMSCode(phoneNum);
                                }

                                @Override
                                public void negativeClick() {

                                }
                            });
                        } else {
                            am.requestSMSCode(phoneNum);

                        }
                    }

                    @Override
                    public void onNetworkFail() {
                        if (!NetWorkAvaliable.isNetworkAvailable(cntx)) {
                            ToastUtil.badNetWork(cntx);
                        } else {
                            ToastUtil.makeShortText(cntx, checkPhone);
                        }
                    }
                });
                am.checkPhoneNumExist(phoneNum);

                break;
            case 3:
                am.requestSMSCode(phoneNum);
                break;
            case 5:
                // Same number as nowPhone means an ordinary reset. A different number gets the
                // same existence check and confirmation as mode 1.
                if (nowPhone.equals(phoneNum)) {
                    am.requestSMSCode(phoneNum);
                    break;
                } else {
                    am.setCheckPhoneNumExistListener(new AccountManager.CheckPhoneNumExistListener() {
                        @Override
                        public void onCheckingPhoneNumExist() {
                        }

                        @Override
                        public void onPhoneNumExistChecked(boolean isExist) {
                            if (isExist) {
                                OneMessageDialog oneMessageDilog = new OneMessageDialog(PhoneNumInputAty.this, phoneAlreadBind,
                                        getString(R.string.text_confirm), getString(R.string.label_cancel));
                                oneMessageDilog.show();
                                oneMessageDilog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                    @Override
                                    public void sureBtnClick() {
                                        am.requestSMSCode(phoneNum);
                                    }

                                    @Override
                                    public void negativeClick() {
                                    }
                                });
                            } else {
                                am.requestSMSCode(phoneNum);
                            }
                        }

                        @Override
                        public void onNetworkFail() {
                            if (!NetWorkAvaliable.isNetworkAvailable(cntx)) {
                                ToastUtil.badNetWork(cntx);
                            } else {
                                ToastUtil.makeShortText(cntx, checkPhone);
                            }
                        }
                    });
                    am.checkPhoneNumExist(phoneNum);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Watches the phone field. Under 11 characters, both buttons are disabled. At 11 or more,
     * get_sms is enabled, and next is enabled only if a code is present. waitInterval detaches
     * this watcher for the countdown, so typing cannot re-enable get_sms early.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                if (s.toString().length() < 11) {
                    btn_next.setEnabled(false);
                    get_sms.setEnabled(false);
                } else {
                    if (et_smscode.getText().toString() != null && et_smscode.getText().toString().length() != 0) {
                        btn_next.setEnabled(true);
                    } else {
                        btn_next.setEnabled(false);
                    }
                    get_sms.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onSMSCodeVerifing() {
    }

    /**
     * Not registered with AccountManager; onSMSCodeVerifySucceed calls this object's success
     * method directly when the mode calls for it, and the other two methods are never reached from
     * this class.
     */
    AccountManager.SMSCodeVerificationListener listenerForRegisterMode = new AccountManager.SMSCodeVerificationListener() {
        @Override
        public void onSMSCodeVerifing() {
        }

        @Override
        public void onSMSCodeVerifySucceed() {
            // Opens ChangePsdAty in mode 0 without finishing, so this screen stays on the back
            // stack.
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

        // Both branches store the number through configLogin before opening ChangePsdAty in mode
        // 1. Only the leaguesCreate case passes true and createItem and finishes this screen;
        // otherwise it passes false and an empty item and stays.
        public void onSMSCodeVerifySucceed() {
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

        public void onSMSCodeVerifyFail() {
        }
    };

    AccountManager.SMSCodeVerificationListener listenerForResetPsdMode = new AccountManager.SMSCodeVerificationListener() {
        @Override
        public void onSMSCodeVerifing() {
        }

        @Override
        public void onSMSCodeVerifySucceed() {
            // Reset flow hands ChangePsdAty mode 3 and keeps this screen open.
            Intent i = ChangePsdAty.getIntent(cntx, 3, phoneNum, false, createItem);
            startActivity(i);
        }

        @Override
        public void onSMSCodeVerifyFail() {
        }
    };


    /**
     * Routes a successful verification by mode. Mode 5 compares nowPhone again with the number
     * captured at submit time, so editing the field afterwards does not change the route. The
     * progress dialog is dismissed after the next screen is started.
     */
    @Override
    public void onSMSCodeVerifySucceed() {

        switch (SELECTED_MODE) {
            case 3:
                listenerForResetPsdMode.onSMSCodeVerifySucceed();
                break;
            case MODE_REGISTER:
                listenerForRegisterMode.onSMSCodeVerifySucceed();
                break;
            case MODE_BIND_PHONENUM:
                listenerForBindPhoneNumMode.onSMSCodeVerifySucceed();
                break;
            case 5:
                if (nowPhone.equals(phoneNum)) {
                    listenerForResetPsdMode.onSMSCodeVerifySucceed();
                } else {
                    listenerForBindPhoneNumMode.onSMSCodeVerifySucceed();
                }
                break;
            default:
                break;
        }

        if (createDialog != null) {
            createDialog.dismiss();
        }
    }

    /**
     * Shows the wrong-code hint and closes the progress dialog opened in requestSMScode; the
     * entered code is left in place for correction.
     */
    @Override
    public void onSMSCodeVerifyFail() {
        ToastUtil.makeShortText(cntx, smsCodeErr);
        if (createDialog != null) {
            createDialog.dismiss();
        }
    }

    /**
     * Called only after a successful request. Disables get_sms, detaches the phone watcher, then
     * counts down 60 s in 1 s ticks on the get_sms label.
     */
    private void waitInterval() {
        get_sms.setEnabled(false);
        et_phone.removeTextChangedListener(textWatcher);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, get_sms);
        timeCountUtil.start();
    }

    /**
     * Cancelling the timer keeps onFinish from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        if (handle == this) {
            handle = null;
        }
        super.onDestroy();
    }

    /**
     * Submits the entered code, despite the name. It shows a progress dialog, captures the phone
     * and code, and stops before verifying when the code is empty. The verification result lands
     * in onSMSCodeVerifySucceed or onSMSCodeVerifyFail, which dismiss the dialog.
     */
    @OnClick(R.id.btn_next)
    void requestSMScode() {
        createDialog = CustomProgressDialog.createDialog(this, false);
        createDialog.setCanceledOnTouchOutside(false);
        createDialog.setMessage(getString(R.string.register_message));
        createDialog.show();
        phoneNum = et_phone.getText().toString();
        String code = et_smscode.getText().toString();
        if (code.length() == 0) {
            return;
        }
        // Registered before verifySMSCode so the result is delivered to this activity.
        am.setSMSCodeVerificationListener(this);
        am.verifySMSCode(phoneNum, code);

    }

    /**
     * Shown while a request is in flight; each of the three outcome callbacks below hides it
     * again.
     */
    @Override
    public void onRequestingSMSCode() {
        pBar.setVisibility(View.VISIBLE);

    }

    /**
     * Only a successful request starts the resend countdown.
     */
    @Override
    public void onSMSCodeRequestSucceed() {
        pBar.setVisibility(View.GONE);

        waitInterval();
        if (isCreate) {
        }
    }

    /**
     * A failed request leaves get_sms enabled, so the user can retry at once.
     */
    @Override
    public void onSMSCodeRequestFail() {
        pBar.setVisibility(View.GONE);

        if (!NetWorkAvaliable.isNetworkAvailable(cntx)) {
            ToastUtil.badNetWork(cntx);
        } else {
            ToastUtil.makeShortText(cntx, checkPhone);
        }
    }

    /**
     * The daily-limit answer starts no countdown and only shows the limit hint.
     */
    @Override
    public void onRequestForTooMuchTime() {
        pBar.setVisibility(View.GONE);

        ToastUtil.makeShortText(cntx, hint_tooMuchTimes);
    }

    /**
     * Declared as an inner class so it can call the activity's getString and reach et_phone and
     * textWatcher directly.
     */
    class TimeCountUtil extends CountDownTimer {
        private Activity mActivity;
        private TextView btn;

        /**
         * @param millisInFuture    总时间数
         * @param countDownInterval 间隔时间数
         * @param btn               执行倒计时操作的button
         */
        public TimeCountUtil(Activity mActivity, long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.mActivity = mActivity;
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45300 ms left shows the label followed by "(45)".
            btn.setText(getString(R.string.tx_request_smscode_again) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the plain label and reattaches the watcher. get_sms is re-enabled here only
            // for exactly 11 characters, while the watcher, on any later edit, accepts 11 or more.
            btn.setText(getString(R.string.tx_request_smscode_again));
            et_phone.addTextChangedListener(textWatcher);
            if (et_phone.getText().toString() != null && et_phone.getText().toString().length() == 11) {
                get_sms.setEnabled(true);
            }
        }
    }

    /**
     * Opens the terms page in WebBrowserActivity, passing a type tag and the page address under
     * "PURL".
     */
    @OnClick(R.id.renleria_service)
    void service() {
        Intent intent = new Intent();
        intent.putExtra("type", "user_service");
        intent.putExtra("PURL", "http://www.courtside.example/tos.html");
        intent.setClass(this, WebBrowserActivity.class);
        startActivity(intent);
    }

    /**
     * Same pattern as service, with the privacy type tag and page address.
     */
    @OnClick(R.id.renleria_privacy)
    void privacy() {
        Intent intent = new Intent();
        intent.putExtra("type", "user_privacy");
        intent.putExtra("PURL", "http://www.courtside.example/privacy.html");
        intent.setClass(this, WebBrowserActivity.class);
        startActivity(intent);
    }
}
