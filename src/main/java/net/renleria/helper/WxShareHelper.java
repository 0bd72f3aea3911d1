package net.renleria.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/** Shares a WeChat mini program card (to a chat) through the WeChat OpenSDK. */
public class WxShareHelper {

    /** A card whose cover WeChat takes from the page (no image of its own). */
    public static void shareWxMiniProgram(Context context, String title, String userName, String path,
                                          String webpageUrl, String programType) {
        shareWxMiniProgram(context, title, userName, path, null, webpageUrl, programType);
    }

    /**
     * userName is the mini program's original id, path its page; the image is the card cover
     * and webpageUrl the page opened by WeChat versions without mini programs. programType is
     * "0" release, "1" test, "2" preview.
     */
    public static void shareWxMiniProgram(Context context, String title, String userName, String path,
                                          Bitmap image, String webpageUrl, String programType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.userName = userName;
        miniProgram.path = path;
        miniProgram.miniprogramType = "1".equals(programType) ? WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
                : "2".equals(programType) ? WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        if (image != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
