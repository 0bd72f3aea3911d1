/*
 * Bridges a competition web page to the app. The page calls the @JavascriptInterface methods with
 * JSON strings, and the app answers by running window.appHandlerCallback.<name>(...) in the same
 * WebView. Those methods run on the WebView's background thread, so each one only parses its input
 * and posts the real work to the activity's UI thread, where WebView calls must happen. Season
 * switching and VIP opening go through the optional WebBridgeCallback and do nothing without it.
 * trunToCourseTab only stores its payload; trunToCourseTabCallback later turns such a payload into
 * a success reply.
 */
package net.renleria.competition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.Serializable;

import net.renleria.application.RenleriaApplication;

import org.json.JSONObject;

import net.renleria.network.Account;
import support.core.bridge.WebBridgeCallback;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.EncryptUtil;
import shared.core.util.DateUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import net.renleria.biz.AccountBiz;

@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class CompWebBrowserJSInterface {

    // The page reaches this object as window.JSInterface.
    public static final String JS_INTERFACE_NAME = "JSInterface";

    private WebView webView;

    private Activity activity;

    private WebBridgeCallback bridgeCallback;

    private String jsContent;

    // Leaves bridgeCallback null, so openVipPage and applySwitchSeason do nothing for pages given
    // this instance.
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
        LogUtil.d("zzz", "H5 获取登录信息:" + params);
        try {
            // Expects input such as {"callback":"onLoginInfo"}. A missing key or invalid JSON
            // throws, the exception is printed, and the page gets no reply.
            String callback = new JSONObject(params).getString("callback");
            activity.runOnUiThread(() -> sendLoginInfoToPage(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Only logs the call.
    @JavascriptInterface
    public void login(String params) {
        LogUtil.d("zzz", "H5 登录登录登录登录:" + params);
    }

    /**
     * 切换赛季
     */
    @JavascriptInterface
    public void switchSeason(String params) {
        LogUtil.e("zzz", "H5 switchSeason=" + params);
        if (StringUtil.isEmpty(params)) {
            return;
        }
        try {
            // The outer object's "params" value is read as a string and decoded by Gson into
            // SwitchSeasonBean. A null result or an empty compSeasonId ends the call without a
            // switch.
            String bean = new JSONObject(params).getString("params");
            SwitchSeasonBean bean1 = GsonUtil.toDomain(bean, SwitchSeasonBean.class);
            if (bean1 == null) {
                return;
            }
            //切换赛季信息
            if (!StringUtil.isEmpty(bean1.getCompSeasonId())) {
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
        LogUtil.e("zzz", "H5 woaoVip=" + params);
        if (StringUtil.isEmpty(params)) {
            return;
        }
        try {
            String bean = new JSONObject(params).getString("params");
            // Unlike switchSeason, this checks no field of the decoded bean before passing it to
            // the host.
            WAVipBean bean1 = GsonUtil.toDomain(bean, WAVipBean.class);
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
        LogUtil.d("zzz", "H5 trunToCourseTab:" + str);
        // Stored without parsing; trunToCourseTabCallback later reads its "callback" key.
        jsContent = str;
    }

    @JavascriptInterface
    public void trunToCourseTabCallback(String params) {
        LogUtil.d("zzz", "trunToCourseTabCallback:" + params);
        if (StringUtil.isEmpty(params)) {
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
            // The season id arrives as a string and is parsed as a decimal long, so "37" becomes
            // 37.
            bridgeCallback.switchSeason(Long.parseLong(bean.getCompSeasonId()));
        }
    }

    // Replies to the named function with {"status":"success"} wrapped in a JavaScript template
    // literal. evaluateJavascript needs the UI thread, which is why the caller posts this through
    // runOnUiThread.
    private void sendSuccessCallback(String callback) {
        try {
            JSONObject object = new JSONObject();
            object.put("status", "success");

            String str = object.toString();
            LogUtil.e("zzz", "callback=" + callback);
            LogUtil.e("zzz", "str=" + str);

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
            // A user counts as logged in only when a current account exists and has a code.
            // Otherwise the page gets status "error" with an empty token, userId and phone, and
            // none of the profile fields.
            if (AccountBiz.checkIfExistCurrentAccount() &&
                    AccountBiz.queryCurrentCode() != null) {
                object.put("version", AppVersionUtils.getLocalVersionCode(RenleriaApplication.context()));
                object.put("token", Account.token());
                object.put("userId", Account.uid());
                object.put("status", "success");
                object.put("phone", AccountBiz.queryCurrentPhone());
                object.put("headPath", AccountBiz.queryCurrentHeadPath());
                object.put("userName", AccountBiz.queryCurrentUserName());
                object.put("userNickName", AccountBiz.queryCurrentUserNickName());
                object.put("sex", AccountBiz.queryCurrentUserSex());
                object.put("idNumber", AccountBiz.queryCurrentAccountCardNum());
                object.put("birthday", getBirthdayOfCurrentAccount());
            } else {
                object.put("token", "");
                object.put("userId", "");
                object.put("status", "error");
                object.put("phone", "");
            }

            String str = object.toString();
            // The callback must be a dotted identifier such as "user.onLogin". Any other name,
            // such as "a()", is dropped without a reply.
            if (this.webView != null && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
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

    // Returns "" when the stored card number is empty or contains "*". Otherwise it decodes the
    // number with EncryptUtil and DateUtils derives the birthday from the result.
    private String getBirthdayOfCurrentAccount() {
        if (StringUtil.isEmpty(AccountBiz.queryCurrentAccountCardNum())) {
            return "";
        }
        if (AccountBiz.queryCurrentAccountCardNum().contains("*")) {
            return "";
        }
        String idCardStr = EncryptUtil.decode(AccountBiz.queryCurrentAccountCardNum());
        return DateUtils.getBirthdayForIdCardStr(idCardStr);
    }

    public String getJSContent() {
        return jsContent;
    }

    public void setJSContent(String str) {
        this.jsContent = str;
    }

    // Gson target for the switchSeason payload; the id stays a string until applySwitchSeason
    // parses it.
    public static class SwitchSeasonBean implements Serializable {

        public String compSeasonId;

        public String getCompSeasonId() {
            return compSeasonId;
        }

        public void setCompSeasonId(String compSeasonId) {
            this.compSeasonId = compSeasonId;
        }
    }

    // Gson target for the woaoVip payload, which is passed unchanged to WebBridgeCallback.openVip.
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
