// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, served in com.tencent.mm.opensdk:wechat-sdk-android,
// whose AAR fails bytecode verification in the JVM host): a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
