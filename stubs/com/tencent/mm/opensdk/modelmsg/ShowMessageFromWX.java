// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, served in com.tencent.mm.opensdk:wechat-sdk-android,
// whose AAR fails bytecode verification in the JVM host): a message WeChat opens in the app.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class ShowMessageFromWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
        }
    }
}
