/*
 * A serializable holder for one device event: an action string plus whichever payload that action
 * uses, such as Wi-Fi credentials, a default network card, court or basket info, a firmware URL,
 * picture adjustment values or a socket response. Each constructor fills the action, or leaves it
 * null in one case, together with one payload group. Setters fill the rest. Any field not supplied
 * stays null or zero, so a reader must know which group its action fills.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class RYDeviceEvent implements Serializable {
    //Socket消息类型
    private String socketMessageAction;
    private String action;
    private String ssid;
    private String bssid;
    private String passwd;
    /**
     * Stored as given, with no range check; it is 0 when built by a constructor that does not take
     * it.
     */
    private int encType;
    private int authMode;
    private BaseSocketResponse response;

    private String defaultNetCard;//默认网卡
    /**
     * Set only by setCourtInfoRequest or the (String, DeviceCourtInfoResponse) constructor.
     */
    private DeviceCourtInfoResponse courtInfoRequest;
    private String firmwareUrl;

    private DeviceBasketInfoResponse basketInfoResponse;
    /**
     * The four picture values are filled together only by the five-argument action constructor or
     * by their setters, and nothing here limits their range.
     */
    private int brightness;
    private int contrast;
    private int hue;
    private int saturation;

    public String getAction() {
        return action;
    }

    public int getAuthMode() {
        return authMode;
    }

    public BaseSocketResponse getResponse() {
        return response;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getBssid() {
        return bssid;
    }

    public int getEncType() {
        return encType;
    }

    public String getSsid() {
        return ssid;
    }

    public String getDefaultNetCard() {
        return defaultNetCard;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setResponse(BaseSocketResponse response) {
        this.response = response;
    }

    public void setDefaultNetCard(String defaultNetCard) {
        this.defaultNetCard = defaultNetCard;
    }

    public DeviceCourtInfoResponse getCourtInfoRequest() {
        return courtInfoRequest;
    }

    public void setCourtInfoRequest(DeviceCourtInfoResponse courtInfoRequest) {
        this.courtInfoRequest = courtInfoRequest;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public void setFirmwareUrl(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }

    public String getSocketMessageAction() {
        return socketMessageAction;
    }

    public void setSocketMessageAction(String socketMessageAction) {
        this.socketMessageAction = socketMessageAction;
    }

    public DeviceBasketInfoResponse getBasketInfoResponse() {
        return basketInfoResponse;
    }

    public void setBasketInfoResponse(DeviceBasketInfoResponse basketInfoResponse) {
        this.basketInfoResponse = basketInfoResponse;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    /**
     * Leaves every field null or zero, for filling through setters.
     */
    public RYDeviceEvent() {
    }

    public RYDeviceEvent(String action) {
        this.action = action;
    }

    public RYDeviceEvent(String action, String defaultNetCard) {
        this.action = action;
        this.defaultNetCard = defaultNetCard;
    }

    /**
     * This overload, the (String, String) one and the (String, DeviceBasketInfoResponse) one
     * differ only by their second parameter type, so passing a bare null literal as that argument
     * will not compile.
     */
    public RYDeviceEvent(String action, DeviceCourtInfoResponse courtInfoRequest) {
        this.action = action;
        this.courtInfoRequest = courtInfoRequest;
    }

    public RYDeviceEvent(String action, DeviceBasketInfoResponse basketInfoResponse) {
        this.action = action;
        this.basketInfoResponse = basketInfoResponse;
    }

    public RYDeviceEvent(String action, String ssid, String bssid, String passwd, int encType, int authMode) {
        this.action = action;
        this.ssid = ssid;
        this.bssid = bssid;
        this.passwd = passwd;
        this.encType = encType;
        this.authMode = authMode;
    }

    /**
     * Same as the six-argument constructor but leaves action null.
     */
    public RYDeviceEvent(String ssid, String bssid, String passwd, int encType, int authMode) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.passwd = passwd;
        this.encType = encType;
        this.authMode = authMode;
    }

    /**
     * Picture adjustment event; the ints are copied as given.
     */
    public RYDeviceEvent(String action, int brightness, int contrast, int hue, int saturation) {
        this.action = action;
        this.brightness = brightness;
        this.contrast = contrast;
        this.hue = hue;
        this.saturation = saturation;
    }
}
