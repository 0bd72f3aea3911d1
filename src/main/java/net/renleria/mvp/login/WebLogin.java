/*
 * Runs Sina authorization through the Umeng share API and forwards each Umeng callback to the
 * ThirdLoginResultInterface given to setThirdResult, which must be set before login runs. The
 * constructor applies a Sina auth type setting to the shared API's config. On completion the "uid"
 * entry is sent under the key "unionId" with auth type "weibo" and login type "SINA", along with
 * the full user map.
 */
package net.renleria.mvp.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WebLogin implements LoginInterface ,UMAuthListener{

    public Activity activity;
    public UMShareAPI shareAPI;
    public ThirdLoginResultInterface resultInterface;

    public WebLogin(Activity activity,UMShareAPI shareAPI) {
        this.activity = activity;
        this.shareAPI = shareAPI;
        UMShareConfig config = new UMShareConfig();
        config.setSinaAuthType(1);
        this.shareAPI.setShareConfig(config);
    }

    @Override
    public void login() {
        shareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA,this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        resultInterface.start();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        // If the map has no "uid", authId is null and is still forwarded.
        String authId = stringStringMap.get("uid");
        resultInterface.complete("unionId",authId,"weibo","SINA",stringStringMap);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        resultInterface.onAuthError(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        resultInterface.onUserCancel();
    }

    @Override
    public void setThirdResult(ThirdLoginResultInterface result) {
        resultInterface = result;
    }
}
