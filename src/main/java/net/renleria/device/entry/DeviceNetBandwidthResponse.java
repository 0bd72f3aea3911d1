/*
 * Reports receive and transmit counters, rx and tx, for each of the ppp0, wlan0 and eth0
 * interfaces as nested serializable objects.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceNetBandwidthResponse implements Serializable {

    /**
     * Any interface entry may be null when absent, so check it before calling getRx or getTx.
     */
    private NetSpeedResponse ppp0;
    private NetSpeedResponse wlan0;
    private NetSpeedResponse eth0;

    public NetSpeedResponse getPpp0() {
        return ppp0;
    }

    public void setPpp0(NetSpeedResponse ppp0) {
        this.ppp0 = ppp0;
    }

    public NetSpeedResponse getWlan0() {
        return wlan0;
    }

    public void setWlan0(NetSpeedResponse wlan0) {
        this.wlan0 = wlan0;
    }

    public NetSpeedResponse getEth0() {
        return eth0;
    }

    public void setEth0(NetSpeedResponse eth0) {
        this.eth0 = eth0;
    }

    public static class NetSpeedResponse implements Serializable {

        /**
         * Primitive longs, so a missing counter reads as 0; the unit is not set here.
         */
        private long rx;
        private long tx;

        public long getRx() {
            return rx;
        }

        public void setRx(long rx) {
            this.rx = rx;
        }

        public long getTx() {
            return tx;
        }

        public void setTx(long tx) {
            this.tx = tx;
        }
    }
}
