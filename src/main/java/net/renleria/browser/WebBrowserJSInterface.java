/*
 * Bridges a page in a WebView to app login data, closing and the share window, through methods
 * that page script calls by name. Each exposed method logs and parses a JSON parameter string,
 * then posts the work to the activity's UI thread. That work builds a JSON result and returns it
 * by evaluating a call on window.appHandlerCallback. The callback name must pass CALLBACK_NAME or
 * no script is run. The activity, WebView and JsCallback passed to the constructor are shared by
 * every call.
 */
package net.renleria.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.json.JSONObject;

import net.renleria.biz.AccountBiz;
import net.renleria.network.Account;
import net.renleria.util.EncryptUtil;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import shared.core.util.DateUtils;
import app.common.util.ImageUrlUtils;
import net.renleria.util.StringUtil;
import app.core.web.JsCallback;
import net.renleria.R;

@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class WebBrowserJSInterface {

    public static final String TAG = "JSInterface";

    // Accepts only a dotted identifier path such as "onLogin" or "h5.onLogin". The name is pasted
    // unquoted into script text, so anything with brackets, spaces or quotes is refused.
    private static final Pattern CALLBACK_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private WebView webView;

    private Activity activity;

    private JsCallback jsCallback;

    public WebBrowserJSInterface(Activity activity, WebView webView, JsCallback jsCallback) {
        this.activity = activity;
        this.webView = webView;
        this.jsCallback = jsCallback;
    }

    /**
     * 获取当前用户的生日
     */
    private String getBirthday() {
        // The card number is queried afresh for each check. An empty value or one containing '*'
        // gives an empty birthday and is never decoded. Any other value is decoded first, then
        // DateUtils derives the birthday from the decoded text.
        String birthday;
        if (StringUtil.isEmpty(AccountBiz.queryCurrentAccountCardNum())) {
            birthday = "";
        } else {
            if (AccountBiz.queryCurrentAccountCardNum().contains("*")) {
                birthday = "";
            } else {
                //从身份证号中获取生日
                birthday = DateUtils.getBirthdayForIdCardStr(EncryptUtil.decode(AccountBiz.queryCurrentAccountCardNum()));
            }
        }
        return birthday;
    }

    // Returns null when the name is null or fails CALLBACK_NAME, and every caller then skips
    // evaluation. The payload goes through JSONObject.quote, so it arrives as one escaped string
    // literal. For example, callback "onLogin" with {"status":"success"} gives
    // javascript:window.appHandlerCallback.onLogin("{\"status\":\"success\"}").
    private String buildCallbackScript(String callback, String jsonStr) {
        if (callback == null || !CALLBACK_NAME.matcher(callback).matches()) {
            return null;
        }
        return "javascript:window.appHandlerCallback." + callback + "(" + JSONObject.quote(jsonStr) + ")";
    }

    // 关闭网页
    private void close() {
        // A null JsCallback makes a close request do nothing.
        if (jsCallback != null) {
            jsCallback.close();
        }
    }

    private void sendLoginInfo(String callback) {
        try {
            JSONObject p = new JSONObject();
            // Full login data is sent only when an account exists and BrowserJSInterface.isAppPage
            // accepts the current WebView. Otherwise the page gets empty token and userId with
            // status "error". The error result has no idNumber or birthday keys.
            if (AccountBiz.checkIfExistCurrentAccount() && BrowserJSInterface.isAppPage(webView)) {
                p.put("token", Account.token());
                p.put("userId", Account.uid());
                p.put("idNumber", AccountBiz.queryCurrentAccountCardNum());
                String birthday = getBirthday();
                p.put("birthday", birthday);
                p.put("status", "success");
            } else {
                p.put("token", "");
                p.put("userId", "");
                p.put("status", "error");
            }
            String jsonStr = p.toString();
            String url = buildCallbackScript(callback, jsonStr);
            if (webView != null && url != null) {
                webView.evaluateJavascript(url, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Unlike sendLoginInfo, this always reports success with the current token and uid. The result
    // is evaluated only when isAppPage accepts the WebView.
    private void sendLoginStatus(String callback) {
        try {
            JSONObject p = new JSONObject();
            p.put("token", Account.token());
            p.put("userId", Account.uid());
            p.put("status", "success");
            String jsonStr = p.toString();
            String url = buildCallbackScript(callback, jsonStr);
            if (BrowserJSInterface.isAppPage(webView) && url != null) {
                webView.evaluateJavascript(url, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The success callback is sent right after the share window is requested. It does not wait for
    // the image load in showShare or for the user to share.
    private void shareAndCallback(ShareBean shareBean, String callback) {
        try {
            showShare(shareBean.getLogo(), shareBean.getLink(), shareBean.getTitle(), shareBean.getDesc());
            JSONObject p = new JSONObject();
            p.put("status", "success");
            String jsonStr = p.toString();
            String url = buildCallbackScript(callback, jsonStr);
            if (webView != null && url != null) {
                webView.evaluateJavascript(url, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShare(final String logo, final String link, final String title, final String description) {
        // The logo is loaded with no memory or disk caching. If loading fails, both branches still
        // open the same share window: the failure branch uses the bundled circle logo and the
        // success branch uses the loaded bitmap.
        Glide.with(activity).asBitmap().load(ImageUrlUtils.handleImageUrl(logo)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.icon_logo_circle).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    UMImage umImage = new UMImage(activity, R.drawable.icon_logo_circle);
                    ShareManager.getInstance().initShare(activity,umImage,umImage);
                    ShareContentManager.getInstance().setH5ShareInfo(title, link, description);
                    ShareManager.getInstance().showShareWindow(0);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    UMImage umImage = new UMImage(activity, resource);
                    ShareManager.getInstance().initShare(activity,umImage,umImage);
                    ShareContentManager.getInstance().setH5ShareInfo(title, link, description);
                    ShareManager.getInstance().showShareWindow(0);
                }
            });
    }

    @JavascriptInterface
    public void closeWebview(String params) {
        LogUtil.d("zzz", "closeWebview:" + params);
        // Bridge methods are not called on the UI thread, so closing and every evaluateJavascript
        // call are posted through runOnUiThread.
        activity.runOnUiThread(() -> WebBrowserJSInterface.this.close());
    }

    @JavascriptInterface
    public void getLoginInfo(String params) {
        LogUtil.d("zzz", "getLoginInfo:" + params);
        try {
            // Expects JSON such as {"callback":"name"}. A missing key or malformed text throws,
            // and the exception is printed, so no callback is scheduled.
            JSONObject pa = new JSONObject(params);
            String callback = pa.getString("callback");
            activity.runOnUiThread(() -> WebBrowserJSInterface.this.sendLoginInfo(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void login(String params) {
        LogUtil.d("zzz", "login:" + params);
        // Empty params end the call before any account check.
        if(TextUtils.isEmpty(params)){
            return;
        }
        // When this check returns true, the call stops and the page gets no callback.
        if(AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {// 未登录
            LogUtil.d("zzz","未登录");
            return;
        }
        Log.d("zzz","login:" + params);
        try {
            JSONObject pa = new JSONObject(params);
            String callback = pa.getString("callback");
            activity.runOnUiThread(() -> WebBrowserJSInterface.this.sendLoginStatus(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void share(String params) {
        LogUtil.d("zzz", "share:" + params);
        try {
            // The outer "callback" key names the reply. The text of the "params" key is parsed by
            // Gson into a ShareBean. Any parse failure is caught and printed before anything runs
            // on the UI thread.
            JSONObject pa = new JSONObject(params);
            String callback = pa.getString("callback");
            String p = pa.getString("params");
            ShareBean shareBean = new Gson().fromJson(p, ShareBean.class);
            activity.runOnUiThread(() -> WebBrowserJSInterface.this.shareAndCallback(shareBean, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Holds Gson-mapped share fields. shareAndCallback reads logo, link, title and desc; the reply
    // name comes from the outer JSON, not from this callback field.
    public static class ShareBean implements Serializable {
        public String callback;
        public String desc;
        public String link;
        public String logo;
        public String title;

        public String getCallback() {
            return callback;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
