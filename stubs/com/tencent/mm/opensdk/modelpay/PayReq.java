// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, served in com.tencent.mm.opensdk:wechat-sdk-android,
// whose AAR fails bytecode verification in the JVM host): a payment order.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
