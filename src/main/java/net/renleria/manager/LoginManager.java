/*
 * Handles what follows account actions: binding a phone number, registering or merging an account
 * through a third-party platform, logging out, and choosing the next screen. Each network call
 * goes through AccountService, and its subscribe callbacks dismiss the supplied progress dialog
 * before acting on the result. Registration and merge store the returned Account as current, then
 * route through judgePath either to profile completion or to successLogin, which opens
 * HomeActivity. The "FIRST_LOGIN" preferences file is shared by successLogin, launchHomeActivity
 * and loginOut, and picks between a first launch and a full task reset. Login and logout also set
 * the LoadPortraitManager flags isSaving and isCanceled as side effects.
 */
package net.renleria.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.dialog.ConsolidatedAccountDialog;
import net.renleria.live.biz.MatchBiz;
import net.renleria.model.SerializableMap;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.login.PerfectInformationActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.pojo.authentication.AccountWithAuthStatus;
import net.renleria.network.service.AccountService;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.teamjoinleague.TeamJoinLeagueActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.MMKVUtil;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {

    /**
     * Created lazily by getInstance. It is volatile so the double-checked lock there never hands
     * out a partly constructed object.
     */
    public static volatile LoginManager instance;
    public boolean loginInProgress = false;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static LoginManager getInstance() {
        if (null == instance) {
            synchronized (LoginManager.class) {
                if (null == instance) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    //绑定手机号
    public void bindPhone(String nationCode, String phone, String verifyCode, String password, boolean isSuccessLogin, String type, int maxCount, String leagueId, String errorMsg, Activity activity, CustomProgressDialog progressDialog) {
        // A state of 1 means success, and the response object then carries the user id for
        // onBindPhoneSuccess. On any other state, the object is treated as message text.
        AccountService.getInstance().bindPhone(nationCode, phone, verifyCode, password).subscribe(accountData -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (accountData != null && accountData.getState() == 1) {
                onBindPhoneSuccess(accountData.getObject(), phone, activity, maxCount, isSuccessLogin, type, leagueId, errorMsg);
            } else {
                // The failure broadcast is sent even when the response is null or has no message.
                if (accountData != null && accountData.getObject() != null) {
                    ToastUtil.makeShortText(activity, accountData.getObject());
                }

                ScheduleLiveInfoManager.sendBindUserPhoneFailureBroadcast(activity);
            }
        }, (Throwable throwable) -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // The error path separates having no connectivity from other failures, and sends no
            // failure broadcast.
            if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                ToastUtil.tryAgainError(activity);
            } else {
                ToastUtil.badNetWork(activity);
            }
        });
    }

    /**
     * Besides empty fields, a nickname rejected by AppUtils.isAllow also forces profile
     * completion. The caller's onActivityResult must match request code 888. A non-Activity
     * context cannot start for a result, so it goes straight to successLogin.
     */
    public void judgePath(Context context, String cardNum, int authenticationStatus) {
        String nickName = AccountBiz.queryCurrentUserNickName();
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(AccountBiz.queryCurrentUserSex()) || !AppUtils.isAllow(AccountBiz.queryCurrentUserNickName()) || TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath())) {
            //无用户昵称、性别、头像的用户不允许进入主界面
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, PerfectInformationActivity.class), 888);
            } else {
                successLogin(context);
            }
        } else {
            successLogin(context);
        }
    }

    /**
     * The intent starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK. setFlags
     * replaces any flags already set. Writing FIRST_LOGIN false afterwards sends later
     * successLogin calls to the reset branch.
     */
    public void launchHomeActivity(SharedPreferences firstLogin, Context context) {
        Intent i = new Intent();
        i.setClass(context, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(i);
        SharedPreferences.Editor editor = firstLogin.edit();
        editor.putBoolean("FIRST_LOGIN", false);
        editor.apply();
    }

    /**
     * 退出当前账户操作
     *
     * @param context
     */
    public void loginOut(Context context ) {
        // Same as passing toLogin true, so the login screen always follows.
        loginOut(context, true);
    }

    /**
     * As loginOut(Context); the login screen opens afterwards only when toLogin is set.
     */
    public void loginOut(Context context, boolean toLogin) {

        // All cleanup runs on a pool thread, so this method returns before the accounts are
        // updated.
        ThreadPool.execute(() -> {
            // Stored accounts are kept and only lose the current flag. Null entries from loadAll
            // are skipped.
            for (Account account : MatchBiz.accountDao.loadAll()) {
                if (account == null) {
                    continue;
                }
                account.setIsCurrent(false);
                MatchBiz.accountDao.update(account);
            }
            // Tells subscribers the user is now logged out. The event is posted from the pool
            // thread.
            EventBus.getDefault().post(new LoginSuccessEvent(false));
            // Drops the cached session values, including the token, from MMKV.
            MMKVUtil.removeString("userCareer");
            MMKVUtil.removeString("currentUid");
            MMKVUtil.removeString("weChatCode");
            MMKVUtil.removeString("woao_token");
            // Resets the third-party login type so a later login starts without a platform
            // selected.
            ThirdLoginManager.getInstance().loginType =  -1;
            SharedPreferencesUtil.setFeedCount(context,0);
            // Undoes the need_refresh_mine_view flag that successLogin sets to true.
            context.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE).edit().putBoolean("need_refresh_mine_view", false).apply();
            JPushInterface.clearAllNotifications(context);
            // Clears shown push notifications and deletes the device's push alias, which is set
            // per user on login through setJUPSHAlias.
            JPushInterface.deleteAlias(context, 65536);
            // Stops any portrait save that login had started.
            LoadPortraitManager.getInstance().isSaving = false;
            LoadPortraitManager.getInstance().isCanceled = true;
            if (toLogin) {
                // Goes back to the main thread to open the login screen, and only after every
                // cleanup step above has run.
                MainThreadPostUtils.post(() -> {
                    toLogin(context);
                });
            }
        });
    }

    /** Whether the app runs in a language other than Chinese (the international build's users). */
    public boolean international(Context context) {
        // Only the language codes are compared. For example, zh_CN and zh_TW both give "zh" and
        // return false, while "en" returns true.
        return !java.util.Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    public void startThirdBindPhoneOperation(Account defaultAccount, String areaCode, SerializableMap extraParams, String platformName, String loginCode, String thirdAccessToken, String phoneNumber, String verifyCode, Activity activity, CustomProgressDialog progressDialog) {
        // State 1 means the phone is free and registration proceeds. State 2 means it belongs to
        // another account that can be merged. State 3 means it is already bound.
        AccountService.getInstance().fetchIsMergeAccount(loginCode, phoneNumber, thirdAccessToken, platformName).subscribe(accountData -> {
            switch (accountData.getState()) {
                case 1://第三方登陆，绑定手机号
                    // The progress dialog stays open here; startThirdRegister dismisses it when
                    // its own request completes.
                    startThirdRegister(extraParams, platformName, loginCode, areaCode, phoneNumber, verifyCode, activity, progressDialog);
                    break;
                case 2: //执行合并操作
                    // The other account's userId becomes the mergeUserId of the merge request. The
                    // progress dialog is dismissed because the user now answers the merge dialog
                    // instead.
                    showMergeAccountDialog(defaultAccount, activity, extraParams, platformName, accountData.getObject().getUserId() + "", loginCode, areaCode, phoneNumber, verifyCode);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case 3: //该手机号已绑定woaoo账户
                    UmengManager.getInstance().onEvent(activity, "A0107");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    String nickName = accountData.getObject().getUserNickName();
                    String userPhone = accountData.getObject().getUserPhone();
                    // Fills the nickname and phone, in that order, into the hint resource.
                    String format = String.format(activity.getResources().getString(R.string.renleria_has_bind_phone_hint_message), nickName, userPhone);
                    ToastUtil.makeShortText(activity, format);
                    break;
            }
        }, (Throwable throwable) -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (!NetWorkAvaliable.isNetworkAvailable(activity)) {
                ToastUtil.badNetWork(activity);
            } else {
                ToastUtil.tryAgainError(activity);
            }
        });

    }

    /**
     * Any platformName other than "WEIXIN" or "QQ" is sent as WEIBO with thirdName "weibo". A null
     * platformName throws on equals.
     */
    public void startThirdRegister(SerializableMap extraParams, String platformName, String loginCode, String areaCode, String phoneNumber, String verifyCode, Activity activity, CustomProgressDialog progressDialog) {
        // Carries the third-party login parameters through to thirdRegister unchanged.
        Map<String, String> paramsMap = extraParams.getMap();

        Map<String, String> thirdExtraParams = new HashMap<>();
        thirdExtraParams.put("nationCode", loginCode);
        thirdExtraParams.put("verifyCode", areaCode);
        thirdExtraParams.put("phone", phoneNumber);
        thirdExtraParams.put("password", verifyCode);
        AccountService.PLATFORM platform;
        String thirdName = "";
        if (platformName.equals("WEIXIN")) {
            platform = AccountService.PLATFORM.WEIXIN;
            thirdName = "weixin";
        } else if (platformName.equals("QQ")) {
            platform = AccountService.PLATFORM.QQ;
            thirdName = "qq";
        } else {
            platform = AccountService.PLATFORM.WEIBO;
            thirdName = "weibo";
        }
        AccountService.getInstance().thirdRegister(platform, paramsMap, thirdExtraParams, thirdName).subscribe(accountData -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (accountData != null && accountData.getState() == 1) {
                // Converts the generic response object into AccountWithAuthStatus by serializing
                // it to JSON and parsing it back.
                Gson gson = new Gson();
                AccountWithAuthStatus accountWithAuthStatus = gson.fromJson(gson.toJson(accountData.getObject()), AccountWithAuthStatus.class);
                Account account = accountWithAuthStatus.getAccountInfo();
                // The account is flagged current before it is stored, so the saved record is the
                // active account; loginOut later clears this flag.
                account.setIsCurrent(true);
                AccountBiz.insertOrReplace(account);
                // Registers the push alias under this user id, which is the alias loginOut
                // deletes.
                RenleriaApplication.getInstance().setJUPSHAlias(account.getUserId() + "");
                LoadPortraitManager.getInstance().isSaving = true;
                judgePath(activity, accountWithAuthStatus.getCardNum(), accountWithAuthStatus.getStatus());
            } else if (accountData != null) {
                // On failure, the response object's toString is shown as the message.
                ToastUtil.makeShortText(activity, accountData.getObject().toString());
            }
        }, (Throwable throwable) -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (!NetWorkAvaliable.isNetworkAvailable(activity)) {
                ToastUtil.badNetWork(activity);
            } else {
                ToastUtil.tryAgainError(activity);
            }
        });
    }

    /**
     * FIRST_LOGIN defaults to true when the key is absent. The first success therefore goes
     * through launchHomeActivity, which writes false, and every later one takes the reset branch.
     */
    public void successLogin(Context context) {
        SharedPreferences firstLogin = context.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        firstLogin.edit().putBoolean("need_refresh_mine_view", true).apply();
        boolean loginState = firstLogin.getBoolean("FIRST_LOGIN", true);
        if (loginState) {
            launchHomeActivity(firstLogin, context);
        } else {
            // Finishes every tracked activity before opening home, so back navigation cannot
            // return to the login or bind screens.
            AppManager.getAppManager().finishAllActivity();
            Intent homeIntent = HomeActivity.newIntent(context, 0, null);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(homeIntent);
        }
    }

    public void toLogin(Context context) {
        // No flags are added, so the new screen opens in the given context's task.
        context.startActivity(new Intent(context, LoginNewActivity.class));
    }


    private void showMergeAccountDialog(Account defaultAccount, Activity activity, SerializableMap extraParams, String platformName, String uid, String loginCode, String areaCode, String phoneNumber, String verifyCode) {

        // Maps WEIXIN, QQ and WEIBO to their display labels. Any other platform name shows the
        // phone-number label.
        String name = platformName.equals("WEIXIN") ? "微信" : platformName.equals("QQ") ? "QQ" : platformName.equals("WEIBO") ? "微博" : "手机号";
        // Each dialog answer logs an analytics event for the transfer checkbox. If succeed is
        // false, it logs one more event and returns without merging.
        ConsolidatedAccountDialog consolidatedAccountDialog = new ConsolidatedAccountDialog(activity, name, (succeed, isTransferChecked) -> {
            if (isTransferChecked) {
                UmengManager.getInstance().onEvent(activity, "A0104");
            } else {
                UmengManager.getInstance().onEvent(activity, "A0103");
            }
            if (!succeed) {
                UmengManager.getInstance().onEvent(activity, "A0105");
                return;
            } else {
                UmengManager.getInstance().onEvent(activity, "A0106");
            }

            // Uses the same platform mapping as startThirdRegister, so an unrecognized name is
            // sent as WEIBO.
            Map<String, String> paramsMap = extraParams.getMap();
            AccountService.PLATFORM platform;
            String thirdName = "";
            if (platformName.equals("WEIXIN")) {
                platform = AccountService.PLATFORM.WEIXIN;
                thirdName = "weixin";
            } else if (platformName.equals("QQ")) {
                platform = AccountService.PLATFORM.QQ;
                thirdName = "qq";
            } else {
                platform = AccountService.PLATFORM.WEIBO;
                thirdName = "weibo";
            }

            Map<String, String> thirdExtraParams = new HashMap<>();
            thirdExtraParams.put("nationCode", loginCode);
            thirdExtraParams.put("verifyCode", areaCode);
            thirdExtraParams.put("phone", phoneNumber);
            thirdExtraParams.put("password", verifyCode);
            // mergeUserId comes from the state-2 response of fetchIsMergeAccount, and transfer is
            // "1" only when the checkbox was ticked.
            thirdExtraParams.put("mergeUserId", uid);
            thirdExtraParams.put("transfer", isTransferChecked ? "1" : "0");
            AccountService.getInstance().mergeAccountData(platform, paramsMap, thirdExtraParams, thirdName).subscribe(accountWithAuthStatusResponseData -> {
                // With transfer, the merged account goes through the profile check in judgePath.
                // Without it, the code finishes all activities and opens home directly.
                setCurrentAccount(accountWithAuthStatusResponseData.getObject().getAccountInfo());
                if (isTransferChecked) {
                    judgePath(activity, accountWithAuthStatusResponseData.getObject().getCardNum(), accountWithAuthStatusResponseData.getObject().getStatus());
                } else {
                    AppManager.getAppManager().finishAllActivity();
                    Intent homeIntent = HomeActivity.newIntent(activity, 0, null);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.getApplicationContext().startActivity(homeIntent);
                }
            }, throwable -> {
                // Failures are only logged; no toast appears, and the merge dialog's callback has
                // already returned.
                CLog.error("raytest", "merge account data:" + throwable.getMessage());
            });
        });
        // The analytics event is logged after the dialog is shown, not after the user answers.
        consolidatedAccountDialog.show();
        UmengManager.getInstance().onEvent(activity, "A0102");
    }

    /**
     * Updates the stored account's phone and sends the success broadcast, then routes on type.
     * type is only read when isSuccessLogin is true, so a null type is fine otherwise.
     */
    private void onBindPhoneSuccess(String userId, String bindPhoneNum, Activity activity, int maxCount, boolean isSuccessLogin, String type, String leagueId, String errorMsg) {
        Context context = activity;
        AccountBiz.updateAccountWhenBindPhone(userId, bindPhoneNum);
        ScheduleLiveInfoManager.sendBindUserPhoneSuccessBroadcast(context);

        if (isSuccessLogin && type.equals("league")) {
            // Creating a league needs an identity card number, so an empty one leads to the
            // authentication screen instead.
            if (AccountBiz.isAccountCardNumEmpty()) {
                ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
                UmengManager.getInstance().onEvent(activity, "A0401");
                AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(activity, 0);
            } else {
                activity.startActivity(new Intent(context, LeagueCreateActivity.class));
            }
            // The bind screen is finished in both league branches.
            activity.finish();
        } else if (isSuccessLogin && type.equals("team")) {
            activity.startActivity(new Intent(context, TeamCreateActivity.class));
            activity.finish();
        } else if (isSuccessLogin && type.equals("joinleague")) {
            Intent intent = new Intent(context, TeamJoinLeagueActivity.class);
            // Passes maxCount and leagueId on unchanged to the join screen.
            intent.putExtra("maxCount", maxCount);
            intent.putExtra("leagueId", leagueId);
            activity.startActivity(intent);
            activity.finish();
        } else if (isSuccessLogin && type.equals("changepsd")) {
            // Here errorMsg is used as the toast text. All tracked activities are finished after
            // home is started with CLEAR_TOP and NEW_TASK.
            ToastUtil.makeShortText(context, errorMsg);
            Intent intent = HomeActivity.newIntent(context, 2, "changepsd");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            AppManager.getAppManager().finishAllActivity();
        } else if (isSuccessLogin && type.equals("accountset")) {
            // Returns the bound number to the calling screen under the "phoneNum" extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("phoneNum", bindPhoneNum));
            activity.finish();
        } else {
            // The fallback for no login success or an unmatched type: it starts the portrait save
            // and closes the bind screen.
            LoadPortraitManager.getInstance().isSaving = true;
            activity.finish();
        }
    }

    /**
     * A null account is ignored. isSaving is set only when the account already has a phone number.
     */
    private void setCurrentAccount(Account account) {
        if (account == null) {
            return;
        }
        account.setIsCurrent(true);
        AccountBiz.insertOrReplace(account);
        RenleriaApplication.getInstance().setJUPSHAlias(account.getUserId() + "");
        if (!TextUtils.isEmpty(account.getPhone())) {
            LoadPortraitManager.getInstance().isSaving = true;
        }
    }
}
