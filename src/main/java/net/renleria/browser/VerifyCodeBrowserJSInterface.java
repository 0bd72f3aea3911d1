/*
 * Receives a verification result from page script and passes it to a native VerifyCodeCallback.
 * Script calls getPicVerCode with a JSON string. The "params" member is read as text, parsed by
 * Gson into VerifyCodeParams, and passed to the callback on the UI thread. jsContent is only
 * stored and returned, and nothing in this class reads it.
 */
package net.renleria.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

import cn.alsafen.liveplus.util.LogUtil;
import shared.core.callback.VerifyCodeCallback;

/**
 * 人机验证结果回调给原生
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class VerifyCodeBrowserJSInterface {
    public static final String JS_INTERFACE_NAME = "JSInterface";
    private Activity activity;
    private WebView webView;
    private VerifyCodeCallback verifyCodeCallback;
    private String jsContent;

    public VerifyCodeBrowserJSInterface(Activity activity, WebView webView, VerifyCodeCallback verifyCodeCallback) {
        this.activity = activity;
        this.webView = webView;
        this.verifyCodeCallback = verifyCodeCallback;
    }

    // Called only from the runOnUiThread task in getPicVerCode, after the callback has been
    // checked for null.
    private void dispatchVerifyCode(VerifyCodeParams verifyCodeParams) {
        verifyCodeCallback.verifyCode(verifyCodeParams);
    }

    public String getJSContent() {
        return jsContent;
    }

    // Script calls this on a WebView background thread, hence the switch to the UI thread. It
    // expects input such as {"params":"{\"action\":\"a\",\"arguments\":{\"randstr\":\"r\"}}"}. A
    // missing "params" key or invalid JSON is caught and printed, and then the callback is not
    // called.
    @JavascriptInterface
    public void getPicVerCode(String json) {
        LogUtil.d("zzz", "getPicVerCode=" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String params = jsonObject.getString("params");
            Gson gson = new Gson();
            VerifyCodeParams verifyCodeParams = gson.fromJson(params, VerifyCodeParams.class);
            // With a null callback the JSON is still parsed, but nothing is dispatched.
            if (verifyCodeCallback != null) {
                activity.runOnUiThread(() -> dispatchVerifyCode(verifyCodeParams));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setJSContent(String jsContent) {
        this.jsContent = jsContent;
    }

    // Gson fills these fields by their names: action and arguments, where arguments holds randstr
    // and ticket. Being Serializable lets the object be put into an Intent or Bundle.
    public static class VerifyCodeParams implements Serializable {
        private String action;
        private VerifyCodeArgumentsParams arguments;

        public String getAction() {
            return action;
        }

        public VerifyCodeArgumentsParams getArguments() {
            return arguments;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setArguments(VerifyCodeArgumentsParams arguments) {
            this.arguments = arguments;
        }

        public static class VerifyCodeArgumentsParams implements Serializable {
            private String randstr;
            private String ticket;

            public String getRandstr() {
                return randstr;
            }

            public String getTicket() {
                return ticket;
            }

            public void setRandstr(String randstr) {
                this.randstr = randstr;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }
        }
    }
}
