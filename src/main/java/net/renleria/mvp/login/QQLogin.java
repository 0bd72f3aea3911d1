/*
 * Runs QQ authorization through Umeng's UMShareAPI and passes the outcome to a
 * ThirdLoginResultInterface. The constructor sets a config that needs authorization when fetching
 * user info. login then requests platform info with this object as the listener. setThirdResult
 * must be called before login, because each listener callback uses loginResultCallback.
 */
package net.renleria.mvp.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class QQLogin implements LoginInterface, UMAuthListener {

    public Activity activity;

    public ThirdLoginResultInterface loginResultCallback;

    public UMShareAPI shareApi;

    public QQLogin(Activity activity, UMShareAPI shareApi){
        this.activity = activity;
        this.shareApi = shareApi;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        this.shareApi.setShareConfig(config);
    }

    @Override
    public void setThirdResult(ThirdLoginResultInterface result) {
        this.loginResultCallback = result;
    }

    @Override
    public void login() {
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.QQ, this);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        loginResultCallback.start();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // If the map has no "openid" key, openID is null; it is passed on with the labels shown
        // and the whole map.
        String openID = map.get("openid");
        loginResultCallback.complete("openId",openID,"qq","QQ",map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        loginResultCallback.onAuthError(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        loginResultCallback.onUserCancel();
    }
}
