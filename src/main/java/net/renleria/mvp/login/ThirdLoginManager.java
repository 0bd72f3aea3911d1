/*
 * Drives WeChat and QQ third-party login through one shared instance. WeChat starts with sendAuth,
 * and the code the WeChat app returns is passed to getWeChatUserInfo; QQ starts with qqLogin and
 * arrives through this object's UMAuthListener callbacks. Both paths end in thirdLogin, which
 * posts the platform id and device number to the server and branches on the response code to save
 * the account, open phone binding or show the server message. The activity and progressDialog
 * fields are shared between calls, and registerWx must run before sendAuth or toJumpWeChatServer
 * because both use wxApi.
 */
package net.renleria.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
import net.renleria.util.ContextUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginManager implements UMAuthListener {

    public static final int TYPE_CODE_5 = 5;
    public static final int TYPE_CODE_6 = 6;
    public static final int TYPE_CODE_6_ALT = 6;
    public static final int TYPE_CODE_7 = 7;
    public static final int TYPE_CODE_8 = 8;

    /**
     * Lazily created by getInstance and then reused by every caller, so the fields below carry
     * over from one login attempt to the next.
     */
    public static ThirdLoginManager instance;

    /**
     * Replaced by showLoading or qqLogin on each attempt; dismissDialog and onStart act on
     * whichever dialog was stored last.
     */
    public CustomProgressDialog progressDialog;
    public Context context;
    /**
     * Set by showLoading (only for an Activity context) and by qqLogin; the QQ listener callbacks
     * use it because the Umeng callbacks carry no activity.
     */
    public Activity activity;

    /**
     * Stays null until registerWx runs, so sendAuth and both toJumpWeChatServer overloads depend
     * on that call coming first.
     */
    public IWXAPI wxApi;

    /**
     * Type codes sent to the server in ThirdLoginParam; thirdLogin reads unionId only for
     * TYPE_WECHAT and openid for any other type, and openBindPhone labels TYPE_WECHAT as "WEIXIN"
     * and every other type as "QQ".
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WX_LOGIN = 3;
    public static final int TYPE_SINA = 4;

    /**
     * Starts at -1 and is set to TYPE_WX_LOGIN by WeiXinLoginView just before it calls sendAuth.
     */
    public int loginType = -1;

    public ThirdLoginManager(Context context) {
        this.context = context;
    }

    /**
     * Built with the application context rather than an activity, so the shared instance does not
     * keep a screen alive; the inner null check stops two threads from both creating it.
     */
    public static ThirdLoginManager getInstance() {
        if (instance == null) {
            synchronized (ThirdLoginManager.class) {
                if (instance == null) {
                    instance = new ThirdLoginManager(RenleriaApplication.context());
                }
            }
        }
        return instance;
    }

    /**
     * Lets the caller close its own loading UI once a request finishes, whether it succeeded or
     * failed.
     */
    public interface Callback {
        void dismiss();
    }

    /**
     * Exchanges the WeChat authorization code for user info on the server. Only when the result
     * contains unionId does it hand over to thirdLogin, which then dismisses the callback itself;
     * every other outcome dismisses it here.
     */
    public void getWeChatUserInfo(final Activity activity, String code, int type, final Callback callback) {
        AccountService.getInstance().getWeChatUserInfo(code, type)
                .subscribe(restResponse -> {
                    if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                        // Round-trips the response data through JSON so its fields can be read as
                        // map entries keyed by field name.
                        String json = GsonUtil.toJson(restResponse.getData());
                        Map wxMap = GsonUtil.toMap(json);
                        KLog.e("zzz", "wxMap=" + wxMap.toString());
                        if (wxMap.get("unionId") != null) {
                            thirdLogin(activity, TYPE_WECHAT, wxMap, callback);
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_param_exception_later_try));
                            if (callback != null) {
                                callback.dismiss();
                            }
                        }
                    } else {
                        // A null server message is shown as an empty toast rather than the text
                        // "null".
                        ToastUtil.shortText(restResponse.getMessage() == null ? "" : String.valueOf(restResponse.getMessage()));
                        if (callback != null) {
                            callback.dismiss();
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.dismiss();
                    }
                    ToastUtil.shortText(StringUtil.getStringId(R.string.hint_get_user_info_failed));
                    KLog.e("zzz", "getWeChatUserInfo, throwable=" + throwable.getMessage());
                });
    }

    /**
     * Creates the WeChat API object and registers the app id with it.
     */
    public void registerWx(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void sendAuth() {
        // Returns before refreshing the token when WeChat is missing, so nothing is sent to the
        // server in that case.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_wx_not_installed));
            return;
        }
        // The token request is asynchronous and is not awaited; the authorization request below is
        // sent whether or not the token has arrived.
        refreshToken();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "wx_login" plus the current time in whole seconds; for example
        // 1700000000123 ms gives "wx_login1700000000".
        req.state = "wx_login" + System.currentTimeMillis() / 1000L;
        wxApi.sendReq(req);
    }

    /**
     * Opens a WeChat customer-service chat by appending serverId to a fixed path and using a fixed
     * corp id; if the installed WeChat reports too low a support level, only a toast is shown.
     */
    public void toJumpWeChatServer(String serverId) {
        if (wxApi.getWXAppSupportAPI() >= 671090490) {//判断是否支持跳转客服聊天页
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/" + serverId;//此URL对应客服账号出现的页面
            wxApi.sendReq(req);
        } else ToastUtil.shortText(StringUtil.getStringId(R.string.current_version_not_support_tip));
    }

    /**
     * Same support check as the overload above, but the caller supplies both the corp id and the
     * full chat URL.
     */
    public void toJumpWeChatServer(String corpId, String serviceUrl) {
        if (wxApi.getWXAppSupportAPI() >= 671090490) {//判断是否支持跳转客服聊天页
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = serviceUrl;
            wxApi.sendReq(req);
        } else ToastUtil.shortText(StringUtil.getStringId(R.string.current_version_not_support_tip));
    }

    /**
     * Stores the context as activity only when it is an Activity, so a non-Activity context leaves
     * the previous activity in place for dismissDialog. A new dialog replaces the old one on each
     * call.
     */
    public void showLoading(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        progressDialog = CustomProgressDialog.createDialog(context, false);
        progressDialog.setMessage("登录中...");
        progressDialog.show();
    }

    /**
     * Saves the logged-in account and finishes the login flow.
     */
    private void onLoginSuccess(Activity activity, Account account) {
        // Marks the account as current before it is written, so the stored row is flagged as the
        // active login.
        account.setIsCurrent(true);
        AccountBiz.insertOrReplace(account);
        // Uses the user id, turned into a string, as the push alias.
        RenleriaApplication.getInstance().setJUPSHAlias(account.getUserId() + "");
        LoadPortraitManager.getInstance().isSaving = true;
        // 更新界面
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        dismissDialog();
        // Treats the profile as incomplete when the nickname is empty or rejected by
        // AppUtils.isAllow, or when sex or the head image URL is empty; such accounts go to
        // PerfectInformationActivity instead of home.
        if (TextUtils.isEmpty(account.getUserNickName()) || !AppUtils.isAllow(account.getUserNickName()) || TextUtils.isEmpty(account.getSex()) || TextUtils.isEmpty(account.getHeadImgUrl())) {
            Intent intent = new Intent(activity, PerfectInformationActivity.class);
            intent.putExtra("accountInfo", account);
            activity.startActivity(intent);
        } else {
            goHome(activity);
        }
    }

    /**
     * Dismisses only when the stored activity passes ContextUtils.checkContext, so a dialog
     * created for an activity that was never stored is left alone.
     */
    public void dismissDialog() {
        if (ContextUtils.checkContext(activity) && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Removes the token saved by refreshToken and raises the flag for the mine view to refresh.
     * From any other screen it finishes all activities; on HomeActivity it calls onResume again so
     * the page reloads.
     */
    private void goHome(Activity activity) {
        MMKVUtil.removeString("woao_token");
        SharedPreferences sp = activity.getSharedPreferences("FIRST_LOGIN", Context.MODE_PRIVATE);
        sp.edit().putBoolean("need_refresh_mine_view", true).apply();
        if (!(activity instanceof HomeActivity)) {
            AppManager.getAppManager().finishAllActivity();
        } else {
            ((HomeActivity) activity).onResume();
        }
    }

    /**
     * WeChat logins send unionId and all others send openid. A 200 response with a phone number
     * completes the login; 200 without a phone opens phone binding with hasThirdInfoNoPhone true,
     * and 620 opens it with false. Any other code shows the server message, and the callback is
     * dismissed after every response branch.
     */
    private void thirdLogin(Activity activity, final int type, final Map<String, String> map, final Callback callback) {
        String id;
        if (type == TYPE_WECHAT) {
            id = map.get("unionId");
        } else {
            id = map.get("openid");
        }
        ThirdLoginParam param = new ThirdLoginParam(type, id, SharedPreferencesUtil.getDeviceNumber());
        AccountService.getInstance().loginThird(GsonUtil.toJson(param))
                .subscribe(restResponse -> {
                    switch (restResponse.getCode()) {
                        case 200:
                            // Converts the response data to JSON and back into an Account.
                            Account account = GsonUtil.toDomain(GsonUtil.toJson(restResponse.getData()), Account.class);
                            if (!TextUtils.isEmpty(account.getPhone())) {
                                // Phone and card number are decoded before saving; the card number
                                // is handled only inside the phone branch, so an account without a
                                // phone keeps it as received.
                                account.setPhone(EncryptUtil.decode(account.getPhone()));
                                if (!TextUtils.isEmpty(account.getCardNum())) {
                                    account.setCardNum(EncryptUtil.decode(account.getCardNum()));
                                }
                                onLoginSuccess(activity, account);
                            } else {
                                dismissDialog();
                                openBindPhone(activity, true, type, map);
                            }
                            break;
                        case 620:
                            dismissDialog();
                            openBindPhone(activity, false, type, map);
                            break;
                        default:
                            dismissDialog();
                            ToastUtil.shortText(restResponse.getMessage() == null ? "" : String.valueOf(restResponse.getMessage()));
                            break;
                    }
                    if (callback != null) {
                        callback.dismiss();
                    }
                }, throwable -> {
                    dismissDialog();
                    if (callback != null) {
                        callback.dismiss();
                    }
                    // Shows the error text when the network is up and the bad-network toast when
                    // it is down.
                    if (NetWorkAvaliable.isNetworkAvailable(activity)) {
                        ToastUtil.shortText(throwable.getMessage());
                    } else {
                        ToastUtil.badNetWork(activity);
                    }
                });
    }

    /**
     * Passes the platform user map to BindPhoneActivity wrapped in a SerializableMap, together
     * with the platform label and whether the server already knew this platform user.
     */
    private void openBindPhone(Activity activity, boolean hasThirdInfoNoPhone, int type, Map<String, String> map) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("isThirdLogin", true);
        intent.putExtra("hasThirdInfoNoPhone", hasThirdInfoNoPhone);
        intent.putExtra("loginType", type == TYPE_WECHAT ? "WEIXIN" : "QQ");
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(map);
        intent.putExtra("thirdUserInfo", serializableMap);
        activity.startActivity(intent);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Shows the dialog that qqLogin created but did not show.
        if (ContextUtils.checkContext(activity) && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Uses the activity stored by qqLogin and passes no callback, because the dialog here is
        // closed by dismissDialog.
        thirdLogin(activity, TYPE_QQ, map, null);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        dismissDialog();
        ToastUtil.shortText(StringUtil.getStringId(R.string.hint_qq_user_info_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        dismissDialog();
        ToastUtil.shortText(StringUtil.getStringId(R.string.hint_cancel_auth));
    }

    /**
     * 使用qq登录
     */
    public void qqLogin(Activity activity) {
        // Stores the activity first, because onComplete and dismissDialog read it later.
        this.activity = activity;
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        if (!umShareAPI.isInstall(activity, SHARE_MEDIA.QQ)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_qq_not_installed));
            return;
        }
        refreshToken();
        // The dialog cannot be closed by the user; it is shown only when Umeng reports onStart.
        progressDialog = CustomProgressDialog.createDialog(activity, false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("登录中...");
        UMShareConfig config = new UMShareConfig();
        // Has Umeng authorize the user before it fetches the user info.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        // Passes this object as the listener, so the result returns through onStart, onComplete,
        // onError or onCancel.
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, this);
    }

    /**
     * Requests a new token and stores it in MMKV.
     */
    private void refreshToken() {
        AccountService.getInstance().getNewToken().subscribe(response -> {
            // Saves the token only for code 200 with non-null data; other codes show the message,
            // and errors are only printed.
            if (response.getCode() == 200 && response.getData() != null) {
                MMKVUtil.put("woao_token", String.valueOf(response.getData()));
            } else
                ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "");
        }, Throwable::printStackTrace);
    }
}
