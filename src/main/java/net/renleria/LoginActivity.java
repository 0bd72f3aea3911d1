/*
 * Runs the sign-in screen. If no mode is passed and a current account is already stored, it jumps
 * straight to HomeActivity; otherwise it builds the form. One shared text watcher enables the
 * login button only while the account field holds an email or phone and the password is 6 to 16
 * characters. A password login posts an encoded code, while a WeChat login goes through Umeng
 * authorization and then wxLoginClient. On success, both paths store the Account, call initLabels
 * and set the push alias. initLabels fetches the user info through OkHttpUtlis and, on status 1,
 * saves it, opens HomeActivity and closes the tracked activities.
 */
package net.renleria;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.biz.AccountBiz;
import net.renleria.util.EncryptUtil;
import net.renleria.common.App;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.UserBiz;
import net.renleria.db.Account;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.HqFormatService;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ClearEditText;
import net.renleria.view.CustomProgressDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * While the form is shown, this instance is stored in the static handle and its dialog in
 * Config.dialog. onDestroy clears each one only if it still points at this instance.
 */
public class LoginActivity extends AppCompatBaseActivity implements View.OnClickListener {

    /**
     * Sent as the "mode" extra. MODE_DEFAULT, which is also the fallback when the extra is
     * missing, allows the skip to HomeActivity. MODE_RELOGIN always shows the form and pre-fills
     * the stored phone.
     */
    public static final int MODE_DEFAULT = -1;
    public static final int MODE_RELOGIN = 1;

    public static final int MENU_PWD_BACK = Menu.FIRST;
    public static final int MENU_HELP = Menu.FIRST + 1;
    public static final int MENU_EXIT = Menu.FIRST + 2;

    /**
     * Set in onCreate only on the path that builds the form, and reset in onDestroy.
     */
    public static LoginActivity handle;
    private UserInfo user;//返回登录用户的信息
    /**
     * Created for each password login attempt. It is dismissed on a wrong password, a parse or
     * network error, or in the onFinish of initLabels.
     */
    private CustomProgressDialog liveProgressDialog;
    private CustomProgressDialog dialog;
    private IWXAPI wxApi;
    private UMShareAPI mShareAPI = null;

    private LinearLayout ll_wxLogin, ll_wbLogin;
    private Button btn_login;
    private TextView register_btn;
    private Button btn_login_regist;
    private ClearEditText et_login_emailOrPhone;
    private ClearEditText et_login_psd;
    private Toolbar mToolbar;
    private TextView mTitle;
    private int mode;
    private ActionBar mActionbar;

    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with AppManager so that finishAllActivity after a successful login also
        // closes this screen.
        AppManager.getAppManager().addActivity(this);
        mShareAPI = UMShareAPI.get(this);
        // A missing extra gives MODE_DEFAULT, so a plain launch behaves like the default mode.
        mode = this.getIntent().getIntExtra("mode", MODE_DEFAULT);
        // Only the default mode may skip the form; MODE_RELOGIN shows it even when an account is
        // stored.
        if (mode == MODE_DEFAULT && AccountBiz.checkIfExistCurrentAccount()) {
//          有当前账号存在
            startActivity(new Intent(this, HomeActivity.class));
            // On this path the layout is never set, so all view fields stay null.
            finish();
        } else {
//          没有当前账号存在
            setContentView(R.layout.login);
            // Binds tvForgetPsd, which resetPsd needs for its click handling.
            ButterKnife.bind(this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            //设置自定义的标题
            mTitle = (TextView) findViewById(R.id.toolbar_title);
            mTitle.setText(getString(R.string.login_title));
            // Clears the stock toolbar title so only the custom toolbar_title text is shown.
            mToolbar.setTitle("");

            mToolbar.setNavigationIcon(R.drawable.ic_back);
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            //修改显示风格
            dialog = CustomProgressDialog.createDialog(this, false);
            // Published through the static Config.dialog. onDestroy clears it only while it still
            // holds this dialog.
            Config.dialog = dialog;
            handle = this;
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            et_login_psd = (ClearEditText) findViewById(R.id.et_login_psd);
            register_btn = (TextView) findViewById(R.id.register_btn);
            et_login_psd.setTypeface(Typeface.DEFAULT);
            et_login_psd.setTransformationMethod(new PasswordTransformationMethod());
            et_login_psd.setIsPassword();
            et_login_emailOrPhone = (ClearEditText) findViewById(R.id.et_login_emailOrPhone);
            btn_login = (Button) findViewById(R.id.btn_login);
            btn_login.setOnClickListener(this);

            ll_wxLogin = (LinearLayout) findViewById(R.id.ll_wx_log);
            ll_wxLogin.setOnClickListener(this);

            register_btn.setOnClickListener(this);

            ll_wbLogin = (LinearLayout) findViewById(R.id.ll_wb_log);
            // One watcher serves both fields and re-reads both on every change, so editing either
            // field re-evaluates the button. For example, a valid phone with a 5-character
            // password disables it, and typing a sixth character enables it.
            TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String name = et_login_emailOrPhone.getText().toString();
                    String psd = et_login_psd.getText().toString();
                    // Uses the same inclusive 6 to 16 range that onClick enforces.
                    if (HqFormatService.isEmailOrPhone(name) && psd != null && psd.length() >= 6 && psd.length() <= 16) {
                        btn_login.setEnabled(true);

                    } else {

                        btn_login.setEnabled(false);

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            et_login_emailOrPhone.addTextChangedListener(tw);
            et_login_psd.addTextChangedListener(tw);
            // Runs after the watchers are attached, so pre-filled text also goes through the
            // button check.
            intView(mode);
        }
    }

    /**
     * 用于登陆成功后初始化标签
     */
    private void initLabels() {
        // OkHttpUtlis is configured through static fields, so the context and listener must be set
        // before OkHttpUtlis.initLabels is called. Each call replaces the previous listener.
        OkHttpUtlis.context = this;
        OkHttpUtlis.requestDealLinstener = new OkHttpUtlis.RequestDealLinstener() {
            @Override
            public void onSuccess(String context) {
                try {
                    // Any parse failure, including a null body or message, shows the bad-network
                    // toast.
                    ResponseData data = JSON.parseObject(context.toString(), ResponseData.class);
                    // Statuses other than 1 do nothing here, and the dialog is then closed only by
                    // onFinish.
                    if (data.getStatus() == 1) {
//                      成功获取到账号信息的响应
                        user = JSON.parseObject(data.getMessage(), UserInfo.class);
                        UserBiz.insertOrReplace(user);
                        Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(i);
                        finish();
                        // Besides finishing this screen, this closes every other activity
                        // registered with AppManager.
                        AppManager.getAppManager().finishAllActivity();
                    }
                } catch (Exception e) {
                    ToastUtil.badNetWork(LoginActivity.this);
                }
            }

            @Override
            public void onFail(String context, int type) {

            }

            @Override
            public void onFail(String context) {

            }

            @Override
            public void onNetWorkErro() {

            }

            @Override
            public void onFinish() {
                // Needs the null check because a WeChat login does not create liveProgressDialog
                // unless a password login ran earlier.
                if (liveProgressDialog != null) {
                    liveProgressDialog.dismiss();
                }
            }
        };
        OkHttpUtlis.initLabels();
    }

    private void intView(int mode) {
        // Only MODE_RELOGIN changes the form, and only when a current phone is stored. Other modes
        // leave the account field empty.
        switch (mode) {
//          重新登录：填入当前账号
            case MODE_RELOGIN:
                String acc = AccountBiz.queryCurrentPhone();
                if (acc != null) {
                    et_login_emailOrPhone.setText(acc);
                }

                break;

            default:
                break;
        }

    }

    /**
     * @param context
     * @param mode
     * @return Intent
     * @Description: 新建一个指定启动模式的Intent
     */
    public static Intent newIntent(Context context, int mode) {
        // The mode is read back in onCreate under the same "mode" key.
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra("mode", mode);
        return i;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//          登录按钮
            case R.id.btn_login:
                // Looks up the same view that the et_login_emailOrPhone field holds.
                ClearEditText et_login_emailOrPhone = (ClearEditText) findViewById(R.id.et_login_emailOrPhone);
                String name = et_login_emailOrPhone.getText().toString();
                // The format checks are repeated here on click, separately from the watcher, with
                // a toast for each kind of failure.
                if (!HqFormatService.isEmailOrPhone(name)) {
                    Toast.makeText(LoginActivity.this, getString(R.string.hint_wrong_account_format), Toast.LENGTH_SHORT).show();
                    return;
                }

                String psd = et_login_psd.getText().toString();
                if (psd == null || psd.length() < 6 || psd.length() > 16) {
                    Toast.makeText(LoginActivity.this, getString(R.string.hint_wrong_password_format), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new non-cancelable dialog is made for each attempt, and touches outside it do
                // not close it.
                liveProgressDialog = CustomProgressDialog.createDialog(this, false);
                liveProgressDialog.setMessage(getString(R.string.login_dialog_message));
                liveProgressDialog.setCanceledOnTouchOutside(false);
                liveProgressDialog.show();

                Map<String, String> params = new HashMap<>();
                // The account and password are combined by EncryptUtil into one code, which is the
                // only parameter posted.
                String code = EncryptUtil.generateCode(name, psd);
                params.put("code", code);
                OkHttpUtils.post("https://www.hoopsapp.example/m/login_new").params(params).execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String content, Request request, @Nullable Response response) {
                        // A response is processed only if the dialog is still showing; otherwise
                        // it is dropped.
                        if (response.isSuccessful() && liveProgressDialog.isShowing()) {
                            try {
                                JSONTokener jsonParser = new JSONTokener(content);
                                JSONObject status = (JSONObject) jsonParser.nextValue();
                                String userId = status.getString("status");
                                // Any status other than the string "0" counts as success, for
                                // example "1". "0" means a wrong account or password.
                                if (!"0".equals(userId)) {
                                    //登录成功
                                    Account account = JSON.parseObject(JSON.parseObject(status.getString("message")).getString("account"), Account.class);
                                    // hasPlayer records whether a nested player exists, and only
                                    // in that case is the location copied from the player.
                                    if (account.getPlayer() != null) {
                                        account.setHasPlayer(true);
                                        account.setLocation(account.getPlayer().getLocation());
                                    } else {
                                        account.setHasPlayer(false);
                                    }

                                    if (account.getHeight() == null) {
                                        account.setHeight(null);
                                    }
                                    if (account.getWeight() == null) {
                                        account.setWeight(null);
                                    }

                                    // The account is saved before initLabels, and the dialog stays
                                    // up until that request's onFinish.
                                    AccountBiz.insertOrReplace(account);
                                    initLabels();
                                    // Only phone-format names are saved to preferences; email
                                    // logins are not remembered.
                                    if (HqFormatService.isPhone(name)) {
                                        SharedPreferencesUtil.setUserphone(LoginActivity.this, name);
                                    }
                                    // Concatenating with "" turns the id into the string alias, so
                                    // 42 becomes "42".
                                    App.setXMPAlias(account.getUserId() + "");
                                } else {
                                    //账号密码错误
                                    liveProgressDialog.dismiss();
                                    Toast.makeText(LoginActivity.this, R.string.hint_wrong_user_password, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                liveProgressDialog.dismiss();
                                ToastUtil.badNetWork(LoginActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // The dialog and toast here cover a failed request.
                        liveProgressDialog.dismiss();
                        ToastUtil.badNetWork(LoginActivity.this);
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, s, call, response, e);
                    }
                });
                break;
            case R.id.register_btn:
                // The register button passes 0 and the forgot-password link passes 3 to the same
                // screen.
                Intent i = PhoneNumInputAty.newIntent(this, 0);
                startActivity(i);
                break;
            //微信登录
            case R.id.ll_wx_log:
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                // Results arrive in umAuthListener. onActivityResult passes activity results on to
                // mShareAPI for this flow.
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;
        }

    }

    /**
     * Works in two steps: a completed authorization triggers a profile request, and only the
     * profile map from that request reaches wxLoginClient. Errors and cancels in the profile step
     * are silent, while those in the authorization step show a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    wxLoginClient(data);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen, just like the navigation listener set in
        // onCreate.
        if (item.getItemId() == android.R.id.home) {   //  返回按钮
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share API so its pending authorization can finish.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Compared before clearing, so a newer LoginActivity that already took over handle is left
        // alone.
        if (handle == this) {
            handle = null;
        }
        if (Config.dialog == dialog) {
            Config.dialog = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_forget_psd)
    void resetPsd() {
//      忘记密码
        Intent i = PhoneNumInputAty.newIntent(this, 3);
        startActivity(i);
    }

    /**
     * The profile map must contain openid, unionid, nickname and headimgurl. A missing key throws
     * NullPointerException on toString, which shows the WeChat error toast and sends nothing.
     */
    private void wxLoginClient(Map<String, String> info) {

        RequestParams param = new RequestParams();
        try {
            param.put("openId", info.get("openid").toString());
            param.put("unionId", info.get("unionid").toString());
            param.put("nickName", info.get("nickname").toString());
            param.put("headPath", info.get("headimgurl").toString());
        }catch (NullPointerException e){
            e.printStackTrace();
            ToastUtil.makeShortText(this,getString(R.string.wx_login_error));
            return;
        }

        AsyncHttpUtil.post("https://www.hoopsapp.example/m/weixinLogin", param, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                    int status = data.getStatus();
                    // Only status 1 is handled. A non-null message means the user exists, and a
                    // null message shows the wrong-password toast. Other statuses are ignored.
                    if (status == 1) {
//                      登录成功
                        String information = data.getMessage();
                        if (information != null) {
//                          用户已存在
                            Account account = JSON.parseObject(JSON.parseObject(information).get("account").toString(), Account.class);
                            if (account.getPlayer() != null) {
                                account.setHasPlayer(true);
                                account.setLocation(account.getPlayer().getLocation());
                            } else {
                                account.setHasPlayer(false);
                            }
                            if (account.getHeight() == null) {
                                account.setHeight(null);
                            }
                            if (account.getWeight() == null) {
                                account.setWeight(null);
                            }
                            AccountBiz.insertOrReplace(account);
                            // Here too, initLabels opens HomeActivity and closes the other screens
                            // once the user info is fetched.
                            initLabels();
                            App.setXMPAlias(account.getUserId() + "");
                        } else {
                            //账号密码错误
                            Toast.makeText(LoginActivity.this, R.string.hint_wrong_user_password, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures, including a null response body, are shown as a bad network.
                    ToastUtil.badNetWork(LoginActivity.this);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(LoginActivity.this);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
