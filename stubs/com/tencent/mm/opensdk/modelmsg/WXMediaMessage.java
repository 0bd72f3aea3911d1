// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, served in com.tencent.mm.opensdk:wechat-sdk-android,
// whose AAR fails bytecode verification in the JVM host): a shared message and its content.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public String messageExt;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
