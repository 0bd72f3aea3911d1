/*
 * Handles callbacks that WeChat delivers into the app: requests WeChat sends, such as a message
 * shown from WeChat, and responses to calls the app made, such as a mini program launch or an auth
 * login. Each incoming intent goes to the IWXAPI instance, which decodes it and calls back onReq
 * or onResp on this activity. A show-message request either opens a page from its decoded ext info
 * or starts the welcome screen when no home activity is running. A successful auth stores its code
 * in preferences under "weChatCode". Other response types go to the parent callback activity.
 */
package net.renleria.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import com.hjq.toast.ToastUtils;

import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.WelcomeActivity;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.AppManager;
import app.core.util.PreferenceUtils;
import net.renleria.util.EncryptUtil;
import app.core.router.ShareUtils;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Decodes the WeChat payload carried by the launching intent and dispatches it to onReq or
        // onResp below.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one rather
        // than the one that created the activity.
        setIntent(intent);
        // wxApi is assigned only in the onCreate overload above, so if that has not run, the new
        // intent is ignored.
        if (wxApi != null)
            wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        LogUtil.e("zzz", "req===" + baseReq.getType());
        // The instanceof check comes before the cast, so a request whose type constant matches but
        // whose class differs is skipped instead of throwing ClassCastException.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMediaMessage = showReq.message;
            String extInfo = wxMediaMessage.messageExt;
            LogUtil.e("zzz", "extInfo=" + extInfo);
            // Null or empty ext info carries no target page. If a NewHomeActivity is already
            // tracked by AppManager, nothing happens; otherwise the welcome screen starts and this
            // activity closes.
            if (TextUtils.isEmpty(extInfo)) {
                boolean isHome = AppManager.getAppManager().containsHomeActivity(NewHomeActivity.class);
                if (!isHome) {
                    Intent intent = new Intent(this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // The ext info is URL-decoded before navigation, so it is expected to arrive
                // URL-encoded.
                ShareUtils.fromWeChatNavActivity(this, EncryptUtil.urlDecode(extInfo));
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("zzz", "resp.getType()=" + resp.getType());
        // For a mini program launch, the returned extMsg is only logged before closing.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
            LogUtil.e("zzz", "extraData===" + extraData);
            finish();
            
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Error codes other than these three match no case, so they get no toast and no finish
            // here.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show(R.string.hint_denied_auth);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(R.string.hint_cancel_auth);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        // Other code can read the auth code from preferences under this key.
                        PreferenceUtils.put("weChatCode", code);
                        LogUtil.e("zzz", "code received");
                    }
                    finish();
                    break;
            }
        } else {
            // Any other response type, such as a share result, is left to WXCallbackActivity's
            // handling.
            super.onResp(resp);
        }
    }

    /**
     * Finishing on every resume makes this a pass-through screen. The finish calls in the handlers
     * above only close it sooner.
     */
    @Override
    public void onResume() {
        super.onResume();
        finish();
    }
}
