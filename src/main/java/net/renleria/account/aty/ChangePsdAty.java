/*
 * Collects a new password, and in one mode a nickname, then sends it to AccountManager in one of
 * four ways chosen by the integer mode extra: registration after a location fix (0), configLogin
 * with phone and password (1), configLogin with password only (2), or resetPsd after a
 * confirmation check (3). The static getIntent builds the launch Intent whose four extras onCreate
 * reads back into fields. A button click validates the password, installs a callback on
 * AccountManager and starts the request. Results come back through PhoneNumAndPsdChangeListener
 * objects held in fields, or through this activity's own PsdChangeListener methods, which dispatch
 * again by mode. Success paths either start a next screen or just close, finishing this activity
 * and, in most paths, the static handles of PhoneNumInputAty and LoginActivity.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

import net.renleria.AppCompatBaseActivity;
import net.renleria.HomeActivity;
import net.renleria.LoginActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.TeamsManageActivity;
import net.renleria.account.biz.AccountManager;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.common.App;
import net.renleria.util.AppManager;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;

/**
 * Implements PsdChangeListener itself so setPsd can register this activity. Its three methods own
 * the shared progress and failure UI and pass success on to a per-mode listener.
 */
public class ChangePsdAty extends AppCompatBaseActivity implements AccountManager.PsdChangeListener {
    @BindView(R.id.et_newpsd) ClearEditText et_newPsd;
    @BindView(R.id.et_retry_newpsd) ClearEditText et_retry_newpsd;

    @BindView(R.id.btn_setpsd) Button btn_setPsd;
    @BindView(R.id.progressBar1) ProgressBar pBar;
    @BindView(R.id.nick_newpsd_line) TextView line;
    @BindView(R.id.new_ret_line) TextView line2;
    @BindView(R.id.new_retry_line) TextView new_retry_line;
    @BindDrawable(R.drawable.ic_logo) Drawable logo;
    @BindString(R.string.title_register) String title_register;
    @BindString(R.string.tx_login_psd) String title;
    @BindString(R.string.tx_finishRegister) String finishRegister;
    @BindString(R.string.tx_completeInfo) String title_completeInfo;
    @BindString(R.string.hint_wrong_password_format) String hint_not_consist;
    @BindString(R.string.hint_setpsd_success) String hint_setPsdSuccess;
    @BindString(R.string.hint_setpsd_fail) String hint_setPsdFail;
    @BindString(R.string.tx_set_psd) String setPsd;
    @BindString(R.string.hint_reset_psd_succ) String resetPsdSucc;
    @BindString(R.string.unity_login) String unitPhone;
    @BindString(R.string.tx_league_certain) String sureText;
    @BindString(R.string.tx_retain_psd) String tx_retain_psd;
    @BindString(R.string.finish) String finishTitle;


    /**
     * Looked up by id instead of bound. Its watcher decides whether the button is enabled, and
     * setLabelsAndTitle hides it in modes 1 to 3.
     */
    private ClearEditText et_nickname;

    private Context cntx;
    /**
     * May be null when the extra is absent. The bind-mode success path branches on that null.
     */
    private String phoneNum = null;
    private AccountManager am = null;
    /**
     * Updated on every keystroke and passed to register in mode 0.
     */
    private String nickName = null;
    /**
     * Stays -1 when the extra is missing. -1 matches no case in setPsd, so a click then does
     * nothing after validation.
     */
    private int mode = -1;
    /**
     * These "0" defaults are replaced from the location fix before register is called, because
     * register only runs inside the non-null location branch.
     */
    private String longitude = "0";
    private String latitude = "0";
    private TextView mTitle;
    private Toolbar mToolbar;
    /**
     * Together with isCreate, picks the screen opened after success. When isCreate is true this
     * must be non-null, because it is compared with equals.
     */
    private String createItem;
    private boolean isCreate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_psd_aty);
        ButterKnife.bind(this);
        et_nickname = (ClearEditText) findViewById(R.id.et_nickName);
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even one space, enables the button; clearing the field
                // disables it again.
                nickName = s.toString();
                if (nickName.length() <= 0) {
                    btn_setPsd.setEnabled(false);
                } else
                    btn_setPsd.setEnabled(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_newPsd.setIsPassword();
        et_retry_newpsd.setIsPassword();
        // Keys match those written by getIntent. A missing mode gives -1 and a missing isCreate
        // gives false.
        mode = getIntent().getIntExtra("mode", -1);
        phoneNum = getIntent().getStringExtra("phoneNum");
        createItem = getIntent().getStringExtra("createItem");
        isCreate = getIntent().getBooleanExtra("isCreate",false);
        // Kept for toasts and intents built inside the anonymous listeners.
        cntx = this;
        // setPsd and the bind-mode callback register their listeners on this one instance before
        // each request.
        am = AccountManager.newInstance(this);
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        // Toolbar title is blanked so only the separate mTitle view, filled by setLabelsAndTitle,
        // shows the title text.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        setLabelsAndTitle(mode);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back arrow closes the screen without setting a result.
                finish();
            }
        });
    }

    /**
     * Runs only in mode 0. It asks the App for a location and calls register from inside the
     * callback, with the fix's coordinates.
     */
    private void locating(final String psd) {

        App app = (App) getApplication();
        app.RequestLocation(new App.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                // A null fix, or a call to the empty OnFailed, ends here: register is not called
                // and no message is shown.
                if (location != null) {
                    try {
                        // String.valueOf of the double, e.g. 121.47 becomes "121.47".
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        // Results reach listenerForRegisterMode, which setPsd installed before
                        // calling locating.
                        am.register(phoneNum, psd, nickName, longitude, latitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnFailed() {
            }
        });
    }

    /**
     * Mode 0 shows the nickname field and starts with the button disabled until the watcher sees
     * text. Modes 1 and 2 hide the nickname and its line. Mode 3 shows the confirmation field and
     * its line. Any other mode hides the confirmation field.
     */
    private void setLabelsAndTitle(int mode) {
        switch (mode) {
            case 0:
                mTitle.setText(title_register);
                btn_setPsd.setText(finishRegister);
                btn_setPsd.setEnabled(false);
                et_nickname.setVisibility(View.VISIBLE);
                et_newPsd.setHint(getString(R.string.input_set_psd));
                et_retry_newpsd.setHint(getString(R.string.input_confirm_psd));
                // Overwrites the label set a few lines above, so mode 0 ends up showing sureText.
                btn_setPsd.setText(sureText);
                break;
            case 1:
                et_nickname.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                mTitle.setText(title);
                break;
            case 2:
                et_nickname.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                mTitle.setText(title);
                break;
            case 3:
                et_nickname.setVisibility(View.GONE);
                et_retry_newpsd.setIsPassword();
                et_retry_newpsd.setVisibility(View.VISIBLE);
                et_newPsd.setHint(getString(R.string.tx_input_newpsd));
                et_retry_newpsd.setHint(getString(R.string.tx_conform_psd));
                new_retry_line.setVisibility(View.VISIBLE);
                btn_setPsd.setText(finishTitle);
                mTitle.setText(tx_retain_psd);
                break;
            default:
                et_retry_newpsd.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                mTitle.setText(title);
        }
    }

    /**
     * Builds the launch Intent for this screen. The extra keys must stay in step with the reads in
     * onCreate.
     */
    public static Intent getIntent(Context context, int mode, String phoneNum,boolean isCreate,String createItem) {
        Intent i = new Intent(context, ChangePsdAty.class);
        i.putExtra("phoneNum", phoneNum);
        i.putExtra("mode", mode);
        i.putExtra("isCreate",isCreate);
        i.putExtra("createItem",createItem);
        return i;
    }

    /**
     * Click handler. Reads both fields, runs a format check and then starts the request that
     * matches the mode.
     */
    @OnClick(R.id.btn_setpsd)
    void setPsd() {
        final String psd = et_newPsd.getText().toString();
        String retryPsd = et_retry_newpsd.getText().toString();
        // Set before any mode branch. AccountManager's PsdChangeListener callbacks therefore reach
        // this activity, whose onPsdChangeSucceed dispatches for modes 1 and 2.
        am.setPsdChangeListener(this);
        // Only psd is checked here, with the same flags in every mode. If the check fails, this
        // method sends nothing.
        if (am.isConsistAndFormatted(psd, true, true)) {
            switch (mode) {
                case 0:
                    // Installed before locating because register runs later, inside the location
                    // callback.
                    am.setPhoneNumAndPsdChangeListener(listenerForRegisterMode);
                    locating(psd);

                    break;
                case 1:
                    am.setPhoneNumAndPsdChangeListener(new AccountManager.PhoneNumAndPsdChangeListener() {
                        @Override
                        public void onChangingPhoneAndPsd() {
                            btn_setPsd.setEnabled(false);
                            pBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onChangePhoneAndPsdSucceed() {
                            SharedPreferencesUtil.setUserphone(ChangePsdAty.this, phoneNum);
                            // isCreate is tested first, so createItem is only dereferenced when it
                            // is true. "league" opens LeagueCreateActivity with phone and
                            // needResume, "team" opens TeamCreateActivity, "changepsd" returns
                            // home, and anything else just closes.
                            if(isCreate&&createItem.equals("league")){
                                Intent intent = new Intent(ChangePsdAty.this, LeagueCreateActivity.class);
                                intent.putExtra("phone",phoneNum);
                                intent.putExtra("needResume",true);
                                startActivity(intent);
                                finish();
                            }else if(isCreate&&createItem.equals("team")){
                                Intent intent = new Intent(ChangePsdAty.this, TeamCreateActivity.class);
                                startActivity(intent);
                                finish();
                            }else if (isCreate&&createItem.equals("changepsd")){
                                ToastUtil.makeShortText(cntx, resetPsdSucc);
                                Intent i = HomeActivity.newIntent(cntx,2);
                                // CLEAR_TOP removes the activities above an existing HomeActivity
                                // in the task. The two static handles are finished explicitly as
                                // well.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                                if (PhoneNumInputAty.handle != null) {
                                    PhoneNumInputAty.handle.finish();
                                }
                                if (LoginActivity.handle != null) {
                                    LoginActivity.handle.finish();
                                }
                            }else{
                                // The button is left disabled here because the screen finishes
                                // right after.
                                pBar.setVisibility(View.GONE);
                            if (PhoneNumInputAty.handle != null) PhoneNumInputAty.handle.finish();
                            ChangePsdAty.this.finish();
                            }
                        }

                        @Override
                        public void onChangePhoneAndPsdFail(String hint) {
                            btn_setPsd.setEnabled(true);
                            pBar.setVisibility(View.GONE);
                            // hint must be non-null. The exact text "phone num exist" gets a
                            // duplicate-phone toast and returns early; any other hint is reported
                            // as a network failure.
                            if (hint.equals("phone num exist")) {
                                ToastUtil.makeShortText(cntx, "该手机号已被注册");
                                return;
                            }
                            ToastUtil.badNetWork(cntx);
                        }
                    });
                    // Sent after the listener above is installed, so the listener is in place
                    // before the request starts.
                    am.configLogin(phoneNum, psd);
                    break;
                case 2:
                    // The phone number is passed as null. If AccountManager answers through the
                    // PsdChangeListener set above, mode 2 success goes to
                    // listenerForChangePsdMode.
                    am.configLogin(null, psd);
                    break;
                case 3:
                    // Unlike the outer check, this one also receives the confirmation text. If it
                    // fails, resetPsd is not sent.
                    if (am.isConsistAndFormatted(psd, retryPsd, true, true)) {
                        am.setPhoneNumAndPsdChangeListener(listenerForResetPsdMode);
                        am.resetPsd(phoneNum, psd);

                    }
                    break;
            }
        }
    }
    /**
     * Mode 0 callbacks. On success it stores the phone, opens HomeActivity, finishes this screen
     * and both static handles, and calls AppManager.finishAllActivity as the last step.
     */
    AccountManager.PhoneNumAndPsdChangeListener listenerForRegisterMode = new AccountManager.PhoneNumAndPsdChangeListener() {
        @Override
        public void onChangingPhoneAndPsd() {
            btn_setPsd.setEnabled(false);
            pBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onChangePhoneAndPsdSucceed() {
            pBar.setVisibility(View.GONE);
            SharedPreferencesUtil.setUserphone(ChangePsdAty.this, phoneNum);
            Intent i = new Intent(cntx, HomeActivity.class);
            startActivity(i);
            ChangePsdAty.this.finish();
            if (PhoneNumInputAty.handle != null) {
                PhoneNumInputAty.handle.finish();
            }
            if (LoginActivity.handle != null) {
                LoginActivity.handle.finish();
            }
            AppManager.getAppManager().finishAllActivity();
        }

        @Override
        public void onChangePhoneAndPsdFail(String hint) {
            btn_setPsd.setEnabled(true);
            pBar.setVisibility(View.GONE);
            if (hint.equals("phone num exist")) {
                ToastUtil.makeShortText(cntx, "该手机号已被注册");
                return;
            }
            ToastUtil.badNetWork(cntx);
        }
    };
    /**
     * Mode 3 callbacks. Unlike register and mode 1, success here does not store the phone number.
     */
    AccountManager.PhoneNumAndPsdChangeListener listenerForResetPsdMode = new AccountManager.PhoneNumAndPsdChangeListener() {
        @Override
        public void onChangingPhoneAndPsd() {
            btn_setPsd.setEnabled(false);
            pBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onChangePhoneAndPsdSucceed() {
            ToastUtil.makeShortText(cntx, resetPsdSucc);
            Intent i = HomeActivity.newIntent(cntx,2);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            if (PhoneNumInputAty.handle != null) {
                PhoneNumInputAty.handle.finish();
            }
            if (LoginActivity.handle != null) {
                LoginActivity.handle.finish();
            }
        }

        @Override
        public void onChangePhoneAndPsdFail(String hint) {
            btn_setPsd.setEnabled(true);
            pBar.setVisibility(View.GONE);
            if (hint.equals("phone num exist")) {
                ToastUtil.makeShortText(cntx, "该手机号已被注册");
                return;
            }
            ToastUtil.badNetWork(cntx);
        }
    };
    /**
     * Shared progress UI for all PsdChangeListener traffic. The per-mode listeners' empty
     * onPsdChanging bodies are never called from here.
     */
    public void onPsdChanging() {
        btn_setPsd.setEnabled(false);
        pBar.setVisibility(View.VISIBLE);
    }

    /**
     * The progress bar is hidden first, then success is forwarded by mode. For any mode other than
     * 1 or 2, nothing else happens.
     */
    public void onPsdChangeSucceed() {
        pBar.setVisibility(View.GONE);
        switch (mode) {
            case 1:
                listenerForBindPhoneNumberMode.onPsdChangeSucceed();
                break;
            case 2:
                listenerForChangePsdMode.onPsdChangeSucceed();
                break;
        }
    }

    /**
     * Only its onPsdChangeSucceed is used, called from the activity's onPsdChangeSucceed in mode
     * 1.
     */
    AccountManager.PsdChangeListener listenerForBindPhoneNumberMode = new AccountManager.PsdChangeListener() {
        @Override
        public void onPsdChanging() {

        }

        @Override
        public void onPsdChangeSucceed() {
            // With no phone number, the password change alone is the result. Otherwise a second
            // configLogin runs before the screen routes onward.
            if (phoneNum == null) {
                ToastUtil.makeShortText(cntx, hint_setPsdSuccess);
                ChangePsdAty.this.finish();
            } else {
                // The password is read again from et_newPsd, not taken from the value validated in
                // setPsd.
                am.configLogin(phoneNum, et_newPsd.getText().toString());
                // Replaces the listener installed in setPsd. Its failure path only shows a toast
                // and leaves the button state untouched.
                am.setPhoneNumAndPsdChangeListener(new AccountManager.PhoneNumAndPsdChangeListener() {
                    @Override
                    public void onChangingPhoneAndPsd() {

                    }

                    @Override
                    public void onChangePhoneAndPsdSucceed() {
                        if(isCreate&&createItem.equals("league")){
                            Intent intent = new Intent(ChangePsdAty.this, LeagueCreateActivity.class);
                            intent.putExtra("phone",phoneNum);
                            intent.putExtra("needResume",true);
                            startActivity(intent);
                            finish();
                        }else if (isCreate&&createItem.equals("team")){
                            Intent intent = new Intent(ChangePsdAty.this, TeamsManageActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                        // Default route passes the bound phone number on to
                        // BindPhoneNumSuccessAty.
                        Intent i = new Intent(cntx, BindPhoneNumSuccessAty.class);
                        i.putExtra("phoneNum", phoneNum);
                        startActivity(i);
                        finish();
                        }
                    }

                    @Override
                    public void onChangePhoneAndPsdFail(String hint) {
                        ToastUtil.badNetWork(cntx);
                    }
                });
            }
        }

        @Override
        public void onPsdChangeFail() {

        }
    };
    /**
     * Mode 2 success handler. Its onPsdChangeFail is not called by the activity's onPsdChangeFail,
     * which shows hint_setPsdFail instead.
     */
    AccountManager.PsdChangeListener listenerForChangePsdMode = new AccountManager.PsdChangeListener() {
        @Override
        public void onPsdChanging() {

        }

        @Override
        public void onPsdChangeSucceed() {
            ToastUtil.makeShortText(cntx, hint_setPsdSuccess);
            ChangePsdAty.this.finish();
        }

        @Override
        public void onPsdChangeFail() {
            ToastUtil.badNetWork(cntx);
        }
    };

    /**
     * Failure for every mode: hides progress, shows hint_setPsdFail and re-enables the button so
     * the user can try again.
     */
    public void onPsdChangeFail() {
        pBar.setVisibility(View.GONE);
        ToastUtil.makeShortText(cntx, hint_setPsdFail);
        btn_setPsd.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item closes the screen but still goes to super, whose return value is passed
        // on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
