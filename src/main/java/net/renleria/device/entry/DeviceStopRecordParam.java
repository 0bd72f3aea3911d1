package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceStopRecordParam implements Serializable {
    // 直播ID
    private String gameCode;

    public DeviceStopRecordParam(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameCode() {
        return gameCode;
    }
}
