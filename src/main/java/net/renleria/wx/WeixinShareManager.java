package net.renleria.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/** Shares web pages to WeChat (0: a chat, 1: the moments) through the WeChat OpenSDK. */
public class WeixinShareManager {

    public static final int WEIXIN_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    public static final int WEIXIN_SHARE_TYPE_FRENDS = SendMessageToWX.Req.WXSceneTimeline;

    private static WeixinShareManager instance;
    private final Context context;
    private final IWXAPI wxApi;

    private WeixinShareManager(Context context) {
        this.context = context.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static synchronized WeixinShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinShareManager(context);
        }
        return instance;
    }

    /** A web page card: title, description, link and a thumbnail (the bitmap, else the drawable). */
    public class ShareContentWebpage {
        final String title;
        final String content;
        final String url;
        final int pictureResource;
        final Bitmap bitmap;

        public ShareContentWebpage(String title, String content, String url, int pictureResource, Bitmap bitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
            this.bitmap = bitmap;
        }
    }

    public void shareByWeixin(ShareContentWebpage shareContent, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareContent.title;
        message.description = shareContent.content;
        Bitmap thumb = shareContent.bitmap != null ? shareContent.bitmap
                : BitmapFactory.decodeResource(context.getResources(), shareContent.pictureResource);
        if (thumb != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = shareType;
        wxApi.sendReq(req);
    }
}
