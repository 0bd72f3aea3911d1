/*
 * Request body for thirdLogin: a platform type code, the platform user id (unionId for WeChat,
 * openid otherwise) and the device number, serialized to JSON with GsonUtil before posting.
 */
package net.renleria.mvp.login;

import java.io.Serializable;

public class ThirdLoginParam implements Serializable {

    public int type;
    public String platformUid;
    public String deviceNumber;

    public ThirdLoginParam(int type, String platformUid, String deviceNumber) {
        this.type = type;
        this.platformUid = platformUid;
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getPlatformUid() {
        return platformUid;
    }

    public int getType() {
        return type;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setPlatformUid(String platformUid) {
        this.platformUid = platformUid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
