/*
 * Handles the outcome of a third-party authorization reported through ThirdLoginResultInterface:
 * start shows the dialog, complete posts the platform id to the server, and onAuthError and
 * onUserCancel close the dialog with a message. Server state 1 parses an Account, which is then
 * routed to phone binding, profile completion or the end of login; state -1 opens phone binding
 * with only the platform info; any other state shows a wrong-credentials toast. A single dialog,
 * created for the constructor's activity, is reused for all calls.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.model.SerializableMap;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginResult implements ThirdLoginResultInterface{

    public CustomProgressDialog progressDialog;
    public Activity activity;
    /**
     * Cleared and refilled on each complete, so it holds exactly one entry; for example key
     * "unionId" with authId "42" gives {unionId=42}.
     */
    public Map<String, String> params;

    public ThirdLoginResult(Activity activity) {
        this.activity = activity;
        progressDialog = CustomProgressDialog.createDialog(activity, false);
        progressDialog.setMessage(StringUtil.getStringId(R.string.login_dialog_message));
        params = new HashMap<>();
    }

    @Override
    public void complete(final String key, String authId, String authType, String loginType,final Map accountInfo) {
        KLog.e("zzz",  ">>>>  complete    >>>>>");
        params.clear();
        params.put(key, authId);
        AccountService.getInstance().thirdLogin(authType, params)
                .subscribe(resultResponse -> {
                    // A null response skips every branch and only closes the dialog.
                    if (resultResponse != null) {
                        int status = resultResponse.getState();
                        KLog.e("zzz", "thirdLogin, status=" + status);
                        if (status == 1) {
                            Gson gson = new Gson();
                            Object json = resultResponse.getObject();
                            // The same variable first holds the response object, then its JSON
                            // string, which is parsed as an Account.
                            json = gson.toJson(json);
                            Account account = gson.fromJson((String) json, Account.class);
                            handleAccount(account, loginType, accountInfo);
                        } else if (status == -1) {
                            openBindPhone(loginType, accountInfo);
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_wrong_user_password));
                        }
                    }
                    // Runs after each branch, including the null response, so the dialog closes
                    // whatever the state was.
                    dismissDialog();
                }, e -> {
                    dismissDialog();
                    if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        // Falls back to a fixed message when the error has no text.
                        if (e.getMessage() != null && !e.getMessage().isEmpty())
                            ToastUtil.shortText(e.getMessage());
                        else ToastUtil.shortText("登录出错，请稍后再试");
                    } else
                        ToastUtil.badNetWork(activity);
                });
    }

    private void handleAccount(Account account, String loginType, Map accountInfo) {
        dismissDialog();
        // An account without a phone is not saved; it goes to BindPhoneActivity with the account
        // attached. Otherwise the account is saved, and the profile check decides between
        // PerfectInformationActivity and finishing the login.
        if (TextUtils.isEmpty(account.getPhone())) {
            Intent intent = buildIntent(true, account, loginType, accountInfo);
            intent.setClass(activity, BindPhoneActivity.class);
            activity.startActivity(intent);
        } else {
            saveAccount(account);
            if (TextUtils.isEmpty(account.getUserNickName()) || !AppUtils.isAllow(account.getUserNickName()) || TextUtils.isEmpty(account.getSex()) || TextUtils.isEmpty(account.getHeadImgUrl())) {
                Intent intent = new Intent(activity, PerfectInformationActivity.class);
                intent.putExtra("accountInfo", account);
                activity.startActivity(intent);
            } else {
                onLoginDone();
            }
        }
    }

    /**
     * FIRST_LOGIN defaults to true, so the first login goes to HomeActivity through goToHome,
     * which clears the flag. Later logins finish all activities, or call onResume when already on
     * HomeActivity.
     */
    private void onLoginDone() {
        SharedPreferences sp = activity.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        sp.edit().putBoolean("need_refresh_mine_view", true).apply();
        if (!sp.getBoolean("FIRST_LOGIN", true)) {
            if (!(activity instanceof HomeActivity)) {
                AppManager.getAppManager().finishAllActivity();
            } else {
                ((HomeActivity) activity).onResume();
            }
        } else {
            goToHome(sp);
        }
    }

    private void saveAccount(Account account) {
        // Marked current before being stored, posted as a login event and used for the push alias.
        account.setIsCurrent(true);
        AccountBiz.insertOrReplace(account);
        RenleriaApplication.getInstance().setJUPSHAlias(account.getUserId() + "");
        if (!TextUtils.isEmpty(account.getPhone())) {
            LoadPortraitManager.getInstance().isSaving = true;
        }
        EventBus.getDefault().post(new LoginSuccessEvent(true));
    }

    /**
     * Same extras as buildIntent, but with a null account.
     */
    private Intent buildBindIntent(boolean isThird,String loginType,Map accountInfo){
        return buildIntent(isThird, null, loginType, accountInfo);
    }

    private Intent buildIntent(boolean isThird, Account account, String loginType, Map accountInfo){
        Intent intent = new Intent();
        intent.putExtra("isThirdLogin", isThird);
        intent.putExtra("accountInfo", account);
        intent.putExtra("loginType", loginType);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(accountInfo);
        intent.putExtra("thirdUserInfo", serializableMap);
        return intent;
    }

    private void openBindPhone(String loginType, Map accountInfo) {
        dismissDialog();
        Intent intent = buildBindIntent(true,loginType,accountInfo);
        intent.setClass(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Unlike ThirdLoginManager, dismisses without checking the activity first.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void start() {
        KLog.e("zzz", ">>>>  start    >>>>>");
        progressDialog.show();
    }

    @Override
    public void onAuthError(Throwable e) {
        KLog.e("zzz", ">>>>  onAuthError    >>>>>");
        dismissDialog();
        ToastUtil.shortText(e.getMessage());
    }

    @Override
    public void onUserCancel() {
        KLog.e("zzz", ">>>>  onUserCancel    >>>>>");
        dismissDialog();
        ToastUtil.cusTomToast(activity,"授权取消");
    }

    /**
     * Starts HomeActivity in a new task and then writes FIRST_LOGIN false, so the next login takes
     * the other branch of onLoginDone.
     */
    private void goToHome(SharedPreferences sp) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("FIRST_LOGIN", false);
        editor.apply();
    }
}
