/*
 * Carries an automatic maintenance schedule as a day-of-week value, an hour and an on/off flag.
 * All three are primitives, so absent fields read as 0 or false.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceAutoMaintainResponse implements Serializable {

    private int dayweek;
    private int hour;
    private boolean enable;

    public int getDayweek() {
        return dayweek;
    }

    public void setDayweek(int dayweek) {
        this.dayweek = dayweek;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
