/*
 * Bridges a page loaded in a WebView to the host app. The page's script calls the annotated
 * methods with a JSON string that carries a "callback" name and often a "params" object. Each
 * handler parses that string, then either passes the parsed fields to the WebJSCallback owner
 * (screen projection, download, VIP) or builds a result JSON on the UI thread and runs it in the
 * page as window.appHandlerCallback[name](`result`). Login handlers read the current account
 * through AccountBiz and Account; sharing loads an image with Glide before opening the share
 * window, or posts a DefineShareEvent. Parse errors are caught and printed, so a malformed request
 * gets no reply.
 */
package net.renleria.high.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.schedulelive.event.DefineShareEvent;
import net.renleria.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Instances are meant to be registered on a WebView; only methods marked with JavascriptInterface
 * are reachable from page script.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class WebLiveDetailJSInterface {

    public static final String TAG = "JSInterface";

    // Used for runOnUiThread, Glide and the share window; handlers that dereference it fail, and
    // only print the error, if it is null.
    public Activity activity = null;

    public WebView webView;

    // May be null; the projection, download and VIP handlers then skip the owner call without
    // replying to the page.
    public WebJSCallback callback;
    //return info or save content
    public String jsContent;

    // Stores the three references without checks; the owner decides their lifetime.
    public WebLiveDetailJSInterface(Activity c, WebView wv, WebJSCallback callbackI) {
        this.activity = c;
        this.webView = wv;
        this.callback = callbackI;
    }

    //投屏
    @JavascriptInterface
    public void projectionScreen(String content) {
        // Runs on the WebView's bridge thread, not the UI thread, so the owner's projectionScreen
        // receives the call on that thread too.
        KLog.e("zzz", "projectionScreen:" + content);
        this.jsContent = content;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // getString throws when "params" is missing, which lands in the catch below with no
            // reply to the page.
            String params = jsonObject.getString("params");
            ScreenBean screenBean = GsonUtil.toDomain(params, ScreenBean.class);

            // A params object without a url, or with an empty one, is dropped silently.
            if (TextUtils.isEmpty(screenBean.getUrl())) {
                return;
            }
            // call activity
            if (callback != null) {
                callback.projectionScreen(screenBean.getUrl());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getLoginInfo(String content) {
        KLog.e("zzz", "getLoginInfo:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The page-supplied callback name shadows the callback field inside this method; it is
            // only used to address the reply.
            String callback = jsonObject.getString("callback");
            // The reply is built and sent on the UI thread because WebView methods such as
            // evaluateJavascript must be called there.
            activity.runOnUiThread(() -> {
                try {
                    JSONObject resultJson = new JSONObject();
                    boolean isExist = AccountBiz.checkIfExistCurrentAccount();
                    if (isExist) {
                        resultJson.put("token", Account.token());
                        resultJson.put("status", "success");
                        resultJson.put("userId", Account.uid());
                        resultJson.put("headPath", AccountBiz.queryCurrentHeadPath());
                        resultJson.put("phone", AccountBiz.queryCurrentPhone());
                        resultJson.put("userNickName", AccountBiz.queryCurrentUserNickName());
                        resultJson.put("sex", AccountBiz.queryCurrentUserSex());
                        // userName and idNumber are filled only when a card number is stored;
                        // otherwise both are empty strings, so the page never gets a name without
                        // an ID number.
                        resultJson.put("userName", !TextUtils.isEmpty(AccountBiz.queryCurrentAccountCardNum()) ?
                                AccountBiz.queryCurrentUserName() : "");
                        resultJson.put("idNumber", !TextUtils.isEmpty(AccountBiz.queryCurrentAccountCardNum()) ?
                                AccountBiz.queryCurrentAccountCardNum() : "");
                    } else {
                        // With no current account the page receives empty token and userId, status
                        // "error", and no profile fields.
                        resultJson.put("token", "");
                        resultJson.put("userId", "");
                        resultJson.put("status", "error");
                    }

                    // Account values such as a nickname go inside a template literal, so a
                    // backtick or "${" in them would end the literal or start interpolation
                    // without this escaping.
                    String result = escapeTemplateLiteral(resultJson.toString());
                    if (null != webView) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the raw request last stored by projectionScreen, download, woaoVip or the deferred
    // login path, or whatever setJSContent put there.
    public String getJSContent() {
        return this.jsContent;
    }

    public void setJSContent(String content) {
        this.jsContent = content;
    }

    @JavascriptInterface
    public void login(String content) {
        // An empty request is ignored with no reply.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // When this account check returns true the raw request is kept in jsContent and no reply
        // is sent now; whoever reads jsContent decides whether the page hears back.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
            this.jsContent = content;
            return;
        }
        KLog.d("zzz", "login:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            String callback = jsonObject.getString("callback");
            activity.runOnUiThread(() -> {
                try {
                    // Same fields and card-number rule as the success branch of getLoginInfo, but
                    // without the existence check.
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("token", Account.token());
                    resultJson.put("status", "success");
                    resultJson.put("userId", Account.uid());
                    resultJson.put("headPath", AccountBiz.queryCurrentHeadPath());
                    resultJson.put("phone", AccountBiz.queryCurrentPhone());
                    resultJson.put("userNickName", AccountBiz.queryCurrentUserNickName());
                    resultJson.put("sex", AccountBiz.queryCurrentUserSex());
                    resultJson.put("userName", !TextUtils.isEmpty(AccountBiz.queryCurrentAccountCardNum()) ?
                            AccountBiz.queryCurrentUserName() : "");
                    resultJson.put("idNumber", !TextUtils.isEmpty(AccountBiz.queryCurrentAccountCardNum()) ?
                            AccountBiz.queryCurrentAccountCardNum() : "");
                    String result = escapeTemplateLiteral(resultJson.toString());
                    if (webView != null) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replies with status "cancel" and empty token and userId under the callback name taken from
    // the request.
    public void loginCancel(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        KLog.d("zzz", "loginCancel:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            String callback = jsonObject.getString("callback");
            activity.runOnUiThread(() -> {
                try {
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("token", "");
                    resultJson.put("userId", "");
                    resultJson.put("status", "cancel");
                    // The fixed content holds no backslash, backtick or dollar sign, so it is used
                    // without escaping.
                    String result = resultJson.toString();
                    if (webView != null) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void logout(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String callback = jsonObject.getString("callback");
            // The success reply is queued to the page before LoginManager logs the account out,
            // both on the UI thread.
            activity.runOnUiThread(() -> {
                try {
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("status", "success");
                    String result = resultJson.toString();
                    if (webView != null) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }
                    LoginManager.getInstance().loginOut(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void share(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String callback = jsonObject.getString("callback");
            String params = jsonObject.getString("params");
            Gson gson = new Gson();
            // A fresh Gson maps params onto ShareBean; keys absent from the JSON leave the
            // matching fields null.
            ShareBean shareBean = gson.fromJson(params, ShareBean.class);
            //这个地方需要主线程
            activity.runOnUiThread(() -> {
                try {
                    // Only starts the image load; the "success" reply below is sent right away,
                    // before the share window appears.
                    loadShareImage(shareBean.getLogo(), shareBean.getLink(), shareBean.getTitle(), shareBean.getDesc());
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("status", "success");
                    String result = resultJson.toString();
                    if (null != webView) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void download(String content) {
        KLog.e("zzz", "download:" + content);
        this.jsContent = content;
        try {
            // The whole request is kept in jsContent before parsing, so it is stored even when
            // parsing fails.
            JSONObject jsonObject = new JSONObject(content);
            String params = jsonObject.getString("params");
            DownloadBean downloadBean = GsonUtil.toDomain(params, DownloadBean.class);

            // Without a url nothing reaches the owner; other fields may still be null when a url
            // is present.
            if (TextUtils.isEmpty(downloadBean.getUrl())) {
                return;
            }
            // call activity
            if (callback != null) {
                // Arguments are passed in the order id, type, name, url, coverUrl.
                callback.download(downloadBean.getId(), downloadBean.getType(), downloadBean.getName(), downloadBean.getUrl(), downloadBean.getCoverUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void woaoVip(String content) {
        KLog.e("zzz", "woaoVip");
        this.jsContent = content;
        try {
            JSONObject jsonObject = new JSONObject(content);
            String params = jsonObject.getString("params");
            WAVipBean WAVipBean = GsonUtil.toDomain(params, WAVipBean.class);

            // An empty or missing fromSnapLive value stops the request before the owner is called.
            if (TextUtils.isEmpty(WAVipBean.getFromSnapLive())) {
                return;
            }
            // call activity
            if (callback != null) {
                callback.openVip(WAVipBean.getFromSnapLive());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    private void loadShareImage(String img, String link, String title, String desc) {
        // Both memory and disk caching are turned off, so each share fetches the logo anew; a
        // failed load ends in onLoadFailed with the bundled share logo.
        Glide.with(activity)
                .asBitmap()
                .load(img)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

                .error(R.drawable.logo_share)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Falls back to the bundled logo as the share image; the title, link and
                        // description from the page are still used.
                        UMImage image = new UMImage(getActivity(WebLiveDetailJSInterface.this), R.drawable.logo_share);
                        // The same UMImage is passed as both image arguments, in the failure and
                        // success paths alike.
                        ShareManager.getInstance().initShare(getActivity(WebLiveDetailJSInterface.this), image, image);
                        ShareContentManager.getInstance().setH5ShareInfo(title, link, desc);
                        ShareManager.getInstance().showShareWindow(0);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The loaded bitmap becomes the share image, then the same share setup as
                        // the failure path runs and opens window 0.
                        UMImage image = new UMImage(getActivity(WebLiveDetailJSInterface.this), bitmap);
                        ShareManager.getInstance().initShare(getActivity(WebLiveDetailJSInterface.this), image, image);
                        ShareContentManager.getInstance().setH5ShareInfo(title, link, desc);
                        ShareManager.getInstance().showShareWindow(0);
                    }
                });
    }

    // Returns the activity field of the given instance; the anonymous Glide target uses it to
    // reach the outer activity.
    public static Activity getActivity(WebLiveDetailJSInterface jsInterface) {
        return jsInterface.activity;
    }

    /**
     * Escapes text so it can be placed inside a JavaScript template literal unchanged.
     */
    private static String escapeTemplateLiteral(String text) {
        // Backslashes are doubled first; doing it later would also double the backslashes added
        // before backticks and dollar signs. For example a`b$c becomes a\`b\$c, which a template
        // literal reads back as a`b$c.
        return text.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
    }

    /**
     * Builds the script that invokes the named page callback with the given template literal content.
     */
    private static String callbackScript(String callback, String result) {
        // JSONObject.quote turns the name into a quoted, escaped string literal, so a callback
        // "done" with result {"status":"success"} yields
        // javascript:window.appHandlerCallback["done"](`{"status":"success"}`). The result must
        // already be safe inside backticks.
        return "javascript:window.appHandlerCallback[" + JSONObject.quote(callback) + "](`" + result + "`)";
    }

    @JavascriptInterface
    public void defineShare(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The top-level callback receives the immediate acknowledgement; the callback field
            // inside params travels in the event and is used later through defineShareCallback.
            String callback = jsonObject.getString("callback");
            String params = jsonObject.getString("params");
            Gson gson = new Gson();
            ShareBean shareBean = gson.fromJson(params, ShareBean.class);
            //这个地方需要主线程
            EventBus.getDefault().post(new DefineShareEvent(shareBean.getLogo(), shareBean.getLink(), shareBean.getTitle(), shareBean.getDesc(), shareBean.getCallback()));
            activity.runOnUiThread(() -> {
                try {
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("status", "success");
                    String result = resultJson.toString();
                    if (null != webView) {
                        String url = callbackScript(callback, result);
                        webView.evaluateJavascript(url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Not reachable from page script; it calls evaluateJavascript on the caller's thread, so
    // callers must already be on the UI thread.
    public void defineShareCallback(String callback) {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("status", "success");
            // The content is fixed, so escaping leaves it unchanged; the callback name itself is
            // quoted by callbackScript.
            String result = escapeTemplateLiteral(resultJson.toString());
            if (null != webView) {
                String url = callbackScript(callback, result);
                webView.evaluateJavascript(url, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gson target for the share params; the JSON keys must match the field names link, title,
    // logo, desc and callback.
    public static class ShareBean implements Serializable {

        public String link;
        public String title;
        public String logo;
        public String desc;
        public String callback;


        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }


    // Gson target for download params; every field is passed as-is to the owner's download call.
    public static class DownloadBean implements Serializable {
        public String id;
        public String type;
        public String name;
        public String url;
        public String coverUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getId() {
            return id;
        }


        public String getName() {
            return name;
        }


        public String getType() {
            return type;
        }


        public String getUrl() {
            return url;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    // Holds the single value woaoVip forwards to openVip; an empty value means the request is
    // dropped.
    public static class WAVipBean implements Serializable {

        public String fromSnapLive;

        public String getFromSnapLive() {
            return fromSnapLive;
        }

        public void setFromSnapLive(String fromSnapLive) {
            this.fromSnapLive = fromSnapLive;
        }
    }

    // Holds the address projectionScreen forwards to the owner; requests without it are ignored.
    public static class ScreenBean implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
