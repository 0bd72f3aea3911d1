/*
 * Bridges page script and native code for a WebView. Methods marked @JavascriptInterface take a
 * JSON string holding a "callback" name and, for some calls, a "params" object that Gson turns
 * into a bean. Replies are small JSON objects sent back by evaluating
 * javascript:window.appHandlerCallback.<callback>(`<json>`) on the UI thread. Login (in one
 * branch), pay and download keep the raw request in jsContent. The unannotated loginCancel,
 * payCallback, downloadCallback and hideThemeTabCallback take such a request string from native
 * code and answer its callback. Replies that carry a token go only to pages that isAppPage
 * accepts.
 */
package net.renleria.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.service.HttpHelper;
import net.renleria.pojo.PayWxParams;
import net.renleria.schedulelive.event.DefineShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.HttpUrl;

/**
 * Silences the lint warnings about enabling JavaScript and adding a JavaScript interface for this
 * bridge class.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BrowserJSInterface {
    public static final String TAG = "JSInterface";
    // Used to hop to the UI thread, as the Glide and share-window context, and for the account
    // calls in login and logout.
    public Activity activity;
    public BrowserJSCallback callback;
    // Raw request string from the last login that was parked, or from the last pay or download
    // call; null until one of these runs.
    public String jsContent;
    // View that replies are evaluated in; every reply path skips the reply when it is null, and
    // isAppPage treats null as a foreign page.
    public WebView webView;

    public BrowserJSInterface(Activity activity, WebView webView, BrowserJSCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    public void setJSContent(String content) {
        this.jsContent = content;
    }

    // Returns the last saved request, or null if login, pay and download have not stored one yet.
    public String getJSContent() {
        return this.jsContent;
    }

    /** Whether the page shown is one of the app's own (an *.example host, or the local server that stands for them). */
    static boolean isAppPage(WebView webView) {
        // No view, no current URL, or a URL that HttpUrl cannot parse all count as not an app
        // page.
        HttpUrl page = webView == null || webView.getUrl() == null ? null : HttpUrl.parse(webView.getUrl());
        if (page == null) {
            return false;
        }
        HttpUrl server = HttpHelper.localServer == null ? null : HttpUrl.parse(HttpHelper.localServer);
        return page.host().endsWith(".example")
                || server != null && server.scheme().equals(page.scheme()) && server.host().equals(page.host()) && server.port() == page.port();
    }

    // Called from page script to ask for the user's token and id; an empty request does nothing.
    @JavascriptInterface
    public void login(final String str) {
        if (!TextUtils.isEmpty(str)) {
            // When this returns true no reply is sent here; the request is only kept in jsContent,
            // where it can later be handed to loginCancel or another reply.
            if (AccountBiz.checkIfExistCurrentAccountToLogin(this.activity)) {
                this.jsContent = str;
                return;
            }
            Log.d("zhangke", "login:" + str);
            try {
                // A request that is not JSON or lacks "callback" throws here; the catch below only
                // prints the trace, so the page gets no reply.
                final String callbackName = new JSONObject(str).getString("callback");
                // Only a dotted chain of JavaScript identifiers is accepted, e.g. onLogin or
                // app.auth.done, while a name such as a);b( is rejected with no reply. The name is
                // pasted straight into a javascript: URL, so this keeps it to a single property
                // path.
                if (!callbackName.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                    return;
                }
                // Bridge methods run on a WebView background thread, and evaluateJavascript must
                // be called on the UI thread, so the reply is posted there.
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject ret = new JSONObject();
                            ret.put("token", Account.token());
                            ret.put("userId", Account.uid());
                            ret.put("status", "success");

                            String json = ret.toString();

                            // evaluateJavascript exists only from API 19; on older devices the
                            // reply is skipped.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // 在 KitKat (4.4.2) and above 中可用
                                if (isAppPage(webView)) {
                                    // The JSON is wrapped in backticks so it reaches the callback
                                    // as one string argument, e.g. callback onLogin gives
                                    // javascript:window.appHandlerCallback.onLogin(`{"token":...,"status":"success"}`).
                                    String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(json).concat("`)");
                                    webView.evaluateJavascript(url, null);
                                }

                            }
                        } catch (Exception i) {
                            i.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Native answer to a parked login request: sends an empty token and user id with status
    // "cancel" to the callback named in str. It is not a bridge method, so page script cannot call
    // it; an empty str does nothing.
    public void loginCancel(String str) {
        if (!TextUtils.isEmpty(str)) {
            Log.d("zhangke", "loginCancel:" + str);
            try {
                final String callbackName = new JSONObject(str).getString("callback");
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject ret = new JSONObject();
                            ret.put("token", "");
                            ret.put("userId", "");
                            ret.put("status", "cancel");

                            String json = ret.toString();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // 在 KitKat (4.4.2) and above 中可用
                                if (webView != null) {
                                    String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(json).concat("`)");
                                    webView.evaluateJavascript(url, null);
                                }

                            }
                        } catch (Exception i) {
                            i.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called from page script to log out. It replies "success" to the named callback, then logs
    // the account out through LoginManager, both on the UI thread.
    @JavascriptInterface
    public void logout(String str) {
        try {
            final String callbackName = new JSONObject(str).getString("callback");
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("status", "success");
                        String callbackInfo = object.toString();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 在 KitKat (4.4.2) and above 中可用
                            if (webView != null) {
                                String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(callbackInfo).concat("`)");
                                webView.evaluateJavascript(url, null);
                            }

                        }
                        // Runs after the reply call, and also when no reply is sent because the
                        // view is null or the API is below 19. An exception while building the
                        // reply skips it.
                        LoginManager.getInstance().loginOut(activity);

                    } catch (Exception i) {
                        i.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called from page script to read the current login state; it never starts a login.
    @JavascriptInterface
    public void getLoginInfo(String str) {
        Log.d("zhangke", "getLoginInfo:" + str);
        try {
            final String callbackName = new JSONObject(str).getString("callback");
            if (!callbackName.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                return;
            }
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSONObject ret = new JSONObject();
                        String callbackInfo;
                        // A foreign page, or any page with no current account, gets an empty token
                        // and user id with status "error", so only app pages ever receive
                        // credentials.
                        if (AccountBiz.checkIfExistCurrentAccount() && isAppPage(webView)) {
                            ret.put("token", Account.token());
                            ret.put("userId", Account.uid());
                            ret.put("status", "success");
                        } else {
                            ret.put("token", "");
                            ret.put("userId", "");
                            ret.put("status", "error");
                        }
                        callbackInfo = ret.toString();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 在 KitKat (4.4.2) and above 中可用
                            if (webView != null) {
                                String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(callbackInfo).concat("`)");
                                webView.evaluateJavascript(url, null);
                            }

                        }

                    } catch (Exception i) {
                        i.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called from page script to start a payment: "params" is decoded into PayWxParams and handed
    // to BrowserJSCallback.pay. No reply is sent here; payCallback is the method that answers such
    // a request.
    @JavascriptInterface
    public void pay(String str) {
        Log.d("zhangke", "pay:" + str);
        // Saved before parsing, so jsContent holds the request even when parsing fails.
        this.jsContent = str;
        try {
            // A missing "params" throws and is only logged; Gson then maps the JSON text onto the
            // PayWxParams fields by name.
            String json = new JSONObject(str).getString("params");

            Gson gson = new Gson();
            PayWxParams payWxParams = gson.fromJson(json, PayWxParams.class);

            // With no callback set, the payment request is dropped without a reply.
            if (this.callback != null) {
                this.callback.pay(payWxParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Answers a pay request. str is the original request string, and success picks status
    // "success" or "error" for its callback; an empty str does nothing.
    public void payCallback(String str, final boolean success) {
        if (!TextUtils.isEmpty(str)) {
            try {
                final String callbackName = new JSONObject(str).getString("callback");
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            if (success) {
                                object.put("status", "success");
                            } else {
                                object.put("status", "error");
                            }
                            String callbackInfo = object.toString();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // 在 KitKat (4.4.2) and above 中可用
                                if (webView != null) {
                                    String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(callbackInfo).concat("`)");
                                    webView.evaluateJavascript(url, null);
                                }

                            }
                        } catch (Exception i) {
                            i.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called from page script to start a download: "params" is decoded into DownloadBean, and its
    // type and url go to BrowserJSCallback.download. downloadCallback answers the saved request.
    @JavascriptInterface
    public void download(String str) {
        Log.d("zhangke", "download:" + str);
        this.jsContent = str;
        try {
            String json = new JSONObject(str).getString("params");
            Gson gson = new Gson();
            DownloadBean downloadBean = gson.fromJson(json, DownloadBean.class);
            // A request with no url is ignored and gets no reply, though it is still kept in
            // jsContent.
            if (TextUtils.isEmpty(downloadBean.getUrl())) {
                return;
            }
            if (this.callback != null) {
                this.callback.download(downloadBean.getType(), downloadBean.getUrl());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the page (through the callback named in str) to show or hide its theme tabs, which
     * are hidden while the page is captured as an image.
     */
    public void hideThemeTabCallback(String str, final boolean show) {
        // Nothing to do without a request or a view.
        if (TextUtils.isEmpty(str) || webView == null) {
            return;
        }
        try {
            final String callbackName = new JSONObject(str).getString("callback");
            JSONObject object = new JSONObject();
            object.put("show", show);
            // Unlike the other replies, the URL is built on the caller's thread and only
            // evaluateJavascript is posted to the UI thread; show=false gives the payload
            // {"show":false}.
            final String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(object.toString()).concat("`)");
            this.activity.runOnUiThread(() -> webView.evaluateJavascript(url, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Answers a download request the same way payCallback answers a pay request: status "success"
    // or "error" goes to the callback named in str.
    public void downloadCallback(String str, final boolean success) {
        if (!TextUtils.isEmpty(str)) {
            try {
                final String callbackName = new JSONObject(str).getString("callback");
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            if (success) {
                                object.put("status", "success");
                            } else {
                                object.put("status", "error");
                            }
                            String callbackInfo = object.toString();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // 在 KitKat (4.4.2) and above 中可用
                                if (webView != null) {
                                    String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(callbackInfo).concat("`)");
                                    webView.evaluateJavascript(url, null);
                                }

                            }
                        } catch (Exception i) {
                            i.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Called from page script to open the share window for the page; "params" supplies the logo,
    // link, title and desc.
    @JavascriptInterface
    public void share(String str) {
        try {
            JSONObject jObj = new JSONObject(str);
            final String callbackName = jObj.getString("callback");
            String json = jObj.getString("params");
            Gson gson = new Gson();
            final ShareBean bean = gson.fromJson(json, ShareBean.class);
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // This only starts loading the logo, and the window opens when Glide
                        // finishes. The "success" reply below is therefore sent before the user
                        // has shared anything.
                        shareWithImage(BrowserJSInterface.this, bean.getLogo(), bean.getLink(), bean.getTitle(), bean.getDesc());
                        JSONObject ret = new JSONObject();
                        ret.put("status", "success");

                        String json = ret.toString();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 在 KitKat (4.4.2) and above 中可用
                            if (webView != null) {
                                String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(json).concat("`)");
                                webView.evaluateJavascript(url, null);
                            }
                        }
                    } catch (Exception i) {
                        i.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called from page script to hand share details to native code without opening a share window.
    // They are posted as a DefineShareEvent, and the outer callback gets "success" at once.
    @JavascriptInterface
    public void defineShare(String str) {
        try {
            JSONObject jObj = new JSONObject(str);
            final String callbackName = jObj.getString("callback");
            String json = jObj.getString("params");
            Gson gson = new Gson();
            final ShareBean bean = gson.fromJson(json, ShareBean.class);
            // The callback inside params is a second name carried by the event;
            // defineShareCallback is the method that answers a bare callback name.
            EventBus.getDefault().post(new DefineShareEvent(bean.getLogo(), bean.getLink(), bean.getTitle(), bean.getDesc(), bean.getCallback
                    ()));

            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("status", "success");

                        String json = ret.toString();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 在 KitKat (4.4.2) and above 中可用
                            if (webView != null) {
                                String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(json).concat("`)");
                                webView.evaluateJavascript(url, null);
                            }
                        }
                    } catch (Exception i) {
                        i.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends "success" to the given callback name. It does not switch threads itself, so it has to
    // be called on the UI thread.
    public void defineShareCallback(String callbackName){
        try {
            JSONObject ret = new JSONObject();
            ret.put("status", "success");
            
            String json = ret.toString();
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 在 KitKat (4.4.2) and above 中可用
                if (webView != null) {
                    String url = "javascript:window.appHandlerCallback.".concat(callbackName).concat("(`").concat(json).concat("`)");
                    webView.evaluateJavascript(url, null);
                }
            }
        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    // Static forwarder to loadShareImage on the given instance.
    private static void shareWithImage(BrowserJSInterface browserJSInterface, String logo, String link, String title, String desc) {
        browserJSInterface.loadShareImage(logo, link, title, desc);
    }

    // Loads the share logo as a bitmap, then opens the share window with it; if loading fails, the
    // bundled logo_share image is used instead. Either way, the title, link and desc are stored in
    // ShareContentManager before showShareWindow(0) is called.
    private void loadShareImage(final String url, final String link, final String title, final String desc) {
        // Both the memory and disk caches are skipped, so each share fetches the logo again.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.logo_share)
                .into(new SimpleTarget<Bitmap>() {
                    // Reached when the logo cannot be loaded; the share window still opens, with
                    // the bundled image.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        UMImage umImage = new UMImage(activity, R.drawable.logo_share);
                        ShareManager.getInstance().initShare(activity, umImage, umImage);
                        ShareContentManager.getInstance().setH5ShareInfo(title, link, desc);
                        ShareManager.getInstance().showShareWindow(0);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The same image is passed as both initShare image arguments.
                        UMImage umImage = new UMImage(activity, resource);

                        ShareManager.getInstance().
                                initShare(activity, umImage, umImage);

                        ShareContentManager.getInstance().setH5ShareInfo(title, link, desc);
                        ShareManager.getInstance().showShareWindow(0);
                    }
                });
    }

    // Test hook that only logs what the page passed, like the two below.
    @JavascriptInterface
    public void testTransStringII(String str) {
        Log.d("zhangke", "test trans string 1:" + str);
    }

    @JavascriptInterface
    public void testTransObejct(Object str) {
        Log.d("zhangke", "test trans object 111:" + str.toString());
    }

    @JavascriptInterface
    public void testTransObject(String str) {
        Log.d("zhangke", "test trans object 222:" + str);
    }


    // Gson target for the "params" of share and defineShare. JSON keys map to the public fields by
    // name, and missing keys stay null; only defineShare reads callback.
    public static class ShareBean implements Serializable {
        public String callback;
        public String desc;
        public String link;
        public String logo;
        public String title;

        public String getCallback() {
            return this.callback;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getLink() {
            return this.link;
        }

        public String getLogo() {
            return this.logo;
        }

        public String getTitle() {
            return this.title;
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

    // Gson target for download params: type and url, both passed to BrowserJSCallback.download.
    public static class DownloadBean implements Serializable {
        public String type;
        public String url;

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
