package net.renleria.manager;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program from a link (NavigateManager: jumpType 3 and linkCode 24011).
 */
public class WxMiniProgramManager {

    /**
     * userName is the mini program's original id and path its page; miniProgramType is 0 release,
     * 1 test, 2 preview. WeChat answers in WXEntryActivity.onResp.
     */
    public static void launchWxMiniProgram(Context context, String userName, String path, int miniProgramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
    }
}
