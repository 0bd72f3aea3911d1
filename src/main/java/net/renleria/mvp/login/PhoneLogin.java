/*
 * Logs in with a phone number and password as a LoginInterface. login first fetches a new token
 * and stores it under "woao_token". After a 200 ms delay, doLogin checks the input, sends the MD5
 * hash of the password with the device number, and saves the returned account as the current one.
 * A complete profile goes to enterHome, which removes the token. An incomplete one starts
 * PerfectInformationActivity for a result. The progress dialog appears only once the input passes
 * the checks and is closed on both success and error.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PatternUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class PhoneLogin implements LoginInterface {

    public Activity activity;

    public String phone;

    public String countryCode;

    public CustomProgressDialog progressDialog;

    /**
     * The raw password is kept here and hashed only when the request is built.
     */
    public String password;

    public PhoneLogin(String phone, String password, String countryCode, Activity activity) {
        this.phone = phone;
        this.password = password;
        this.countryCode = countryCode;
        this.activity = activity;
        progressDialog = CustomProgressDialog.createDialog(activity, false);
        progressDialog.setMessage(StringUtil.getStringId(R.string.login_dialog_message));
    }

    // 获取新token后再登录
    private void requestToken() {
        AccountService.getInstance().getNewToken()
                .subscribe(stringRestCodeResponse -> {
                    if (stringRestCodeResponse.getCode() == 200
                            && stringRestCodeResponse.getData() != null) {
                        MMKVUtil.put("woao_token", String.valueOf(stringRestCodeResponse.getData()));
                        // A Handler built with no arguments uses the current thread's Looper, so
                        // this callback must run on a thread that has one.
                        new Handler().postDelayed(this::doLogin,200);
                    }else {
                        String err = stringRestCodeResponse.getMessage() != null ?
                                String.valueOf(stringRestCodeResponse.getMessage()) : "";
                        ToastUtil.shortText(err);
                    }
                }, throwable -> {
                    // If the network is up, the error is shown through ErrorUtil; if not, a
                    // bad-network toast is shown.
                    if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        ErrorUtil.toast(throwable);
                    } else {
                        ToastUtil.badNetWork(activity);
                    }
                });
    }

    private void doLogin() {
        // Codes +852 and +853 use PatternUtil's own check. Every other code, null included, needs
        // exactly 11 characters, so "1380013800" (10 characters) is rejected.
        if (TextUtils.equals(countryCode,"+852")||TextUtils.equals(countryCode,"+853")){ // 港澳用户
            if (!PatternUtil.isPhoneFromAomenOrHK(phone)){
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.hint_wrong_phone_format));
                return;
            }
        }else{
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtil.shortCenterText(StringUtil.getStringId(R.string.hint_wrong_phone_format));
                return;
            }
        }
        // The length must be from 6 to 32 characters inclusive, so 5 or 33 characters are
        // rejected.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 32) {
            ToastUtil.shortCenterText(StringUtil.getStringId(R.string.hint_wrong_password_format));
            return;
        }
        if (progressDialog != null) {
            progressDialog.show();
        }

        PhoneLoginParam param = new PhoneLoginParam(phone,
                new MD5Util().getMD5ofStr(password),
                SharedPreferencesUtil.getDeviceNumber());

        AccountService.getInstance().phoneLogin(GsonUtil.toJson(param))
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        // The response data is turned into JSON and back to map it onto Account.
                        Account account = GsonUtil.toDomain(GsonUtil.toJson(response.getData()),
                                Account.class);
                        if(!TextUtils.isEmpty(account.getPhone())){
                            // The phone is decoded with EncryptUtil only when it is not empty,
                            // before it is stored.
                            account.setPhone(EncryptUtil.decode(account.getPhone()));
                        }
                        // The account is marked current before it is saved, so AccountBiz's
                        // current-user queries, such as those in PerfectInformationView, read this
                        // account.
                        account.setIsCurrent(true);

                        AccountBiz.insertOrReplace(account);

                        //设置极光推送别名
                        RenleriaApplication.getInstance().setJUPSHAlias(String.valueOf(account.getUserId()));

                        LoadPortraitManager.getInstance().isSaving = true;

                        //EVentBus 登录成功
                        EventBus.getDefault().post(new LoginSuccessEvent(true));

                        //检查用户信息完全与否
                        if (TextUtils.isEmpty(account.getSex())
                                || TextUtils.isEmpty(account.getUserNickName())
                                || !AppUtils.isAllow(account.getUserNickName())
                                || TextUtils.isEmpty(account.getHeadImgUrl())) {
                            //跳转用户信息完善页面
                            activity.startActivityForResult(new Intent(activity,
                                    PerfectInformationActivity.class), 888);
                        } else {
                            // Reached only when sex, nickname and head image URL are all non-empty
                            // and the nickname passes AppUtils.isAllow. Otherwise
                            // PerfectInformationActivity starts with request code 888.
                            enterHome();
                        }
                    } else {
                            // Any non-200 code, or a missing body, shows the server message, or an
                            // empty toast.
                            String err = response.getMessage() != null ?
                                    String.valueOf(response.getMessage()) : "";
                        ToastUtil.shortText(err);
                    }

                    // Closed after every success-path branch, including after the next activity
                    // has started.
                    dismissProgressDialog();
                }, throwable -> {
                    dismissProgressDialog();

                    if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        ErrorUtil.toast(throwable);
                    } else {
                        ToastUtil.badNetWork(activity);
                    }
                });
    }

    /**
     * need_refresh_mine_view is set on every completed login. In the same preferences file,
     * FIRST_LOGIN defaults to true. The first login therefore starts HomeActivity as a new task
     * and sets the flag to false; later logins only finish every activity AppManager tracks.
     */
    private void enterHome() {
        MMKVUtil.removeString("woao_token");    // 登录成功后清空之前的token
        SharedPreferences shared = activity.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        shared.edit().putBoolean("need_refresh_mine_view", true).apply();

        if (shared.getBoolean("FIRST_LOGIN", true)) {
            Intent home = new Intent(activity, HomeActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(home);

            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean("FIRST_LOGIN", false);
            editor.apply();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Phone login gives no third-party result, so this call is ignored.
     */
    @Override
    public void setThirdResult(ThirdLoginResultInterface result) {

    }

    @Override
    public void login() {
        // If the token fetch fails, doLogin never runs.
        requestToken();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
