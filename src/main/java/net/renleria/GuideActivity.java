/*
 * Entry screen that offers WeChat login through the Umeng share API, phone login, and the service
 * and privacy pages. In the default mode, if an account is already stored, it goes straight to
 * HomeActivity. WeChat login runs as a chain of steps: authorize, fetch the platform profile, post
 * it to the server, store the returned Account, then call initLabels. initLabels fetches the
 * UserInfo through OkHttpUtlis, stores it and opens HomeActivity. The progress dialog and the
 * OkHttpUtlis context and listener are static, shared fields that onDestroy clears only while they
 * still point at this screen.
 */
package net.renleria;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.UserBiz;
import net.renleria.db.Account;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class GuideActivity extends AppCompatBaseActivity implements View.OnClickListener {

    private Button toLogin, toRegister;

    @BindView(R.id.wx_login_lay)LinearLayout wxLoginLay;
    @BindView(R.id.renleria_service) TextView renleriaService;
    @BindView(R.id.renleria_privacy) TextView renleriaPrivacy;
    @BindView(R.id.set_copy) LinearLayout setCopy;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.btn_register) Button btnRegister;
    @BindView(R.id.login_with_phone) TextView loginWithPhone;
    @BindView(R.id.phone_login_lay) LinearLayout phoneLoginLay;




    private UMShareAPI mShareAPI = null;
    private CustomProgressDialog dialog;

    /**
     * Any mode other than MODE_DEFAULT, such as MODE_RELOGIN, keeps the guide on screen even when
     * an account is stored.
     */
    public static final int MODE_RELOGIN = 1;
    public static final int MODE_DEFAULT = -1;
    private int mode;

    private UserInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // This progress dialog is handed to Umeng's static Config.dialog, and onDestroy clears
        // that reference again.
        dialog = CustomProgressDialog.createDialog(GuideActivity.this, false);
        Config.dialog = dialog;
        mShareAPI = UMShareAPI.get(this);

        // On KitKat and later the status bar tint is enabled but given alpha 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.background);
            tintManager.setStatusBarAlpha(0);
        }

        // Registers this screen with AppManager, which the login success path calls
        // finishAllActivity on.
        AppManager.getAppManager().addActivity(this);

        mode = getIntent().getIntExtra("mode", MODE_DEFAULT);
        // The check is skipped unless mode is MODE_DEFAULT. The early finish leaves the rest of
        // onCreate running on a closing screen.
        if(mode == MODE_DEFAULT && AccountBiz.checkIfExistCurrentAccount()) {
            //如果存在登陆用户信息，则直接进入主页
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }
    }

    @OnClick({R.id.wx_login_lay, R.id.phone_login_lay, R.id.renleria_service, R.id.renleria_privacy})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.wx_login_lay:
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                // Starts the OAuth flow. The outcome arrives in umAuthListener.
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;

            case R.id.phone_login_lay:
                intent = new Intent();
                intent.setClass(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.renleria_service:
                Intent intents = new Intent();
                // The "type" and "PURL" extras tell WebBrowserActivity which page to load.
                intents.putExtra("type", "user_service");
                intents.putExtra("PURL", "http://www.hoopsapp.example/tos.html");
                intents.setClass(GuideActivity.this, WebBrowserActivity.class);
                startActivity(intents);
                break;
            case R.id.renleria_privacy:
                Intent intentp = new Intent();
                intentp.putExtra("type", "user_privacy");
                intentp.putExtra("PURL", "http://www.hoopsapp.example/privacy.html");
                intentp.setClass(GuideActivity.this, WebBrowserActivity.class);
                startActivity(intentp);
                break;
        }
    }


    /**
     * 获取到权限时执行
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //通过获取用户信息
            mShareAPI.getPlatformInfo(GuideActivity.this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                    // The profile map carries the openid, unionid, nickname and headimgurl keys
                    // read in wxLoginClient.
                    wxLoginClient(info);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        }

        /**
         * @desc 授权错误的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(GuideActivity.this, "授权错误", Toast.LENGTH_SHORT).show();

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(GuideActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 微信登陆后请求数据
     * @param info
     */
    private void wxLoginClient(Map<String, String> info) {
            RequestParams params = new RequestParams();
        // A missing key makes toString throw NullPointerException. That is caught here: an error
        // toast is shown and no request is sent.
        try {
            params.put("openId", info.get("openid").toString());
            params.put("unionId", info.get("unionid").toString());
            params.put("nickName", info.get("nickname").toString());
            params.put("headPath", info.get("headimgurl").toString());
        }catch (NullPointerException e){
            e.printStackTrace();
            ToastUtil.makeShortText(GuideActivity.this, getString(R.string.wx_login_error));
            return;
        }


        // The server reply is handled on the callback. A failed request only shows the bad-network
        // toast.
        AsyncHttpUtil.post("https://www.hoopsapp.example/m/weixinLogin", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(GuideActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    ResponseData responseData = JSON.parseObject(responseString.toString(), ResponseData.class);

                    int status = responseData.getStatus();

                    // Only status 1 is handled. Any other status ends without a message.
                    if (status == 1) {
                        // 登录成功，保存账户信息

                        String message = responseData.getMessage();

                        // A null message with status 1 is shown as the wrong user or password
                        // hint.
                        if( message != null) {

                            // The message is itself JSON, and its "account" field is parsed again
                            // into an Account.
                            Account account = JSON.parseObject(JSON.parseObject(message).get("account").toString(), Account.class);

                            // hasPlayer records whether a player profile exists. When one does,
                            // its location is copied onto the account.
                            if(account.getPlayer() != null){
                                account.setHasPlayer(true);
                                account.setLocation(account.getPlayer().getLocation());
                            }else {
                                account.setHasPlayer(false);
                            }

                            if(account.getHeight() == null){
                                account.setHeight(null);
                            }
                            if(account.getWeight() == null){
                                account.setWeight(null);
                            }
                            // The account is stored before initLabels, so the later steps can rely
                            // on a saved current account.
                            AccountBiz.insertOrReplace(account);
                            initLabels();
                            // The push alias is the userId converted to a string.
                            App.setXMPAlias(account.getUserId() + "");

                        }else {
                            Toast.makeText(GuideActivity.this, R.string.hint_wrong_user_password, Toast.LENGTH_LONG).show();
                        }


                    }

                } catch (Exception e) {
                    ToastUtil.badNetWork(GuideActivity.this);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Fetches the user profile after WeChat login. On status 1 it stores the profile through
     * UserBiz, opens HomeActivity and closes the screens registered with AppManager.
     */
    private void initLabels(){

        // Context and listener are static fields on OkHttpUtlis. They are set before initLabels()
        // is called at the end and stay until replaced or until this screen is destroyed.
        OkHttpUtlis.context = this;
        OkHttpUtlis.requestDealLinstener = new OkHttpUtlis.RequestDealLinstener() {


            @Override
            public void onSuccess(String context) {
                try{
                    ResponseData responseData = JSON.parseObject(context.toString(), ResponseData.class);
                    if(responseData.getStatus() == 1){
                        // Keeps the parsed profile in the user field as well as saving it.
                        user =  JSON.parseObject(responseData.getMessage(), UserInfo.class);

                        UserBiz.insertOrReplace(user);

                        Intent intent = new Intent(GuideActivity.this,HomeActivity.class);
                        startActivity(intent);
                        finish();
                        // Called after HomeActivity has been started, so closing the registered
                        // screens leaves the new home screen open.
                        AppManager.getAppManager().finishAllActivity();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.badNetWork(GuideActivity.this);
                }
            }



            @Override
            public void onFinish() {


            }

            @Override
            public void onFail(String context, int position) {

            }

            @Override
            public void onFail(String context) {

            }

            @Override
            public void onNetWorkErro() {

            }
        };

        // Starts the request. The listener set above receives its result.
        OkHttpUtlis.initLabels();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared fields only when this screen still owns them, so another screen's
        // listener that was set later is left alone.
        if (OkHttpUtlis.context == this) {
            OkHttpUtlis.context = null;
            OkHttpUtlis.requestDealLinstener = null;
        }
        // The same ownership check applies to Umeng's static progress dialog.
        if (Config.dialog == dialog) {
            Config.dialog = null;
        }
        super.onDestroy();
    }
}
