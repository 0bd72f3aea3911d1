// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, served in com.tencent.mm.opensdk:wechat-sdk-android,
// whose AAR fails bytecode verification in the JVM host): the request and response types the app checks.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
    int COMMAND_OPEN_CUSTOMER_SERVICE_CHAT = 37;
}
