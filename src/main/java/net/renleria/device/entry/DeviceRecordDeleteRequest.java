/*
 * Wraps a list of game codes in a serializable request. One request can name several codes, and
 * the list is stored as passed rather than copied.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class DeviceRecordDeleteRequest implements Serializable {

    /**
     * 需要删除的视频 gameCode
     */
    private List<String> gameCode;

    public DeviceRecordDeleteRequest(List<String> gameCode) {
        this.gameCode = gameCode;
    }

    public List<String> getGameCode() {
        return gameCode;
    }

    public void setGameCode(List<String> gameCode) {
        this.gameCode = gameCode;
    }

}
