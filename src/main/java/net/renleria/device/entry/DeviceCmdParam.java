/*
 * Wraps a command sent to a device: the target serial number, a command name, an optional shootRec
 * flag and a payload held as Object. The nested classes are the payload shapes placed in paramDTO.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

public class DeviceCmdParam implements Serializable {

    public String serialNumber;
    public Boolean shootRec;
    public String cmd;
    /**
     * Typed as Object, so nothing in this class ties a payload class to a given cmd value.
     */
    public Object paramDTO;

    public static class DeviceModeConfigParam implements Serializable {
        public int mode;
    }

    public static class DeviceStartLiveParam implements Serializable {
        public String gameCode;
        public String homeTeam;
        public String visitingTeam;
        public String courtCode;
        public int gameType;
        public int gameSide;
        public int courtType;
        public List<String> pushStream;
    }

    public static class DeviceStopLiveParam implements Serializable {
        public String gameCode;
    }

    public static class DeviceStopShootParam implements Serializable {
        public int gameSide;
    }


}
