package net.renleria.competition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.Serializable;

import net.renleria.application.RenleriaApplication;

import org.json.JSONObject;

import support.core.user.AppUser;
import support.core.bridge.WebBridgeCallback;
import support.core.logging.console.LogUtils;
import support.core.util.AppVersionUtils;
import support.core.util.CipherUtils;
import support.core.util.DateUtils;
import support.core.util.JsonUtils;
import support.core.util.StringUtils;
import support.core.account.AccountHelper;

@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class CompWebBrowserJSInterface {

    public static final String JS_INTERFACE_NAME = "JSInterface";

    private WebView webView;

    private Activity activity;

    private WebBridgeCallback bridgeCallback;

    private String jsContent;

    public CompWebBrowserJSInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public CompWebBrowserJSInterface(Activity activity, WebView webView, WebBridgeCallback bridgeCallback) {
        this.activity = activity;
        this.webView = webView;
        this.bridgeCallback = bridgeCallback;
    }

    /**
     * 获取 HWeb 用户信息
     */
    @JavascriptInterface
    public void getLoginInfo(String params) {
        LogUtils.d("zzz", "H5 获取登录信息:" + params);
        try {
            String callback = new JSONObject(params).getString("callback");
            activity.runOnUiThread(() -> sendLoginInfoToPage(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void login(String params) {
        LogUtils.d("zzz", "H5 登录登录登录登录:" + params);
    }

    /**
     * 切换赛季
     */
    @JavascriptInterface
    public void switchSeason(String params) {
        LogUtils.e("zzz", "H5 switchSeason=" + params);
        if (StringUtils.isEmpty(params)) {
            return;
        }
        try {
            String bean = new JSONObject(params).getString("params");
            SwitchSeasonBean bean1 = JsonUtils.toDomain(bean, SwitchSeasonBean.class);
            if (bean1 == null) {
                return;
            }
            //切换赛季信息
            if (!StringUtils.isEmpty(bean1.getCompSeasonId())) {
                activity.runOnUiThread(() -> applySwitchSeason(bean1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开会员问题
     */
    @JavascriptInterface
    public void woaoVip(String params) {
        LogUtils.e("zzz", "H5 woaoVip=" + params);
        if (StringUtils.isEmpty(params)) {
            return;
        }
        try {
            String bean = new JSONObject(params).getString("params");
            WAVipBean bean1 = JsonUtils.toDomain(bean, WAVipBean.class);
            if (bean1 == null) {
                return;
            }
            //打开会员页面
            activity.runOnUiThread(() -> openVipPage(bean1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void trunToCourseTab(String str) {
        LogUtils.d("zzz", "H5 trunToCourseTab:" + str);
        jsContent = str;
    }

    @JavascriptInterface
    public void trunToCourseTabCallback(String params) {
        LogUtils.d("zzz", "trunToCourseTabCallback:" + params);
        if (StringUtils.isEmpty(params)) {
            return;
        }
        try {
            String callback = new JSONObject(params).getString("callback");
            activity.runOnUiThread(() -> sendSuccessCallback(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openVipPage(WAVipBean bean) {
        if (bridgeCallback != null) {
            bridgeCallback.openVip(bean);
        }
    }

    private void applySwitchSeason(SwitchSeasonBean bean) {
        if (bridgeCallback != null) {
            bridgeCallback.switchSeason(Long.parseLong(bean.getCompSeasonId()));
        }
    }

    private void sendSuccessCallback(String callback) {
        try {
            JSONObject object = new JSONObject();
            object.put("status", "success");

            String str = object.toString();
            LogUtils.e("zzz", "callback=" + callback);
            LogUtils.e("zzz", "str=" + str);

            if (this.webView != null) {
                String javaScript = new StringBuilder().append("javascript:")
                        .append("window.appHandlerCallback.")
                        .append(callback)
                        .append("(`")
                        .append(str)
                        .append("`)")
                        .toString();
                this.webView.evaluateJavascript(javaScript, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLoginInfoToPage(String callback) {
        try {
            JSONObject object = new JSONObject();
            if (AccountHelper.checkIfExistCurrentAccount() &&
                    AccountHelper.queryCurrentCode() != null) {
                object.put("version", AppVersionUtils.getLocalVersionCode(RenleriaApplication.context()));
                object.put("token", AppUser.token());
                object.put("userId", AppUser.uid());
                object.put("status", "success");
                object.put("phone", AccountHelper.queryCurrentPhone());
                object.put("headPath", AccountHelper.queryCurrentHeadPath());
                object.put("userName", AccountHelper.queryCurrentUserName());
                object.put("userNickName", AccountHelper.queryCurrentUserNickName());
                object.put("sex", AccountHelper.queryCurrentUserSex());
                object.put("idNumber", AccountHelper.queryCurrentAccountCardNum());
                object.put("birthday", getBirthdayOfCurrentAccount());
            } else {
                object.put("token", "");
                object.put("userId", "");
                object.put("status", "error");
                object.put("phone", "");
            }

            String str = object.toString();
            if (this.webView != null) {
                // user data is passed as an escaped string literal so it cannot break out of the call
                String javaScript = new StringBuilder().append("javascript:")
                        .append("window.appHandlerCallback.")
                        .append(callback)
                        .append("(")
                        .append(JSONObject.quote(str))
                        .append(")")
                        .toString();
                this.webView.evaluateJavascript(javaScript, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getBirthdayOfCurrentAccount() {
        if (StringUtils.isEmpty(AccountHelper.queryCurrentAccountCardNum())) {
            return "";
        }
        if (AccountHelper.queryCurrentAccountCardNum().contains("*")) {
            return "";
        }
        String idCardStr = CipherUtils.decode(AccountHelper.queryCurrentAccountCardNum());
        return DateUtils.getBirthdayForIdCardStr(idCardStr);
    }

    public String getJSContent() {
        return jsContent;
    }

    public void setJSContent(String str) {
        this.jsContent = str;
    }

    public static class SwitchSeasonBean implements Serializable {

        public String compSeasonId;

        public String getCompSeasonId() {
            return compSeasonId;
        }

        public void setCompSeasonId(String compSeasonId) {
            this.compSeasonId = compSeasonId;
        }
    }

    public static class WAVipBean implements Serializable {

        public boolean fromClipCreateVideo;
        public String fromSnapLive;
        public String fromBallGameMatch;

        public String getFromBallGameMatch() {
            return fromBallGameMatch;
        }

        public String getFromSnapLive() {
            return fromSnapLive;
        }

        public boolean isFromClipCreateVideo() {
            return fromClipCreateVideo;
        }

        public void setFromBallGameMatch(String fromBallGameMatch) {
            this.fromBallGameMatch = fromBallGameMatch;
        }

        public void setFromClipCreateVideo(boolean fromClipCreateVideo) {
            this.fromClipCreateVideo = fromClipCreateVideo;
        }

        public void setFromSnapLive(String fromSnapLive) {
            this.fromSnapLive = fromSnapLive;
        }
    }
}
