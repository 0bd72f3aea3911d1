/*
 * Runs a WeChat sign-in through the Umeng share SDK. login asks the SDK for the WeChat platform
 * profile with this object as listener, and each SDK callback is forwarded to the result listener
 * installed by setThirdResult. That listener must be set before login, since every callback
 * dereferences it.
 */
package net.renleria.mvp.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinLogin implements LoginInterface, UMAuthListener {
    public Activity activity;
    public UMShareAPI shareApi;
    public ThirdLoginResultInterface resultListener;
    public WeixinLogin(Activity activity, UMShareAPI shareApi) {
        this.activity = activity;
        this.shareApi = shareApi;
    }

    @Override
    public void login() {
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        resultListener.start();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Null when the profile map has no unionid entry; the value is passed on unchanged
        // together with the full map.
        String unionID = map.get("unionid");
        resultListener.complete("unionId", unionID, "weixin", "WEIXIN", map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        resultListener.onAuthError(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        resultListener.onUserCancel();
    }

    @Override
    public void setThirdResult(ThirdLoginResultInterface result) {
        this.resultListener = result;
    }
}
